/*
 * Shows the no-network notice when the dashboard reports no network, and otherwise does nothing.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class NoInternetClick implements View.OnClickListener {
    public final TalsavoDashBoard board;

    public NoInternetClick(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other dashboard listeners, it has no debounce and plays no sound.
        if (!this.board.isNetworkAvailable()) {
            TalsavoDashBoard.showConfirmFor(this.board, false, "No network is available.\n Please check your network connections.", "No Internet Available");
        }
    }
}
