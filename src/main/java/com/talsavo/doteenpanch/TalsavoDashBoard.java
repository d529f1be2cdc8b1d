/*
 * Runs the main menu. On creation it wires each button to another screen or popup, starts the
 * magic-bonus countdown and picks at most one startup dialog: the welcome, the rate prompt or the
 * daily bonus. The chip balance lives in PreferenceManager and in the players' database; addChips
 * writes to both, and showChips redraws the labels, which is where most paths end. Other screens
 * and helper classes reach back through messages to the static handler, which handleMessage
 * dispatches, and through the public static accessors that take the board as an argument.
 * onVideoRewarded decides who a finished video pays: the spin wheel, a doubled daily bonus or the
 * fixed video reward.
 */
package com.talsavo.doteenpanch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Calendar;

import app.ads.AnalyticsTracker;
import app.ads.RewardedVideoAd;
import app.game.AdCallbacks;
import app.game.BaseActivity;
import app.game.AppChooserClickListener;
import app.game.BillingOwnedListener;
import app.game.DashBoardPlayClickListener;
import app.game.DashBoardResumeRunnable;
import app.game.DashBoardUiTask;
import app.game.DashboardAdListener;
import app.game.DashboardPlayClickListener;
import app.game.DashboardStartTask;
import app.game.DashboardTimedClick;
import app.game.DashboardTimedNetworkClick;
import app.game.NoInternetClick;
import app.game.NoOpDashboardRunnable;
import app.game.ShareTargetAdapter;
import app.game.BoardCountdown;
import app.game.BoardUiTask;
import app.game.DashBoardClickListener;
import app.game.DashBoardCloseClick;
import app.game.DashBoardCounterTask;
import app.game.DashBoardDismissClickListener;
import app.game.DashBoardSlideRunnable;
import app.game.DashBoardStartClick;
import app.game.DashboardCoinsCallback;
import app.game.DashboardImageLoadListener;
import app.game.DashboardNetworkClick;
import app.game.DashboardRefreshTask;
import app.game.DashboardShakeTask;
import app.game.FeedbackClickListener;
import app.game.FirstTimeDismissListener;
import app.game.FormatSettings;
import app.game.DashboardPrefsBridge;
import app.game.GameController;
import app.game.GameModeChangeListener;
import app.game.GameUtils;
import app.game.HideViewAnimListener;
import app.game.LearnToPlayStartClick;
import app.game.QuestBidClickListener;
import app.game.RateAppClickListener3;
import app.game.RewardBonusRunnable;
import app.game.SoundEffects;
import app.game.UserDatabase;
import app.slots.AppState;
import app.slots.SlotMachineActivity;
import app.spin.SpinDialog;

/**
 * The hub: the player's chips and name, the timed magic bonus, and the buttons that open every
 * other screen. Other screens report back through the static handler.
 */
public class TalsavoDashBoard extends BaseActivity implements Handler.Callback, GameController {

    /** The chips that one rewarded video in the free-chips popup pays. */
    public static final int VIDEO_REWARD = 500;
    /** The chips that the magic bonus pays when it is collected. */
    public static final int MAGIC_REWARD = 100;

    /**
     * Points at the live dashboard's ownHandler from onCreate until that same instance is
     * destroyed; senders in other screens post to it without holding the activity.
     */
    public static Handler handler;
    public static c.b.a.a.a.d_2 interstitialAd2 = new c.b.a.a.a.d_2();
    public static RewardedVideoAd interstitialAd3 = new RewardedVideoAd();
    public static ImageView profileImage;

