/*
 * Row of episode_watch_history holding the position an episode was left at, keyed by episodeId;
 * Database reads position with getLong.
 */
package com.mbm_soft.irontvprime.data.model;

/** Where an episode was left. */
public final class EpisodeWatchHistory {
    public String episodeId;
    public String seriesId;
    public long position;

    public EpisodeWatchHistory() {
    }

    public EpisodeWatchHistory(String episodeId, String seriesId, long position) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.position = position;
    }
}
