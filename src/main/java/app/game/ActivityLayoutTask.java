package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * After a trick: when no card is left the round's tricks are saved and its scoreboard shown,
 * otherwise a bot that took the trick (0 left, 1 right) leads the next one.
 */
public class ActivityLayoutTask implements Runnable {
    public final Playing_Activity activity;
    public final int winner;

    public ActivityLayoutTask(Playing_Activity activity, int winner) {
        this.activity = activity;
        this.winner = winner;
    }

    @Override
    public void run() {
        if (!this.activity.hasRemainingCards()) {
            this.activity.saveState();
            this.activity.showScoreboard(true);
        } else if (this.winner != 10) {
            this.activity.playComputerCard(this.winner);
        }
    }
}
