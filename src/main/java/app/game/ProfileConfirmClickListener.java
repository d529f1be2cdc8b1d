/*
 * Click handler for the gallery choice of the profile photo dialog, acting on the profile screen
 * passed in at construction.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoProfilescreen;

/**
 * Sets isCamera before launchGallery; the dialog is dismissed last, skipped if anything earlier
 * throws.
 */
public class ProfileConfirmClickListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileConfirmClickListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public void onClick(View view) {
     // Unlike the cancel handler, which prints its exceptions, any exception here is swallowed
     // without a trace.
     try {
       this.profileScreen.gameSound.playButtonClick();
       this.profileScreen.isCamera = true;
       TalsavoProfilescreen.launchGallery(this.profileScreen);
       this.profileScreen.photoDialog.dismiss();
     } catch (Exception ignored) {}
   }
}
