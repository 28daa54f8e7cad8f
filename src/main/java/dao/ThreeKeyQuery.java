/*
 * Looks up the item_settings row with the given itemId, itemGroup and itemType: kinds 0 and 2
 * answer whether it exists, and kind 1 returns it as a list.
 */
package dao;

import com.mbm_soft.irontvprime.data.model.ItemSettings;

import java.util.function.Function;

import storage.Database;

/** A query on the three keys of an item setting, chosen by kind. */
public final class ThreeKeyQuery implements Function<Database, Object> {
    public final String itemId;
    public final String itemGroup;
    public final String itemType;
    public final int kind;

    public ThreeKeyQuery(String itemId, String itemGroup, String itemType, int kind) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        switch (kind) {
            case 0:
            case 2:
                // SELECT 1 makes execute return 1 for a match and null for none, and the
                // comparison turns that into the boolean.
                return db.execute("SELECT 1 FROM item_settings WHERE itemId = ? AND itemGroup = ? AND itemType = ?", itemId, itemGroup, itemType) != null;
            case 1:
                // The three keys form the primary key, so the list holds at most one row.
                return db.query(ItemSettings.class, "SELECT * FROM item_settings WHERE itemId = ? AND itemGroup = ? AND itemType = ?", itemId, itemGroup, itemType);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
