/*
 * Abstract base joining database support, query handle and AutoCloseable, adding no members.
 */
package app.database.query;

import app.db.SupportDatabase;

public abstract class BaseSqlQuery implements
        SupportDatabase,
        QueryHandle,
        AutoCloseable
{
}
