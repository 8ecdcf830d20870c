package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SpecialBlockPkg {

    @Id(assignable = true)
    public long id;

    public String pkg;
}
