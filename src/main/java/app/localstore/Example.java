/*
 * Builds the local store over an SQLite file, saves two categories and three live channels, and
 * reads them back. It then records one channel as watched and prints the history. Each subscribe
 * runs its query or write at once, so the printed lines follow the call order.
 */
package app.localstore;

import com.mbm_soft.irontvprime.data.local.db.AppDatabase;
import com.mbm_soft.irontvprime.data.local.db.AppDatabase_Impl;
import com.mbm_soft.irontvprime.data.model.LiveCategory;
import com.mbm_soft.irontvprime.data.model.LiveStream;

import java.util.List;

import modules.DataModule;

import repository.DataRepository;

/** Example start: saves a few live channels, then prints what the store reads back. */
public final class Example {
    public static void main(String[] args) {
        // The first argument names the database file, and without one the file is localstore.db.
        AppDatabase database = new AppDatabase_Impl(args.length > 0 ? args[0] : "localstore.db");
        DataModule module = new DataModule();
        LocalStoreFactory storeFactory = new LocalStoreFactory(module, () -> database, 0);
        LocalStore store = (LocalStore) new LocalStoreFactory(module, storeFactory, 2).get();
        DataRepository repository = (DataRepository) new LocalStoreFactory(module, () -> new DataRepository(store), 1).get();
        LocalStore local = repository.localStore;
        local.saveLiveCategories(List.of(new LiveCategory("news", "News"), new LiveCategory("sport", "Sport")));
        LiveStream world = new LiveStream("1", "World News", "news", 1);
        local.saveLiveStreams(List.of(world, new LiveStream("2", "City News", "news", 2), new LiveStream("3", "Football", "sport", 3)));
        local.getLiveCategoryList().subscribe(names -> System.out.println("Categories: " + names));
        local.getLiveStreamsByCategory("news").subscribe(rows -> print("News channels", rows));
        // This write must come before getHistory, because the history query reads only what has
        // been written by the time it subscribes.
        local.recordLiveStream(world).subscribe(done -> { });
        local.getHistory(10).subscribe(rows -> print("Watched", rows));
    }

    /**
     * Expects rows to be a List of LiveStream, and any other row type throws ClassCastException.
     */
    private static void print(String title, Object rows) {
        System.out.print(title + ":");
        for (Object row : (List<?>) rows) {
            System.out.print(" " + ((LiveStream) row).name);
        }
        System.out.println();
    }
}
