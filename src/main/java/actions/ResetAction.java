package actions;

import app.localstore.RoomLocalStore;

/** Kind 20: deletes every row of the catalogue tables; histories and settings stay. */
public final class ResetAction implements Runnable {
    public final int kind;
    public final RoomLocalStore store;

    public ResetAction(int kind, RoomLocalStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void run() {
        for (String table : new String[] {"live_categories", "live_streams", "streams", "movies", "series", "episodes", "catalog"}) {
            store.database.execute("DELETE FROM " + table);
        }
    }
}
