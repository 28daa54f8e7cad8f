package android.support.v4.media.session;

import completables.ActionCompletable;

import dbutil.DbUtil;

import flows.QueryFlow;

import java.util.function.Consumer;
import java.util.function.Function;

import storage.Database;

/** A completable: R does its work, then hands the observer null. E reads, B writes, at each subscription. */
public abstract class a_2 {
    public abstract void R(Consumer<Object> observer);

    public static QueryFlow E(Database db, Function<Database, Object> query) {
        return new QueryFlow(db, query);
    }

    public static a_2 B(Database db, Function<Database, Object> query) {
        return new ActionCompletable(0, () -> DbUtil.perform(db, false, true, query));
    }
}
