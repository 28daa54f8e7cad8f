/*
 * Implements LocalStore on top of AppDatabase. Most methods fetch a DAO and then either wrap a
 * query object in an observable Flow through Completable.createFlow, run a query or write at once
 * through DbUtil.perform, or return a Completable. The query objects (KeyQuery, TwoKeyQuery,
 * ThreeKeyQuery, IntQuery, StoredQuery, ClearQuery) carry the caller's keys plus an int that picks
 * the statement, while WriteTask and SettingsTask carry the DAO, a numeric selector and the data
 * to write. Favourite and custom-order helpers reuse the item-settings path with fixed group and
 * type strings, and two methods hand an action holding this store to runInTransaction.
 */
package app.localstore;

import actions.RecordLiveStreamAction;
import actions.ResetAction;
import actions.SaveAllAction;

import com.mbm_soft.irontvprime.data.local.db.AppDatabase;
import com.mbm_soft.irontvprime.data.model.EpisodeWatchHistory;
import com.mbm_soft.irontvprime.data.model.ItemSettings;
import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.WatchHistory;

import completables.ActionCompletable;
import completables.Completable;

import dao.EpisodeDao;
import dao.EpisodeWatchHistoryDao;
import dao.IntQuery;
import dao.ItemSettingsDao;
import dao.KeyQuery;
import dao.LiveCategoryDao;
import dao.LiveStreamDao;
import dao.MovieDao;
import dao.SeriesDao;
import dao.SettingsTask;
import dao.StreamDao;
import dao.ThreeKeyQuery;
import dao.TwoKeyQuery;
import dao.WatchHistoryDao;
import dao.WriteTask;
import dao.ClearQuery;

import dbutil.DbUtil;

import feeds.MappedFeed;

import flows.Flow;
import flows.FlowFeed;
import flows.MappedFlow;
import flows.QueryFlow;

import java.util.ArrayList;
import java.util.List;

import mappers.ResultMapper;

import observers.BlockingObserver;

import storage.StoredQuery;

import streams.Feed;

/**
 * Room-backed implementation of {@link LocalStore}; every operation delegates to a DAO of the
 * {@link AppDatabase}.
 */
public final class RoomLocalStore implements LocalStore {
    /**
     * The only state; every DAO is fetched from it on each call rather than cached.
     */
    public final AppDatabase database;

