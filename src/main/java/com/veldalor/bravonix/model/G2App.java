/*
 * ObjectBox entity with a long id, eleven string fields and seven int fields, written by
 * G2AppCursor.
 */
package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

@Entity
public class G2App {
	/**
	 * Stays 0 until the first put, which writes the assigned id back here.
	 */
	public long id;

	public String name;
	public String text;
	public String logo;
	public String screen;
	public String download;
	public String date;
    public String lastUpdate;
	public String version;
	public String size;
	public String pkg;
    public String google_play_name;
	public int level_kp;
	public int level_smart;
	public int level_type;
    public int folder;
    public int home;
    public int free;
    public int personal;

}
