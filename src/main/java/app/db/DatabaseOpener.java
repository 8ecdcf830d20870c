/*
 * Abstraction that turns a database configuration into an open SupportDatabase handle.
 */
package app.db;

import config.DatabaseConfiguration;

public interface DatabaseOpener {
    SupportDatabase openDatabase(DatabaseConfiguration databaseConfiguration);
}
