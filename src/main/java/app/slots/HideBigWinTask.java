package app.slots;

import com.talsavo.doteenpanch.R;

/**
 * Hides the big-win overlay and, when animation is allowed, starts a freshly built big-win
 * drawable.
 */
public class HideBigWinTask implements Runnable {
    public final SlotsActivity activity;

    public HideBigWinTask(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void run() {
        // The running animation is cleared before the view goes GONE (8).
        if (SlotsActivity.getBigWinOverlay(this.activity).getAnimation() != null) {
            SlotsActivity.getBigWinOverlay(this.activity).clearAnimation();
        }
        SlotsActivity.getBigWinOverlay(this.activity).setVisibility(8);
        // A failure here is only printed. The overlay stays hidden either way.
        try {
            if (SlotsActivity.canAnimate(this.activity)) {
                this.activity.bigWinDrawable = new f.a.a.d_2(this.activity.getResources(), R.drawable.bigwingif);
                this.activity.bigWinImage.setImageDrawable(this.activity.bigWinDrawable);
                this.activity.bigWinDrawable.start();
                this.activity.bigWinImage.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
