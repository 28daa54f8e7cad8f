package streams;

import flows.Flow;

/** A list feed, read like any stream. */
public abstract class Feed extends Flow {
}
