/*
 * Click handler that closes the profile screen's photo dialog without playing the click sound or
 * touching isCamera, unlike the other photo-dialog handlers.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoProfilescreen;

public class ProfileDialogDismissListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileDialogDismissListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public void onClick(View view) {
     this.profileScreen.photoDialog.dismiss();
   }
}
