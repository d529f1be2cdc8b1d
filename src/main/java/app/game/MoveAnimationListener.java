/*
 * Loops a translate animation on the mode's bannerImage and plays the dealt-card sound before each
 * restart. The loop stops when the game pauses or after 40 runs have ended. It then hides the
 * banner and avatar and resets passCount for the next run.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.talsavo.doteenpanch.PlayingMode78;

public class MoveAnimationListener implements Animation.AnimationListener {
    public final PlayingMode78 mode;
    public final TranslateAnimation animation;

    public MoveAnimationListener(PlayingMode78 mode, TranslateAnimation animation) {
        this.mode = mode;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.mode.bannerImage.getAnimation() != null) {
            this.mode.bannerImage.clearAnimation();
        }

        // passCount counts finished runs; starting from 0, the 40th end reaches the limit below.
        this.mode.passCount = this.mode.passCount + 1;
        // A pause takes priority over the count and also resets it, so a later loop starts again
        // from 0.
        if (this.mode.isPauseGame) {
        	this.mode.passCount = 0;
        	if (this.mode.bannerImage.getAnimation() != null) {
                this.mode.bannerImage.clearAnimation();
            }

            this.mode.bannerImage.setVisibility(View.GONE);
            this.mode.avatarIcon.setVisibility(View.GONE);
		} else if (this.mode.passCount >= 40) {
            if (this.mode.bannerImage.getAnimation() != null) {
                this.mode.bannerImage.clearAnimation();
            }
            this.mode.bannerImage.setVisibility(View.GONE);
            this.mode.avatarIcon.setVisibility(View.GONE);
            // Resetting here lets the next loop run its full 40 passes.
            this.mode.passCount = 0;
        } else {
            this.mode.adManager.playDealtCard();
            // Starts the stored animation on bannerImage again after the sound, which continues
            // the loop.
            this.mode.bannerImage.startAnimation(this.animation);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
