/*
 * Fires when the win animation ends. It clears the add-chips text and hides it. It then queues
 * PostDelayRunnable on the UI thread, which waits 1000 ms before DelayedWinRunnable calls
 * updateChips.
 */
package app.slots;

import android.view.animation.Animation;

public class WinAnimationListener implements Animation.AnimationListener {
    public final SlotMachineActivity activity;
    /**
     * This field and the three below are read later by DelayedWinRunnable as the arguments to
     * updateChips.
     */
    public final long amount;
    public final long chips;
    public final int addMode;
    public final int finishMode;

    public WinAnimationListener(SlotMachineActivity slotsActivity, long amount, long chips, int addMode, int finishMode) {
        this.activity = slotsActivity;
        this.amount = amount;
        this.chips = chips;
        this.addMode = addMode;
        this.finishMode = finishMode;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.addChipsText.setText("");
        this.activity.addChipsText.setVisibility(8);
        this.activity.runOnUiThread(new PostDelayRunnable(this));
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
