/*
 * Marks the first reel stopping. It plays the reel-stop click and, while the app is in the
 * foreground, bounces wheel1 30 pixels down and back.
 */
package app.slots;

import android.view.animation.TranslateAnimation;

public class ReelShakeTask implements Runnable {
    public final ReelWheelListener listener;

    public ReelShakeTask(ReelWheelListener reelWheelListener) {
        this.listener = reelWheelListener;
    }

    @Override
    public void run() {
        this.listener.activity.soundManager.playReelStop();
        if (this.listener.activity.isAppInForeground()) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 30.0f);
            translateAnimation.setDuration(this.listener.activity.fastDuration);
            // Repeat count 1 with mode 2 (REVERSE) plays the move down once and then back once, so
            // the bounce lasts twice fastDuration.
            translateAnimation.setRepeatCount(1);
            translateAnimation.setRepeatMode(2);
            translateAnimation.setFillAfter(false);
            this.listener.activity.wheel1.startAnimation(translateAnimation);
        }
    }
}
