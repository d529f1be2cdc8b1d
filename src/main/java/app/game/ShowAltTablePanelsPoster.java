/*
 * Posts a ShowAltTablePanelsRunnable to the activity's UI thread, so the views can be changed from
 * a scheduled task.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ShowAltTablePanelsPoster implements Runnable {
    public final Playing_Activity activity;

    public ShowAltTablePanelsPoster(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShowAltTablePanelsRunnable(this));
    }
}
