/*
 * Updates the between-rounds countdown on Playing_Activity, reached through CountdownTimerTask.
 * While remainingDraws is 0 or more, it shows "New round will start in" followed by that number.
 * Once the count drops below zero, it hides the message, animates the cards to the center, and
 * cancels and clears roundTimer if one is set.
 */
package app.game;

import android.view.View;
import android.widget.TextView;

import com.talsavo.doteenpanch.Playing_Activity;

public class RoundCountdownTask2 implements Runnable {
    public final CountdownTimerTask countdownTask;

    public RoundCountdownTask2(CountdownTimerTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        Playing_Activity playing_Activity = this.countdownTask.activity;
        // A count of 0 still shows its message; the switch happens only when the count reaches -1.
        if (playing_Activity.remainingDraws < 0) {
            playing_Activity.messageText.setVisibility(View.GONE);
            Playing_Activity.animateCardsToCenter(this.countdownTask.activity);
            if (this.countdownTask.activity.roundTimer != null) {
                this.countdownTask.activity.roundTimer.cancel();
                this.countdownTask.activity.roundTimer = null;
            }

        } else {
            playing_Activity.messageText.setVisibility(View.VISIBLE);
            TextView textview = this.countdownTask.activity.messageText;
            StringBuilder sb = new StringBuilder();
            sb.append("New round will start in ");
            sb.append(this.countdownTask.activity.remainingDraws);
            textview.setText(sb.toString());

        }

    }
}
