/*
 * Follows the wheel's rotation. It plays the spin sound when the rotation starts. When it ends, it
 * re-enables the spin button and, 100 ms later, hands off to SpinFinishTask to pay the reward.
 */
package app.spin;

import android.os.Handler;
import android.view.animation.Animation;

import app.game.DashboardCoinsCallback;

public class SpinAnimationListener implements Animation.AnimationListener {
    public final SpinDialog spinner;

    @Override
    public void onAnimationStart(Animation animation) {
        ((DashboardCoinsCallback) spinner.callback).board.clickSoundPlayer.playSpin();
    }

    public SpinAnimationListener(SpinDialog spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // spinTo disabled the button for the whole rotation, so it is enabled again only here.
        SpinDialog.spinButton.setEnabled(true);
        new Handler().postDelayed(new SpinFinishTask(this), 100L);
    }

}
