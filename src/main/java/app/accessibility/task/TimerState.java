/*
 * Holds a timer's base time and level; scaledLevel is fixed at construction to ten times level, so
 * 3 gives 30.
 */
package app.accessibility.task;

public final class TimerState {
    public final long baseTime;
    public int level;
    public final int scaledLevel;
    public boolean active;
    public TimerState(long baseTime, int level) {
        this.active = false;
        this.baseTime = baseTime;
        this.level = level;
        this.scaledLevel = level * 10;
    }
}
