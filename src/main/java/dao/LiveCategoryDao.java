package dao;

import storage.Database;

/** DAO of the live_categories table. */
public final class LiveCategoryDao {
    public final Database db;

    public LiveCategoryDao(Database db) {
        this.db = db;
    }
}
