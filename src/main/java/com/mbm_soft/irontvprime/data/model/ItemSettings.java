package com.mbm_soft.irontvprime.data.model;

/** A setting of an item, keyed by itemId, itemGroup and itemType. */
public final class ItemSettings {
    public String itemId;
    public String itemGroup;
    public String itemType;
    public String value;

    public ItemSettings() {
    }

    public ItemSettings(String itemId, String itemGroup, String itemType, String value) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.itemType = itemType;
        this.value = value;
    }
}
