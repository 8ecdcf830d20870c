/*
 * Entity stored by ObjectBox that holds a folder number and name, plus a to-many list of G2App
 * objects tied to it through AppFolder_.g2Apps.
 */
package com.veldalor.bravonix.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.List;

@Entity
public class AppFolder {

    public long id;

    public int number;

    public String name;

    /**
     * Not persisted; AppFolderCursor.put fills it with the cursor's store.
     */
    transient BoxStore __boxStore;

    public List<G2App> g2Apps = new ToMany<>(this, AppFolder_.g2Apps);

    public AppFolder() {}

    public AppFolder(int number, String name) {
        this.number = number;
        this.name = name;
    }
}
