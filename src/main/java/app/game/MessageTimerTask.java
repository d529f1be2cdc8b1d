package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Hides the message banner on the UI thread and hands the turn to the user.
 */
public class MessageTimerTask implements Runnable {
    public final Playing_Activity activity;

    public MessageTimerTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new HideHolderTask(this));
    }
}
