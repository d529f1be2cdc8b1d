/*
 * Back button of the settings screen: plays the click sound through AudioPlayer, finishes the
 * screen and applies the to_lefttoright transition, which has to come after finish.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoSettingScreen;

public class SettingsBackListener implements View.OnClickListener {
    public final TalsavoSettingScreen screen;

    public SettingsBackListener(TalsavoSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.AudioPlayer.playClick();
        this.screen.finish();
        this.screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
