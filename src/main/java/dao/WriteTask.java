package dao;

import java.util.List;
import java.util.function.Function;

import storage.Database;

/** Inserts or replaces value, one row or a List of rows, in the table that kind indexes. */
public final class WriteTask implements Function<Database, Object> {
    private static final String[] TABLES = {
        "catalog", "episode_watch_history", "movies", "series", "history", "episodes", "live_streams", "live_categories", "streams", "watch_history"
    };

    public final Object dao;
    public final int kind;
    public final Object value;

    public WriteTask(Object dao, int kind, Object value) {
        this.dao = dao;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Database db) {
        for (Object row : value instanceof List ? (List<?>) value : List.of(value)) {
            db.insert(TABLES[kind], row);
        }
        return null;
    }
}
