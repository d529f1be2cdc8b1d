package app.game;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import app.util.DebugLog;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Listener for the first leg of a card move: when it ends, the card is stored at index in the
 * user's hand and the matching card of the computer's hand flies to slot 5.
 */
public class PlayingModeCardAnimation implements Animation.AnimationListener {
    public final String card;
    public final String extra;
    public final int index;
    public final PlayingMode78 mode;

    public PlayingModeCardAnimation(PlayingMode78 mode, int index, String card, String extra) {
        this.mode = mode;
        this.index = index;
        this.card = card;
        this.extra = extra;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Here bottomCards is the user's hand and cardSlots2 the computer's row; 8 is View.GONE.
        this.mode.bottomCards[this.index].setVisibility(8);
        this.mode.gameState.discardPile.set(this.index, this.card);
        // Type 1 is RELATIVE_TO_SELF, so the 1 to 2.3 scale is centred on the card, running
        // alongside the 1000 ms move.
        ScaleAnimation bigAnimation = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f, 1, 0.5f, 1, 0.5f);
        bigAnimation.setDuration(1000);
        bigAnimation.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(bigAnimation);
        // Find the position of the played card in the hand
        int playerIndex = 0;
        // The card must be in the computer's hand (playerHand); when it appears twice the first
        // match is used.
        while (playerIndex < this.mode.gameState.playerHand.size() && !this.mode.gameState.playerHand.get(playerIndex).equals(this.card)) {
            playerIndex++;
        }
        // Horizontal distance to slot 5, less screenHeight*20/1280 in integer division; e.g. 720
        // gives 11 px.
        int xValue = PlayingMode78.getViewX(this.mode, this.mode.bottomCards[5]) - (PlayingMode78.getViewX(this.mode, this.mode.cardSlots2[playerIndex]) + ((this.mode.screenHeight * 20) / 1280));
        int slotTop = PlayingMode78.getViewY(this.mode, this.mode.bottomCards[5]);
        int cardTop = PlayingMode78.getViewY(this.mode, this.mode.cardSlots2[playerIndex]);
        float yValue = DebugLog.scaledOffset(this.mode.screenWidth, 45, 720, cardTop, slotTop);
        TranslateAnimation translateAnim = new TranslateAnimation(0.0f, (float) xValue, 0.0f, yValue);
        translateAnim.setDuration(1000);
        animationSet.addAnimation(translateAnim);
        animationSet.setFillAfter(false);
        this.mode.cardSlots2[playerIndex].startAnimation(animationSet);
        // Set after startAnimation; the animation only begins on the next draw, so the end
        // callback still arrives.
        animationSet.setAnimationListener(new PlayingModeCardAnimEnd(this, playerIndex));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
