/*
 * Each animation frame's value is turned into text and shown in PlayingMode78's bootValueText.
 */
package app.game;

import android.animation.ValueAnimator;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Writes the boot value while animateScoreChange runs.
 */
public class ModeAnimationTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayingMode78 mode;

    public ModeAnimationTextListener(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Concatenating with "" gives the string form of whatever boxed type the animator yields.
        this.mode.bootValueText.setText("" + animation.getAnimatedValue());
    }
}
