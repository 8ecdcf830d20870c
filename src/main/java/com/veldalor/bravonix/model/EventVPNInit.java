/*
 * Wraps one Android Activity reference, public and set by the constructor.
 */
package com.veldalor.bravonix.model;

import android.app.Activity;

public class EventVPNInit {
  public Activity ctxActivity;

  public EventVPNInit(Activity ctxActivity) {
    this.ctxActivity = ctxActivity;
  }
}
