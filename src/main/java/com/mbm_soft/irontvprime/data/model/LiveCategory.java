/*
 * Row of live_categories keyed by categoryId; ResultMapper kind 26 turns a list of them into their
 * names.
 */
package com.mbm_soft.irontvprime.data.model;

/** A row of live_categories. */
public final class LiveCategory {
    public String categoryId;
    public String name;

    public LiveCategory() {
    }

    public LiveCategory(String categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }
}