    public SoundEffects clickSoundPlayer;
    public SoundEffects gameSound;
    public FormatSettings appConfig = FormatSettings.getInstance();
    public GameUtils screenScaler = GameUtils.getInstance();
    public AnalyticsTracker analyticsTracker = new AnalyticsTracker();
    public Object billingClient = new AdCallbacks();
    public View dialogFrame;
    public boolean backBlocked;
    public Dialog dialog3;
    public Dialog firstTimeDialog;
    public Dialog exitDialog;
    public TextView chipsText;
    public TextView nameText;
    public TextView timerText;
    public ImageView coinTarget;
    /**
     * Wait lengths in seconds for the magic bonus; appConfig.pendingWins indexes it in onCreate,
     * so it must stay between 0 and 3 (2 gives a 300-second wait).
     */
    public int[] coinValues = {60, 120, 300, 600};
    public int countdownSeconds;
    public boolean isAnimating;
    public ImageView[] chipImages;
    public View footerLayout;
    public RadioButton ginRadio, hardRadio, easyRadio, mediumRadio, hardestRadio;
    public boolean isFirstRun, isMusicOn2, isSoundOn, isRankVisible, isVibrateOn;
    public boolean isAdLoaded;
    public boolean isAdShowing;
    public boolean isButtonDisabled;
    public boolean isSharing;
    public TextView proToolTipText;
    public SpinDialog spinDialog;
    /**
     * While above zero, the next finished rewarded video pays this amount instead of VIDEO_REWARD;
     * onVideoRewarded resets it to 0 after paying.
     */
    public long doubleBonus;
    public DashboardAdListener adListener;
    BoardCountdown countdown;
    Handler ownHandler;
    long lastClickTime;
    Animation flashAnimation;
    Animation bounceAnimation;

    /**
     * Exposes lastClickTime to helper classes that hold the board but sit outside this package.
     */
    public static long getPendingBonus(TalsavoDashBoard board) {
        return board.lastClickTime;
    }

    public static void setPendingBonus(TalsavoDashBoard board, long time) {
        board.lastClickTime = time;
    }

    /**
     * The same flag is passed twice to showDialog, so one value sets both of its boolean options.
     */
    public static void showConfirmFor(TalsavoDashBoard board, boolean cancelable, String message, String title) {
        board.screenScaler.showDialog(board, cancelable, cancelable, message, title);
    }

    /** Plays the rewarded video; the stand-in ends it at once, so the reward follows on the next message. */
    public static void showVideoFor(TalsavoDashBoard board) {
        // The reward is posted, not called, so it runs on a later turn of the main looper, after
        // show() has returned.
        interstitialAd3.show();
        handler.post(board::onVideoRewarded);
    }

    public static Dialog getDialog(TalsavoDashBoard board) {
        return board.firstTimeDialog;
    }

    public static Dialog getMessageDialog(TalsavoDashBoard board) {
        return board.firstTimeDialog;
    }

    /** After the first welcome, a tooltip points the player at the Play button. */
    public static void handleFirstLaunch(TalsavoDashBoard board) {
        board.runOnUiThread(new DashBoardSlideRunnable(board));
    }

    /**
     * Loaded once on first request and then reused, so every caller gets the same Animation
     * instance.
     */
    public static Animation getBounceAnimation(TalsavoDashBoard board) {
        if (board.bounceAnimation == null) {
            board.bounceAnimation = AnimationUtils.loadAnimation(board, R.anim.hearbeat);
        }
        return board.bounceAnimation;
    }

    public static void setFlashAnimation(TalsavoDashBoard board, Animation animation) {
        board.flashAnimation = animation;
    }

    public static Animation getFlashAnimation(TalsavoDashBoard board) {
        return board.flashAnimation;
    }

    /** Counts the chip label up from one amount to another. */
    public static void delayedAction(TalsavoDashBoard board, int from, int to) {
        // ValueAnimator steps through every integer from 'from' to 'to' over one second; for 1000
        // to 1100 the label shows the intermediate amounts, each passed through formatChips.
        android.animation.ValueAnimator counter = android.animation.ValueAnimator.ofInt(from, to);
        counter.setDuration(1000);
        counter.addUpdateListener(animation -> board.chipsText.setText(board.formatChips(((Integer) animation.getAnimatedValue()).longValue())));
        counter.start();
    }

