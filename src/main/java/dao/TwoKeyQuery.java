/*
 * Answers one of five lookups on a key pair, chosen by kind. Kind 0 reads episode_watch_history
 * with first as seriesId and second as episodeId. Kinds 1 to 4 act on the watch_history row with
 * first as itemId and second as itemGroup, so argument order matters.
 */
package dao;

import com.mbm_soft.irontvprime.data.model.EpisodeWatchHistory;
import com.mbm_soft.irontvprime.data.model.WatchHistory;

import java.util.function.Function;

import storage.Database;

/** A query on a pair of keys, chosen by kind. */
public final class TwoKeyQuery implements Function<Database, Object> {
    public final String first;
    public final String second;
    public final int kind;

    public TwoKeyQuery(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        switch (kind) {
            case 0:
                return db.query(EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history WHERE seriesId = ? AND episodeId = ?", first, second);
            case 1:
                {
                    Object position = db.execute("SELECT position FROM watch_history WHERE itemId = ? AND itemGroup = ?", first, second);
                    // Null when nothing is saved for the item; otherwise the position as a long,
                    // whatever Number type the driver gives.
                    return position == null ? null : ((Number) position).longValue();
                }
            case 2:
                return db.query(WatchHistory.class, "SELECT * FROM watch_history WHERE itemId = ? AND itemGroup = ?", first, second);
            case 3:
                // Kind 3 deletes instead of reading, and returns null.
                return db.execute("DELETE FROM watch_history WHERE itemId = ? AND itemGroup = ?", first, second);
            case 4:
                return db.execute("SELECT 1 FROM watch_history WHERE itemId = ? AND itemGroup = ?", first, second) != null;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
