/*
 * First stage of a two-step card animation. When a slot card's animation ends, its value is
 * recorded in the discard pile, and the first matching table card grows and flies toward
 * cardSlots[5]. A SlotHideListener, built with this listener and the matched index, finishes the
 * second stage when that flight ends.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.util.DebugLog;

import com.talsavo.doteenpanch.Playing_Activity;

public class CardMoveAnimationListener implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public final String value;
    public final String label;
    public final int slotIndex;

    public CardMoveAnimationListener(Playing_Activity game, int slot, String str, String str1) {
        this.activity = game;
        this.slotIndex = slot;
        this.value = str;
        this.label = str1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hides the slot and stores value at the same index of discardPile, so slotIndex must be
        // valid for both the views and the list.
        activity.cardSlots[slotIndex].setVisibility(View.GONE);
        activity.gameState.discardPile.set(slotIndex, value);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(true);
        // Linear search for the first table card equal to value; with no match, pos2 ends at
        // tableCards.size().
        int pos2 = 0;
        while (pos2 < activity.gameState.tableCards.size() && !activity.gameState.tableCards.get(pos2).equals(value)) {
            pos2++;
        }
        // Horizontal travel from the cell to cardSlots[5], less an offset of 20 * screenWidth /
        // 1280 pixels in integer division, which is 30 on a 1920-wide screen.
        int txLeft = Playing_Activity.measureLeft(activity, activity.cardSlots[5]) - ((Playing_Activity.measureLeft(activity, activity.leftRowCells[pos2]) + ((20 * activity.screenWidth) / 1280)));
        int cardTop = Playing_Activity.measureTop(activity, activity.cardSlots[5]);
        int slotTop = Playing_Activity.measureTop(activity, activity.leftRowCells[pos2]);
        // The DebugLog.mapRange result, built from the two measured tops, is used as the vertical
        // travel of the translation.
        float tyTop = DebugLog.mapRange(activity.screenHeight, 45, 720, slotTop, cardTop);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) txLeft, 0.0f, tyTop);
        animationSet.addAnimation(scaleAnimation);
        translateAnimation.setDuration(1000);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(false);
        Animation slotAnim = animationSet;
        activity.leftRowCells[pos2].startAnimation(slotAnim);
        slotAnim.setAnimationListener(new SlotHideListener(this, pos2));
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
