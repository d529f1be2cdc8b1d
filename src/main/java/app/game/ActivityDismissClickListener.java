/*
 * Plays the board view's click sound, then dismisses exitDialog2; nothing else on the activity is
 * touched, so the table stays exactly as it was before the dialog opened.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * "No" of the Confirm Exit dialog: only closes it.
 */
public class ActivityDismissClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public ActivityDismissClickListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.boardView.playButtonClick();
        this.activity.exitDialog2.dismiss();
    }
}
