/*
 * Hops onto the activity's UI thread, reached through the round-text holder chain, to run an
 * ActivityCounterTask.
 */
package app.game;

public class HideRoundRunnable implements Runnable {
    public final RoundTextRunnable holder;

    public HideRoundRunnable(RoundTextRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.holder.activity.runOnUiThread(new ActivityCounterTask(this));
    }
}
