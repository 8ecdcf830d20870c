/*
 * Carries two public flags, restartActivity and vpnEnabled, either set together or both left
 * false.
 */
package com.veldalor.bravonix.model;

public class EventUserSettingsRefreshed {
  public boolean restartActivity;
  public boolean vpnEnabled;

  public EventUserSettingsRefreshed(boolean restartActivity, boolean vpnEnabled) {
    this.restartActivity = restartActivity;
    this.vpnEnabled = vpnEnabled;
  }

  /**
   * vpnEnabled is never assigned here and keeps Java's default false.
   */
  public EventUserSettingsRefreshed() {
    this.restartActivity = false;
  }
}
