/*
 * Closeable target for positional SQL arguments; each bind method sets one typed value, or null,
 * at an index.
 */
package app.db;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
