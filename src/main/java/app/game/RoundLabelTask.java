package app.game;

import android.os.Handler;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Shows "Round N" ("Final Round" for the last one); the cards are dealt after 1.2 s and the label
 * goes after 3 s.
 */
public class RoundLabelTask implements Runnable {
    public final RoundStartPoster roundHost;

    public RoundLabelTask(RoundStartPoster roundHost) {
        this.roundHost = roundHost;
    }

    @Override
    public void run() {
        PlayingMode78 mode = this.roundHost.mode;
        mode.countdownText.bringToFront();
        mode.countdownText.setVisibility(View.VISIBLE);
        mode.countdownText.setText("Round " + (mode.roundNumber + 1));
        if (mode.roundNumber == mode.maxRounds - 1) {
            mode.countdownText.setText("Final Round");
        }
        new Handler().postDelayed(new ModeUiPostRunnable(this), 1200);
        new Handler().postDelayed(new UiPostRunnable(this), 3000);
    }
}
