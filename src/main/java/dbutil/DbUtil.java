package dbutil;

import java.util.function.Function;

import storage.Database;

/** Runs a query or write on a database. */
public final class DbUtil {
    private DbUtil() {
    }

    /** One connection serves reads and writes, so readOnly changes nothing. */
    public static Object perform(Database db, boolean readOnly, boolean inTransaction, Function<Database, Object> task) {
        if (!inTransaction) {
            return task.apply(db);
        }
        Object[] result = new Object[1];
        db.runInTransaction(() -> result[0] = task.apply(db));
        return result[0];
    }
}
