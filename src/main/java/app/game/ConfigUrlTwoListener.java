/*
 * Click listener that has the settings screen open a fixed configuration URL whose last path
 * segment is 2, through the screen's openUrl.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoSettingScreen;

public class ConfigUrlTwoListener implements View.OnClickListener {
    public final TalsavoSettingScreen screen;

    public ConfigUrlTwoListener(TalsavoSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.openUrl("http://www.configserver.example/home/GetConfiguration/2");
    }
}
