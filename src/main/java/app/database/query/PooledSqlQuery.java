/*
 * Reusable query holding SQL text plus typed bind arguments in parallel arrays, recycled through a
 * static pool keyed by capacity. obtain hands out the smallest pooled query able to hold the
 * requested argument count, or builds a new one. The bind methods only record into the arrays,
 * bindTo replays them in index order onto a real StatementBinder, and release returns the query to
 * the pool. All pool access locks on the pool map itself.
 */
package app.database.query;

import app.db.SqlQuery;
import app.db.StatementBinder;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledSqlQuery implements SqlQuery, StatementBinder, AutoCloseable {
    public final int capacity;
    public final int[] bindTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;

    /**
     * Holds at most one query per capacity, so releasing two queries of equal capacity keeps only
     * the later one.
     */
    public static final TreeMap<Integer, PooledSqlQuery> queryPool = new TreeMap<>();

    public static PooledSqlQuery obtain(int capacity, String sql) {
        PooledSqlQuery query = null;

        synchronized (queryPool) {
            // ceilingEntry yields the smallest capacity not below the request: asking for 3 with
            // 2, 5 and 8 pooled takes the 5, whose argCount is then set to 3.
            Map.Entry<Integer, PooledSqlQuery> entry = queryPool.ceilingEntry(capacity);
            if (entry != null) {
                queryPool.remove(entry.getKey());
                query = entry.getValue();
                query.sql = sql;
                query.argCount = capacity;
            }
        }
        if (query == null) {
            query = new PooledSqlQuery(capacity);
            query.sql = sql;
            query.argCount = capacity;
        }
        return query;
    }

    public PooledSqlQuery(int capacity) {
        this.capacity = capacity;
        // Bind indices are 1-based, so slot 0 is never used and capacity 4 needs arrays of length
        // 5.
        int bindArraySize = capacity + 1;
        bindTypes = new int[bindArraySize];
        longArgs = new long[bindArraySize];
        doubleArgs = new double[bindArraySize];
        stringArgs = new String[bindArraySize];
        blobArgs = new byte[bindArraySize][];
    }

    public void release() {
        int total = 10;
        synchronized (queryPool) {
            queryPool.put(this.capacity, this);
            // Trim the pool, dropping the largest queries first
            if (queryPool.size() > total + total / 2) {
                // Trimming starts only above 15 entries and cuts back to 10; at 16 entries the 6
                // highest keys go.
                int excess = queryPool.size() - total;
                Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();

                while (excess-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    public int argCount;
    public volatile String sql;

    @Override
    public String sql() {
        String sql = this.sql;
        if (sql == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return sql;
    }

    @Override
    public void bindTo(StatementBinder statementBinder) {
        // Slots 1 to argCount are replayed, and a slot whose type is still 0 matches no case and
        // is skipped. Neither obtain nor release resets types or values, so a reused query keeps
        // any slot it does not rebind.
        int count = argCount;
        for (int index = 1; index <= count; ++index) {
            switch(bindTypes[index]) {
                case 1:
                    statementBinder.bindNull(index);
                    break;
                case 2:
                    statementBinder.bindLong(index, longArgs[index]);
                    break;
                case 3:
                    statementBinder.bindDouble(index, doubleArgs[index]);
                    break;
                case 4:
                    // Null strings and blobs fail here at replay rather than when bound; bindNull
                    // is the way to send a null.
                    if (stringArgs[index] == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    statementBinder.bindString(index, stringArgs[index]);
                    break;
                case 5:
                    if (blobArgs[index] == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    statementBinder.bindBlob(index, blobArgs[index]);
            }
        }
    }

    @Override
    public void bindNull(int index) {
        this.bindTypes[index] = 1;
    }

    @Override
    public void bindLong(int index, long value) {
        this.bindTypes[index] = 2;
        this.longArgs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.bindTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        this.bindTypes[index] = 4;
        this.stringArgs[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.bindTypes[index] = 5;
        this.blobArgs[index] = value;
    }

    /**
     * Closing does nothing; a query goes back to the pool only through release.
     */
    @Override
    public void close() {}
}
