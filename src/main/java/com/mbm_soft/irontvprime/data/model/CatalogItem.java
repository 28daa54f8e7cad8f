package com.mbm_soft.irontvprime.data.model;

/** A row of the catalogue index, keyed by itemId and itemGroup. */
public final class CatalogItem {
    public String itemId;
    public String itemGroup;
    public String name;

    public CatalogItem() {
    }

    public CatalogItem(String itemId, String itemGroup, String name) {
        this.itemId = itemId;
        this.itemGroup = itemGroup;
        this.name = name;
    }
}
