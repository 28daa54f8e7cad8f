package dao;

import storage.Database;

/** DAO of the catalog table. */
public final class CatalogDao {
    public final Database db;

    public CatalogDao(Database db) {
        this.db = db;
    }
}
