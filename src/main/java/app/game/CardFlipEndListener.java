/*
 * When a card flip animation ends, hides the card back at index, shows the closed card at slot,
 * and prompts the player to pick a card of their own to give.
 */
package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class CardFlipEndListener implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public final int index;
    public final int slot;

    public CardFlipEndListener(Playing_Activity activity, int index, int slot) {
        this.activity = activity;
        this.index = index;
        this.slot = slot;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // index and slot address different arrays, so the back that hides and the face that shows
        // need not sit at the same position.
        this.activity.cardback_img[this.index].setVisibility(8);
        this.activity.Closecard_img[this.slot].setVisibility(0);
        this.activity.selection_txt.setText("Select a card from your cards to give a card");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
