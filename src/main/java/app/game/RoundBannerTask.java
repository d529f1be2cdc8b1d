/*
 * Posts a PlayingActivityRefresher to Playing_Activity's UI thread, reaching the activity through
 * RoundStartTask and its banner task.
 */
package app.game;

public class RoundBannerTask implements Runnable {
    public final RoundStartTask roundTask;

    public RoundBannerTask(RoundStartTask roundTask) {
        this.roundTask = roundTask;
    }

    @Override
    public void run() {
        this.roundTask.bannerTask.activity.runOnUiThread(new PlayingActivityRefresher(this));
    }
}
