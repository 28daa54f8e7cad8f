/*
 * Opens the named SQLite database and creates each of the app's eleven tables when absent, so a
 * fresh file is ready for the DAOs and an existing one keeps its rows.
 */
package com.mbm_soft.irontvprime.data.local.db;

/** The AppDatabase on a named SQLite file, its tables made if missing. */
public final class AppDatabase_Impl extends AppDatabase {
    public AppDatabase_Impl(String name) {
        super(name);
        // Each entry is a table name with its column list. The column names must equal the public
        // field names of the matching model class, since Database reads and writes rows by field
        // name.
        String[] tables = {
            "live_categories (categoryId TEXT NOT NULL PRIMARY KEY, name TEXT)",
            "live_streams (streamId TEXT NOT NULL PRIMARY KEY, name TEXT, categoryId TEXT, added INTEGER)",
            "history (streamId TEXT NOT NULL PRIMARY KEY, name TEXT, categoryId TEXT, added INTEGER)",
            "streams (streamId TEXT NOT NULL PRIMARY KEY, name TEXT, categoryId TEXT, added INTEGER)",
            "movies (streamId TEXT NOT NULL PRIMARY KEY, name TEXT)",
            "series (seriesId TEXT NOT NULL PRIMARY KEY, name TEXT, categoryId TEXT)",
            "episodes (episodeId TEXT NOT NULL PRIMARY KEY, seriesId TEXT, name TEXT)",
            "catalog (itemId TEXT NOT NULL, itemGroup TEXT NOT NULL, name TEXT, PRIMARY KEY (itemId, itemGroup))",
            "watch_history (itemId TEXT NOT NULL, itemGroup TEXT NOT NULL, position INTEGER, PRIMARY KEY (itemId, itemGroup))",
            "episode_watch_history (episodeId TEXT NOT NULL PRIMARY KEY, seriesId TEXT, position INTEGER)",
            "item_settings (itemId TEXT NOT NULL, itemGroup TEXT NOT NULL, itemType TEXT NOT NULL, value TEXT,"
                + " PRIMARY KEY (itemId, itemGroup, itemType))"
        };
        // IF NOT EXISTS lets this run at every start without failing or wiping data.
        for (String table : tables) {
            execute("CREATE TABLE IF NOT EXISTS " + table);
        }
    }
}
