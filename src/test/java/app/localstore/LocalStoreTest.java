/*
 * Exercises a LocalStore over an in-memory AppDatabase, built through nested LocalStoreFactory
 * instances. Each test writes through the store's save, record or history methods and reads back
 * through its Flow getters. read drains a getter synchronously, and column reduces its rows to one
 * public field each. Orderings are checked by id lists, so each expected list also traces the
 * sort. Later tests cover transactional catalogue writes, reset, early return on empty lists
 * against a database without tables, and the factory's kinds.
 */
package app.localstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mbm_soft.irontvprime.data.local.db.AppDatabase;
import com.mbm_soft.irontvprime.data.local.db.AppDatabase_Impl;
import com.mbm_soft.irontvprime.data.model.*;

import completables.Completable;

import flows.Flow;

import java.util.ArrayList;
import java.util.List;

import modules.DataModule;

import observers.BlockingObserver;

import org.junit.Test;

import repository.DataRepository;

public class LocalStoreTest {
    private final DataModule module = new DataModule();
    /**
     * As an instance field it is rebuilt for each test method, because JUnit 4 creates a new test
     * object per method, so rows never carry over between tests.
     */
    private final AppDatabase database = new AppDatabase_Impl(":memory:");
    // Wired as Example and the app's graph do.
    private final LocalStore store = (LocalStore) new LocalStoreFactory(module, new LocalStoreFactory(module, () -> database, 0), 2).get();

    /**
     * Subscribes an observer and returns whatever its await yields, letting the tests treat each
     * Flow as one synchronous value.
     */
    private static Object read(Flow stream) {
        BlockingObserver observer = new BlockingObserver(1);
        stream.subscribe(observer);
        return observer.await();
    }

    /**
     * Reads the stream as a List and pulls the named public field off each row by reflection,
     * keeping row order. A row type without that public field makes getField throw
     * NoSuchFieldException, which fails the test.
     */
    private static List<Object> column(Flow stream, String field) throws Exception {
        List<Object> values = new ArrayList<>();
        for (Object row : (List<?>) read(stream)) {
            values.add(row.getClass().getField(field).get(row));
        }
        return values;
    }

    @Test
    public void liveTv() throws Exception {
        store.saveLiveCategories(List.of(new LiveCategory("n", "News"), new LiveCategory("s", "Sport")));
        store.saveLiveStreams(List.of(new LiveStream("1", "Z News", "n", 5), new LiveStream("2", "Ball", "s", 9), new LiveStream("3", "A News", "n", 1)));
        // Saved order 1,2,3 comes back unchanged. By name, 'A News' < 'Ball' < 'Z News' gives
        // 3,2,1. Category 'n' and the search for 'News' both keep 1 and 3 in saved order.
        assertEquals(List.of("1", "2", "3"), column(store.getLiveStreams(), "streamId"));
        assertEquals(List.of("3", "2", "1"), column(store.getLiveStreamsByName(), "streamId"));
        assertEquals(List.of("1", "3"), column(store.getLiveStreamsByCategory("n"), "streamId"));
        assertEquals(List.of("1", "3"), column(store.searchLiveStreams("News"), "streamId"));
        // The recent order 2,1,3 matches the fourth constructor values 9,5,1 sorted highest first.
        assertEquals(List.of("2", "1", "3"), column(store.getRecentLiveStreams(), "streamId"));
        // The category list yields plain names rather than LiveCategory rows, so read is compared
        // directly.
        assertEquals(List.of("News", "Sport"), read(store.getLiveCategoryList()));
    }

    @Test
    public void videoStreams() throws Exception {
        store.saveStreams(List.of(new Stream("1", "Zoo", "a", 5), new Stream("2", "Bay", "b", 9), new Stream("3", "A Zoo", "a", 1)));
        assertEquals(List.of("1", "2", "3"), column(store.getStreams(), "streamId"));
        assertEquals(List.of("3", "2", "1"), column(store.getStreamsByName(), "streamId"));
        assertEquals(List.of("1", "3"), column(store.getStreamsByCategory("a"), "streamId"));
        assertEquals(List.of("1", "3"), column(store.searchStreams("Zoo"), "streamId"));
        assertEquals(List.of("2", "1", "3"), column(store.getRecentStreams(), "streamId"));
        // getStreamList gives the names in category 'a' in saved order, so 'Zoo' comes before 'A
        // Zoo' even though it sorts after it.
        assertEquals(List.of("Zoo", "A Zoo"), read(store.getStreamList("a")));
    }

