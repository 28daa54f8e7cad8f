/*
 * Row of the series table; KeyQuery kinds 3 and 4 return lists of it by category or by name match.
 */
package com.mbm_soft.irontvprime.data.model;

/** A row of series. */
public final class Series {
    public String seriesId;
    public String name;
    public String categoryId;

    public Series() {
    }

    public Series(String seriesId, String name, String categoryId) {
        this.seriesId = seriesId;
        this.name = name;
        this.categoryId = categoryId;
    }
}
