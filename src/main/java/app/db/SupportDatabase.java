/*
 * Closeable database handle that hands out SQL statements and toggles write-ahead logging.
 */
package app.db;

import java.io.Closeable;

import sql.SqlStatement;

public interface SupportDatabase extends Closeable {
    SqlStatement statement();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
