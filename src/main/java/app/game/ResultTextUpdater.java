/*
 * Each animation frame's current value is written as plain String.valueOf text into the activity's
 * boot value view.
 */
package app.game;

import android.animation.ValueAnimator;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Writes the boot count-up into the boot value text.
 */
public class ResultTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Playing_Activity activity;

    public ResultTextUpdater(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // No chip formatting happens here; UiPostRunnable2 later overwrites this text with the
        // formatted amount.
        this.activity.bootValueText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
