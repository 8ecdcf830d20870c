package com.veldalor.bravonix.model;

import app.BaseActivity;

/**
 * Holds the activity reference itself, so the activity stays reachable for as long as this object
 * is.
 */
public class EventVPNInit {
  public BaseActivity ctxActivity;

  public EventVPNInit(BaseActivity ctxActivity) {
    this.ctxActivity = ctxActivity;
  }
}
