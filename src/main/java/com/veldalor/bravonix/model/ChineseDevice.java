package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ChineseDevice {

    @Id(assignable = true)
    public long id;

    public String name;
}
