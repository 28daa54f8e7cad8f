package dao;

import storage.Database;

/** DAO of the movies table. */
public final class MovieDao {
    public final Database db;

    public MovieDao(Database db) {
        this.db = db;
    }
}
