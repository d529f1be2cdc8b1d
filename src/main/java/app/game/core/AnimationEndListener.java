package app.game.core;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * End of the flight of the user's card to the table; CardRevealTask2 does the bookkeeping.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    public final Playing_Activity activity;

    public AnimationEndListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
