package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ChineseGuide {

    @Id(assignable = true)
    public long id;

    public String pkg;
    public String classes;
    public String message;
    public int seder;
}
