/*
 * Handles a card animation in PlayingMode78. When it starts, the action button is disabled unless
 * a turn is pending. When it ends, the center card and back image are cleared, then index 10
 * starts countdown 1 and index 0 starts countdown 2. Any other index only clears the images.
 */
package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeAnimationListener implements Animation.AnimationListener {
    public final PlayingMode78 mode;

    public final int index;

    public ModeAnimationListener(PlayingMode78 mode, int index) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (!PlayingMode78.hasPendingTurn(mode)) {
            mode.actionButton.setEnabled(false);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mode.centerCard.setImageResource(0);
        mode.backImage.setImageResource(0);
        if (index == 10) {
            PlayingMode78.startCountdown(mode, 1);
        } else if (index == 0) {
            PlayingMode78.startCountdown(mode, 2);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
