/*
 * Counts down the magic bonus on Playing_Activity and turns its time label into a pulsing
 * "Collect" prompt at the end. The counter decreases once per tick, so it counts ticks and not
 * milliseconds. For example, with a 1000 ms interval and magicTimeLeft at 5, the first tick leaves
 * 4.
 */
package app.game;

import android.os.CountDownTimer;
import android.view.animation.ScaleAnimation;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Each tick lowers magicTimeLeft by one, never below 0; at finish it is set to 0 and the "Collect"
 * text pulses.
 */
public class CollectCountdownTimer extends CountDownTimer {
    public final Playing_Activity activity;

    public CollectCountdownTimer(Playing_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.magicTimeLeft = 0;
        this.activity.magicTimeText.setText("Collect");
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled height is used as raw pixels.
        this.activity.magicTimeText.setTextSize(0, this.activity.screenScaler.scaleHeightFloat(26.0f));
        // Type 1 is Animation.RELATIVE_TO_SELF, so the label shrinks to 80% around its own centre.
        ScaleAnimation bigAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        bigAnimation.setDuration(500);
        // Mode 2 (REVERSE) with count -1 (INFINITE) makes it grow and shrink until its animation
        // is cleared.
        bigAnimation.setRepeatMode(2);
        bigAnimation.setRepeatCount(-1);
        this.activity.magicTimeText.startAnimation(bigAnimation);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.magicTimeLeft > 0) {
            this.activity.magicTimeLeft = this.activity.magicTimeLeft - 1;
        }
        // The decrement happens first, so the posted ticker reads the updated value.
        this.activity.runOnUiThread(new ActivityCountdownTicker(this));
    }
}
