package com.bumptech.glide;

import java.util.function.Consumer;

/** A synchronous stream of results: B subscribes an observer, which gets the current result at once. */
public abstract class d_2 {
    public abstract void B(Consumer<Object> observer);
}
