/*
 * Timer callback that decrements the activity's countdownSeconds on the timer thread, then posts a
 * RoundCountdownTask built from this task to the UI thread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final PlayingMode78 holder;

    public CountdownTask(PlayingMode78 activity) {
        this.holder=activity;
    }

    @Override
    public void run() {
        holder.countdownSeconds--;

        holder.runOnUiThread(new RoundCountdownTask(this));
    }
}
