package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * One tick of the magic-box countdown: shows the time left as mm:ss and keeps its minutes and
 * seconds, which onPause saves.
 */
public class ActivityCountdownTicker implements Runnable {
    public final CollectCountdownTimer timer;

    public ActivityCountdownTicker(CollectCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        Playing_Activity activity = this.timer.activity;
        activity.magicMinutes = activity.magicTimeLeft / 60;
        activity.magicSeconds = activity.magicTimeLeft % 60;
        activity.magicTimeText.setText(String.format("%02d:%02d", activity.magicMinutes, activity.magicSeconds));
    }
}
