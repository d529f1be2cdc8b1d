/*
 * Second stage after CardMoveAnimationListener. When the table card's flight ends, it hides
 * leftRowCells[slotIndex] and writes owner.label into tableCards at that index. It then runs
 * revealLoggedCards and isTurnOver.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class SlotHideListener implements Animation.AnimationListener {
    public final CardMoveAnimationListener owner;
    public final int slotIndex;

    public SlotHideListener(CardMoveAnimationListener activity, int index) {
        this.owner = activity;
        this.slotIndex = index;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        owner.activity.leftRowCells[slotIndex].setVisibility(View.GONE);
        // Replaces the moved card in place, so tableCards keeps its size and the index still lines
        // up with leftRowCells.
        owner.activity.gameState.tableCards.set(slotIndex, owner.label);
        Playing_Activity.revealLoggedCards(owner.activity);
        Playing_Activity.isTurnOver(owner.activity);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
