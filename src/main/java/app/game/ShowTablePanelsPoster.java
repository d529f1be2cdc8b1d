/*
 * Posts a ShowTablePanelsRunnable to the activity's UI thread, so the views can be changed from a
 * scheduled task.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ShowTablePanelsPoster implements Runnable {
    public final Playing_Activity activity;

    public ShowTablePanelsPoster(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShowTablePanelsRunnable(this));
    }
}
