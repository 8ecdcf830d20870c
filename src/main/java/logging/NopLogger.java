/*
 * Logger that is switched off: its level and effective level are OFF, setLevel cannot change it,
 * the debug, info, trace and isEnabledFor checks answer false, and logging, flushing and appender
 * removal do nothing.
 */
package logging;

import java.util.Enumeration;
import java.util.Vector;

import logcore.Level2;
import logcore.Logger;

import app.bravonix.support.AppUtils;

/**
   A class of no-operation loggers.
*/
public final class NopLogger extends Logger {

  /**
   * The level is fixed at OFF here, and parent points to the logger itself, so it has a non-null
   * parent without joining any hierarchy.
   */
  public NopLogger(AppUtils repository, String name) {
    super(name);
    this.repository = repository;
    level = Level2.OFF;
    parent = this;
  }

  @Override
  public final void flush() {
  }

  @Override
  public final void removeAllAppenders() {
  }

  @Override
  public final Enumeration getAllAppenders() {
    // Each call returns a fresh empty enumeration, never null.
    Vector v = new Vector(0);
    return v.elements();
  }

  @Override
  public final Level2 getEffectiveLevel() {
    return Level2.OFF;
  }

  @Override
  public final boolean isDebugEnabled() {
    return false;
  }

  @Override
  public final boolean isEnabledFor(Level2 level) {
    return false;
  }

  @Override
  public final boolean isInfoEnabled() {
    return false;
  }

  @Override
  public final void log(String callerFQCN, Level2 level, Object message, Throwable t) {
  }

  @Override
  public final void closeNestedAppenders() {
  }

  @Override
  public final void setLevel(Level2 level) {
  }

  @Override
  public final boolean isTraceEnabled() {
    return false;
  }

}
