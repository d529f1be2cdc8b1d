package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * "Yes" of the Confirm Exit dialog: closes it and leaves the table for the dashboard.
 */
public class ActivityExitClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public ActivityExitClickListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.boardView.playButtonClick();
        this.activity.exitDialog2.dismiss();
        Playing_Activity.exitToDashboard(this.activity);
    }
}
