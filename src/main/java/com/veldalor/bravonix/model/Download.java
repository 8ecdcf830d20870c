package com.veldalor.bravonix.model;

public class Download {
    public String fileName;
    public String url;
    public int retries;

    public Download(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }
}
