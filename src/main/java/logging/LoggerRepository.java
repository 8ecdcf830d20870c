/*
 * Contract for a logger store: named, root and factory-made loggers, a repository-wide level with
 * an integer-level check, appender registration, naming, reset and shutdown.
 */
package logging;

import logcore.Appender;
import logcore.Level2;
import logcore.Logger;
import logcore.LoggerFactory;

public interface LoggerRepository {

  public Logger getLogger(String name);

  public void shutdown();

  public void reset();

  public void setName(String name);

  public void setLevel(Level2 level);

  public boolean isEnabled(int level);

  public Logger getRootLogger();

  public Logger getLoggerWithFactory(String name, LoggerFactory factory);

  public Level2 getLevel();

  public void addAppender(Appender appender);

}
