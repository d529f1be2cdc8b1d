package app.slots;

import com.talsavo.doteenpanch.R;

import app.util.DebugLog;
import utils.CountAnimationTextView1;

/**
 * Ends a chip count: commits the final value, then either finishes the update or re-enables
 * spinning.
 */
public class CountAnimationListener implements CountAnimationTextView1.CountListener {
    public final SlotsActivity activity;
    public final long chips;
    public final int mode;

    public CountAnimationListener(SlotsActivity slotsActivity, long chips, int mode) {
        this.activity = slotsActivity;
        this.chips = chips;
        this.mode = mode;
    }

    @Override
    public void onCountFinished(Object obj) {
        SlotsActivity.getChipsView(this.activity).stopCount();
        // The final value replaces whatever the counter stopped on, and displayedChips is kept
        // equal to it.
        this.activity.chipsValue = this.chips;
        this.activity.displayedChips = this.activity.chipsValue;
        SlotsActivity.getChipsView(this.activity).setText(new StringBuilder("").append(this.activity.formatter.format(this.activity.chipsValue)).toString());
        // Any non-zero mode hands off to finishChipUpdate and leaves spinLocked unchanged.
        if (this.mode != 0) {
            SlotsActivity.finishChipUpdate(this.activity);
            return;
        }
        // Mode 0 unlocks the spin and restores the spin button's background, style and animation.
        this.activity.spinLocked = false;
        DebugLog.log(new StringBuilder("<<<<<<<<<< setChips 22 add ").append(this.activity.chipsValue).toString());
        SlotsActivity.updateSpinState(this.activity, 0);
        SlotsActivity.getSpinButton(this.activity).setBackgroundResource(R.drawable.btn_spin_sel);
        SlotsActivity.styleButton(this.activity, SlotsActivity.getSpinButton(this.activity), this.activity.getResources().getColor(R.color.white), 1.2f);
        SlotsActivity.getSpinButton(this.activity).startAnimation(this.activity.spinAnimation);
    }

    @Override
    public void onCountStarted(Object obj) {
    }
}
