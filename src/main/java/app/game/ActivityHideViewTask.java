package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Hides the table-info panel a few seconds after it was opened, if it is still shown.
 */
public class ActivityHideViewTask implements Runnable {
    public final Playing_Activity activity;

    public ActivityHideViewTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.panelLayout.getVisibility() == View.VISIBLE) {
            this.activity.panelLayout.setVisibility(View.INVISIBLE);
        }
    }
}
