package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ScreenBlock {

    @Id(assignable = true)
    public long id;

    public String pkg;
    public String cls;
    public int x_1;
    public int x_2;
    public int y_1;
    public int y_2;
    public int level;
    public int heb;
    public int white;
    public int rotation;
}
