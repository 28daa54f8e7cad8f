/*
 * Runs one fixed SQL statement with no arguments against a Database, chosen by the integer kind
 * given at construction. As a Function, apply takes the database and returns one of two things:
 * the rows read by db.query as the named model class, or the value of db.execute. The kind never
 * changes after construction, so repeated apply calls on one instance always run the same
 * statement.
 */
package storage;

import com.mbm_soft.irontvprime.data.model.CatalogItem;
import com.mbm_soft.irontvprime.data.model.Episode;
import com.mbm_soft.irontvprime.data.model.ItemSettings;
import com.mbm_soft.irontvprime.data.model.LiveCategory;
import com.mbm_soft.irontvprime.data.model.LiveStream;
import com.mbm_soft.irontvprime.data.model.Movie;
import com.mbm_soft.irontvprime.data.model.Series;
import com.mbm_soft.irontvprime.data.model.Stream;

import java.util.function.Function;

/** A query or delete without arguments, chosen by kind. */
public final class StoredQuery implements Function<Database, Object> {
    /**
     * Chooses the statement in apply. Only the values listed in its switch are accepted, and an
     * unlisted value fails when apply runs, not when the object is built.
     */
    public final int kind;

    public StoredQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        // Several kinds share a statement: 9 and 10, 12 and 13, and 23 and 24 run identical
        // queries. Selects return rows in insertion order (rowid) unless they sort by added,
        // newest first, or by name.
        switch (kind) {
            case 5:
                return db.query(CatalogItem.class, "SELECT * FROM catalog ORDER BY rowid");
            case 7:
                return db.execute("DELETE FROM episode_watch_history");
            case 8:
                return db.query(ItemSettings.class, "SELECT * FROM item_settings ORDER BY rowid");
            case 9:
            case 10:
                return db.query(Movie.class, "SELECT * FROM movies ORDER BY rowid");
            case 12:
            case 13:
                return db.query(Series.class, "SELECT * FROM series ORDER BY rowid");
            case 15:
                // The count comes back from execute as some Number. It is narrowed through
                // intValue, so the caller gets an Integer rather than the raw execute result.
                return ((Number) db.execute("SELECT COUNT(*) FROM history")).intValue();
            case 16:
                return db.execute("DELETE FROM history");
            case 17:
                return db.query(Episode.class, "SELECT * FROM episodes ORDER BY rowid");
            case 19:
                return db.query(LiveStream.class, "SELECT * FROM live_streams ORDER BY added DESC");
            case 21:
                return db.query(LiveStream.class, "SELECT * FROM live_streams ORDER BY rowid");
            case 22:
                return db.query(LiveStream.class, "SELECT * FROM live_streams ORDER BY name");
            case 23:
            case 24:
                return db.query(LiveCategory.class, "SELECT * FROM live_categories ORDER BY rowid");
            case 26:
                return db.query(Stream.class, "SELECT * FROM streams ORDER BY rowid");
            case 27:
                return db.query(Stream.class, "SELECT * FROM streams ORDER BY added DESC");
            case 28:
                return db.query(Stream.class, "SELECT * FROM streams ORDER BY name");
            // Any unlisted kind, for example 6, 11 or 0, reaches here, and the exception names it.
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
