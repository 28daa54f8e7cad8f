/*
 * Runs the query on each subscribe and hands its result straight to the observer, outside any
 * transaction, so each call sees the tables as they are then.
 */
package flows;

import dbutil.DbUtil;

import java.util.function.Consumer;
import java.util.function.Function;

import storage.Database;

/** Hands each observer the query's current result. */
public final class QueryFlow extends Flow {
    public final Database db;
    public final Function<Database, Object> query;

    public QueryFlow(Database db, Function<Database, Object> query) {
        this.db = db;
        this.query = query;
    }

    @Override
    public void subscribe(Consumer<Object> observer) {
        observer.accept(DbUtil.perform(db, true, false, query));
    }
}
