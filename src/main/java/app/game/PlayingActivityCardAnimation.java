/*
 * Drives the second stage of a card play on Playing_Activity. When the first animation ends, it
 * hides the slot, stores the card in discardPile, then flies the matching bottom-hand card toward
 * slot 5 while enlarging it. LowestCardHideListener receives this listener and the hand index to
 * finish the move.
 */
package app.game;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.util.DebugLog;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingActivityCardAnimation implements Animation.AnimationListener {
    public final String card;
    public final String extra;
    public final int index;
    public final Playing_Activity activity;

    public PlayingActivityCardAnimation(Playing_Activity activity, int index, String card, String extra) {
        this.activity = activity;
        this.index = index;
        this.card = card;
        this.extra = extra;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE; index addresses both cardSlots and discardPile.
        this.activity.cardSlots[this.index].setVisibility(8);
        this.activity.gameState.discardPile.set(this.index, this.card);
        // Relative to self, so the card grows to 2.3 times around its centre over the same 1000 ms
        // as the move.
        ScaleAnimation bigAnimation = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f, 1, 0.5f, 1, 0.5f);
        bigAnimation.setDuration(1000);
        bigAnimation.setFillAfter(false);
        // true makes both animations share one interpolator and run in step.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(bigAnimation);
        // Find the position of the played card in the player's hand
        int playerIndex = 0;
        // The search stops at the first equal entry, so with duplicates the earliest view is the
        // one that moves.
        while (playerIndex < this.activity.gameState.rejectedCards.size() && !this.activity.gameState.rejectedCards.get(playerIndex).equals(this.card)) {
            playerIndex++;
        }
        // The target is slot 5's left edge minus the card's left edge, less a 20/1280 share of
        // screenWidth. For example, 1280 px gives 20 px, and 720 px gives 14400/1280 = 11 after
        // integer division.
        int xValue = Playing_Activity.measureLeft(this.activity, this.activity.cardSlots[5]) - (Playing_Activity.measureLeft(this.activity, this.activity.bottomCardViews[playerIndex]) + ((this.activity.screenWidth * 20) / 1280));
        int slotTop = Playing_Activity.measureTop(this.activity, this.activity.cardSlots[5]);
        int cardTop = Playing_Activity.measureTop(this.activity, this.activity.bottomCardViews[playerIndex]);
        float yValue = DebugLog.scaledOffset(this.activity.screenHeight, 45, 720, cardTop, slotTop);
        TranslateAnimation translateAnim = new TranslateAnimation(0.0f, (float) xValue, 0.0f, yValue);
        translateAnim.setDuration(1000);
        animationSet.addAnimation(translateAnim);
        // With fill-after off, the view goes back to its place when the set ends, and the listener
        // hides it.
        animationSet.setFillAfter(false);
        this.activity.bottomCardViews[playerIndex].startAnimation(animationSet);
        animationSet.setAnimationListener(new LowestCardHideListener(this, playerIndex));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
