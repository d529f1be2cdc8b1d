package app.slots;

import android.view.animation.Animation;

/**
 * After the win popup animation ends, moves the amount into the chip display.
 */
public class CountEndListener implements Animation.AnimationListener {
    public final SlotsActivity activity;
    public final long amount;

    public CountEndListener(SlotsActivity slotsActivity, long amount) {
        this.activity = slotsActivity;
        this.amount = amount;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SlotsActivity.getWinPopupText(this.activity).setText("");
        SlotsActivity.getWinPopupText(this.activity).setVisibility(8);
        // Below 1,000,000 chips the change is counted up. A negative amount is counted as its
        // absolute value.
        if (this.activity.chipsValue < 1000000L) {
            SlotsActivity.animateChipCount(this.activity, Math.abs(this.amount), this.activity.chipsValue, 1, 1);
            return;
        }
        // At 1,000,000 or more the final value is set at once, with no count animation.
        SlotsActivity.getChipsView(this.activity).setText(new StringBuilder("").append(this.activity.formatter.format(this.activity.chipsValue)).toString());
        SlotsActivity.finishChipUpdate(this.activity);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
