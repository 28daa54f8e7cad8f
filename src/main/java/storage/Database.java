package storage;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/** One SQLite connection through sqlite-jdbc; SQL errors come out as IllegalStateException. */
public class Database {
    private final Connection connection;

    public Database(String name) {
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + name);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows as new objects of type, each public field set from the column of its name. */
    public List query(Class type, String sql, Object... args) {
        List rows = new ArrayList();
        try (PreparedStatement statement = prepare(sql, args); ResultSet result = statement.executeQuery()) {
            while (result.next()) {
                Object row = type.getConstructor().newInstance();
                for (Field field : type.getFields()) {
                    field.set(row, field.getType() == long.class ? result.getLong(field.getName()) : result.getString(field.getName()));
                }
                rows.add(row);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Runs any statement; returns the first column of its first row, or null when it gives none. */
    public Object execute(String sql, Object... args) {
        try (PreparedStatement statement = prepare(sql, args)) {
            if (!statement.execute()) {
                return null;
            }
            try (ResultSet result = statement.getResultSet()) {
                return result.next() ? result.getObject(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** INSERT OR REPLACE of the row's public fields. */
    public void insert(String table, Object row) {
        StringJoiner names = new StringJoiner(", ");
        StringJoiner marks = new StringJoiner(", ");
        List values = new ArrayList();
        try {
            for (Field field : row.getClass().getFields()) {
                names.add(field.getName());
                marks.add("?");
                values.add(field.get(row));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        execute("INSERT OR REPLACE INTO " + table + " (" + names + ") VALUES (" + marks + ")", values.toArray());
    }

    /** All or nothing; a call inside another one's task joins the outer transaction. */
    public void runInTransaction(Runnable task) {
        try {
            if (!connection.getAutoCommit()) {
                task.run();
                return;
            }
            connection.setAutoCommit(false);
            try {
                task.run();
                connection.commit();
            } catch (RuntimeException | Error e) {
                // sqlite-jdbc commits when auto-commit is turned back on, so roll back first.
                connection.rollback();
                throw e;
            } finally {
                connection.setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
