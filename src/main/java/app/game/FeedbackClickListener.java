/*
 * Click handler for the dashboard's feedback button. It plays the click sound and opens the system
 * chooser with an email SEND intent that carries a fixed recipient and subject. It then dismisses
 * dialog3, resets the open counter to 0 and sets the rate-us flag in PreferenceManager.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class FeedbackClickListener implements View.OnClickListener {
    public final TalsavoDashBoard dashBoard;

    public FeedbackClickListener(TalsavoDashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public void onClick(View v) {
        this.dashBoard.clickSoundPlayer.play();
        Intent email = new Intent("android.intent.action.SEND");
        String[] to = new String[]{"info@mail.example"};
        email.putExtra("android.intent.extra.EMAIL", to);
        email.putExtra("android.intent.extra.SUBJECT", "235-The Bridge-Offline Feedback(Android V1.7)");
        email.setType("message/rfc822");
        this.dashBoard.startActivity(Intent.createChooser(email, "Choose an Email client :"));
        this.dashBoard.dialog3.dismiss();
        PreferenceManager.setOpenCounter(0);
        PreferenceManager.setRateUs(true);
    }
}
