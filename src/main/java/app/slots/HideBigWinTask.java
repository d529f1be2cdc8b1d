/*
 * Replaces the static big-win image with its frame animation. It clears any running view animation
 * and hides the image. Then, only while the app is in the foreground, it builds a new
 * FrameDrawable from bigwingif, starts it and shows its view.
 */
package app.slots;

import com.talsavo.doteenpanch.R;

import anim.frames.FrameDrawable;

public class HideBigWinTask implements Runnable {
    public final SlotMachineActivity activity;

    public HideBigWinTask(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void run() {
        if (this.activity.bigWinImage.getAnimation() != null) {
            this.activity.bigWinImage.clearAnimation();
        }
        this.activity.bigWinImage.setVisibility(8);
        try {
            if (this.activity.isAppInForeground()) {
                // A fresh drawable is built on each run. A failure is printed, and the animated
                // view is not made visible.
                this.activity.bigWinDrawable = new FrameDrawable(this.activity.getResources(), R.drawable.bigwingif);
                this.activity.bigWinGifView.setImageDrawable(this.activity.bigWinDrawable);
                this.activity.bigWinDrawable.start();
                this.activity.bigWinGifView.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
