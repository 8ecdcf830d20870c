package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WebWordsClass {

    @Id(assignable = true)
    public long id;

    public String pkg;
    public String appClass;

    public WebWordsClass() {}

    public WebWordsClass(String appClass) {
        this.appClass = appClass;
    }
}
