package com.veldalor.bravonix.model;

public class BURL {
    public String name;
    public String url;
}