    /** Credits the collected magic bonus, bursts coins, counts the chips up and starts the next wait. */
    public static void animateCoinReward(TalsavoDashBoard board) {
        // Cleared first, so a click on the coin during the burst goes to the wait handler and not
        // to the collect path.
        board.isAnimating = false;
        board.coinTarget.setBackgroundResource(0);
        // The 100 chips are credited before the animations start, so the stored balance is already
        // correct even if the screen closes mid-burst.
        addChips(board, MAGIC_REWARD);
        board.clickSoundPlayer.playMagicCollect();
        board.runOnUiThread(new BoardUiTask(board));
        board.runOnUiThread(new DashboardShakeTask(board));
        board.runOnUiThread(new DashBoardCounterTask(board));
        // Each chip image flies from the coin toward the chip label; with the two images set in
        // onCreate the flights last 600 and 750 ms, so they land one after the other, and each
        // listener receives its image's index.
        for (int i = 0; i < board.chipImages.length; i++) {
            TranslateAnimation fly = new TranslateAnimation(board.coinTarget.getX(), board.chipsText.getX(), board.coinTarget.getY(), board.chipsText.getY());
            fly.setDuration(600 + 150 * i);
            fly.setAnimationListener(new HideViewAnimListener(board, i));
            board.chipImages[i].setVisibility(View.VISIBLE);
            board.chipImages[i].startAnimation(fly);
        }
    }

    /** Starts the magic bonus countdown from countdownSeconds. */
    public static void refreshPanel(TalsavoDashBoard board) {
        // Cancelling the old timer first keeps two countdowns from ticking into the same label.
        if (board.countdown != null) {
            board.countdown.cancel();
        }
        // The countdown runs in milliseconds with a tick each second: 300 seconds becomes 300000
        // ms.
        board.countdown = new BoardCountdown(board, board.countdownSeconds * 1000L, 1000);
        board.countdown.start();
    }

