/*
 * Single-method contract returning a time reading as a long.
 */
package app.time;

public interface TimeSource
{
    long timeMillis();
}
