/*
 * Shows the current round in both messageText and roundButton, switching to a final-round label on
 * the last round. It then schedules two follow-up runnables through delayed handlers.
 */
package app.game;

import android.os.Handler;
import android.view.View;

public class RoundTextRunnable implements Runnable {
    public final ActivityRefreshTask holder;

    public RoundTextRunnable(ActivityRefreshTask activityRefreshTask) {
        holder = activityRefreshTask;
    }

    @Override
    public void run() {
        holder.activity.messageText.setVisibility(View.VISIBLE);

        // Rounds are shown one-based: activePlayer 0 reads as Round 1.
        holder.activity.messageText.setText(new StringBuilder("Round ").append(holder.activity.activePlayer + 1).toString());
        holder.activity.roundButton.setVisibility(View.VISIBLE);
        holder.activity.roundButton.setText(new StringBuilder("Round : ").append(holder.activity.activePlayer + 1).toString());

        // The last index, maxRounds - 1, replaces both texts; with maxRounds 5 that is
        // activePlayer 4.
        if (holder.activity.activePlayer == holder.activity.maxRounds - 1) {
            holder.activity.messageText.setText("Final Round");
            holder.activity.roundButton.setVisibility(View.VISIBLE);
            holder.activity.roundButton.setText("Final Round");
        }

        // Both delays count from now, so ActivityPostTask runs after 1.2 s and HideRoundRunnable
        // after 3 s. new Handler() binds to the calling thread's Looper.
        new Handler().postDelayed(new ActivityPostTask(this), 1200);
        new Handler().postDelayed(new HideRoundRunnable(this), 3000);
    }
}
