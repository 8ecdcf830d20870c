package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class KSPackage {

    @Id(assignable = true)
    public long id;

    public String name;
    public int level;
    public int toChrome;
}
