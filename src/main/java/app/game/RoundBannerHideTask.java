package app.game;

import android.view.View;

/**
 * Hides the "Round N" banner of the first round.
 */
public class RoundBannerHideTask implements Runnable {
    public final RoundStartTask task;

    public RoundBannerHideTask(RoundStartTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.bannerTask.activity.messageText.setVisibility(View.INVISIBLE);
    }
}
