/*
 * Click listener that has the settings screen open a fixed configuration URL whose last path
 * segment is 3; openUrl decides how it is shown.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoSettingScreen;

public class ConfigUrlThreeListener implements View.OnClickListener {
    public final TalsavoSettingScreen screen;

    public ConfigUrlThreeListener(TalsavoSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.openUrl("http://www.configserver.example/home/GetConfiguration/3");
    }
}
