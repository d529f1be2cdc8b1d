/*
 * Animation listener that, when its animation ends, calls Playing_Activity.highlightSlot for the
 * stored activity with slot 1. Start and repeat events are ignored, and a twin listener does the
 * same for slot 2.
 */
package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingAnimEndOne implements Animation.AnimationListener {
    public final Playing_Activity activity;
    public PlayingAnimEndOne(Playing_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Playing_Activity.highlightSlot(activity, 1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