    /** Opens the slot machine with the chips, the sound setting and its bets, reels and payouts. */
    public static void refreshSlots(TalsavoDashBoard board) {
        // The listener and the active screen are set before the slot screen starts, so it can
        // report chip changes back to this dashboard.
        AppState.getInstance().listener = new DashboardPrefsBridge(board);
        AppState.getInstance().activeScreen = board;
        Intent intent = new Intent(board, SlotMachineActivity.class);
        intent.putExtra("chips", PreferenceManager.getChips());
        intent.putExtra("isMusic", PreferenceManager.isSound());
        // The "\A" delimiter matches only the start of input, so next() returns the whole payout
        // file as one token.
        try (java.util.Scanner payout = new java.util.Scanner(board.getAssets().open("payout.json")).useDelimiter("\\A")) {
            // Builds {"data":{<bets and reels>,"value":<payout file>}}; if the asset cannot be
            // opened, the exception is logged and the slots start without the "data" extra.
            intent.putExtra("data", "{\"data\":{" + SLOTS_DATA + ",\"value\":" + payout.next() + "}}");
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        board.startActivity(intent);
    }

    /** "Buy Now" on the slot machine: the billing stand-in answers unpaid, so nothing is credited. */
    @Override
    public void onConfirm() {
    }

    public static void refreshLabels(TalsavoDashBoard board) {
        board.showChips();
    }

    public static void refreshCoins(TalsavoDashBoard board) {
        board.showChips();
    }

    public static void refreshSpin(TalsavoDashBoard board) {
        // commit() writes the incremented watch-video count synchronously, before the method
        // returns.
        PreferenceManager.editor.putInt("quest_watchvideo", PreferenceManager.getQuestWatchvideo() + 1).commit();
    }

    public static void refreshHistory(TalsavoDashBoard board) {
        // Closes the free-chips popup and gives the back key its normal exit behaviour again.
        board.dialogFrame.setVisibility(View.GONE);
        board.backBlocked = false;
    }

    public static void setSpinning(TalsavoDashBoard board, boolean sharing) {
        board.isSharing = sharing;
    }

    /** Adds chips to the stored balance and the player's row, and shows them. */
    public static void addChips(TalsavoDashBoard board, long chips) {
        // The preference balance is updated first; the database row then gets the same delta, so
        // both sources agree after the call.
        PreferenceManager.setChips(PreferenceManager.getChips() + chips);
        UserDatabase database = new UserDatabase(board);
        database.adjustChips(PreferenceManager.getUserID(), chips, true);
        database.close();
        // Posted to the UI thread so addChips can be called from timer and callback threads; on
        // the UI thread it runs at once.
        board.runOnUiThread(board::showChips);
    }

    /** The slot machine's bets, starting bet and reel symbols. */
    static final String SLOTS_DATA = "\"betvalue\":[10,20,50,100,200,500],\"index\":0,"
            + "\"r1\":[\"obj_seven\",\"obj_cherry\",\"obj_lemon\",\"obj_bar\",\"obj_bell\",\"obj_wildcard\",\"obj_lemon\",\"obj_cherry\",\"obj_bell\",\"obj_lemon\"],"
            + "\"r2\":[\"obj_lemon\",\"obj_bell\",\"obj_cherry\",\"obj_wildcard\",\"obj_bar\",\"obj_seven\",\"obj_cherry\",\"obj_lemon\",\"obj_bell\",\"obj_cherry\"],"
            + "\"r3\":[\"obj_cherry\",\"obj_lemon\",\"obj_bell\",\"obj_bar\",\"obj_seven\",\"obj_lemon\",\"obj_wildcard\",\"obj_cherry\",\"obj_bell\",\"obj_lemon\"]";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero width means TalsavoSplash.setUp has not run in this process, for example when the
        // app restarts straight onto this screen, so the shared sizes, typeface and rows are set
        // up here instead.
        if (GameUtils.screenWidth == 0) {
            TalsavoSplash.setUp(this);
        }
        setContentView(R.layout.activity_dashboard);
        // The handler's callback is this activity, so every message sent to the static handler
        // ends in handleMessage.
        handler = ownHandler = new Handler(this);
        clickSoundPlayer = gameSound = SoundEffects.getInstance(getApplicationContext());
        PreferenceManager.initAds(getApplicationContext());

        profileImage = (ImageView) findViewById(R.id.dash_profile);
        nameText = (TextView) findViewById(R.id.dash_name);
        chipsText = (TextView) findViewById(R.id.dash_chips);
        coinTarget = (ImageView) findViewById(R.id.dash_magic);
        timerText = (TextView) findViewById(R.id.dash_magic_time);
        dialogFrame = findViewById(R.id.dash_popup);
        footerLayout = findViewById(R.id.dash_footer);
        proToolTipText = (TextView) findViewById(R.id.dash_tooltip);
        chipImages = new ImageView[]{(ImageView) findViewById(R.id.dash_chip1), (ImageView) findViewById(R.id.dash_chip2)};
        ginRadio = (RadioButton) findViewById(R.id.rdbtnGin);
        hardRadio = (RadioButton) findViewById(R.id.rdbtnKnock);
        easyRadio = (RadioButton) findViewById(R.id.rdbtnOfferwall);
        hardestRadio = (RadioButton) findViewById(R.id.rdbtnvideo);
        mediumRadio = (RadioButton) findViewById(R.id.rdbtnShare);
        ((RadioGroup) findViewById(R.id.dash_quest_group)).setOnCheckedChangeListener(new GameModeChangeListener(this));
        findViewById(R.id.dash_quest_save).setOnClickListener(new QuestBidClickListener(this, (EditText) findViewById(R.id.dash_quest_input)));

        findViewById(R.id.dash_play).setOnClickListener(v -> open(TalsavoPlayOnTable.class, null, false));
        findViewById(R.id.dash_daily).setOnClickListener(v -> {
            if (isBonusDue()) {
                openDailyBonus();
            } else {
                showConfirmFor(this, true, "Today's bonus is collected. Come back tomorrow!", "Daily Bonus");
            }
        });
        profileImage.setOnClickListener(v -> open(TalsavoProfilescreen.class, "playing", false));
        // The quest and achievement buttons open the same screen; the boolean under questKey tells
        // it which tab to show.
        findViewById(R.id.dash_quest).setOnClickListener(v -> open(TalsavoQuestAchivement.class, GameUtils.questKey, true));
        findViewById(R.id.dash_achievement).setOnClickListener(v -> open(TalsavoQuestAchivement.class, GameUtils.questKey, false));
        findViewById(R.id.dash_settings).setOnClickListener(v -> open(TalsavoSettingScreen.class, null, false));
        findViewById(R.id.dash_rate).setOnClickListener(v -> open(TalsavoRateUs.class, null, false));
        findViewById(R.id.dash_learn).setOnClickListener(v -> {
            // Records the balance before the tutorial so the chips can be compared or restored
            // afterwards.
            FormatSettings.getInstance().lastUpdate = PreferenceManager.getChips();
            open(TalsavoLearnToPlay.class, null, false);
        });
        findViewById(R.id.dash_help).setOnClickListener(v -> open(TalsavoHelpInfo.class, "DATA", false));
        findViewById(R.id.dash_slots).setOnClickListener(new DashBoardClickListener(this));
        findViewById(R.id.dash_spin).setOnClickListener(v -> openSpin());
        findViewById(R.id.dash_free_chips).setOnClickListener(v -> showFreeChips());
        findViewById(R.id.dash_popup_close).setOnClickListener(new DashBoardCloseClick(this));
        findViewById(R.id.dash_popup_video).setOnClickListener(new DashboardNetworkClick(this));
        findViewById(R.id.dash_popup_share).setOnClickListener(v -> showShareChooser());
        findViewById(R.id.dash_popup_more).setOnClickListener(new DashBoardStartClick(this));
        findViewById(R.id.dash_video).setOnClickListener(new DashboardTimedNetworkClick(this));
        findViewById(R.id.dash_offers).setOnClickListener(new DashBoardPlayClickListener(this));
        findViewById(R.id.dash_footer_image).setOnClickListener(new DashboardPlayClickListener(this));
        footerLayout.setOnClickListener(new NoInternetClick(this));
        DashboardTimedClick waitClick = new DashboardTimedClick(this);
        // While isAnimating is set the click collects the bonus through DashboardRefreshTask;
        // otherwise it goes to the timed wait handler.
        coinTarget.setOnClickListener(v -> {
            if (isAnimating) {
                runOnUiThread(new DashboardRefreshTask(this));
            } else {
                waitClick.onClick(v);
            }
        });
        // The image loader is initialised only when a footer image address is set; with an empty
        // address the footer keeps its layout image.
        if (!screenScaler.x.equals("")) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
            ImageLoader.getInstance().displayImage(screenScaler.x, (ImageView) findViewById(R.id.dash_footer_image), new DashboardImageLoadListener(this));
        }
        adListener = new DashboardAdListener(this);
        new BillingOwnedListener(this).a();
        handler.post(new DashboardStartTask(this));
        handler.post(new NoOpDashboardRunnable(this));

