/*
 * Row of the episodes table; Database sets its public fields by column name through the
 * no-argument constructor.
 */
package com.mbm_soft.irontvprime.data.model;

/** A row of episodes. */
public final class Episode {
    public String episodeId;
    public String seriesId;
    public String name;

    public Episode() {
    }

    public Episode(String episodeId, String seriesId, String name) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.name = name;
    }
}
