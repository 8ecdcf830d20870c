package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class AppWords {

    @Id(assignable = true)
    public long id;

    public String pkg;
    public String words;
    public String wordClass;
}
