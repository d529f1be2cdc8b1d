/*
 * Walks a 740x360 dp landscape phone through the app by simulated finger touches, with native
 * graphics mode. tap hit-tests the window from its root to find the view that a touch would reach,
 * then sends a down and up pair at that view's middle. open taps a control, builds the activity it
 * started and runs checkControls over the new view tree. closes taps a close control and requires
 * the screen to finish. The single test goes from launch through the welcome dialog, the profile
 * and avatar picker, each dashboard screen, the spin and free-chips popups, and both table modes
 * with their menus.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.slots.SlotMachineActivity;

/** Follows each way in from the launcher by touch on a phone of 740 x 360 dp, checking every control on the way. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w740dp-h360dp-land-mdpi")
public class PhoneWalkTest {

    /**
     * Advances the main looper's clock and runs whatever was posted within that span; no real time
     * passes.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Every shown view with a click listener (but a holder that shows nothing yet) has a size and
     * its middle on the screen, or lies in a list that scrolls to it.
     */
    static void checkControls(View view, boolean scrolls) {
        // isShown is false when the view or any of its ancestors is not visible, so whole hidden
        // branches are skipped.
        if (!view.isShown()) {
            return;
        }
        // Views without an id are named by toString, so failure messages still point at them.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        // A group counts as unfilled only when none of its children is visible, and a group with
        // no children counts too. The loop stops at the first visible child, and a view that is
        // not a group is never unfilled.
        boolean unfilled = view instanceof ViewGroup;
        for (int i = 0; unfilled && i < ((ViewGroup) view).getChildCount(); i++) {
            unfilled = ((ViewGroup) view).getChildAt(i).getVisibility() != View.VISIBLE;
        }
        // Only clickable views that show content are measured, so empty holders that wait for
        // content do not fail for having no size.
        if (view.hasOnClickListeners() && !unfilled) {
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The screen is the display's size in pixels, and Rect.contains leaves out the right
            // and bottom edges. For example, a 100x40 view at (700, 340) has its centre at (750,
            // 360), which lies outside a 740x360 screen.
            Rect screen = new Rect(0, 0, view.getResources().getDisplayMetrics().widthPixels, view.getResources().getDisplayMetrics().heightPixels);
            assertTrue(name + " is off the screen", scrolls || screen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor is a ScrollView or AdapterView, the views below it may lie off
            // screen, since the list can scroll to them. The size check still applies to them.
            boolean inList = scrolls || view instanceof ScrollView || view instanceof AdapterView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i), inList);
            }
        }
    }

    /** Scrolls the control into view and touches its middle, as a finger does. */
    static void tap(View view) {
        // Asks the parents to scroll the whole view into sight at once. The looper then runs
        // briefly, so the scroll has taken effect before locations are read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(10);
        int[] at = new int[2];
        // Uses window coordinates, because touches are sent to the root view, which works in that
        // same space.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View reached = touched(view.getRootView(), (int) x, (int) y);
        // Climbs up from the view that was hit. It succeeds only if the target is that view or one
        // of its ancestors, so a clickable child of the target passes but an overlapping sibling
        // fails.
        while (reached != null && reached != view) {
            reached = reached.getParent() instanceof View ? (View) reached.getParent() : null;
        }
        assertNotNull(view.getResources().getResourceEntryName(view.getId()) + " is not reached by a touch", reached);
        // The down and the up share one point and are 50 ms apart, well under the long-press
        // timeout, so together they make a click.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 300 ms lets the click's posted handling and any short transition run.
        idle(300);
    }

    /** The topmost clickable view under a point of the window, which a touch there goes to. */
    static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Invisible views and points outside the view's bounds give null; the right and bottom
        // edges count as outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        // Children are tried from last to first, because later children draw on top. A view that
        // is not a group starts at -1, so the loop is skipped.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = touched(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        // When no child takes the point, the view itself counts only if it is clickable. Otherwise
        // the search goes on among its parent's earlier children.
        return view.isClickable() ? view : null;
    }

    /** Touches a control and shows the screen that it starts, as Android does. */
    static Activity open(Activity from, View control, Class<? extends Activity> screen) {
        tap(control);
        // The intent must come from this tap; null means the control started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not reached by a touch", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        // A second of looper time lets the new screen finish its startup posts before its controls
        // are checked.
        idle(1000);
        checkControls(shown.getWindow().getDecorView(), false);
        return shown;
    }

    static void closes(Activity screen, int close) {
        tap(screen.findViewById(close));
        // Allows two seconds of looper time before the screen must be finishing.
        idle(2000);
        assertTrue(screen.getClass().getSimpleName() + " did not close on a touch", screen.isFinishing());
    }

    @Test
    public void everyWayInFromTheLauncherCanBeTouched() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        // The welcome dialog is up on the dashboard after launch, and its second button dismisses
        // it.
        Dialog welcome = ShadowDialog.getLatestDialog();
        checkControls(welcome.getWindow().getDecorView(), false);
        tap(welcome.findViewById(R.id.dialog_btn2));
        assertFalse(welcome.isShowing());
        checkControls(board.getWindow().getDecorView(), false);

        TalsavoProfilescreen profile = (TalsavoProfilescreen) open(board, board.findViewById(R.id.dash_profile), TalsavoProfilescreen.class);
        tap(profile.changeProfileButton);
        // The change-profile tap asks for storage permissions. The answer is replayed by granting
        // them on the application shadow and calling the result callback with code 4444 and two
        // results of 0, which is PERMISSION_GRANTED.
        String[] storage = shadowOf(profile).getLastRequestedPermission().requestedPermissions;
        shadowOf(profile.getApplication()).grantPermissions(storage);
        profile.onRequestPermissionsResult(4444, storage, new int[]{0, 0});
        idle(300);
        checkControls(ShadowDialog.getLatestDialog().getWindow().getDecorView(), false);
        // button3 in the resulting dialog opens the avatar picker, and picking frame_pic9 closes
        // it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button3));
        checkControls(profile.avatarDialog.getWindow().getDecorView(), false);
        tap(profile.avatarDialog.findViewById(R.id.frame_pic9));
        assertFalse(profile.avatarDialog.isShowing());
        idle(1000);
        closes(profile, R.id.close);
        // Each dashboard entry is opened by touch, checked, and closed through its own control.
        // Quest and achievement open the same activity.
        closes(open(board, board.findViewById(R.id.dash_daily), TalsavoDailyBonus.class), R.id.btncollect);
        closes(open(board, board.findViewById(R.id.dash_quest), TalsavoQuestAchivement.class), R.id.close);
        closes(open(board, board.findViewById(R.id.dash_achievement), TalsavoQuestAchivement.class), R.id.close);
        closes(open(board, board.findViewById(R.id.dash_slots), SlotMachineActivity.class), R.id.closebtn);
        closes(open(board, board.findViewById(R.id.dash_learn), TalsavoLearnToPlay.class), R.id.activity_help_closebtn);
        closes(open(board, board.findViewById(R.id.dash_help), TalsavoHelpInfo.class), R.id.close);
        closes(open(board, board.findViewById(R.id.dash_rate), TalsavoRateUs.class), R.id.btn_close);
        closes(open(board, board.findViewById(R.id.dash_settings), TalsavoSettingScreen.class), R.id.img_close);

        tap(board.findViewById(R.id.dash_spin));
        // Spin opens a dialog held by the dashboard, not a new activity.
        Dialog spin = board.spinDialog.dialog;
        checkControls(spin.getWindow().getDecorView(), false);
        tap(spin.findViewById(R.id.close_spin));
        assertFalse(spin.isShowing());

        tap(board.findViewById(R.id.dash_free_chips));
        // Free chips shows a popup inside the dashboard's window, so the dashboard's tree is
        // checked again while it is visible.
        checkControls(board.getWindow().getDecorView(), false);
        tap(board.findViewById(R.id.dash_popup_close));
        assertEquals(View.GONE, board.findViewById(R.id.dash_popup).getVisibility());

        Activity table = open(board, board.findViewById(R.id.dash_play), TalsavoPlayOnTable.class);
        // The game starts by touching the price view in the first row of the table list.
        Playing_Activity small = (Playing_Activity) open(table, ((ViewGroup) table.findViewById(R.id.chips_list)).getChildAt(0).findViewById(R.id.price), Playing_Activity.class);
        // Stopping the round timer keeps the round from moving on while the menu is checked.
        small.roundTimer.cancel();
        menu(small, small.actionButton);
        table = open(board, board.findViewById(R.id.dash_play), TalsavoPlayOnTable.class);
        // The table list is opened again from the dashboard, switched to mode78, and its first row
        // is entered.
        tap(table.findViewById(R.id.mode78));
        PlayingMode78 dear = (PlayingMode78) open(table, ((ViewGroup) table.findViewById(R.id.chips_list)).getChildAt(0).findViewById(R.id.price), PlayingMode78.class);
        dear.roundTimer.cancel();
        // In this mode the menu opens on cardImage5 rather than on actionButton.
        menu(dear, dear.cardImage5);
    }

    /** A table's menu opens on its button, shows its items, and closes on its X. */
    static void menu(Activity table, View button) {
        tap(button);
        View menu = table.findViewById(R.id.back_menu_frame);
        assertEquals(View.VISIBLE, menu.getVisibility());
        checkControls(table.getWindow().getDecorView(), false);
        idle(1000);
        tap(table.findViewById(R.id.close_menu));
        assertEquals(View.GONE, menu.getVisibility());
    }
}
