package dao;

import storage.Database;

/** DAO of the series table. */
public final class SeriesDao {
    public final Database db;

    public SeriesDao(Database db) {
        this.db = db;
    }
}
