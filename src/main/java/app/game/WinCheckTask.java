/*
 * Runs 500 ms after BoardSyncTask. If a turn is pending and the index is not 10, it clears the
 * selection and pauses. Once no turn is pending, it starts the countdown, sets autoStart, saves,
 * and schedules two follow-up tasks 500 ms later.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.PlayingMode78;

import java.io.PrintStream;

import app.util.DebugLog;

public class WinCheckTask implements Runnable {
    public final BoardSyncTask sync;

    public WinCheckTask(BoardSyncTask sync) {
        this.sync = sync;
    }

    @Override
    public void run() {
        // With index 10, a pending turn skips the clear and pause.
        if (this.sync.index != 10 && PlayingMode78.hasPendingTurn(this.sync.mode)) {
            PlayingMode78.clearSelection(this.sync.mode);
            PlayingMode78.pauseGame(this.sync.mode);
        }
        // Checked again, not cached, so the calls above decide whether the completion branch runs.
        if (!PlayingMode78.hasPendingTurn(this.sync.mode)) {
            // An exception here is printed and skips HolderStartTask, while EmptyRunnable and the
            // log below still run.
            try {
                PlayingMode78.startCountdown(this.sync.mode, 0);
                this.sync.mode.autoStart = true;
                this.sync.mode.saveIfNeeded();
                new Handler().postDelayed(new HolderStartTask(this), 500);
            } catch (Exception e) {
                System.out.println("gfggfgf .. " + e);
            }
            new Handler().postDelayed(new EmptyRunnable(this), 500);
            PrintStream printStream = System.out;
            DebugLog.appendAndPrint(DebugLog.builder("Hath increment    game compeleteee ").append(this.sync.mode.gameState.handCounts[0])
                    .append(" .... left ..."), this.sync.mode.gameState.handCounts[1], printStream);
        }
    }
}
