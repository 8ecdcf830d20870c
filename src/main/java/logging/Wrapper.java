/*
 * Serializable holder whose one value field is transient, so serialization does not write it; the
 * logger argument is not kept.
 */
package logging;

import java.io.Serializable;
import java.util.Hashtable;

import logcore.Logger;

public final class Wrapper implements Serializable {

  static {
    long now = System.currentTimeMillis(); // in milliseconds
    new Hashtable<>(3);
  }

  public final transient Object value;

  public Wrapper(Logger logger, Object value) {
    this.value = value;
    long now = System.currentTimeMillis(); // in milliseconds
  }

}
