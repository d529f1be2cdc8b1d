package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoProfilescreen;

/**
 * The avatar dialog's close icon: closes the avatar picker without a change.
 */
public class ProfileCancelListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileCancelListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public void onClick(View view) {
     this.profileScreen.gameSound.playButtonClick();
     TalsavoProfilescreen.getAvatarDialog(this.profileScreen).dismiss();
   }
}
