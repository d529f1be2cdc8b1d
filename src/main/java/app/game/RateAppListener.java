/*
 * Rate button: closes the info dialog, plays the click sound, sets the open counter to -1, opens
 * the app's store page and stores the rated flag.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;
import com.talsavo.doteenpanch.PreferenceManager;

public class RateAppListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public RateAppListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Playing_Activity.getInfoDialog(this.activity).dismiss();
        this.activity.boardView.playButtonClick();
        PreferenceManager.setOpenCounter(-1);
        String packageName = this.activity.getApplicationContext().getPackageName();
        // The package name comes from the running context, so the store page opened is the one for
        // whatever package the app is installed under.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        PreferenceManager.setRated(true);
    }
}
