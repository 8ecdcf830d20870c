/*
 * Logger named "root" that starts at DEBUG and whose level can never be set to null.
 */
package logging;

import logcore.Level2;
import logcore.Logger;

import logutil.Log2;

public final class RootLogger extends Logger {

  public RootLogger() {
    super("root");
    Level2 rootLevel = Level2.DEBUG;
    level = rootLevel;
  }

  @Override
  public final void setLevel(Level2 level) {
    // A null level is reported with a stack trace, and the current level is kept.
    if (level == null) {
      Log2.error("You have tried to set a null level to root.", new Throwable());
      return;
    }
    this.level = level;
  }


}
