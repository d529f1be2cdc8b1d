/*
 * Handles a dashboard click by playing the click sound first and then calling the board's static
 * refreshSlots with that same board.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardClickListener implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public DashBoardClickListener(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        this.board.clickSoundPlayer.play();
        TalsavoDashBoard.refreshSlots(this.board);
    }
}
