/*
 * Takes each frame of a ValueAnimator and writes its current value into the activity's pot label,
 * so the pot visibly counts up.
 */
package app.game;

import android.animation.ValueAnimator;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Writes the pot count-up into the pot text.
 */
public class AnimatorTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Playing_Activity activity;

    public AnimatorTextUpdater(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue returns an Object, and String.valueOf shows its toString form.
        this.activity.pot_img_text.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
