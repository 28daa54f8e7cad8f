/*
 * Runs its action synchronously on subscribe and then hands the observer null; if the action
 * throws, the exception reaches the caller and the observer is never called.
 */
package completables;

import java.util.function.Consumer;

/** A completable whose work is its action. */
public final class ActionCompletable extends Completable {
    public final int kind;
    public final Runnable action;

    public ActionCompletable(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void subscribe(Consumer<Object> observer) {
        action.run();
        observer.accept(null);
    }
}
