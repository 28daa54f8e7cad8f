/*
 * Gives access to the app's tables: each accessor wraps this database in a fresh DAO for one
 * table. The DAOs hold nothing but the database, so making one per call costs no shared state. The
 * connection comes from Database, and the tables are created by AppDatabase_Impl.
 */
package com.mbm_soft.irontvprime.data.local.db;

import dao.CatalogDao;
import dao.EpisodeDao;
import dao.EpisodeWatchHistoryDao;
import dao.HistoryDao;
import dao.ItemSettingsDao;
import dao.LiveCategoryDao;
import dao.LiveStreamDao;
import dao.MovieDao;
import dao.SeriesDao;
import dao.StreamDao;
import dao.WatchHistoryDao;

import storage.Database;

/** The app's database; each accessor returns a new DAO on this database. */
public abstract class AppDatabase extends Database {
    /**
     * The name goes to Database, which opens it as an SQLite file.
     */
    protected AppDatabase(String name) {
        super(name);
    }

    public LiveStreamDao liveStreamDao() {
        return new LiveStreamDao(this);
    }

    public StreamDao streamDao() {
        return new StreamDao(this);
    }

    public MovieDao movieDao() {
        return new MovieDao(this);
    }

    public SeriesDao seriesDao() {
        return new SeriesDao(this);
    }

    public EpisodeDao episodeDao() {
        return new EpisodeDao(this);
    }

    public LiveCategoryDao liveCategoryDao() {
        return new LiveCategoryDao(this);
    }

    public WatchHistoryDao watchHistoryDao() {
        return new WatchHistoryDao(this);
    }

    public EpisodeWatchHistoryDao episodeWatchHistoryDao() {
        return new EpisodeWatchHistoryDao(this);
    }

    public ItemSettingsDao itemSettingsDao() {
        return new ItemSettingsDao(this);
    }

    /**
     * HistoryDao covers the history table that RecordLiveStreamAction writes watched streams into.
     */
    public HistoryDao historyDao() {
        return new HistoryDao(this);
    }

    public CatalogDao catalogDao() {
        return new CatalogDao(this);
    }
}
