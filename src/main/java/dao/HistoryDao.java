package dao;

import storage.Database;

/** DAO of the history table. */
public final class HistoryDao {
    public final Database db;

    public HistoryDao(Database db) {
        this.db = db;
    }
}
