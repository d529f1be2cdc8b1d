package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class AutoCollectTask implements Runnable {
    public final ScoreButtonListener parent;

    public AutoCollectTask(ScoreButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs 500 ms after the win dialog closes at magicBoxIndex 3.
        PlayingMode78.showRateDialog(this.parent.mode);
    }
}
