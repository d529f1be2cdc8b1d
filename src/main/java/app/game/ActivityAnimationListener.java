/*
 * Runs when the coin image at index finishes animating, and always hides that coin. Only the first
 * coin, index 0, then settles the bet: the scaler's currentBet takes betValue, the score animates
 * and the slots are adjusted. Index 6 only clears an animation still running on the main
 * coinImage. Any other index does nothing after hiding its coin.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityAnimationListener implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public final int index;

    public ActivityAnimationListener(Playing_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.coinImages[index].setVisibility(View.GONE);
        if (index == 0) {
            Playing_Activity playing_Activity = activity;
            boolean animationsEnabled = playing_Activity.animationsEnabled;
            playing_Activity.screenScaler.currentBet = playing_Activity.betValue;
            // The score target is three times the bet, so a betValue of 10 animates toward 30.
            playing_Activity.animateScoreValue(activity.betValue * 3);
            Playing_Activity.adjustSlots(activity, activity.betValue, activity.betValue);
        } else if (index == 6 && activity.coinImage.getAnimation() != null) {
            activity.coinImage.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
