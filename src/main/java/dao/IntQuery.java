/*
 * Reads the latest rows of history for kind 0 or watch_history for kind 1, newest first and at
 * most limit of them; any other kind throws.
 */
package dao;

import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.WatchHistory;

import java.util.function.Function;

import storage.Database;

/** A newest-first history of at most limit rows, chosen by kind. */
public final class IntQuery implements Function<Database, Object> {
    public final int limit;
    public final int kind;

    public IntQuery(int limit, int kind) {
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        switch (kind) {
            case 0:
                // Newest means highest rowid, and INSERT OR REPLACE gives a replaced row a new
                // rowid, so a rewatched channel moves to the top.
                return db.query(LiveStream.class, "SELECT * FROM history ORDER BY rowid DESC LIMIT ?", limit);
            case 1:
                return db.query(WatchHistory.class, "SELECT * FROM watch_history ORDER BY rowid DESC LIMIT ?", limit);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
