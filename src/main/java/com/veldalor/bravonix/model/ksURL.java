package com.veldalor.bravonix.model;

public class ksURL {
    public String url;
}
