/*
 * Starts a stored AnimatorSet when the animator it listens to ends, so one animation follows
 * another. Start, repeat and cancel do nothing, and the QuestAdapter argument is not kept.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class ChainedAnimatorListener implements Animator.AnimatorListener {
    public final AnimatorSet set;

    public ChainedAnimatorListener(QuestAdapter outer, AnimatorSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.set.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
