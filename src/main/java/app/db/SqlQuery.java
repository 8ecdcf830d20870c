/*
 * Pairs SQL text with a callback that binds the query's arguments onto a StatementBinder.
 */
package app.db;

public interface SqlQuery {
    void bindTo(StatementBinder statementBinder);

    String sql();
}
