/*
 * ObjectBox entity recording a command, its parameter and an executedAt long, keyed by a long id.
 */
package com.veldalor.bravonix.model;

import io.objectbox.annotation.Entity;

@Entity
public class ExecutedMdmCommand {
  public long id;
  public String command;
  public String command_param;

  public long executedAt;

  /**
   * Leaves id at 0 and both strings null until they are set.
   */
  public ExecutedMdmCommand() {

  }
  public ExecutedMdmCommand(long id, String command, String command_param, long executedAt) {
    this.id = id;
    this.command = command;
    this.command_param = command_param;
    this.executedAt = executedAt;
  }
}
