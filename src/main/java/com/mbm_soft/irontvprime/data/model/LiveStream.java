package com.mbm_soft.irontvprime.data.model;

/** A live channel: a row of live_streams, and of history once watched. */
public final class LiveStream {
    public String streamId;
    public String name;
    public String categoryId;
    public long added;

    public LiveStream() {
    }

    public LiveStream(String streamId, String name, String categoryId, long added) {
        this.streamId = streamId;
        this.name = name;
        this.categoryId = categoryId;
        this.added = added;
    }
}
