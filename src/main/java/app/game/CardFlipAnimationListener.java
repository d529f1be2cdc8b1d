/*
 * Finishes a card-flip animation on a PlayingMode78 screen. When the animation ends it hides the
 * card back at cardIndex, shows the bottom card at targetIndex and sets opponentText7 to ask the
 * user to pick a card to give. The start and repeat callbacks do nothing.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

public class CardFlipAnimationListener implements Animation.AnimationListener {
    public final int cardIndex;
    public final PlayingMode78 playingMode;
    public final int targetIndex;

    public CardFlipAnimationListener(PlayingMode78 playingMode, int cardIndex, int targetIndex) {
        this.playingMode = playingMode;
        this.cardIndex = cardIndex;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {


        this.playingMode.backCardImages[this.cardIndex].setVisibility(View.GONE);
        this.playingMode.bottomCardImages[this.targetIndex].setVisibility(View.VISIBLE);
        this.playingMode.opponentText7.setText("Select a card from your cards to give a card");


    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
