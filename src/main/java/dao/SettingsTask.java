/*
 * Writes one ItemSettings row. Kind 0 inserts it, or replaces the row with the same itemId,
 * itemGroup and itemType. Kind 1 changes only value on an existing row and does nothing when none
 * matches. Any other kind throws.
 */
package dao;

import com.mbm_soft.irontvprime.data.model.ItemSettings;

import java.util.function.Function;

import storage.Database;

/** 0 inserts or replaces the setting; 1 updates the value of the row with its three keys. */
public final class SettingsTask implements Function<Database, Object> {
    public final ItemSettingsDao dao;
    public final ItemSettings settings;
    public final int kind;

    public SettingsTask(ItemSettingsDao dao, ItemSettings settings, int kind) {
        this.dao = dao;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object apply(Database db) {
        switch (kind) {
            case 0:
                db.insert("item_settings", settings);
                return null;
            case 1:
                // An UPDATE gives no result set, so execute returns null here as well.
                return db.execute("UPDATE item_settings SET value = ? WHERE itemId = ? AND itemGroup = ? AND itemType = ?",
                        settings.value, settings.itemId, settings.itemGroup, settings.itemType);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