    @Test
    public void movies() throws Exception {
        store.saveMovies(List.of(new Movie("1", "Up"), new Movie("2", "Heat")));
        assertEquals(List.of("1", "2"), column(store.getMovies(), "streamId"));
        assertEquals(List.of("Up", "Heat"), read(store.getMovieList()));
    }

    @Test
    public void seriesAndEpisodes() throws Exception {
        store.saveSeriesItems(List.of(new Series("1", "Lost", "d"), new Series("2", "Cars", "c"), new Series("3", "Lost Girl", "c")));
        assertEquals(List.of("1", "2", "3"), column(store.getSeries(), "seriesId"));
        // Category 'c' holds series 2 and 3, and the search for 'Lost' matches both 'Lost' and
        // 'Lost Girl'.
        assertEquals(List.of("2", "3"), column(store.getSeriesByCategory("c"), "seriesId"));
        assertEquals(List.of("1", "3"), column(store.searchSeries("Lost"), "seriesId"));
        assertEquals(List.of("Lost", "Cars", "Lost Girl"), read(store.getSeriesList()));
        store.saveEpisodes(List.of(new Episode("e1", "1", "Pilot")));
        assertEquals(List.of("Pilot"), column(store.getEpisodes(), "name"));
    }

    @Test
    public void watchHistory() throws Exception {
        // With no row yet, the position is 0 rather than null.
        assertEquals(Long.valueOf(0), store.getWatchPosition("m", "movie"));
        store.saveWatchHistory(new WatchHistory("m", "movie", 40));
        // The same item id under another group is a separate row, so both 40 and 7 are kept.
        store.saveWatchHistory(new WatchHistory("m", "tv", 7));
        assertEquals(List.of(40L), column(store.getWatchHistory("m", "movie"), "position"));
        // With a limit of 1, only the 'tv' entry, saved last, is returned.
        assertEquals(List.of("tv"), column(store.getWatchHistories(1), "itemGroup"));
        assertEquals(Long.valueOf(7), store.getWatchPosition("m", "tv"));
        Completable delete = store.deleteWatchHistory("m", "movie");
        // The delete is lazy: until the Completable is subscribed, the row is still there.
        assertTrue(store.hasWatchHistory("m", "movie"));
        delete.subscribe(done -> { });
        assertFalse(store.hasWatchHistory("m", "movie"));
        // Deletion matched both id and group, so the 'tv' row survives.
        assertTrue(store.hasWatchHistory("m", "tv"));
    }

    @Test
    public void episodeHistory() throws Exception {
        store.saveEpisodeHistory(new EpisodeWatchHistory("e1", "s", 30));
        store.saveEpisodeHistory(new EpisodeWatchHistory("e2", "s", 60));
        // e2, saved second, is listed before e1.
        assertEquals(List.of("e2", "e1"), column(store.getEpisodeHistory("s"), "episodeId"));
        assertEquals(List.of(30L), column(store.getEpisodeProgress("s", "e1"), "position"));
        assertTrue(store.hasEpisodeHistory("s"));
        assertFalse(store.hasEpisodeHistory("x"));
        // Given the series-episode group, getWatchPosition reads episode history, here 60 for e2.
        assertEquals(Long.valueOf(60), store.getWatchPosition("e2", "item_group_series_episode"));
    }

    @Test
    public void watchedChannels() throws Exception {
        Completable record = store.recordLiveStream(new LiveStream("1", "One", "n", 0));
        // Like deleteWatchHistory, recording does nothing until subscribed.
        assertTrue(store.isWatchHistoryEmpty());
        record.subscribe(done -> { });
        store.recordLiveStream(new LiveStream("2", "Two", "n", 0)).subscribe(done -> { });
        assertFalse(store.isWatchHistoryEmpty());
        // Of the two recorded channels, a limit of 1 keeps '2', the later one.
        assertEquals(List.of("2"), column(store.getHistory(1), "streamId"));
    }

    @Test
    public void clearAllHistoryEmptiesTheThreeHistories() {
        store.saveWatchHistory(new WatchHistory("m", "movie", 40));
        store.saveEpisodeHistory(new EpisodeWatchHistory("e1", "s", 30));
        store.recordLiveStream(new LiveStream("1", "One", "n", 0)).subscribe(done -> { });
        // One call clears watch, episode and channel history alike.
        store.clearAllHistory();
        assertFalse(store.hasWatchHistory("m", "movie"));
        assertFalse(store.hasEpisodeHistory("s"));
        assertTrue(store.isWatchHistoryEmpty());
    }

