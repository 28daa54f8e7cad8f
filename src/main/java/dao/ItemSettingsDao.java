package dao;

import storage.Database;

/** DAO of the item_settings table. */
public final class ItemSettingsDao {
    public final Database db;

    public ItemSettingsDao(Database db) {
        this.db = db;
    }
}
