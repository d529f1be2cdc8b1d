/*
 * Click handler that releases the playing activity's ad manager, dismisses the dialog and finishes
 * the activity, in that order. It then sends message code 2999 to the dashboard's static handler,
 * and skips the send when that handler is null.
 */
package app.game;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class ExitDialogClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final Dialog dialog;

    public ExitDialogClickListener(PlayingMode78 playingMode78, Dialog dialog1) {
        this.mode = playingMode78;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        mode.adManager.release();
        this.dialog.dismiss();
        mode.finish();
        Message msgObj = new Message();
        msgObj.what = 2999;
        Handler handler = TalsavoDashBoard.handler;
        if (handler != null)
            handler.sendMessage(msgObj);
    }
}
