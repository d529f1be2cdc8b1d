/*
 * Robolectric tests that tap from the dashboard through the table screen into a game screen, or
 * into the out-of-chips dialog. Robolectric starts no activity by itself, so each step takes the
 * Intent recorded as the next started activity and builds the screen from it with setup(). The
 * open helper must run before the cell helper, and the second test starts with the launch balance,
 * too few for the most expensive table.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TableTest {

    /** Taps Play on the dashboard and shows the table screen with the Intent that the tap built. */
    static TalsavoPlayOnTable open(TalsavoDashBoard board) {
        board.findViewById(R.id.dash_play).performClick();
        // The Intent comes from the board's shadow, so the screen sees exactly the extras that the
        // Play tap put in.
        TalsavoPlayOnTable table = Robolectric.buildActivity(TalsavoPlayOnTable.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The screen's taps count only a second after the clock's start (SystemClock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return table;
    }

    /**
     * Returns the grid's child at that position; the grid must already be laid out, or there is no
     * child to return.
     */
    static View cell(TalsavoPlayOnTable table, int i) {
        return ((GridView) table.findViewById(R.id.chips_list)).getChildAt(i);
    }

    @Test
    public void eachGameAndTableStartsItsGameScreen() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        TalsavoPlayOnTable table = open(board);
        // The first cell is the cheapest table: label "Set1", boot 500.
        assertEquals("Set1", ((TextView) cell(table, 0).findViewById(R.id.chips_get)).getText().toString());
        assertEquals("500", ((TextView) cell(table, 0).findViewById(R.id.original_price)).getText().toString());
        cell(table, 0).findViewById(R.id.price).performClick();
        Intent game = shadowOf(table).getNextStartedActivity();
        assertEquals(Playing_Activity.class.getName(), game.getComponent().getClassName());
        assertEquals(235, game.getIntExtra("mode", 0));
        assertEquals(500, game.getIntExtra("bootval", 0));
        // Starting a game also closes the table screen.
        assertTrue(table.isFinishing());
        Playing_Activity small = Robolectric.buildActivity(Playing_Activity.class, game).setup().get();
        assertEquals(500, small.betValue);
        // the game's countdown thread stops with the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        small.roundTimer.cancel();

        // Raising the balance to 200000 covers the 100000 boot of the eighth cell; the second test
        // shows that the launch balance does not.
        PreferenceManager.setChips(200000);
        table = open(board);
        // This switches the grid to mode 78, so the same cell positions now start PlayingMode78.
        // Here the tap goes to the whole cell rather than its price view.
        table.findViewById(R.id.mode78).performClick();
        cell(table, 7).performClick();
        game = shadowOf(table).getNextStartedActivity();
        assertEquals(PlayingMode78.class.getName(), game.getComponent().getClassName());
        assertEquals(78, game.getIntExtra("mode", 0));
        assertEquals(100000, game.getIntExtra("bootval", 0));
        PlayingMode78 dear = Robolectric.buildActivity(PlayingMode78.class, game).setup().get();
        assertEquals(100000, dear.betAmount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        dear.roundTimer.cancel();
    }

    @Test
    public void tooFewChipsOffersFreeChipsOnTheDashboard() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        TalsavoPlayOnTable table = open(board);
        cell(table, 7).findViewById(R.id.price).performClick();
        // Null means that no game screen was started.
        assertEquals(null, shadowOf(table).getNextStartedActivity());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Out of Chips", ((TextView) dialog.findViewById(R.id.dialog_title1)).getText().toString());
        TextView freeChips = dialog.findViewById(R.id.dialog_btn11);
        assertEquals("Free Chips", freeChips.getText().toString());
        freeChips.performClick();
        // Runs the work that the Free Chips tap posted, which closes the table and shows the
        // dashboard popup.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(table.isFinishing());
        assertEquals(View.VISIBLE, board.findViewById(R.id.dash_popup).getVisibility());
    }
}
