/*
 * Ends the third reel's spin. It stops the looping reel sound and plays the reel-stop click. While
 * the app is in the foreground, it also bounces wheel3 30 pixels down and back over twice
 * fastDuration.
 */
package app.slots;

import android.view.animation.TranslateAnimation;

public class ShakeAnimationTask implements Runnable {
    public final WheelScrollListener2 listener;

    public ShakeAnimationTask(WheelScrollListener2 wheelScrollListener2) {
        this.listener = wheelScrollListener2;
    }

    @Override
    public void run() {
        // stopReel pauses the looping player and rewinds it to 0, so the next playReel starts from
        // the beginning.
        this.listener.activity.soundManager.stopReel();
        this.listener.activity.soundManager.playReelStop();
        if (this.listener.activity.isAppInForeground()) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 30.0f);
            translateAnimation.setDuration(this.listener.activity.fastDuration);
            translateAnimation.setRepeatCount(1);
            translateAnimation.setRepeatMode(2);
            translateAnimation.setFillAfter(false);
            this.listener.activity.wheel3.startAnimation(translateAnimation);
        }
    }
}
