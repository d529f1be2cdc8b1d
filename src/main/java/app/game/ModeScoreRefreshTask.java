package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Runs after animateScoreChange: the boot value shows the bet, animated or not.
 */
public class ModeScoreRefreshTask implements Runnable {
    public final PlayingMode78 mode;

    public ModeScoreRefreshTask(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        this.mode.bootValueText.setText("" + this.mode.betAmount);
    }
}
