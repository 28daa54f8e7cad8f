package app.localstore;

import com.mbm_soft.irontvprime.data.model.EpisodeWatchHistory;
import com.mbm_soft.irontvprime.data.model.ItemSettings;
import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

import streams.Feed;

/** Local access point for all persisted items. */
public interface LocalStore {
    com.bumptech.glide.d_2 getLiveStreamsByCategory(String categoryId);

    com.bumptech.glide.d_2 getWatchHistory(String itemId, String itemGroup);

    Feed getStreamList(String key);

    /**
     * Empty lists may be passed to the list writes. The Room implementation returns at once for
     * them without touching the DAO.
     */
    void saveStreams(List list);

    Feed getLiveCategoryList();

    void saveWatchHistory(WatchHistory history);

    void saveLiveStreams(List list);

    com.bumptech.glide.d_2 getStreams();

    void saveSeriesItems(List list);

    void saveEpisodes(List list);

    void saveItemSettings(ItemSettings itemSetting);

    Boolean isMovieFavourite(String streamId);

    Feed getMovieList();

    List getAllItems();

    com.bumptech.glide.d_2 getHistory(int limit);

    com.bumptech.glide.d_2 getLiveStreams();

    com.bumptech.glide.d_2 getStreamsByName();

    android.support.v4.media.session.a_2 recordLiveStream(LiveStream stream);

    void saveLiveCategories(List categories);

    Boolean hasEpisodeHistory(String seriesId);

    com.bumptech.glide.d_2 getStreamsByCategory(String categoryId);

    com.bumptech.glide.d_2 getEpisodeHistory(String seriesId);

    com.bumptech.glide.d_2 searchStreams(String query);

    /**
     * Pass "item_type_custom_order" as itemType to find what saveCustomOrder stored.
     */
    Boolean existsCustomOrder(String itemId, String itemGroup, String itemType);

    com.bumptech.glide.d_2 getLiveStreamsByName();

    com.bumptech.glide.d_2 getSeriesByCategory(String categoryId);

    android.support.v4.media.session.a_2 deleteWatchHistory(String itemId, String itemGroup);

    com.bumptech.glide.d_2 searchLiveStreams(String query);

    /**
     * True only when the history count is exactly 0. The call returns only after that count has
     * been read.
     */
    Boolean isWatchHistoryEmpty();

    com.bumptech.glide.d_2 getMovies();

    void updateItemSettings(ItemSettings itemSetting);

    com.bumptech.glide.d_2 getRecentLiveStreams();

    com.bumptech.glide.d_2 getWatchHistories(int limit);

    void saveMovies(List list);

    /**
     * Returns 0, never null, when no position is stored. itemGroup must not be null. Episodes are
     * looked up by itemId alone.
     */
    Long getWatchPosition(String itemId, String itemGroup);

    com.bumptech.glide.d_2 getLiveCategories();

    void saveEpisodeHistory(EpisodeWatchHistory history);

    com.bumptech.glide.d_2 getEpisodeProgress(String seriesId, String episodeId);

    /**
     * The Room implementation runs all its work in one transaction, so a failure rolls back every
     * change it made.
     */
    void resetInTransaction();

    /**
     * Clears three histories one after another with no shared transaction, so a failure can leave
     * some of them cleared.
     */
    void clearAllHistory();

    com.bumptech.glide.d_2 getItemSettings();

    Feed getSeriesList();

    Boolean isSeriesFavourite(String streamId);

    Boolean hasItemSetting(String itemId, String itemGroup, String itemType);

    com.bumptech.glide.d_2 getSeries();

    com.bumptech.glide.d_2 getRecentStreams();

    /**
     * The whole list is stored in one transaction, all or nothing.
     */
    void saveAllInTransaction(ArrayList list);

    com.bumptech.glide.d_2 getItemSetting(String itemId, String itemGroup, String itemType);

    com.bumptech.glide.d_2 getEpisodes();

    com.bumptech.glide.d_2 searchSeries(String query);

    Boolean hasWatchHistory(String itemId, String itemGroup);

    /** Stores a custom-order setting with the given value for the item. */
    void saveCustomOrder(String itemId, String itemGroup, String value);
}
