package app.slots;

import android.view.View;

import app.game.GameController;

/**
 * Confirm button: click sound, dismiss the dialog, then confirm on the active screen.
 */
public class SpinClickListener implements View.OnClickListener {
    public final SlotsActivity activity;

    public SpinClickListener(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onClick(View view) {
        SlotsActivity.getSoundManager(this.activity).playSelection();
        this.activity.dialog.dismiss();
        ((GameController) AppState.getInstance().activeScreen).onConfirm();
    }
}
