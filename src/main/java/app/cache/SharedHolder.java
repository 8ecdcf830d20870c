/*
 * Keeps one process-wide static object; whoever sets it decides its type.
 */
package app.cache;

public abstract class SharedHolder {
    public static Object sharedInstance;
}
