/*
 * ObjectBox entity with a long id, a command string and its parameter string.
 */
package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

@Entity
public class MdmLine {

  public long id;

  public String command;
  public String command_param;

}
