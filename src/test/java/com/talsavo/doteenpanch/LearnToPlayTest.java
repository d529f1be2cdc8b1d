/*
 * Drives the tutorial activity opened from the dashboard. The tests page through its five pages by
 * swipe and by arrow, start a game from the last page, send the player back when chips fall short,
 * and hide close and back on a first run. Each test starts from a fresh launch with pendingBets
 * reset, because one test changes that singleton field.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.game.FormatSettings;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LearnToPlayTest {

    TalsavoDashBoard board;

    @Before
    public void setUp() throws Exception {
        board = LaunchTest.launch();
        // Clears the intents started during launch, so openTutorial reads the tutorial's own
        // intent.
        shadowOf(board).clearNextStartedActivities();
        // pendingBets lives on a singleton that outlives a single test, so it is reset before each
        // one.
        FormatSettings.getInstance().pendingBets = 0;
    }

    TalsavoLearnToPlay openTutorial() {
        board.findViewById(R.id.dash_learn).performClick();
        TalsavoLearnToPlay learn = Robolectric.buildActivity(TalsavoLearnToPlay.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // Runs a second of posted work, so the pager and arrows settle before anything is checked.
        idle();
        return learn;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pagesThroughAndPlayStartsA235Game() {
        TalsavoLearnToPlay learn = openTutorial();
        assertEquals(0, learn.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, learn.prevArrow.getVisibility());
        assertEquals(7, learn.kaliCardLayout.getChildCount());

        // swipe to page 2, then the arrows
        learn.viewPager.beginFakeDrag();
        // A fake drag of -900 px moves the content left, and the pager settles on the next page,
        // index 1.
        learn.viewPager.fakeDragBy(-900);
        learn.viewPager.endFakeDrag();
        idle();
        assertEquals(1, learn.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, learn.prevArrow.getVisibility());
        for (int page = 2; page <= 4; page++) {
            learn.nextArrow.performClick();
            idle();
            assertEquals(page, learn.viewPager.getCurrentItem());
        }
        // On the last page, index 4, the next arrow is hidden, just as the previous arrow is on
        // the first page.
        assertEquals(View.INVISIBLE, learn.nextArrow.getVisibility());
        View play = learn.viewPager.findViewById(R.id.play_btn);
        // The play button sits two levels below the root of its page; climbing up gives that
        // page's title.
        View lastPage = (View) play.getParent().getParent();
        assertEquals("Winner Of Game", ((TextView) lastPage.findViewById(R.id.activity_help_ctitle)).getText().toString());

        play.performClick();
        Intent game = shadowOf(learn).getNextStartedActivity();
        assertEquals(Playing_Activity.class.getName(), game.getComponent().getClassName());
        assertEquals(235, game.getIntExtra("mode", 0));
        assertTrue(learn.isFinishing());
    }

    @Test
    public void tooFewChipsForTheTableSends1065AndTheDashboardOffersChips() {
        // 50 chips against a pendingBets of 100 make Play finish the tutorial without starting a
        // game. The dashboard, still alive here, then shows its dialog frame.
        PreferenceManager.setChips(50);
        FormatSettings.getInstance().pendingBets = 100;
        TalsavoLearnToPlay learn = openTutorial();
        // Jumps to the last page, which holds the play button, without animation.
        learn.viewPager.setCurrentItem(4, false);
        idle();
        learn.viewPager.findViewById(R.id.play_btn).performClick();
        idle();
        assertTrue(learn.isFinishing());
        assertEquals(null, shadowOf(learn).getNextStartedActivity());
        assertEquals(View.VISIBLE, board.dialogFrame.getVisibility());
    }

    @Test
    public void closeAndBackOnlyWhenNotTheFirstRun() {
        // With isFirstTime set to true, the close button is hidden and back leaves the activity
        // running.
        TalsavoLearnToPlay first = Robolectric.buildActivity(TalsavoLearnToPlay.class,
                new Intent(board, TalsavoLearnToPlay.class).putExtra("isFirstTime", true)).setup().get();
        assertEquals(View.INVISIBLE, first.closeButton.getVisibility());
        first.onBackPressed();
        assertFalse(first.isFinishing());

        TalsavoLearnToPlay learn = openTutorial();
        assertEquals(View.VISIBLE, learn.closeButton.getVisibility());
        learn.closeButton.performClick();
        assertTrue(learn.isFinishing());
    }
}
