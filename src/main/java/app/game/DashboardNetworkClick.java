/*
 * Handles a click that offers a video. It hides dialogFrame, applies the shared one-second
 * debounce, plays the click sound, then shows the video or a no-network notice.
 */
package app.game;

import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardNetworkClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashboardNetworkClick(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE; this happens before the debounce check, so even an ignored click hides
        // the frame.
        this.board.dialogFrame.setVisibility(8);
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - TalsavoDashBoard.getPendingBonus(this.board) >= 1000) {
            // The three dashboard listeners read and write this same timestamp, so a click on any
            // of them blocks the others too. For example, after one is accepted at 5000 ms, a
            // click at 5600 is dropped and one at 6000 is accepted.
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
