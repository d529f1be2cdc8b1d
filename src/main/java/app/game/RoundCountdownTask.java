package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * UI step of each countdown tick: shows "New round will start in N"; below 0 the label goes, the
 * boot chips fly to the pot and the timer stops.
 */
public class RoundCountdownTask implements Runnable {
    public final CountdownTask countdownTask;

    public RoundCountdownTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        PlayingMode78 mode = this.countdownTask.holder;
        if (mode.countdownSeconds < 0) {
            mode.countdownText.setVisibility(View.GONE);
            // The timer is cancelled and cleared once, so a late tick does not deal again.
            if (mode.roundTimer != null) {
                mode.roundTimer.cancel();
                mode.roundTimer = null;
                PlayingMode78.animateDealtCards(mode);
            }
        } else {
            mode.countdownText.setVisibility(View.VISIBLE);
            mode.countdownText.setText("New round will start in " + mode.countdownSeconds);
        }
    }
}
