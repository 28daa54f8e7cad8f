package completables;

import java.util.function.Consumer;

/** A completable whose work is its action. */
public final class ActionCompletable extends android.support.v4.media.session.a_2 {
    public final int kind;
    public final Runnable action;

    public ActionCompletable(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void R(Consumer<Object> observer) {
        action.run();
        observer.accept(null);
    }
}
