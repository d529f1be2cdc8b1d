/*
 * Copies the two filled counts into the game state's hand counts, starts the mode's timer, logs
 * both counts and, 500 ms later, runs a WinCheckTask that reads this task's mode and index.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.PlayingMode78;

import app.util.DebugLog;

public class BoardSyncTask implements Runnable {
    public final PlayingMode78 mode;
    public final int index;

    public BoardSyncTask(PlayingMode78 mode, int index) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public void run() {
        // Both counts are copied before the win check is posted, because that check logs
        // handCounts once the round is complete.
        this.mode.gameState.handCounts[0] = this.mode.filledCounts[0];
        this.mode.gameState.handCounts[1] = this.mode.filledCounts[1];
        PlayingMode78.startTimer(this.mode);
        System.out.println(DebugLog.builder("......btm......").append(this.mode.gameState.handCounts[0]).append(" .... left ...")
                .append(this.mode.gameState.handCounts[1]).toString());
        new Handler().postDelayed(new WinCheckTask(this), 500);
    }
}
