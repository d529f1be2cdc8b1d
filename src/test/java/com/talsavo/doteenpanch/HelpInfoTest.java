/*
 * Checks the help screen in its two modes. Opened from the dashboard's help control, it shows a
 * ten-row guide list. Opened with the boolean extra "DATA", it shows table details read from the
 * shared GameUtils instance. The one test reaches a real dashboard through LaunchTest.launch and
 * then builds each help activity from an intent.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.GameUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HelpInfoTest {

    @Test
    public void guideFromDashboardAndTableInformation() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        // Drops any intent queued during launch, so the next read returns the one that the help
        // click starts.
        shadowOf(board).clearNextStartedActivities();
        board.findViewById(R.id.dash_help).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        TalsavoHelpInfo guide = Robolectric.buildActivity(TalsavoHelpInfo.class, intent).setup().get();
        assertEquals("Guide", guide.titleView.getText().toString());
        assertEquals(View.VISIBLE, guide.listView.getVisibility());
        assertEquals(View.GONE, guide.infoLayout.getVisibility());
        assertEquals(10, guide.listView.getAdapter().getCount());
        // The row is built straight from the adapter with no recycled view. Index 9 is the last of
        // the ten rows and must show the matching entry of helpTexts.
        View row = guide.listView.getAdapter().getView(9, null, guide.listView);
        assertEquals(guide.helpTexts[9], ((TextView) row.findViewById(R.id.text)).getText().toString());
        guide.closeButton.performClick();
        assertTrue(guide.isFinishing());

        GameUtils table = GameUtils.getInstance();
        // The singleton is filled before the activity is built, because the values are read back
        // during setup. The 5000 comes back as "5,000", with a grouping separator.
        table.setIndex = 5000;
        table.gameId = 235;
        table.defaultSetName = "Set3";
        TalsavoHelpInfo info = Robolectric.buildActivity(TalsavoHelpInfo.class,
                new Intent(board, TalsavoHelpInfo.class).putExtra("DATA", true)).setup().get();
        assertEquals("Table Information", info.titleView.getText().toString());
        assertEquals(View.GONE, info.listView.getVisibility());
        assertEquals(View.VISIBLE, info.infoLayout.getVisibility());
        assertEquals("5,000", info.descViews[0].getText().toString());
        assertEquals("235", info.descViews[3].getText().toString());
        assertEquals("Set3", info.descViews[4].getText().toString());
        assertEquals(View.GONE, info.rowLayouts[1].getVisibility());
        assertEquals(View.VISIBLE, info.rowLayouts[4].getVisibility());
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }
}
