/*
 * Times the second reel's stop effects from its spin duration: when scrolling starts, the stop
 * sound and a short bounce are scheduled on the shared static UI handler to fire 300 ms before
 * reel2Duration ends. When scrolling finishes, the reel's full opacity is restored.
 */
package app.slots;

import android.os.Handler;
import android.view.animation.TranslateAnimation;

import wheel.support.OnWheelScrollListener;
import wheel.widget.WheelView;

/**
 * The middle reel's listener, like ReelWheelListener for the first: full alpha once stopped, and
 * the stop click and bounce 300 ms before it stops.
 */
public class WheelScrollListener implements OnWheelScrollListener {
    public final SlotMachineActivity activity;

    public WheelScrollListener(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        this.activity.wheel2.setAlpha(1.0f);
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        Handler handler = SlotMachineActivity.uiHandler;
        // With a null static handler nothing is scheduled for this spin, but onScrollingFinished
        // still resets the alpha.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.soundManager.playReelStop();
                    if (activity.isAppInForeground()) {
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 30.0f);
                        translateAnimation.setDuration(activity.fastDuration);
                        translateAnimation.setRepeatCount(1);
                        // Mode 2 is Animation.REVERSE, so with one repeat the reel drops 30 px and
                        // comes back, taking two fastDuration spans.
                        translateAnimation.setRepeatMode(2);
                        translateAnimation.setFillAfter(false);
                        activity.wheel2.startAnimation(translateAnimation);
                    }
                }
            }, this.activity.reel2Duration - 300);
        }
    }
}
