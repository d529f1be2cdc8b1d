package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoProfilescreen;

/**
 * The photo dialog's "Avatar" button: closes the dialog and opens the avatar picker.
 */
public class ProfileDismissListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileDismissListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public void onClick(View view) {
     this.profileScreen.gameSound.playButtonClick();
     this.profileScreen.photoDialog.dismiss();
     this.profileScreen.showAvatarDialog();
   }
}
