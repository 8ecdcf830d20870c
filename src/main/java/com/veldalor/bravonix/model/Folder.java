package com.veldalor.bravonix.model;

import java.util.List;

public class Folder {
    public String name;
    public List<BURL> burls;
}
