/*
 * Row of the streams table, with the same columns as a live stream; KeyQuery kinds 7 to 9 return
 * lists of it.
 */
package com.mbm_soft.irontvprime.data.model;

/** A video stream: a row of streams. */
public final class Stream {
    public String streamId;
    public String name;
    public String categoryId;
    public long added;

    public Stream() {
    }

    public Stream(String streamId, String name, String categoryId, long added) {
        this.streamId = streamId;
        this.name = name;
        this.categoryId = categoryId;
        this.added = added;
    }
}
