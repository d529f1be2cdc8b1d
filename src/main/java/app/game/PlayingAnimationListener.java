package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * End of the sweep of a trick to its winner: clears the three table cards and marks the seat that
 * leads next (10 the user, 0 the left seat, 1 the right seat).
 */
public class PlayingAnimationListener implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public final int turnIndex;

    public PlayingAnimationListener(Playing_Activity activity, int turnIndex) {
        this.activity = activity;
        this.turnIndex = turnIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.firstCardView.setImageResource(0);
        this.activity.midCard.setImageResource(0);
        this.activity.dealerView.setImageResource(0);
        if (this.turnIndex == 10) {
            this.activity.postThrottledUpdate();
            this.activity.showIndicator(1);
        } else if (this.turnIndex == 0) {
            this.activity.showIndicator(2);
        } else if (this.turnIndex == 1) {
            this.activity.showIndicator(3);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
