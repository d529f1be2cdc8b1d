/*
 * Finishes a chip count animation. Once the counter stops, it commits the target total to the
 * activity and shows it formatted. A nonzero mode chains straight into another spin. Mode 0
 * unlocks spinning, resets the reels and gives the spin button back its selected look and
 * heartbeat animation.
 */
package app.slots;

import com.talsavo.doteenpanch.R;

import app.util.DebugLog;
import utils.CountAnimationTextView1;

public class CountAnimationListener implements CountAnimationTextView1.CountListener {
    public final SlotMachineActivity activity;
    public final long chips;
    public final int mode;

    public CountAnimationListener(SlotMachineActivity slotsActivity, long chips, int mode) {
        this.activity = slotsActivity;
        this.chips = chips;
        this.mode = mode;
    }

    @Override
    public void onCountFinished(Object obj) {
        this.activity.chipsCountText.stopCount();
        this.activity.chips = this.chips;
        // Both values take the target, so displayedChips matches chips once the count has ended.
        this.activity.displayedChips = this.activity.chips;
        this.activity.chipsCountText.setText(new StringBuilder("").append(this.activity.displayConfig.formatAmount(this.activity.chips)).toString());
        // Any nonzero mode skips the unlock and the button restore below.
        if (this.mode != 0) {
            this.activity.runSpin();
            return;
        }
        // Cleared before the reels reset and the button is restyled.
        this.activity.spinLocked = false;
        DebugLog.log(new StringBuilder("<<<<<<<<<< setChips 22 add ").append(this.activity.chips).toString());
        this.activity.resetReels(0);
        this.activity.spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
        this.activity.styleText(this.activity.spinButton, this.activity.getResources().getColor(R.color.white), 1.2f);
        this.activity.spinButton.startAnimation(this.activity.heartbeatAnimation);
    }

    @Override
    public void onCountStarted(Object obj) {
    }
}
