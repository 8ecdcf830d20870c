package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WebWords {

    @Id(assignable = true)
    public long id;

    public String words;
    public int allClasses;
    public int exact;
    public int withSpaces;
    public int whiteWord;
    public int shopping;
    public int news;
    public int needTwice;
    public int text;
}
