/*
 * Calls Playing_Activity.hideSlot with index 1, the same step RoundCheckRunnable takes when the
 * right seat's card is still "N".
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * The right seat answers the trick.
 */
public class RoundStartRunnable implements Runnable {
    public final Playing_Activity activity;

    public RoundStartRunnable(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Playing_Activity.hideSlot(this.activity, 1);
    }
}
