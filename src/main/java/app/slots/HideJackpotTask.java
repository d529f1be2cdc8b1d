/*
 * Replaces the static jackpot image with its frame animation. It clears any running view animation
 * and hides the image. While the app is in the foreground, it then builds, starts and shows a new
 * FrameDrawable from the jackport resource.
 */
package app.slots;

import com.talsavo.doteenpanch.R;

import anim.frames.FrameDrawable;

public class HideJackpotTask implements Runnable {
    public final SlotMachineActivity activity;

    public HideJackpotTask(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void run() {
        if (this.activity.jackpotImage.getAnimation() != null) {
            this.activity.jackpotImage.clearAnimation();
        }
        this.activity.jackpotImage.setVisibility(8);
        try {
            if (this.activity.isAppInForeground()) {
                // A new drawable is built on each run. Any exception is printed, and the jackpot
                // view's visibility is left unchanged.
                this.activity.jackpotDrawable = new FrameDrawable(this.activity.getResources(), R.drawable.jackport);
                this.activity.jackpotGifView.setImageDrawable(this.activity.jackpotDrawable);
                this.activity.jackpotDrawable.start();
                this.activity.jackpotGifView.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
