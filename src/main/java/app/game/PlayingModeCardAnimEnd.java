package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Ends the hand-card flight: hides the hand view, stores extra in playerHand, and redraws the
 * selection before the next match step.
 */
public class PlayingModeCardAnimEnd implements Animation.AnimationListener {
    public final PlayingModeCardAnimation task;
    public final int index;

    public PlayingModeCardAnimEnd(PlayingModeCardAnimation task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // index is the hand position found by PlayingModeCardAnimation, not that listener's own
        // index.
        task.mode.cardSlots2[index].setVisibility(8);
        task.mode.gameState.playerHand.set(index, task.extra);
        PlayingMode78.showSelectedCards(task.mode);
        PlayingMode78.runMatchStep(task.mode);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
