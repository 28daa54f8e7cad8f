package dao;

import storage.Database;

/** DAO of the streams table. */
public final class StreamDao {
    public final Database db;

    public StreamDao(Database db) {
        this.db = db;
    }
}
