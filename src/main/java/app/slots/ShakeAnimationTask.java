package app.slots;

import android.view.animation.TranslateAnimation;

/**
 * Ends the last reel's spin: it swaps the looping reel sound for the stop click, then bounces the
 * reel.
 */
public class ShakeAnimationTask implements Runnable {
    public final WheelScrollListener2 listener;

    public ShakeAnimationTask(WheelScrollListener2 wheelScrollListener2) {
        this.listener = wheelScrollListener2;
    }

    @Override
    public void run() {
        SlotsActivity.getSoundManager(this.listener.activity).stopReel();
        SlotsActivity.getSoundManager(this.listener.activity).playReelStop();
        if (SlotsActivity.canAnimate(this.listener.activity)) {
            // Moves 30 px down. With one REVERSE repeat it comes back, so the full bounce takes
            // twice animationDuration.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 30.0f);
            translateAnimation.setDuration(this.listener.activity.animationDuration);
            translateAnimation.setRepeatCount(1);
            translateAnimation.setRepeatMode(2);
            // No fill, so the view ends at its resting position.
            translateAnimation.setFillAfter(false);
            SlotsActivity.getLastReelView(this.listener.activity).startAnimation(translateAnimation);
        }
    }
}
