/*
 * Click listener that plays the button click sound and then dismisses the dialog it was built
 * with.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

public class DialogDismisser implements View.OnClickListener {
	public final Dialog dialog;  

	public DialogDismisser(GameUtils gameUtils, Dialog loserDialog) {
		dialog = loserDialog;
	}

	@Override
	public void onClick(View v) {
		SoundEffects.instance.playButtonClick();
		dialog.dismiss(); 
	}

}
