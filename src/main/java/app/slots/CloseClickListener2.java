/*
 * Close-button handler that plays the selection sound, under SoundManager's own checks, and then
 * dismisses the activity's alert dialog.
 */
package app.slots;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {
    public final SlotMachineActivity activity;

    public CloseClickListener2(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.soundManager.playSelection();
        this.activity.alertDialog.dismiss();
    }
}
