/*
 * Copies each animated value into PlayingMode78's cardLabel14 as text, giving the visible count-up
 * of the pot label.
 */
package app.game;

import android.animation.ValueAnimator;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Counts the pot label up while animateScore runs.
 */
public class ModeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PlayingMode78 mode;

    public ModeAnimationUpdater(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The "" prefix turns the boxed animated value into a string.
        this.mode.cardLabel14.setText("" + animation.getAnimatedValue());
    }
}
