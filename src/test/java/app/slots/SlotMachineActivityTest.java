/*
 * Drives the slot machine activity under Robolectric. Each test builds it with a chosen reel
 * layout and the payout asset. It then advances the main looper's clock with idle() so spins,
 * count-ups and overlays run, and checks stored chips, label texts and view states. setUp gives
 * every test 10,000 chips, fresh shared state and media players that prepare at once, so results
 * don't carry over between tests.
 */
package app.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import app.game.DashboardPrefsBridge;
import app.game.GameController;
import reel.adapter.ReelAdapter;

/**
 * The slot machine as the dashboard opens it: "chips", "isMusic" and "data"
 * ({"data":{"betvalue":[10,20,50,100],"index":1,"r1":[..],"r2":[..],"r3":[..],"value":payout.json}}),
 * with AppState's listener and activeScreen set first. Three-symbol reels always stop with their
 * middle symbol in the centre row, so each test chooses its outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class SlotMachineActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts calls of the screen callback installed in setUp; the buy-now path is expected to make
     * exactly one.
     */
    private int confirms;
    /** The dashboard's Sound setting, handed on as "isMusic". */
    private boolean sound = true;

    @Before
    public void setUp() {
        // Robolectric restarts the clock for each test, but this thread's animation clock keeps the
        // last test's time (it never runs back); an unlocked read resets it to now.
        AnimationUtils.currentAnimationTimeMillis();
        // start() passes this stored count on as the "chips" extra.
        PreferenceManager.setChips(10000);
        AppState.getInstance().listener = new DashboardPrefsBridge(context);
        AppState.getInstance().activeScreen = (GameController) () -> confirms++;
        // Clears the shared sound manager left by an earlier test.
        SoundManager.instance = null;
        // Every media source reports a 3,000 ms length and no preparation delay, so the win and
        // jackpot players can be playing within an idle() call.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * The "\A" delimiter makes the whole asset one token; an empty asset would make next() throw.
     */
    private String payout() throws Exception {
        try (InputStream in = context.getAssets().open("payout.json")) {
            return new Scanner(in).useDelimiter("\\A").next();
        }
    }

    /**
     * Order is top, middle, bottom, so the second symbol is the one that stops in the centre row.
     */
    private static String reel(String top, String middle, String bottom) {
        return new JSONArray().put(top).put(middle).put(bottom).toString();
    }

    /**
     * "index":1 picks 20 from betvalue as the starting bet per line.
     */
    private SlotMachineActivity start(String r1, String r2, String r3) throws Exception {
        String data = "{\"data\":{\"betvalue\":[10,20,50,100],\"index\":1,\"r1\":" + r1 + ",\"r2\":" + r2
                + ",\"r3\":" + r3 + ",\"value\":" + payout() + "}}";
        Intent intent = new Intent(context, SlotMachineActivity.class).putExtra("chips", PreferenceManager.getChips())
                .putExtra("isMusic", sound).putExtra("data", data);
        SlotMachineActivity activity = Robolectric.buildActivity(SlotMachineActivity.class, intent).setup().get();
        // Runs start-up work posted during setup before the test acts.
        idle(600);
        return activity;
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString().trim();
    }

    /** Cherries, lemons and bells: no line holds three alike. */
    private SlotMachineActivity startLosing() throws Exception {
        return start(reel("obj_cherry", "obj_cherry", "obj_cherry"), reel("obj_lemon", "obj_lemon", "obj_lemon"),
                reel("obj_bell", "obj_bell", "obj_bell"));
    }

    /**
     * Worked numbers over 15 lines: 20 gives 300, plus gives 50 and 750. Three minus clicks go 20,
     * 10, then stay at 10, where the minus button shows its disabled image.
     */
    @Test
    public void betPerLineStepsOverFifteenLines() throws Exception {
        SlotMachineActivity activity = startLosing();
        assertEquals("10,000", text(activity.chipsCountText));
        assertEquals("20", text(activity.betCoinsText));
        assertEquals("300", text(activity.spinButton));
        activity.betPlus.performClick();
        assertEquals("50", text(activity.betCoinsText));
        assertEquals("750", text(activity.spinButton));
        activity.betMinus.performClick();
        activity.betMinus.performClick();
        activity.betMinus.performClick();
        assertEquals("10", text(activity.betCoinsText));
        assertEquals("150", text(activity.spinButton));
        assertEquals(R.drawable.btn_minus_disable, shadowOf(activity.betMinus.getBackground()).getCreatedFromResId());
    }

    /**
     * The selection sound on a bet change should play only when "isMusic" is true.
     */
    @Test
    public void slotSoundsFollowTheSoundSetting() throws Exception {
        sound = false;
        startLosing().betPlus.performClick();
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.selection_sound));
        sound = true;
        startLosing().betPlus.performClick();
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.selection_sound));
    }

    /**
     * The stake is taken at the click, 10,000 - 300 = 9,700. Partway through, the third reel is
     * dimmed to 0.6; once it settles, it is back at full alpha with nothing paid.
     */
    @Test
    public void losingSpinTakesTheStake() throws Exception {
        SlotMachineActivity activity = startLosing();
        activity.spinButton.performClick();
        assertTrue(activity.spinLocked);
        assertEquals("-300", text(activity.addChipsText));
        assertEquals(9700, PreferenceManager.getChips());
        idle(3000);
        assertEquals(0.6f, activity.wheel3.getAlpha(), 0);
        idle(5000);
        assertEquals(1.0f, activity.wheel3.getAlpha(), 0);
        // The drawable id at the wheel's current item shows which symbol the reel stopped on.
        assertEquals(R.drawable.obj_lemon, ((ReelAdapter) activity.wheel2.getViewAdapter()).items[activity.wheel2.getCurrentItem()]);
        assertFalse(activity.spinLocked);
        assertEquals("9,700", text(activity.chipsCountText));
        for (View line : activity.payLineViews)
            assertEquals(View.GONE, line.getVisibility());
        assertEquals(9700, PreferenceManager.getChips());
    }

    /**
     * Only the centre row holds three lemons. That pays 5 x 20 = 100, so 9,700 + 100 = 9,800.
     */
    @Test
    public void winningLinePaysFromThePayoutTable() throws Exception {
        SlotMachineActivity activity = start(reel("obj_cherry", "obj_lemon", "obj_bell"),
                reel("obj_bar", "obj_lemon", "obj_seven"), reel("obj_seven", "obj_lemon", "obj_cherry"));
        activity.spinButton.performClick();
        idle(7000);
        // Only the middle row (line 2) holds three lemons: 5 x 20 per line.
        assertEquals(View.VISIBLE, activity.payLineViews[1].getVisibility());
        assertEquals(View.GONE, activity.payLineViews[0].getVisibility());
        // The stored count already holds the payout while the label is still counting; the label
        // shows it only after the later idle.
        assertEquals(9800, PreferenceManager.getChips());
        idle(8000);
        assertEquals("100", text(activity.winAmountText1));
        assertEquals("9,800", text(activity.chipsCountText));
        assertFalse(activity.spinLocked);
        assertEquals(9800, PreferenceManager.getChips());
    }

    /**
     * Three bars in the centre row take the count from 10,000 to 10,500: 300 staked, 800 paid
     * back. The still overlay gives way to the animated one after about 2 s.
     */
    @Test
    public void bigWinShowsItsOverlayAndSoundThenPays() throws Exception {
        SlotMachineActivity activity = start(reel("obj_cherry", "obj_bar", "obj_bell"),
                reel("obj_lemon", "obj_bar", "obj_seven"), reel("obj_seven", "obj_bar", "obj_cherry"));
        activity.spinButton.performClick();
        idle(7000);
        assertEquals(View.VISIBLE, activity.bigWinImage.getVisibility());
        assertTrue(SoundManager.bigWinPlayer.isPlaying());
        idle(2000);
        assertEquals(View.GONE, activity.bigWinImage.getVisibility());
        assertEquals(View.VISIBLE, activity.bigWinGifView.getVisibility());
        assertNotNull(activity.wheel3.getViewAdapter());
        idle(10000);
        assertEquals("10,500", text(activity.chipsCountText));
        assertFalse(activity.spinLocked);
    }

    @Test
    public void jackpotShowsItsOverlayAndSound() throws Exception {
        String sevens = reel("obj_seven", "obj_seven", "obj_seven");
        SlotMachineActivity activity = start(sevens, sevens, sevens);
        activity.spinButton.performClick();
        idle(7000);
        assertEquals(View.VISIBLE, activity.jackpotImage.getVisibility());
        assertTrue(SoundManager.jackpotPlayer.isPlaying());
        // All fifteen lines hold three sevens at 100 x 20 each: 10,000 - 300 + 30,000.
        assertEquals(10000 - 300 + 15 * 100 * 20, PreferenceManager.getChips());
        idle(2000);
        assertEquals(View.VISIBLE, activity.jackpotGifView.getVisibility());
    }

    /**
     * A 100-chip balance can't cover the 300 stake. Buy Now calls the screen callback once,
     * Dismiss only closes the alert, and neither takes chips or locks the spin.
     */
    @Test
    public void tooFewChipsOffersBuyNowAndDismiss() throws Exception {
        PreferenceManager.setChips(100);
        SlotMachineActivity activity = startLosing();
        activity.spinButton.performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Alert", text(alert.findViewById(R.id.dialog_title)));
        assertEquals("You don't have sufficient chips.", text(alert.findViewById(R.id.dialog_message)));
        assertEquals("Buy Now", text(alert.findViewById(R.id.dialog_btn1)));
        alert.findViewById(R.id.dialog_btn1).performClick();
        assertFalse(alert.isShowing());
        assertEquals(1, confirms);
        assertEquals(100, PreferenceManager.getChips());
        assertFalse(activity.spinLocked);
        idle(600);
        activity.spinButton.performClick();
        alert = ShadowDialog.getLatestDialog();
        assertEquals("Dismiss", text(alert.findViewById(R.id.dialog_btn2)));
        alert.findViewById(R.id.dialog_btn2).performClick();
        assertFalse(alert.isShowing());
        assertEquals("100", text(activity.chipsCountText));
    }

    /**
     * The help screen's first payout row reads "x 100". Back is ignored while a spin runs and
     * finishes the activity once it has settled.
     */
    @Test
    public void payLinesHelpOpensAndClosesAndBackWaitsForTheSpin() throws Exception {
        SlotMachineActivity activity = startLosing();
        activity.spinHelpText.performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayLinesHelpActivity.class.getName(), help.getComponent().getClassName());
        PayLinesHelpActivity helpScreen = Robolectric.buildActivity(PayLinesHelpActivity.class, help).setup().get();
        LinearLayout payouts = helpScreen.findViewById(R.id.lnrPayouts);
        assertEquals(1 + 5, payouts.getChildCount());
        assertEquals("x 100", text(((LinearLayout) payouts.getChildAt(1)).getChildAt(3)));
        helpScreen.findViewById(R.id.closebtn).performClick();
        assertTrue(helpScreen.isFinishing());
        idle(600);
        activity.spinButton.performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(8000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * obj_wildcard in place of a bar still matches the three-bar pattern, while a bell does not.
     */
    @Test
    public void wildcardStandsInForTheLineSymbol() throws Exception {
        SlotMachineActivity activity = startLosing();
        JSONArray bars = new JSONArray("[\"obj_bar\",\"obj_bar\",\"obj_bar\"]");
        assertTrue(activity.matchPattern(new String[]{"obj_bar", "obj_wildcard", "obj_bar"}, bars));
        assertTrue(activity.matchPattern(new String[]{"obj_bar", "obj_bar", "obj_bar"}, bars));
        assertFalse(activity.matchPattern(new String[]{"obj_bar", "obj_bar", "obj_bell"}, bars));
    }
}
