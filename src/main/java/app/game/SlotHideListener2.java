package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

/**
 * Hides one of the daily bonus coins when its flight to the chip button ends.
 */
public class SlotHideListener2 implements Animation.AnimationListener {
    public final TalsavoDailyBonus bonus;
    public final int coinIndex;

    public SlotHideListener2(TalsavoDailyBonus bonus, int index) {
        this.bonus = bonus;
        this.coinIndex = index;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        bonus.pProgress[coinIndex].setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