    @Test
    public void itemSettings() throws Exception {
        store.saveItemSettings(new ItemSettings("m", "item_group_movie_stream", "item_type_favourite", "yes"));
        store.saveItemSettings(new ItemSettings("s", "item_group_series_stream", "item_type_favourite", "yes"));
        // The update replaces the stored value for the same id, group and type, leaving one row
        // for 'm' that holds 'no'.
        store.updateItemSettings(new ItemSettings("m", "item_group_movie_stream", "item_type_favourite", "no"));
        assertEquals(List.of("no"), column(store.getItemSetting("m", "item_group_movie_stream", "item_type_favourite"), "value"));
        assertEquals(List.of("m", "s"), column(store.getItemSettings(), "itemId"));
        // This is true even though the value is now 'no'. 's' is stored under the series group, so
        // it is not a movie favourite.
        assertTrue(store.isMovieFavourite("m"));
        assertFalse(store.isMovieFavourite("s"));
        assertTrue(store.isSeriesFavourite("s"));
        // The custom order is stored under type item_type_custom_order, which is the type
        // existsCustomOrder is asked for below.
        store.saveCustomOrder("c", "live", "3,1,2");
        assertTrue(store.existsCustomOrder("c", "live", "item_type_custom_order"));
    }

    @Test
    public void catalogueIndexIsSavedAllOrNothing() {
        // Both items use id '1' but differ in type, so both are kept, and index 1 is 'Lost' in
        // saved order.
        store.saveAllInTransaction(new ArrayList<>(List.of(new CatalogItem("1", "movie", "Up"), new CatalogItem("1", "tv", "Lost"))));
        assertEquals("Lost", ((CatalogItem) store.getAllItems().get(1)).name);
        ArrayList list = new ArrayList<>(List.of(new CatalogItem("2", "movie", "Heat"), new CatalogItem(null, "movie", "No key")));
        // The null key makes the second batch fail with IllegalStateException. The size staying at
        // 2 shows 'Heat' was rolled back with it.
        assertThrows(IllegalStateException.class, () -> store.saveAllInTransaction(list));
        assertEquals(2, store.getAllItems().size());
    }

    @Test
    public void resetEmptiesTheCatalogueAndKeepsHistoriesAndSettings() throws Exception {
        store.saveMovies(List.of(new Movie("1", "Up")));
        store.saveAllInTransaction(new ArrayList<>(List.of(new CatalogItem("1", "movie", "Up"))));
        store.saveWatchHistory(new WatchHistory("1", "movie", 40));
        store.saveCustomOrder("c", "live", "1");
        // Reset drops movies and the catalogue but keeps watch history and custom orders, as the
        // four checks below show.
        store.resetInTransaction();
        assertEquals(List.of(), read(store.getMovies()));
        assertEquals(List.of(), store.getAllItems());
        assertTrue(store.hasWatchHistory("1", "movie"));
        assertTrue(store.existsCustomOrder("c", "live", "item_type_custom_order"));
    }

    @Test
    public void emptyListsSaveNothingWithoutTouchingTheDatabase() {
        // This database has no tables, so any write to it fails.
        LocalStore bare = new RoomLocalStore(new AppDatabase(":memory:") { });
        // Each empty save must return before writing, or the missing tables would raise an error
        // here.
        bare.saveStreams(List.of());
        bare.saveLiveStreams(List.of());
        bare.saveSeriesItems(List.of());
        bare.saveEpisodes(List.of());
        bare.saveLiveCategories(List.of());
        bare.saveMovies(List.of());
        // A non-empty list does reach the database and fails, so the empty cases above prove an
        // early return.
        assertThrows(IllegalStateException.class, () -> bare.saveSeriesItems(List.of(new Series("1", "Lost", "d"))));
    }

    @Test
    public void factoryKinds() {
        // The one-argument factory wraps the provided database in a RoomLocalStore.
        assertSame(database, ((RoomLocalStore) new LocalStoreFactory(() -> database).get()).database);
        DataRepository repository = new DataRepository(store);
        // Kinds 1 and 7 hand back the provider's object unchanged.
        assertSame(repository, new LocalStoreFactory(module, () -> repository, 1).get());
        assertSame(store, new LocalStoreFactory(module, () -> store, 7).get());
        for (int kind : new int[] {1, 2}) {
            // Kinds 1 and 2 refuse a null from the provider, throwing NullPointerException with
            // this fixed message.
            NullPointerException e = assertThrows(NullPointerException.class, () -> new LocalStoreFactory(module, () -> null, kind).get());
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