    public RoomLocalStore(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final Flow getLiveStreamsByCategory(String categoryId) {
        // Flow methods pass the DAO's db and a query object; the KeyQuery's second argument
        // selects the statement, so methods on the same DAO differ only by that number and the
        // key.
        return Completable.createFlow(database.liveStreamDao().db, new KeyQuery(categoryId, 6));
    }

    @Override
    public final Flow getWatchHistory(String itemId, String itemGroup) {
        return Completable.createFlow(database.watchHistoryDao().db, new TwoKeyQuery(itemId, itemGroup, 2));
    }

    @Override
    public final Feed getStreamList(String key) {
        QueryFlow query = Completable.createFlow(database.streamDao().db, new KeyQuery(key, 9));
        // The raw QueryFlow goes through a ResultMapper and is then adapted into a Feed, so the
        // Feed emits what the mapper produces from each query result.
        return new FlowFeed(new MappedFlow(query, new ResultMapper(25), 0));
    }

    @Override
    public final void saveStreams(List list) {
        // An empty list returns before any DAO is fetched, so no write is issued; a null list
        // throws NullPointerException at isEmpty. The other list savers follow the same rule.
        if (list.isEmpty()) {
            return;
        }
        StreamDao dao = database.streamDao();
        // Runs synchronously on the calling thread through DbUtil.perform; the WriteTask number
        // picks which of the DAO's write routines receives the list.
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 8, list));
    }

    @Override
    public final Feed getLiveCategoryList() {
        QueryFlow query = Completable.createFlow(database.liveCategoryDao().db, new StoredQuery(24));
        return new FlowFeed(new MappedFlow(query, new ResultMapper(26), 0));
    }

    @Override
    public final void saveWatchHistory(WatchHistory history) {
        WatchHistoryDao dao = database.watchHistoryDao();
        // Unlike the list savers, a single record goes straight to the write with no guard.
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 9, history));
    }

    @Override
    public final void saveLiveStreams(List list) {
        if (list.isEmpty()) {
            return;
        }
        LiveStreamDao dao = database.liveStreamDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 6, list));
    }

    @Override
    public final Flow getStreams() {
        // getStreams, getStreamsByName and getRecentStreams differ only in the StoredQuery number
        // passed to the stream DAO.
        return Completable.createFlow(database.streamDao().db, new StoredQuery(26));
    }

    @Override
    public final void saveSeriesItems(List list) {
        if (list.isEmpty()) {
            return;
        }
        SeriesDao dao = database.seriesDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 3, list));
    }

    @Override
    public final void saveEpisodes(List list) {
        if (list.isEmpty()) {
            return;
        }
        EpisodeDao dao = database.episodeDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 5, list));
    }

    @Override
    public final void saveItemSettings(ItemSettings itemSetting) {
        ItemSettingsDao dao = database.itemSettingsDao();
        DbUtil.perform(dao.db, false, true, new SettingsTask(dao, itemSetting, 0));
    }

    @Override
    public final Boolean isMovieFavourite(String streamId) {
        // Favourite status is only the presence of an item setting with group
        // item_group_movie_stream and type item_type_favourite.
        return hasItemSetting(streamId, "item_group_movie_stream", "item_type_favourite");
    }

    @Override
    public final Feed getMovieList() {
        QueryFlow query = Completable.createFlow(database.movieDao().db, new StoredQuery(10));
        return new FlowFeed(new MappedFlow(query, new ResultMapper(23), 0));
    }

    @Override
    public final List getAllItems() {
        // Runs synchronously and returns the catalogue DAO's result cast to List instead of an
        // observable Flow.
        return (List) DbUtil.perform(database.catalogDao().db, true, false, new StoredQuery(5));
    }

    @Override
    public final Flow getHistory(int limit) {
        // limit is passed through unchanged; zero or negative values are not checked here.
        return Completable.createFlow(database.historyDao().db, new IntQuery(limit, 0));
    }

    @Override
    public final Flow getLiveStreams() {
        return Completable.createFlow(database.liveStreamDao().db, new StoredQuery(21));
    }

    @Override
    public final Flow getStreamsByName() {
        return Completable.createFlow(database.streamDao().db, new StoredQuery(28));
    }

    @Override
    public final Completable recordLiveStream(LiveStream stream) {
        // Returns a Completable wrapping a RecordLiveStreamAction that holds this store and the
        // stream; this method itself only builds those objects.
        return new ActionCompletable(1, new RecordLiveStreamAction(this, 13, stream));
    }

    @Override
    public final void saveLiveCategories(List categories) {
        if (categories.isEmpty()) {
            return;
        }
        LiveCategoryDao dao = database.liveCategoryDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 7, categories));
    }

    @Override
    public final Boolean hasEpisodeHistory(String seriesId) {
        // Answered synchronously from the episode history, keyed by seriesId alone.
        return (Boolean) DbUtil.perform(database.episodeWatchHistoryDao().db, true, true, new KeyQuery(seriesId, 2));
    }

    @Override
    public final Flow getStreamsByCategory(String categoryId) {
        return Completable.createFlow(database.streamDao().db, new KeyQuery(categoryId, 8));
    }

    @Override
    public final Flow getEpisodeHistory(String seriesId) {
        return Completable.createFlow(database.episodeWatchHistoryDao().db, new KeyQuery(seriesId, 1));
    }

    @Override
    public final Flow searchStreams(String query) {
        return Completable.createFlow(database.streamDao().db, new KeyQuery(query, 7));
    }

    @Override
    public final Boolean existsCustomOrder(String itemId, String itemGroup, String itemType) {
        return (Boolean) DbUtil.perform(database.itemSettingsDao().db, true, true, new ThreeKeyQuery(itemId, itemGroup, itemType, 2));
    }

    @Override
    public final Flow getLiveStreamsByName() {
        return Completable.createFlow(database.liveStreamDao().db, new StoredQuery(22));
    }

    @Override
    public final Flow getSeriesByCategory(String categoryId) {
        return Completable.createFlow(database.seriesDao().db, new KeyQuery(categoryId, 3));
    }

    @Override
    public final Completable deleteWatchHistory(String itemId, String itemGroup) {
        // The Completable is returned without being subscribed; clearAllHistory subscribes and
        // awaits the same kind of object itself, while here the caller decides when to subscribe.
        return Completable.fromQuery(database.watchHistoryDao().db, new TwoKeyQuery(itemId, itemGroup, 3));
    }

    @Override
    public final Flow searchLiveStreams(String query) {
        return Completable.createFlow(database.liveStreamDao().db, new KeyQuery(query, 5));
    }

    @Override
    public final Boolean isWatchHistoryEmpty() {
        // Blocks the calling thread: the count Flow is subscribed, the observer's awaited value is
        // unboxed and compared with 0, so any positive count gives false.
        Flow countQuery = Completable.createFlow(database.historyDao().db, new StoredQuery(15));
        BlockingObserver observer = new BlockingObserver(1);
        countQuery.subscribe(observer);
        return ((Integer) observer.await()).intValue() == 0;
    }

    @Override
    public final Flow getMovies() {
        return Completable.createFlow(database.movieDao().db, new StoredQuery(9));
    }

    @Override
    public final void updateItemSettings(ItemSettings itemSetting) {
        ItemSettingsDao dao = database.itemSettingsDao();
        // Same path as saveItemSettings except SettingsTask mode 1 instead of 0, which selects the
        // DAO's other settings write.
        DbUtil.perform(dao.db, false, true, new SettingsTask(dao, itemSetting, 1));
    }

    @Override
    public final Flow getRecentLiveStreams() {
        return Completable.createFlow(database.liveStreamDao().db, new StoredQuery(19));
    }

    @Override
    public final Flow getWatchHistories(int limit) {
        return Completable.createFlow(database.watchHistoryDao().db, new IntQuery(limit, 1));
    }

    @Override
    public final void saveMovies(List list) {
        if (list.isEmpty()) {
            return;
        }
        MovieDao dao = database.movieDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 2, list));
    }

    @Override
    public final Long getWatchPosition(String itemId, String itemGroup) {
        // Episodes keep their position in the episode history, everything else in the watch history.
        boolean isEpisode = itemGroup.equals("item_group_series_episode");
        // Both branches turn a missing row (null) into 0, so "no history" and "position 0"
        // look the same to callers.
        if (isEpisode) {
            // This branch keys on itemId alone, since itemGroup only chose the branch; a null
            // itemGroup would already have thrown at the equals call.
            Long position = (Long) DbUtil.perform(database.episodeWatchHistoryDao().db, true, false, new KeyQuery(itemId, 0));
            // longValue() unboxes and the return re-boxes to Long, so callers never receive null
            // from this method.
            return position != null ? position.longValue() : 0L;
        }
        Long position = (Long) DbUtil.perform(database.watchHistoryDao().db, true, false, new TwoKeyQuery(itemId, itemGroup, 1));
        return position != null ? position.longValue() : 0L;
    }

    @Override
    public final Flow getLiveCategories() {
        return Completable.createFlow(database.liveCategoryDao().db, new StoredQuery(23));
    }

    @Override
    public final void saveEpisodeHistory(EpisodeWatchHistory history) {
        EpisodeWatchHistoryDao dao = database.episodeWatchHistoryDao();
        DbUtil.perform(dao.db, false, true, new WriteTask(dao, 1, history));
    }

    @Override
    public final Flow getEpisodeProgress(String seriesId, String episodeId) {
        // seriesId and episodeId become the two keys of one TwoKeyQuery, so the result is specific
        // to one episode within a series.
        return Completable.createFlow(database.episodeWatchHistoryDao().db, new TwoKeyQuery(seriesId, episodeId, 0));
    }

    @Override
    public final void resetInTransaction() {
        // ResetAction receives this store and is run through the database's runInTransaction, so
        // whatever it does runs inside one transaction.
        database.runInTransaction(new ResetAction(20, this));
    }

    @Override
    public final void clearAllHistory() {
        // Three Completable.fromQuery operations, on the watch-history, episode-history and
        // history DAOs in that order, each subscribed and awaited before the next is built. They
        // are separate operations rather than one transaction, and the method returns only after
        // the third finishes.
        Completable clearWatch = Completable.fromQuery(database.watchHistoryDao().db, new ClearQuery(0));
        BlockingObserver watchObserver = new BlockingObserver(1);
        clearWatch.subscribe(watchObserver);
        watchObserver.await();
        Completable clearEpisodes = Completable.fromQuery(database.episodeWatchHistoryDao().db, new StoredQuery(7));
        BlockingObserver episodeObserver = new BlockingObserver(1);
        clearEpisodes.subscribe(episodeObserver);
        episodeObserver.await();
        Completable clearHistory = Completable.fromQuery(database.historyDao().db, new StoredQuery(16));
        BlockingObserver historyObserver = new BlockingObserver(1);
        clearHistory.subscribe(historyObserver);
        historyObserver.await();
    }

    @Override
    public final Flow getItemSettings() {
        return Completable.createFlow(database.itemSettingsDao().db, new StoredQuery(8));
    }

    @Override
    public final Feed getSeriesList() {
        QueryFlow query = Completable.createFlow(database.seriesDao().db, new StoredQuery(13));
        // Unlike the other list getters, the query is wrapped directly in a MappedFeed instead of
        // a MappedFlow inside a FlowFeed.
        return new MappedFeed(query, new ResultMapper(24));
    }

    @Override
    public final Boolean isSeriesFavourite(String streamId) {
        return hasItemSetting(streamId, "item_group_series_stream", "item_type_favourite");
    }

    @Override
    public final Boolean hasItemSetting(String itemId, String itemGroup, String itemType) {
        // Runs synchronously with ThreeKeyQuery mode 0; existsCustomOrder uses mode 2 and
        // getItemSetting mode 1 with the same three keys.
        return (Boolean) DbUtil.perform(database.itemSettingsDao().db, true, true, new ThreeKeyQuery(itemId, itemGroup, itemType, 0));
    }

    @Override
    public final Flow getSeries() {
        return Completable.createFlow(database.seriesDao().db, new StoredQuery(12));
    }

    @Override
    public final Flow getRecentStreams() {
        return Completable.createFlow(database.streamDao().db, new StoredQuery(27));
    }

    @Override
    public final void saveAllInTransaction(ArrayList list) {
        // SaveAllAction holds this store and the list and is run through runInTransaction, so
        // whatever it writes shares one transaction.
        database.runInTransaction(new SaveAllAction(this, 24, list));
    }

    @Override
    public final Flow getItemSetting(String itemId, String itemGroup, String itemType) {
        return Completable.createFlow(database.itemSettingsDao().db, new ThreeKeyQuery(itemId, itemGroup, itemType, 1));
    }

    @Override
    public final Flow getEpisodes() {
        return Completable.createFlow(database.episodeDao().db, new StoredQuery(17));
    }

    @Override
    public final Flow searchSeries(String query) {
        return Completable.createFlow(database.seriesDao().db, new KeyQuery(query, 4));
    }

    @Override
    public final Boolean hasWatchHistory(String itemId, String itemGroup) {
        // Boolean read synchronously from the watch history, keyed by both itemId and itemGroup.
        return (Boolean) DbUtil.perform(database.watchHistoryDao().db, true, false, new TwoKeyQuery(itemId, itemGroup, 4));
    }

    @Override
    public final void saveCustomOrder(String itemId, String itemGroup, String value) {
        // The type is fixed to item_type_custom_order, and the write uses SettingsTask mode 0, the
        // same path as saveItemSettings rather than updateItemSettings.
        ItemSettings settings = new ItemSettings(itemId, itemGroup, "item_type_custom_order", value);
        ItemSettingsDao dao = database.itemSettingsDao();
        DbUtil.perform(dao.db, false, true, new SettingsTask(dao, settings, 0));
    }
}
