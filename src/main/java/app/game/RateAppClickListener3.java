/*
 * Click handler for the dashboard's rate button. It plays the click sound, dismisses dialog3, sets
 * the rate-us flag and stores an open counter of -1 rather than the 0 that FeedbackClickListener
 * stores. It then opens the app's own Play Store details page, built from the package name, with a
 * VIEW intent.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class RateAppClickListener3 implements View.OnClickListener {
    public final TalsavoDashBoard dashBoard;

    public RateAppClickListener3(TalsavoDashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public void onClick(View view) {
        this.dashBoard.clickSoundPlayer.play();
        this.dashBoard.dialog3.dismiss();
        PreferenceManager.setOpenCounter(-1);
        PreferenceManager.setRateUs(true);
        String packageName = this.dashBoard.getApplicationContext().getPackageName();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://play.google.com/store/apps/details?id=");
        stringBuilder.append(packageName);
        this.dashBoard.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
    }
}
