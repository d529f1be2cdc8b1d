/*
 * At the end of a reveal animation, shows the card back at index and rebuilds the closed-card row
 * from the filtered discard pile. It then hides closed card 10, and 800 ms later a
 * DelayedBoardTask calls prepareCardWithdrawal on the activity.
 */
package app.game;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talsavo.doteenpanch.Playing_Activity;

public class CardRevealAnimListener implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public final int index;

    public CardRevealAnimListener(Playing_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.cardback_img[this.index].setVisibility(0);
        // discardPile is replaced by the filtered list before it is read, so history and images
        // show only the cards that pass the filter.
        this.activity.gameState.discardPile = Playing_Activity.filterCards(this.activity, this.activity.gameState.discardPile);
        // Cleared and refilled in the loop, so history ends up holding the same cards as
        // discardPile in the same order.
        this.activity.gameState.history.clear();
        int size = this.activity.gameState.discardPile.size();
        for (int i = 0; i < size; i++) {
            this.activity.gameState.history.add(this.activity.gameState.discardPile.get(i));
            // Card i goes to Closecard_img row i, and code i2 selects image i2; if several codes
            // occur in one card string, the last match sets that row's image.
            int length = this.activity.gameState.cardCodes.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (this.activity.gameState.discardPile.get(i).contains(this.activity.gameState.cardCodes[i2])) {
                    // Part 0 of the dash-split card is compared with the trump suit, ignoring
                    // case, to choose the trump or the default image set.
                    this.activity.cardParts = this.activity.gameState.discardPile.get(i).split("-");
                    if (this.activity.cardParts[0].equalsIgnoreCase(String.valueOf(this.activity.trumpSuit))) {
                        this.activity.Closecard_img[i].setImageResource(this.activity.gameState.hukumCardImages[i2]);
                        this.activity.Closecard_img[i].setVisibility(0);
                    } else {
                        this.activity.Closecard_img[i].setImageResource(this.activity.gameState.defaultCardImages[i2]);
                        this.activity.Closecard_img[i].setVisibility(0);
                    }
                }
            }
        }
        // Runs after the loop, so row 10 ends up hidden even when the pile is long enough to fill
        // it.
        this.activity.Closecard_img[10].setVisibility(8);
        new Handler().postDelayed(new DelayedBoardTask(this), 800);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
