/*
 * Start handler for the dashboard dialog: hides dialogFrame, plays the click sound, then calls
 * analyticsTracker.startTracking with the dashboard.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardStartClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashBoardStartClick(TalsavoDashBoard dashboard) {
        this.board = dashboard;
    }

    @Override
    public void onClick(View view) {
        this.board.dialogFrame.setVisibility(View.GONE);
        this.board.clickSoundPlayer.playClick();
        this.board.analyticsTracker.startTracking(this.board);
    }
}
