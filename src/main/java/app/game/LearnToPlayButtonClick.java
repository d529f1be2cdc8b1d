/*
 * Handles the learn-to-play button. It plays the hukum-open sound, stops the button's animation
 * and advances the tutorial with score 0.
 */
package app.game;

import android.view.View;
import android.widget.Button;

import com.talsavo.doteenpanch.TalsavoLearnToPlay;

public class LearnToPlayButtonClick implements View.OnClickListener {
    public final TalsavoLearnToPlay activity;
    public final Button button;

    public LearnToPlayButtonClick(TalsavoLearnToPlay activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        this.activity.soundManager.playHukumOpen();
        // Clearing the animation first stops any pulsing on the button before the tutorial moves
        // on.
        this.button.clearAnimation();
        this.activity.advanceOnScore(0);
    }
}
