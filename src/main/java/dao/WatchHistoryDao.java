package dao;

import storage.Database;

/** DAO of the watch_history table. */
public final class WatchHistoryDao {
    public final Database db;

    public WatchHistoryDao(Database db) {
        this.db = db;
    }
}
