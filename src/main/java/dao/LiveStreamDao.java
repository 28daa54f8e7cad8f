package dao;

import storage.Database;

/** DAO of the live_streams table. */
public final class LiveStreamDao {
    public final Database db;

    public LiveStreamDao(Database db) {
        this.db = db;
    }
}
