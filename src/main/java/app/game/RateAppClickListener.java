/*
 * Rate button on the pause dialog: closes the dialog, plays the click sound, sets the open counter
 * to -1, then opens the app's Play Store page by package name through a VIEW intent.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.PreferenceManager;

public class RateAppClickListener implements View.OnClickListener {
   public final PlayingMode78 mode;

   public RateAppClickListener(PlayingMode78 game) {
     this.mode = game;
   }

   @Override
   public void onClick(View view) {
     this.mode.pauseDialog.dismiss();
     this.mode.adManager.playButtonClick();
     PreferenceManager.setOpenCounter(-1);
     String string = this.mode.getApplicationContext().getPackageName();
     this.mode.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + string)));
     // Rated is recorded only after startActivity returns, so it stays unset if launching the
     // store page throws.
     PreferenceManager.setRated(true);
   }
}
