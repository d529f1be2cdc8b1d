package com.talsavo.doteenpanch;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): starts the launcher under Robolectric, runs the main looper
 * until the dashboard is shown, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        System.out.println("Dashboard shown: " + board.getClass().getSimpleName());
        System.out.println("Player: " + ((TextView) board.findViewById(R.id.dash_name)).getText());
        System.out.println("Chips: " + ((TextView) board.findViewById(R.id.dash_chips)).getText());
    }
}
