package app.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;
import com.talsavo.doteenpanch.TalsavoProfilescreen;

/**
 * A tap on one of the ten avatar slots: that avatar becomes the profile picture (on this screen
 * and the dashboard), its check mark alone is shown, any stored photo is dropped, and the picker
 * closes.
 */
public class ProfilePicClickListener implements View.OnClickListener {
   public final TalsavoProfilescreen profileScreen;
   public final FrameLayout[] frames;
   public final int[] avatars;
   public final ImageView[] checks;

   public ProfilePicClickListener(TalsavoProfilescreen profilescreen, FrameLayout[] frames, int[] avatars, ImageView[] checks) {
     this.profileScreen = profilescreen;
     this.frames = frames;
     this.avatars = avatars;
     this.checks = checks;
   }

   @Override
   public void onClick(View view) {
     this.profileScreen.gameSound.playButtonClick();
     for (int i = 0; i < this.frames.length; i++) {
       this.checks[i].setVisibility(this.frames[i] == view ? View.VISIBLE : View.GONE);
       if (this.frames[i] == view) {
         PreferenceManager.setProfilePic(this.avatars[i]);
         PreferenceManager.setGetMark(i);
         PreferenceManager.setPicInAvatar(true);
         PreferenceManager.setUserPicture("");
         this.profileScreen.userImage.setImageResource(this.avatars[i]);
         TalsavoDashBoard.profileImage.setImageResource(this.avatars[i]);
       }
     }
     TalsavoProfilescreen.getAvatarDialog(this.profileScreen).dismiss();
   }
}
