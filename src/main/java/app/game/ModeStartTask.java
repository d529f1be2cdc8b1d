/*
 * When run, starts the round countdown on the PlayingMode78 held by the wrapping PostUiStateTask.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeStartTask implements Runnable {
    public final PostUiStateTask mode;

    public ModeStartTask(PostUiStateTask mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        PlayingMode78.startRoundCountdown(mode.mode);
    }
}
