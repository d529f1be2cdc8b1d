/*
 * When an animation ends, hides the bottom and left boot amounts and the moving card, starts a new
 * round, then takes the boot value frame out of layout. Start and repeat do nothing.
 */
package app.game;

import android.view.View;
import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class HideViewsListener implements Animation.AnimationListener {
    public final Playing_Activity activity;

    public HideViewsListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(android.view.animation.Animation animation) {
        activity.bottomBootAmount.setVisibility(View.INVISIBLE);
        activity.leftBootAmount.setVisibility(View.INVISIBLE);
        activity.movingCardImageJ.setVisibility(View.INVISIBLE);
        Playing_Activity.startNewRound(activity);
        // The three views above keep their layout space as INVISIBLE, while GONE frees the space
        // of bootValueFrame.
        activity.bootValueFrame.setVisibility(View.GONE);
    }
}
