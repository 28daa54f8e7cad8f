package com.mbm_soft.irontvprime.data.model;

/** Where an item was left, keyed by itemId and itemGroup. */
public final class WatchHistory {
    public String itemId;
    public String itemGroup;
    public long position;

    public WatchHistory() {
    }

    public WatchHistory(String itemId, String itemGroup, long position) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.position = position;
    }
}
