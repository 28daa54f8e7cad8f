package dao;

import storage.Database;

/** DAO of the episode_watch_history table. */
public final class EpisodeWatchHistoryDao {
    public final Database db;

    public EpisodeWatchHistoryDao(Database db) {
        this.db = db;
    }
}
