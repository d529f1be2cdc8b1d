/*
 * Exits the table screen from a dialog. It plays the click sound, dismisses the dialog, finishes
 * the table activity, then notifies the dashboard through its static handler.
 */
package app.game;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;
import com.talsavo.doteenpanch.TalsavoPlayOnTable;

public class ExitGameClick implements View.OnClickListener {
    public final Dialog dialog;
    public final TalsavoPlayOnTable table;

    public ExitGameClick(TalsavoPlayOnTable table, Dialog dialog) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.table.audioManager.playButtonClick();
        this.dialog.dismiss();
        // finish() only requests the end of the activity, so the message below is still built and
        // sent within this same click.
        this.table.finish();
        Message msg = new Message();
        // Code 2999 goes to TalsavoDashBoard.handler; when that handler is null the message is
        // dropped.
        msg.what = 2999;
        Handler handler = TalsavoDashBoard.handler;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }
}
