/*
 * Plays the mode's button click sound and dismisses the dialog fixed at construction, leaving all
 * game state as it was.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

public class GameDialogDismissListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final Dialog dialog;

    public GameDialogDismissListener(PlayingMode78 mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mode.adManager.playButtonClick();
        this.dialog.dismiss();
    }
}
