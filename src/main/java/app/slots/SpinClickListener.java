/*
 * Confirm-button handler. It plays the selection sound, dismisses the activity's alert dialog, and
 * then calls onConfirm on AppState's active screen, which it casts to GameController.
 */
package app.slots;

import android.view.View;

import app.game.GameController;

public class SpinClickListener implements View.OnClickListener {
    public final SlotMachineActivity activity;

    public SpinClickListener(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.soundManager.playSelection();
        this.activity.alertDialog.dismiss();
        ((GameController) AppState.getInstance().activeScreen).onConfirm();
    }
}
