/*
 * Runs one of ten single-key lookups, chosen by kind: episode positions and progress for a series,
 * series by category or name, and live or plain streams by category or name. Lists come back in
 * rowid order, except kind 1, which is newest first.
 */
package dao;

import com.mbm_soft.irontvprime.data.model.EpisodeWatchHistory;
import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.Series;
import com.mbm_soft.irontvprime.data.model.Stream;

import java.util.function.Function;

import storage.Database;

/** A query on one key (an id or a search text), chosen by kind. */
public final class KeyQuery implements Function<Database, Object> {
    public final String key;
    public final int kind;

    public KeyQuery(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        switch (kind) {
            case 0:
                {
                    // Null means no row for the episode. Otherwise the Number cast accepts
                    // whichever integer type the driver returns and yields a long.
                    Object position = db.execute("SELECT position FROM episode_watch_history WHERE episodeId = ?", key);
                    return position == null ? null : ((Number) position).longValue();
                }
            case 1:
                return db.query(EpisodeWatchHistory.class, "SELECT * FROM episode_watch_history WHERE seriesId = ? ORDER BY rowid DESC", key);
            case 2:
                // True when the series has any saved episode position.
                return db.execute("SELECT 1 FROM episode_watch_history WHERE seriesId = ?", key) != null;
            case 3:
                return db.query(Series.class, "SELECT * FROM series WHERE categoryId = ? ORDER BY rowid", key);
            case 4:
                // The key is bound as a parameter with % on both sides, and SQLite's LIKE ignores
                // ASCII case, so "news" matches "World News"; a % or _ inside the key still acts
                // as a wildcard.
                return db.query(Series.class, "SELECT * FROM series WHERE name LIKE '%' || ? || '%' ORDER BY rowid", key);
            case 5:
                return db.query(LiveStream.class, "SELECT * FROM live_streams WHERE name LIKE '%' || ? || '%' ORDER BY rowid", key);
            case 6:
                return db.query(LiveStream.class, "SELECT * FROM live_streams WHERE categoryId = ? ORDER BY rowid", key);
            case 7:
                return db.query(Stream.class, "SELECT * FROM streams WHERE name LIKE '%' || ? || '%' ORDER BY rowid", key);
            case 8:
            // Kinds 8 and 9 run the same category query.
            case 9:
                return db.query(Stream.class, "SELECT * FROM streams WHERE categoryId = ? ORDER BY rowid", key);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
