/*
 * Close handler for the dashboard dialog: plays the click sound, resets backBlocked to false and
 * removes dialogFrame from the layout with GONE.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardCloseClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashBoardCloseClick(TalsavoDashBoard dashboard) {
        this.board = dashboard;
    }

    @Override
    public void onClick(View view) {
        this.board.clickSoundPlayer.playClick();
        this.board.backBlocked = false;
        this.board.dialogFrame.setVisibility(View.GONE);
        String logLine = "LOG FOR CVNFJVNJN  : : : " + this.board.appConfig.sessionId;
    }
}
