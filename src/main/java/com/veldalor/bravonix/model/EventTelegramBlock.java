/*
 * Holds a chat name, a chat id and a user name, all public and set by the constructor.
 */
package com.veldalor.bravonix.model;

public class EventTelegramBlock {
  public String chatName;
  public String chatId;
  public String userName;

  public EventTelegramBlock(String chatName, String chatId, String userName) {
    this.chatName = chatName;
    this.chatId = chatId;
    this.userName = userName;
  }
}
