package app.game.core;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * End of the computer's card flight to the centre: its face-down card in the top row is hidden.
 */
public class CardSlotAnimationListener implements Animation.AnimationListener {
    public final PlayingMode78 mode;
    public final int slot;

    public CardSlotAnimationListener(PlayingMode78 mode, int slot) {
        this.mode = mode;
        this.slot = slot;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.mode.cardSlots2[this.slot].setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
