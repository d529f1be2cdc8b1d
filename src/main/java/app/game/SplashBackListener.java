/*
 * Plays the splash click sound, dismisses the dialog from getDialog, then finishes the splash;
 * splash must be assigned before any click.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoSplash;

public class SplashBackListener implements View.OnClickListener {
    public TalsavoSplash splash;

    @Override
    public void onClick(View view) {
        this.splash.adManager.playClick();
        TalsavoSplash.getDialog(this.splash).dismiss();
        this.splash.finish();
    }
}
