package com.veldalor.bravonix.model;

// Gson body of sendLog; the field names are a guess.
public class LogEntry {
    public String type;
    public String pkg;
    public String message;
    public String url;

    public LogEntry(String type, String pkg, String message, String url) {
        this.type = type;
        this.pkg = pkg;
        this.message = message;
        this.url = url;
    }
}
