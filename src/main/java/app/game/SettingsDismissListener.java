/*
 * Plays the settings screen's click sound and dismisses the screen's dialog field, which is read
 * at click time.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoSettingScreen;

public class SettingsDismissListener implements View.OnClickListener {
    public final TalsavoSettingScreen screen;

    public SettingsDismissListener(TalsavoSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.AudioPlayer.playClick();
        this.screen.dialog.dismiss();
    }
}
