/*
 * ObjectBox entity storing one url string per row under its long id.
 */
package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

@Entity
public class VPNProtectedUrl {
    public long id;
    public String url;
}
