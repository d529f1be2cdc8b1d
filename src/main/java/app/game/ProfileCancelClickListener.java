package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoProfilescreen;

/**
 * Clears isCamera before launchCamera; exceptions are printed and the dialog stays open if
 * anything earlier throws.
 */
public class ProfileCancelClickListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileCancelClickListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public void onClick(View view) {
     try {
       this.profileScreen.gameSound.playButtonClick();
       this.profileScreen.isCamera = false;
       TalsavoProfilescreen.launchCamera(this.profileScreen);
       this.profileScreen.photoDialog.dismiss();
     } catch (Exception e) {
       e.printStackTrace();
     }
   }
}
