/*
 * Holds one stored rule row: package and class names, word text, event and blocking strings, and a
 * set of int flags and levels, keyed by an ObjectBox-assigned id.
 */
package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

/**
 * This class is mapped as a DB table
 * every line is a BlockLine by params, like packages,text,words etc.
 */
@Entity
public class SecLine {
    public long id; // ObjectBox id
    public String pkg;
    public String cls;
    public String words;
    public int level_kp;
    public int level_magen;

    public String id_user;
    public String type_event;
    public String block_msg;
    public String auto_click;
    public String start_block;
    public String stop_block;
    public String endBlock;

    public int level_type;
    public int web;
    public int text;
    public int exact;
    public int withSpaces;
    public int needTwice;
    public int shopping;
    public int news;
    public int screen;
    public int toChrome;
    public int to_search;
    public int Is10MinBlock;
    public int special_block;
    public int white;

    public int enable_block;

    public int not_in_permissions_int;
    /**
     * SecLineCursor.put stores this as 1 or 0, next to the separate int column
     * not_in_permissions_int.
     */
    public boolean not_in_permissions;
    /**
     * SecLine_ has no Property for this field or for secLineDelayedBlocks, and SecLineCursor.put
     * writes neither, so their values are not saved with the row.
     */
    public boolean onlyForDelayed = false;
    public SecLineDelayedBlocks secLineDelayedBlocks;
}
