/*
 * Plays the click sound on the dashboard, at most once per second. It shares the debounce
 * timestamp with the other dashboard listeners.
 */
package app.game;

import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardTimedClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashboardTimedClick(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - TalsavoDashBoard.getPendingBonus(this.board) >= 1000) {
            // The timestamp is stored only for accepted clicks, so a burst of taps can't push the
            // window forward.
            TalsavoDashBoard.setPendingBonus(this.board, SystemClock.elapsedRealtime());
            this.board.clickSoundPlayer.playButtonClick();
        }
    }
}
