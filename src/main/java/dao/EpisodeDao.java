package dao;

import storage.Database;

/** DAO of the episodes table. */
public final class EpisodeDao {
    public final Database db;

    public EpisodeDao(Database db) {
        this.db = db;
    }
}
