/*
 * Drives the repeating deal animation on bannerImage. Each time a pass ends, passCount goes up by
 * one. The stored AnimationSet then restarts with a dealt-card sound, unless the game is paused or
 * the 40-pass limit is reached. In that case the banner and avatar are hidden and the counter goes
 * back to zero.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * The other half of MoveAnimationListener: when the straight deal move ends, the turn-and-move set
 * runs next, up to 40 passes in all.
 */
public class ModeCardAnimationListener implements Animation.AnimationListener {
    public final PlayingMode78 mode;
    /**
     * The turn-and-move set that restarts on every pass until the cycle ends.
     */
    public final AnimationSet animation;

    public ModeCardAnimationListener(PlayingMode78 mode, AnimationSet animation) {
        this.mode = mode;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Drops the finished animation from the view before the next one is started on it.
        if (this.mode.bannerImage.getAnimation() != null) {
            this.mode.bannerImage.clearAnimation();
        }
        this.mode.passCount = this.mode.passCount + 1;
        // Pausing ends the cycle at once; otherwise passCount 39 becomes 40 on this end, and this
        // branch hides both views.
        if (this.mode.isPauseGame || this.mode.passCount >= 40) {
            this.mode.bannerImage.setVisibility(View.GONE);
            this.mode.avatarIcon.setVisibility(View.GONE);
            // Reset so the next deal counts its passes from zero.
            this.mode.passCount = 0;
        } else {
            this.mode.adManager.playDealtCard();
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
