/*
 * Deletes every watch_history row whatever its kind; the result is null, since a DELETE gives
 * execute no result set.
 */
package dao;

import java.util.function.Function;

import storage.Database;

/** Kind 0 deletes all watch_history. */
public final class ClearQuery implements Function<Database, Object> {
    public final int kind;

    public ClearQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        return db.execute("DELETE FROM watch_history");
    }
}
