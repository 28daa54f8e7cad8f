package flows;

import java.util.function.Consumer;

/** A synchronous stream of results: subscribe hands an observer, which gets the current result at once. */
public abstract class Flow {
    public abstract void subscribe(Consumer<Object> observer);
}
