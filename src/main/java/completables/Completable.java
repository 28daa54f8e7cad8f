package completables;

import dbutil.DbUtil;

import flows.QueryFlow;

import java.util.function.Consumer;
import java.util.function.Function;

import storage.Database;

/** A completable: subscribe does its work, then hands the observer null. createFlow reads, fromQuery writes, at each subscription. */
public abstract class Completable {
    public abstract void subscribe(Consumer<Object> observer);

    public static QueryFlow createFlow(Database db, Function<Database, Object> query) {
        return new QueryFlow(db, query);
    }

    public static Completable fromQuery(Database db, Function<Database, Object> query) {
        return new ActionCompletable(0, () -> DbUtil.perform(db, false, true, query));
    }
}
