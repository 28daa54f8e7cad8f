/*
 * Row of the movies table keyed by streamId; ResultMapper kind 23 reads its name.
 */
package com.mbm_soft.irontvprime.data.model;

/** A row of movies. */
public final class Movie {
    public String streamId;
    public String name;

    public Movie() {
    }

    public Movie(String streamId, String name) {
        this.streamId = streamId;
        this.name = name;
    }
}
