/*
 * Shows the round banner on Playing_Activity: messageText and roundButton get the round number,
 * one more than activePlayer, or "Final Round" when activePlayer equals maxRounds minus one. It
 * then schedules RoundBannerHideTask after 1.2 seconds and RoundBannerTask after 3 seconds, both
 * on a Handler bound to the current thread.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.talsavo.doteenpanch.Playing_Activity;

public class RoundStartTask implements Runnable {
    public final PlayingRoundBannerTask bannerTask;

    public RoundStartTask(PlayingRoundBannerTask bannerTask) {
        this.bannerTask = bannerTask;
    }

    @Override
    public void run() {
        this.bannerTask.activity.messageText.setVisibility(View.VISIBLE);
        TextView textview = this.bannerTask.activity.messageText;
        StringBuilder sb = new StringBuilder();
        sb.append("Round ");
        // activePlayer counts from 0, so 0 shows Round 1; with maxRounds 5, activePlayer 4 has its
        // text replaced by Final Round.
        sb.append(this.bannerTask.activity.activePlayer + 1);
        textview.setText(sb.toString());
        this.bannerTask.activity.roundButton.setVisibility(View.VISIBLE);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Round : ");
        sb2.append(this.bannerTask.activity.activePlayer + 1);
        this.bannerTask.activity.roundButton.setText(sb2.toString());

        Playing_Activity activity = this.bannerTask.activity;
        if (activity.activePlayer == activity.maxRounds - 1) {
            activity.messageText.setText("Final Round");
            this.bannerTask.activity.roundButton.setVisibility(View.VISIBLE);
            this.bannerTask.activity.roundButton.setText("Final Round");
        }
        new Handler().postDelayed(new RoundBannerHideTask(this), 1200L);
        new Handler().postDelayed(new RoundBannerTask(this), 3000L);

    }
}
