/*
 * Declares the single interface through which the app reads and writes its locally stored
 * catalogue (live streams, movies, series, episodes, categories), watch history, episode history
 * and per-item settings. Reads come back either as a Flow or Feed for observation, or as a plain
 * Boolean, Long or List computed on the spot. Writes are void methods, except recordLiveStream and
 * deleteWatchHistory, which hand back a Completable. RoomLocalStore implements it, and
 * LocalStoreFactory builds or supplies that implementation.
 */
package app.localstore;

import com.mbm_soft.irontvprime.data.model.EpisodeWatchHistory;
import com.mbm_soft.irontvprime.data.model.ItemSettings;
import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.WatchHistory;

import completables.Completable;

import flows.Flow;

import java.util.ArrayList;
import java.util.List;

import streams.Feed;

/** Local access point for all persisted items. */
public interface LocalStore {
    Flow getLiveStreamsByCategory(String categoryId);

    Flow getWatchHistory(String itemId, String itemGroup);

    Feed getStreamList(String key);

    void saveStreams(List list);

    Feed getLiveCategoryList();

    void saveWatchHistory(WatchHistory history);

    void saveLiveStreams(List list);

    Flow getStreams();

    void saveSeriesItems(List list);

    void saveEpisodes(List list);

    void saveItemSettings(ItemSettings itemSetting);

    Boolean isMovieFavourite(String streamId);

    Feed getMovieList();

    List getAllItems();

    Flow getHistory(int limit);

    Flow getLiveStreams();

    Flow getStreamsByName();

    Completable recordLiveStream(LiveStream stream);

    void saveLiveCategories(List categories);

    Boolean hasEpisodeHistory(String seriesId);

    Flow getStreamsByCategory(String categoryId);

    Flow getEpisodeHistory(String seriesId);

    Flow searchStreams(String query);

    Boolean existsCustomOrder(String itemId, String itemGroup, String itemType);

    Flow getLiveStreamsByName();

    Flow getSeriesByCategory(String categoryId);

    Completable deleteWatchHistory(String itemId, String itemGroup);

    Flow searchLiveStreams(String query);

    Boolean isWatchHistoryEmpty();

    Flow getMovies();

    void updateItemSettings(ItemSettings itemSetting);

    Flow getRecentLiveStreams();

    Flow getWatchHistories(int limit);

    void saveMovies(List list);

    /**
     * In RoomLocalStore, episodes (group item_group_series_episode) are looked up by itemId alone
     * and every other group by itemId and itemGroup, with a missing row returned as 0.
     */
    Long getWatchPosition(String itemId, String itemGroup);

    Flow getLiveCategories();

    void saveEpisodeHistory(EpisodeWatchHistory history);

    Flow getEpisodeProgress(String seriesId, String episodeId);

    void resetInTransaction();

    void clearAllHistory();

    Flow getItemSettings();

    Feed getSeriesList();

    Boolean isSeriesFavourite(String streamId);

    Boolean hasItemSetting(String itemId, String itemGroup, String itemType);

    Flow getSeries();

    Flow getRecentStreams();

    /**
     * Takes an ArrayList rather than a List; RoomLocalStore hands it, with itself, to a single
     * runInTransaction call.
     */
    void saveAllInTransaction(ArrayList list);

    Flow getItemSetting(String itemId, String itemGroup, String itemType);

    Flow getEpisodes();

    Flow searchSeries(String query);

    Boolean hasWatchHistory(String itemId, String itemGroup);

    /** Stores a custom-order setting with the given value for the item. */
    void saveCustomOrder(String itemId, String itemGroup, String value);
}
