/*
 * Plays the table's click sound and dismisses the given dialog, leaving the table activity open.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoPlayOnTable;

public class DialogDismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public final TalsavoPlayOnTable table;

    public DialogDismissClick(TalsavoPlayOnTable table, Dialog dialog) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The sound plays before dismiss, so it is heard whatever the dialog does next.
        this.table.audioManager.playButtonClick();
        this.dialog.dismiss();
    }
}
