/*
 * Gives the video offer the shared one-second debounce and plays the click sound. It then shows
 * the video when the network is available and a no-network notice otherwise.
 */
package app.game;

import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardTimedNetworkClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashboardTimedNetworkClick(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - TalsavoDashBoard.getPendingBonus(this.board) >= 1000) {
            // Recording the time before the network check means a click that only ends in the
            // no-network notice still starts the one-second window.
            TalsavoDashBoard.setPendingBonus(this.board, SystemClock.elapsedRealtime());
            this.board.clickSoundPlayer.playButtonClick();
            if (this.board.isNetworkAvailable()) {
                TalsavoDashBoard.showVideoFor(this.board);
            } else {
                TalsavoDashBoard.showConfirmFor(this.board, false, "No network is available.\n Please check your network connections.", "No Internet Available");
            }
        }
    }
}
