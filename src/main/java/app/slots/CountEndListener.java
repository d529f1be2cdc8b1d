/*
 * Runs when the add-chips animation ends. It clears the add-chips text and hides it. Then it
 * either counts the chips up or, at a million chips or more, shows the total and spins.
 */
package app.slots;

import android.view.animation.Animation;

public class CountEndListener implements Animation.AnimationListener {
    public final SlotMachineActivity activity;
    public final long amount;

    public CountEndListener(SlotMachineActivity slotsActivity, long amount) {
        this.activity = slotsActivity;
        this.amount = amount;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.addChipsText.setText("");
        // 8 is View.GONE, so the text also gives up its layout space.
        this.activity.addChipsText.setVisibility(8);
        // Below 1000000, e.g. 999999, the count runs with the absolute amount, so -500 is passed
        // as 500. At 1000000 or more the count is skipped.
        if (this.activity.chips < 1000000L) {
            this.activity.updateChips(Math.abs(this.amount), this.activity.chips, 1, 1);
            return;
        }
        this.activity.chipsCountText.setText(new StringBuilder("").append(this.activity.displayConfig.formatAmount(this.activity.chips)).toString());
        this.activity.runSpin();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
