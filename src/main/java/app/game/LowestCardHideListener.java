/*
 * Ends a bottom-card animation. It hides bottomCardViews[slotIndex] and writes holder.extra into
 * rejectedCards at that index. It then calls revealLoggedCards and isTurnOver, the same closing
 * pair SlotHideListener uses.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class LowestCardHideListener implements Animation.AnimationListener {
    public final PlayingActivityCardAnimation holder;
    public final int slotIndex;

    public LowestCardHideListener(PlayingActivityCardAnimation parent, int index) {
        this.holder = parent;
        this.slotIndex = index;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        holder.activity.bottomCardViews[slotIndex].setVisibility(View.GONE);
        holder.activity.gameState.rejectedCards.set(slotIndex, holder.extra);
        String cardInfo = new StringBuilder().append("lowest cardsddsdsdss /   ").append(holder.activity.gameState.rejectedCards).toString();
        // The list is updated before these calls, so the reveal and the turn check both see the
        // new rejected card.
        Playing_Activity.revealLoggedCards(holder.activity);
        Playing_Activity.isTurnOver(holder.activity);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
