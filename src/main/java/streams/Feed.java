package streams;

import com.bumptech.glide.d_2;

/** A list feed, read like any stream. */
public abstract class Feed extends d_2 {
}
