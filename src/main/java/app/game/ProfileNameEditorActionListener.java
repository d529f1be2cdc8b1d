/*
 * Handles the IME done action on the profile name field. Blank input keeps the stored name, while
 * any other text is saved under USER_NAME. In both cases the edit field is hidden, the name label
 * is refilled from preferences and shown, the edit icon is restored, and the keyboard is closed.
 * Other actions return false, so default handling goes on.
 */
package app.game;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.util.DebugLog;
import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoProfilescreen;

public class ProfileNameEditorActionListener implements TextView.OnEditorActionListener {
   public final TalsavoProfilescreen profileScreen;

   public ProfileNameEditorActionListener(TalsavoProfilescreen profilescreen) {
     this.profileScreen = profilescreen;
   }

   @Override
   public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
     boolean handled = false;
     // 6 is the IME "done" action
     if (actionId == 6) {
       // Input such as "   " counts as blank because of the trim check. The null test runs first
       // so that toString is never called on a null text.
       if (this.profileScreen.nameEditText.getText() == null || this.profileScreen.nameEditText.getText().equals(null) || this.profileScreen.nameEditText.getText().toString().equals("") || this.profileScreen.nameEditText.getText().toString().trim().isEmpty()) {
         this.profileScreen.nameEditText.setVisibility(View.GONE);
         this.profileScreen.userNameText.setText("" + PreferenceManager.getUserName());
         this.profileScreen.userNameText.setVisibility(View.VISIBLE);
         this.profileScreen.changeNameButton.setImageResource(R.drawable.edit_avatar);
       } else {
         // The text is stored untrimmed, so " Ann " keeps its spaces; the label then shows the
         // value read back from preferences.
         String string = DebugLog.log("").append(this.profileScreen.nameEditText.getText()).toString();
         PreferenceManager.editor.putString("USER_NAME", string).commit();
         this.profileScreen.nameEditText.setVisibility(View.GONE);
         this.profileScreen.userNameText.setText("" + PreferenceManager.getUserName());
         this.profileScreen.userNameText.setVisibility(View.VISIBLE);
         this.profileScreen.changeNameButton.setImageResource(R.drawable.edit_avatar);
       }
       ((InputMethodManager) this.profileScreen.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.profileScreen.userNameText.getWindowToken(), 0);
       // Returning true consumes the done action.
       handled = true;
     }
     return handled;
   }
}