        // The countdown length must be set before refreshPanel, which reads countdownSeconds.
        countdownSeconds = coinValues[appConfig.pendingWins];
        refreshPanel(this);
        showChips();
        // Only one startup dialog appears: the welcome on the very first launch, otherwise the
        // rate prompt once the open counter reaches 5 and the player has not rated, otherwise the
        // daily bonus if it is due.
        if (PreferenceManager.getFirstTime() == 0) {
            showFirstTime();
        } else {
            PreferenceManager.setOpenCounter(PreferenceManager.GetOpenCounter() + 1);
            if (!PreferenceManager.isRateUs() && PreferenceManager.GetOpenCounter() >= 5) {
                showRatePrompt();
            } else if (isBonusDue()) {
                openDailyBonus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the labels because another screen may have changed the chips while this one
        // was paused.
        showChips();
        handler.post(new DashBoardResumeRunnable(this));
        handler.post(new DashBoardUiTask(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the share flow; its return clears the sharing flag and shows any chips
        // it granted.
        if (requestCode == 5) {
            setSpinning(this, false);
            showChips();
        }
    }

    /** Lets the player pick the app to share the game with. */
    void showShareChooser() {
        clickSoundPlayer.playButtonClick();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Play 2-3-5 with me: https://play.google.com/store/apps/details?id=" + getPackageName());
        // Lists every app that accepts plain-text ACTION_SEND; if none does, the chooser opens
        // with an empty list.
        Object[] targets = getPackageManager().queryIntentActivities(share, 0).toArray();
        ShareTargetAdapter adapter = new ShareTargetAdapter(this, R.layout.adaptershareintent, targets);
        new AlertDialog.Builder(this).setTitle("Share via").setAdapter(adapter, new AppChooserClickListener(this, adapter, share)).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the countdown cannot update views of a destroyed screen.
        if (countdown != null) {
            countdown.cancel();
        }
        // Only cleared when it is still this instance's handler, so destroying an older dashboard
        // does not cut off a newer one.
        if (handler == ownHandler) {
            handler = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the free-chips popup; the exit dialog appears only when
        // no popup is open.
        if (backBlocked || dialogFrame.getVisibility() == View.VISIBLE) {
            dialogFrame.setVisibility(View.GONE);
            backBlocked = false;
            return;
        }
        // The buttons' lambdas read exitDialog when they are clicked, after the assignment has
        // finished, so they see this dialog.
        exitDialog = twoButtonDialog("Exit", "Do you want to leave the game?", "Exit", v -> {
            exitDialog.dismiss();
            finish();
        }, "Cancel", v -> exitDialog.dismiss());
        exitDialog.show();
    }

    /** Shows the player's name, picture and chips. */
    public void showChips() {
        // Copies the balance into appConfig so other screens that read chipCount see the same
        // figure.
        appConfig.chipCount = PreferenceManager.getChips();
        chipsText.setText(formatChips(appConfig.chipCount));
        nameText.setText(PreferenceManager.getUserName());
        // A stored picture address takes priority; an empty one falls back to the built-in avatar
        // drawable.
        if (PreferenceManager.getUserPicture().length() > 0) {
            profileImage.setImageURI(android.net.Uri.parse(PreferenceManager.getUserPicture()));
        } else {
            profileImage.setImageResource(PreferenceManager.getProfilePic());
        }
    }

    String formatChips(long chips) {
        // Amounts below one million use appConfig's format, larger ones the large-number format:
        // 999999 takes the first, 1000000 the second.
        return chips < 1000000L ? appConfig.numberFormat.format(chips) : screenScaler.largeNumberFormat.format(chips);
    }

    void open(Class<?> screen, String key, boolean value) {
        clickSoundPlayer.playButtonClick();
        Intent intent = new Intent(this, screen);
        // A null key sends no extra, so the screen gets its default behaviour.
        if (key != null) {
            intent.putExtra(key, value);
        }
        startActivity(intent);
    }

    /** Today's bonus is due once a day, until it has been collected. */
    boolean isBonusDue() {
        // Due when the stored day of month differs from today's or today's bonus is not yet
        // collected: stored 14 and today 15 makes it due regardless of the collected flag.
        return PreferenceManager.getDbDate() != Calendar.getInstance().get(Calendar.DATE) || !PreferenceManager.isDbCollected();
    }

    void openDailyBonus() {
        // The day of year and the stored bonus count are handed to the bonus screen through these
        // shared GameUtils fields, not through intent extras.
        screenScaler.playerCount = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        screenScaler.roundIndex = PreferenceManager.getDbCount();
        open(TalsavoDailyBonus.class, null, false);
    }

    void openSpin() {
        clickSoundPlayer.playButtonClick();
        // A new dialog is built on each click; its coin callback credits spin winnings back
        // through this board.
        spinDialog = new SpinDialog(this, this, R.drawable.spin_bg, R.drawable.spin_title, R.drawable.spin_close, new DashboardCoinsCallback(this), screenScaler.typeface);
        spinDialog.show(this);
    }

    void showFreeChips() {
        dialogFrame.setVisibility(View.VISIBLE);
        // Setting backBlocked makes the next back press close the popup instead of offering to
        // exit.
        backBlocked = true;
    }

    void showFirstTime() {
        firstTimeDialog = twoButtonDialog("Welcome", "Learn how to play 2-3-5?",
                "Learn", new LearnToPlayStartClick(this),
                "Later", new FirstTimeDismissListener(this));
        firstTimeDialog.show();
    }

    /** A message dialog in the app's style with two buttons. */
    Dialog twoButtonDialog(String title, String message, String first, View.OnClickListener onFirst, String second, View.OnClickListener onSecond) {
        // The dialog is returned without being shown; callers keep it in a field and call show()
        // themselves.
        Dialog dialog = new Dialog(this, R.style.Transparent);
        dialog.setContentView(R.layout.activity_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        TextView firstButton = (TextView) dialog.findViewById(R.id.dialog_btn1);
        firstButton.setText(first);
        firstButton.setOnClickListener(onFirst);
        TextView secondButton = (TextView) dialog.findViewById(R.id.dialog_btn2);
        secondButton.setText(second);
        secondButton.setOnClickListener(onSecond);
        return dialog;
    }

    void showRatePrompt() {
        dialog3 = new Dialog(this, R.style.Transparent);
        dialog3.setContentView(R.layout.activity_dialog_threebutton);
        ((TextView) dialog3.findViewById(R.id.dialog_title1)).setText("Rate Us");
        ((TextView) dialog3.findViewById(R.id.dialog_message1)).setText("Enjoying the game? Please rate it.");
        TextView rate = (TextView) dialog3.findViewById(R.id.dialog_btn11);
        rate.setText("Rate");
        rate.setOnClickListener(new RateAppClickListener3(this));
        TextView feedback = (TextView) dialog3.findViewById(R.id.dialog_btn21);
        feedback.setText("Feedback");
        feedback.setOnClickListener(new FeedbackClickListener(this));
        TextView later = (TextView) dialog3.findViewById(R.id.dialog_btn31);
        later.setText("Later");
        later.setOnClickListener(new DashBoardDismissClickListener(this));
        dialog3.show();
    }

    /** Grants what the finished rewarded video was shown for. */
    void onVideoRewarded() {
        // The spin wheel has priority: if a spin video is waiting, message 6005 goes to the wheel,
        // and any doubled bonus stays set for a later video.
        if (isButtonDisabled && spinDialog != null) {
            isButtonDisabled = false;
            spinDialog.handler.sendEmptyMessage(6005);
        } else if (doubleBonus > 0) {
            long reward = doubleBonus;
            doubleBonus = 0;
            addChips(this, reward);
            showConfirmFor(this, false, reward + " Chips Collected!", "Daily Bonus");
        } else {
            addChips(this, VIDEO_REWARD);
            runOnUiThread(new RewardBonusRunnable(this, VIDEO_REWARD));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message codes come from other screens; every case refreshes the chip labels, and
        // some also open the free-chips popup or shake the chips.
        switch (msg.what) {
            case 7000:
            case 1065:
            case 2999:
                showChips();
                showFreeChips();
                break;
            case 7500:
                // msg.obj must be a non-null Long: a 250-chip daily bonus sets 500 here, which the
                // rewarded video then pays.
                doubleBonus = 2 * (Long) msg.obj;
                showVideoFor(this);
                break;
            case 7777:
            case 2043:
                showChips();
                runOnUiThread(new DashboardShakeTask(this));
                break;
            case 5005:
                // Clears the pending text kept in PreferenceManager before redrawing.
                PreferenceManager.pendingString = "";
                showChips();
                break;
            default:
                showChips();
                break;
        }
        // Returning true marks every message as handled, so the Handler does not pass it on to
        // handleMessage(Message) of a subclass.
        return true;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showJigsawAd() {
        // Shows nothing unless the ad manager exists and an ad has finished loading; the screen
        // name is passed as the placement.
        if (PreferenceManager.adManager != null && PreferenceManager.adManager.isAdLoaded()) {
            PreferenceManager.adManager.showAd("TalsavoDashBoard");
        }
    }

    public void releaseSession() {
        isAdLoaded = false;
    }

    public void loadInterstitialAd() {
        // Runs the same ad setup as onCreate again, with the application context.
        PreferenceManager.initAds(getApplicationContext());
    }
}
