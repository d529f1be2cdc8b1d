package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.game.GameUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayingMode78Test {
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() {
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The launcher runs first: it sets the screen sizes, fonts and the players' rows.
        Robolectric.buildActivity(TalsavoSplash.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    /** As TalsavoPlayOnTable does for mode 78 and a 500-chip table. */
    private PlayingMode78 openTable() {
        GameUtils.getInstance().gameId = 78;
        GameUtils.getInstance().setIndex = 500;
        GameUtils.getInstance().defaultSetName = "Set3";
        PreferenceManager.setStartingGameChips(PreferenceManager.getChips());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayingMode78.class);
        intent.putExtra("mode", 78);
        intent.putExtra("bootval", 500);
        return Robolectric.buildActivity(PlayingMode78.class, intent).setup().get();
    }

    @Test
    public void opensFromTheTableChoiceWithTableAndCountdown() {
        PlayingMode78 game = openTable();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertTrue(game.countdownText.getText().toString().startsWith("New round will start in "));
        assertEquals(View.VISIBLE, game.countdownText.getVisibility());
        assertEquals(15, game.cardRow1.getChildCount());
        assertEquals(15, game.bottomUserCardLayout2.getChildCount());
        assertTrue(game.playerNameLabel.getText().length() > 0);
        assertEquals(500, game.betAmount);
        game.roundTimer.cancel();
    }
}
