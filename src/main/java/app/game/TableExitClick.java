/*
 * Leaves the table screen from a dialog: it plays the click sound, dismisses the dialog, finishes
 * the activity and sets the exit animation.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoPlayOnTable;

public class TableExitClick implements View.OnClickListener {
    public final Dialog dialog;
    public final TalsavoPlayOnTable table;

    public TableExitClick(TalsavoPlayOnTable table, Dialog dialog) {
        this.table = table;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.table.audioManager.playButtonClick();
        this.dialog.dismiss();
        this.table.finish();
        // Called right after finish() so the activity's closing uses this right-to-left animation.
        this.table.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }
}
