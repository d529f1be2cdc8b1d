/*
 * Runs a three-reel, fifteen-line slot machine screen. onCreate reads the starting balance and a
 * reel and bet JSON from the launching intent, sizes every view from a 1280-wide design, and fills
 * the three wheels with drawables named in that JSON. A spin tap locks the controls and calls
 * placeBet, which takes fifteen times the per-line bet. runSpin then draws random stops, scores
 * the fifteen lines against the payout asset, and passes a JSON result to applyResult, which
 * scrolls the wheels and later reveals the win. Wins go through showWin, addChips and updateChips,
 * which count the balance up and unlock the spin button. The balance is kept in chips, pushed to
 * and re-read from the shared AppState listener, and timed steps are posted on the static
 * uiHandler.
 */
package app.slots;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.DashboardPrefsBridge;

import app.util.DebugLog;


import anim.frames.FrameDrawable;

import display.DisplayConfig;

import reel.adapter.ReelAdapter;

import wheel.support.OnWheelScrollListener;

import com.talsavo.doteenpanch.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import utils.CountAnimationTextView1;
import utils.MagicTextView1;

import wheel.widget.WheelView;

public class SlotMachineActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static so that the static showJackpot and showBigWin can post their delayed steps. onCreate
     * points it at this instance's own handler, and onDestroy clears it only while it still refers
     * to that handler, so a newer instance's handler is left in place.
     */
    public static Handler uiHandler;
    private Handler ownHandler;
    public ImageView chipsAnimation;
    public ImageView chipsAnimation1;
    public ConstraintLayout mainLayout;
    public GifImageView jackpotGifView;
    public GifImageView bigWinGifView;
    public Dialog alertDialog;
    public TextView addChipsText;
    /**
     * The balance that bets and wins change. It starts from the "chips" intent extra, is reloaded
     * from the shared listener in onResume, and is sent back through setCoins after every bet and
     * spin.
     */
    public long chips = 0;
    public ImageView bigWinImage;
    public ImageView jackpotImage;
    public CountAnimationTextView1 winAmountText1;
    public CountAnimationTextView1 chipsCountText;
    public ImageView chipIcon;
    public ImageView betPlus;
    public MagicTextView1 betCoinsText;
    public ImageView coinIcon;
    public ImageView betMinus;
    public MagicTextView1 betCoinTitle;
    public MagicTextView1 spinButton;
    public MagicTextView1 lineTitleText;
    public MagicTextView1 lineNoText;
    public ImageView closeButton;
    public ImageView slotMachine;
    public ImageView slotMachineSticks;
    public WheelView wheel3;
    public WheelView wheel2;
    public WheelView wheel1;
    public ImageView headerTitle;
    public ImageView watchVideoIcon;
    public MagicTextView1 spinHelpText;
    public ImageView matchingGlow;
    /**
     * Nine cells, one per visible symbol on the three-by-three window. applyResult groups them
     * three per reel, with reel3 first.
     */
    public ImageView[] boxViews = new ImageView[9];
    public DisplayConfig displayConfig = DisplayConfig.getInstance();
    /**
     * Reset to chips by resetReels. It is used as the starting point of the balance count
     * animation.
     */
    public long displayedChips = 0;
    /**
     * True from a spin tap until the result is settled. While it is true the back key is ignored.
     * placeBet (when chips run short), addChips in the background and updateChips clear it.
     */
    public boolean spinLocked = false;
    /**
     * Position in betValues of the current per-line bet. The plus and minus buttons step it, and
     * it stays within 0..betValues.length()-1.
     */
    public int betIndex = 0;
    public AnimationDrawable coinAnimation;
    public AnimationDrawable coinAnimation2;
    public JSONArray betValues;
    /**
     * Fifteen line overlays, one for each of the fifteen pay lines that runSpin builds, in the
     * same order as its winnerArr flags.
     */
    public ImageView[] payLineViews = new ImageView[15];
    /**
     * Result tier read from "isWinType" in applyResult: 0 plain, 1 big win, 2 jackpot. showBigWin
     * and showJackpot set it back to 0 before counting the win.
     */
    public int winType = 0;
    public MagicTextView1 wonChipsLabel;
    public long lastClickTime;
    /**
     * Set by applyResult to the chosen stop minus the wheel's current item. Later it is wrapped
     * modulo 3 to pick a highlight box. resetReels sets it back to 0.
     */
    public int reel1Target = 0;
    public long lastDestroyTime = 0;
    /**
     * Total stake for a spin: the per-line bet times the fifteen lines, set in updateBet.
     */
    public long betAmount = 0;
    public int reel2Target = 0;
    public int reel3Target = 0;
    public FrameDrawable bigWinDrawable, jackpotDrawable;
    public JSONObject spinData;
    /**
     * Each reel scrolls longer than the one before, so the wheels stop in the order wheel1,
     * wheel2, wheel3. The reveal in applyResult waits for reel3Duration.
     */
    public int fastDuration = 400, reel1Duration = 2500, reel2Duration = 3500, reel3Duration = 4500;
    public SoundManager soundManager;
    /**
     * Attached to all three wheels by setupWheels, in addition to the per-wheel listeners added in
     * onCreate.
     */
    public OnWheelScrollListener wheelScrollListener = new WheelLogListener(this);
    public JSONArray reel1Data, reel2Data, reel3Data;
    public JSONArray valueData;
    public Animation buttonClickAnim, heartbeatAnimation, scaleBigWinAnim;

    /**
     * Jackpot timeline: the banner is shown now, hidden after 2000 ms as the jackpot GIF takes its
     * place (HideJackpotTask), and the win is counted and
     * credited through showWin after 6600 ms. The callbacks hold the activity, so they can still
     * run after it closes. Only the first one checks isFinishing.
     */
    public static void showJackpot(SlotMachineActivity activity, long betNum, JSONObject res) {
        activity.soundManager.playJackpot();

        activity.jackpotImage.setVisibility(View.VISIBLE);
        activity.jackpotImage.startAnimation(activity.scaleBigWinAnim);
        // A coin animation still running from an earlier win is stopped and its view hidden, so it
        // does not play over the jackpot banner.
        if (activity.coinAnimation2 != null && activity.coinAnimation2.isRunning()) {
            activity.coinAnimation2.stop();
            activity.chipsAnimation1.setVisibility(View.GONE);
        }


        // Both delayed steps are skipped when uiHandler is null, which happens once onDestroy has
        // cleared it.
        if (uiHandler != null)
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        activity.jackpotImage.setVisibility(View.GONE);
                        activity.jackpotImage.startAnimation(activity.scaleBigWinAnim);
                        new HideJackpotTask(activity).run();
                    }

                }

            }, 2000);


        if (uiHandler != null)
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // winType goes back to plain before counting, so later code that checks it
                        // treats the win as already presented.
                        activity.winType = 0;
                        long winNum = (betNum);
                        // result 1 makes showWin credit the total through addChips even when the
                        // amount is a million or more.
                        activity.showWin(winNum, res, 1);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }, 6600);

    }

    /**
     * Refreshes the bet display for a per-line bet and re-enables the bet buttons. The minus
     * button is greyed at the first bet value and the plus button at the last. The spin button
     * shows the total stake: for example, a per-line bet of 100 sets betAmount to 1500.
     */
    public final void updateBet(long betNum) {
        betCoinsText.setText(DebugLog.newBuilder(" ").append(displayConfig.formatAmount(betNum)).append(" ").toString());
        // Listeners are re-attached here because a spin detaches them. Calling this after a spin
        // therefore unlocks the bet buttons.
        betPlus.setOnClickListener(this);
        betMinus.setOnClickListener(this);
        try {
            if (betNum == betValues.getLong(0))
                betMinus.setBackgroundResource(R.drawable.btn_minus_disable);
            else
                betMinus.setBackgroundResource(R.drawable.btn_minus);
            if (betNum == betValues.getLong(betValues.length() - 1))
                betPlus.setBackgroundResource(R.drawable.btn_plus_disable);
            else
                betPlus.setBackgroundResource(R.drawable.btn_plus_slot);
            // The factor 15 matches the number of pay lines that runSpin scores.
            betAmount = betNum * 15;
            spinButton.setText(" " + displayConfig.formatAmount(betAmount) + " ");

        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // The bet buttons step betIndex before the debounce check. At either end of betValues the
        // click returns with no sound or change.
        if (view == betPlus)
            if (betIndex >= betValues.length() - 1)
                return;
            else {
                betPlus.startAnimation(buttonClickAnim);
                soundManager.playSelection();
                betIndex++;
                try {
                    updateBet(betValues.getLong(betIndex));
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        else if (view == betMinus)
            if (betIndex <= 0)
                return;
            else {
                betMinus.startAnimation(buttonClickAnim);
                soundManager.playSelection();
                betIndex--;
                try {
                    updateBet(betValues.getLong(betIndex));
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        // Clicks less than 500 ms apart are dropped. Bet button clicks also reach this point and
        // stamp lastClickTime, so a spin tapped within 500 ms after a bet change is ignored.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 500)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btnSpin:

                try {
                    soundManager.playSpin();
                    // resetReels clears the last outcome and re-attaches every listener. The
                    // listeners are detached only after it, so the controls stay locked until the
                    // spin is settled.
                    resetReels(1);
                    spinLocked = true;
                    // A stroke width of 0 together with the disabled background marks the spin
                    // button as inactive for the length of the spin.
                    styleText(spinButton, getResources().getColor(R.color.white), 0.0f);
                    if (spinButton.getAnimation() != null)
                        spinButton.clearAnimation();
                    spinButton.setBackgroundResource(R.drawable.btn_spin_disable);
                    spinButton.setOnClickListener(null);
                    betPlus.setOnClickListener(null);

                    betMinus.setOnClickListener(null);
                    closeButton.setOnClickListener(null);
                    chipsCountText.setOnClickListener(null);
                    spinHelpText.setOnClickListener(null);
                    // Stakes the full fifteen-line amount. placeBet either starts the spin or
                    // shows the short-of-chips dialog and unlocks the screen.
                    placeBet(betAmount);

                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                break;
            case R.id.txtSpinHelp:
                soundManager.playSelection();
                spinHelpText.startAnimation(buttonClickAnim);
                Intent paylineHelp = new Intent(this, PayLinesHelpActivity.class);
                // The payline help screen gets the "value" array from the spin data as a string,
                // or an empty string when that array is absent or empty.
                paylineHelp.putExtra("data", valueData != null && valueData.length() > 0 ? valueData.toString() : "");
                startActivity(paylineHelp);
                overridePendingTransition(R.anim.dialogue_scale_anim_open, R.anim.none);
                break;
            case R.id.closebtn:
                soundManager.playSelection();
                closeButton.startAnimation(buttonClickAnim);
                finish();
                overridePendingTransition(R.anim.none, R.anim.dialogue_scale_anim_exit);
                break;
            case R.id.txtCoinsCount:
                soundManager.playSelection();
                chipsCountText.startAnimation(buttonClickAnim);
                AppState apstate = AppState.getInstance();
                ((DashboardPrefsBridge) apstate.listener).onStart();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machine);
        // The screen is kept on while this activity is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        displayConfig.init(this);
        chips = getIntent().getLongExtra("chips", 0);
        displayConfig.isBgMusic = getIntent().getBooleanExtra("isMusic", true);
        ownHandler = new Handler();
        // The static handler is replaced by the newest instance's handler, so delayed win steps
        // always run on the current screen's queue.
        uiHandler = ownHandler;
        displayConfig.typeface = Typeface.createFromAsset(getAssets(), "font/PoetsenOne_Regular.ttf");
        Context context = getApplicationContext();

        // SoundManager is a process-wide singleton. It is created once, with the application
        // context, and later screens reuse it.
        SoundManager instance = SoundManager.instance;
        if (instance == null)
            SoundManager.instance = new SoundManager(context);

        soundManager = SoundManager.instance;
        buttonClickAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        // The loaded animation is not stored.
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tween_alpha);
        heartbeatAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hearbeat_spinbtn);
        scaleBigWinAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scalebigwin);
        mainLayout = findViewById(R.id.main);
        chipsAnimation = findViewById(R.id.chips_animation);
        chipsAnimation1 = findViewById(R.id.chips_animation1);
        jackpotGifView = findViewById(R.id.gifjackpot);
        bigWinGifView = findViewById(R.id.gifbigwin);
        chipIcon = findViewById(R.id.imgChipIcon);
        chipsCountText = findViewById(R.id.txtCoinsCount);
        addChipsText = findViewById(R.id.add_chips_text);
        spinHelpText = findViewById(R.id.txtSpinHelp);
        watchVideoIcon = findViewById(R.id.imgWatchVideo);
        winAmountText1 = findViewById(R.id.txtWinAmount);
        wonChipsLabel = findViewById(R.id.txtWonChipsLabel);
        betPlus = findViewById(R.id.imgBetPlus);
        betCoinsText = findViewById(R.id.txtBetCoins);
        coinIcon = findViewById(R.id.imgCoinIcon);
        betMinus = findViewById(R.id.imgBetMinus);
        betCoinTitle = findViewById(R.id.txtBetCoinTitle);
        spinButton = findViewById(R.id.btnSpin);
        lineTitleText = findViewById(R.id.txtLineTitle);
        lineNoText = findViewById(R.id.txtLineNo);
        closeButton = findViewById(R.id.closebtn);
        slotMachine = findViewById(R.id.imgSlotMachine);
        slotMachineSticks = findViewById(R.id.imgSlotMachine_sticks);
        wheel3 = findViewById(R.id.wheel3);
        wheel2 = findViewById(R.id.wheel2);
        wheel1 = findViewById(R.id.wheel1);
        headerTitle = findViewById(R.id.imgHeaderTitle);
        matchingGlow = findViewById(R.id.imgMachingGlow);
        bigWinImage = findViewById(R.id.imgbigwin);
        jackpotImage = findViewById(R.id.imgjackpot);
        Resources resources = getResources();

        // Pay line views are looked up by the resource names imgPayLine1 to imgPayLine15. A
        // missing id makes findViewById return null, the call on it throws, and the exception is
        // logged so the loop goes on.
        for (int i = 0; i < payLineViews.length; i++)
            try {
                payLineViews[i] = (ImageView) findViewById(resources.getIdentifier("imgPayLine" + (i + 1), "id", getPackageName()));
                payLineViews[i].setVisibility(View.INVISIBLE);
            } catch (Exception exp) {
                exp.printStackTrace();
            }


        // Boxes are looked up by the names box1 to box9 and start hidden.
        for (int j = 0; j < boxViews.length; j++) {
            Resources resources1 = getResources();
            StringBuilder stringBuilder = DebugLog.newBuilder("box");
            boxViews[j] = (ImageView) DebugLog.findViewByName(this, resources1, stringBuilder.append(j + 1).toString(), "id");
            boxViews[j].setVisibility(View.INVISIBLE);

        }
        try {
            chipsCountText.setText(displayConfig.formatAmount(chips));
            chipsCountText.setOnClickListener(this);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        displayedChips = (chips);
        betMinus.setOnClickListener(this);
        betPlus.setOnClickListener(this);
        spinHelpText.setOnClickListener(this);
        // Machine size is fitted to the screen width, keeping the 930x720 artwork ratio
        int finalWidth = (int) Math.ceil(DisplayConfig.getInstance().screenWidth * 930.0f / 1280.0f);
        // Worked example on a 1920-pixel-wide screen: finalWidth is ceil(1920*930/1280) = 1395 and
        // finalHeight is ceil(1395*720/930) = 1080. Every size below is a design measurement
        // scaled by these two values; a reel, for example, is 155*1395/930 = 232 wide and
        // 365*1080/720 = 547 tall.
        int finalHeight = (int) Math.ceil(finalWidth * 720.0f / 930.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) matchingGlow.getLayoutParams();
        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) headerTitle.getLayoutParams();
        imageParams.width = 551 * finalWidth / 930;
        imageParams.height = 128 * finalHeight / 720;
        ConstraintLayout.LayoutParams reelParams = (ConstraintLayout.LayoutParams) wheel1.getLayoutParams();
        reelParams.width = 155 * finalWidth / 930;
        reelParams.height = 365 * finalHeight / 720;
        reelParams = (ConstraintLayout.LayoutParams) wheel2.getLayoutParams();
        reelParams.width = 155 * finalWidth / 930;
        reelParams.height = 365 * finalHeight / 720;
        reelParams = (ConstraintLayout.LayoutParams) wheel3.getLayoutParams();
        reelParams.width = 155 * finalWidth / 930;
        reelParams.height = 365 * finalHeight / 720;
        ConstraintLayout.LayoutParams machineParams = (ConstraintLayout.LayoutParams) slotMachine.getLayoutParams();
        machineParams.width = 930 * finalWidth / 930;
        machineParams.height = 720 * finalHeight / 720;
        ConstraintLayout.LayoutParams winImageParams = (ConstraintLayout.LayoutParams) bigWinImage.getLayoutParams();
        winImageParams.width = 400 * finalWidth / 930;
        winImageParams.height = 145 * finalHeight / 720;
        ConstraintLayout.LayoutParams jackpotImageParams = (ConstraintLayout.LayoutParams) jackpotImage.getLayoutParams();
        jackpotImageParams.width = 412 * finalWidth / 930;
        jackpotImageParams.height = 145 * finalHeight / 720;
        ConstraintLayout.LayoutParams machineStickParams = (ConstraintLayout.LayoutParams) slotMachineSticks.getLayoutParams();
        machineStickParams.width = 930 * finalWidth / 930;
        machineStickParams.height = 720 * finalHeight / 720;
        ConstraintLayout.LayoutParams totalWinParams = (ConstraintLayout.LayoutParams) winAmountText1.getLayoutParams();
        totalWinParams.width = 125 * finalWidth / 930;
        ConstraintLayout.LayoutParams chipsUpdateParams = (ConstraintLayout.LayoutParams) chipsAnimation.getLayoutParams();
        // The coin overlay and the big-win GIF are sized from the 1280 design width rather than
        // the 930 machine width, so they span the whole stage instead of just the machine.
        chipsUpdateParams.width = 1280 * finalWidth / 930;
        chipsUpdateParams.height = 720 * finalHeight / 720;
        ConstraintLayout.LayoutParams bigwinParams = (ConstraintLayout.LayoutParams) bigWinGifView.getLayoutParams();
        bigwinParams.width = 1280 * finalWidth / 930;
        bigwinParams.height = 720 * finalHeight / 720;

        ConstraintLayout.LayoutParams chipsAnimParams = (ConstraintLayout.LayoutParams) chipsAnimation1.getLayoutParams();
        chipsAnimParams.width = 900 * finalWidth / 930;
        chipsAnimParams.height = 720 * finalHeight / 720;
        ConstraintLayout.LayoutParams jackpotWinParams = (ConstraintLayout.LayoutParams) jackpotGifView.getLayoutParams();
        jackpotWinParams.width = 900 * finalWidth / 930;
        jackpotWinParams.height = 720 * finalHeight / 720;
        for (ImageView payline : payLineViews) {
            ConstraintLayout.LayoutParams paylineParams = (ConstraintLayout.LayoutParams) payline.getLayoutParams();
            paylineParams.width = 510 * finalWidth / 930;
            paylineParams.height = 352 * finalHeight / 720;
        }

        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = 78 * finalWidth / 930;
        closeParams.height = 78 * finalHeight / 720;
        ConstraintLayout.LayoutParams spinParams = (ConstraintLayout.LayoutParams) spinButton.getLayoutParams();
        spinParams.width = 129 * finalWidth / 930;
        spinParams.height = 95 * finalHeight / 720;
        ConstraintLayout.LayoutParams betMinusParams = (ConstraintLayout.LayoutParams) betMinus.getLayoutParams();
        // Both dimensions of the bet buttons come from finalWidth, so they stay square whatever
        // the screen's aspect ratio.
        betMinusParams.height = 37 * finalWidth / 930;
        betMinusParams.width = 37 * finalWidth / 930;
        ConstraintLayout.LayoutParams coinParams = (ConstraintLayout.LayoutParams) coinIcon.getLayoutParams();
        coinParams.width = 30 * finalWidth / 930;
        coinParams.height = 30 * finalHeight / 720;
        ConstraintLayout.LayoutParams betPlusParams = (ConstraintLayout.LayoutParams) betPlus.getLayoutParams();
        betPlusParams.height = 37 * finalWidth / 930;
        betPlusParams.width = 37 * finalWidth / 930;
        ConstraintLayout.LayoutParams wonChipsParams = (ConstraintLayout.LayoutParams) findViewById(R.id.lnrWinChips).getLayoutParams();
        wonChipsParams.width = 160 * finalWidth / 930;
        LinearLayout.LayoutParams layoutChipsParams = (LinearLayout.LayoutParams) chipIcon.getLayoutParams();
        layoutChipsParams.height = 30 * finalWidth / 930;
        layoutChipsParams.width = 30 * finalWidth / 930;
        layoutChipsParams.topMargin = 2 * finalHeight / 720;
        ConstraintLayout.LayoutParams watchParams = (ConstraintLayout.LayoutParams) watchVideoIcon.getLayoutParams();
        watchParams.width = 256 * finalWidth / 930;
        watchParams.height = 81 * finalHeight / 720;
        ConstraintLayout.LayoutParams spinHelpParams = (ConstraintLayout.LayoutParams) spinHelpText.getLayoutParams();
        spinHelpParams.width = 173 * finalWidth / 930;
        spinHelpParams.height = 70 * finalHeight / 720;
        ConstraintLayout.LayoutParams totalChipsParams = (ConstraintLayout.LayoutParams) chipsCountText.getLayoutParams();
        totalChipsParams.width = 256 * finalWidth / 930;
        totalChipsParams.height = 78 * finalHeight / 720;
        for (int i2 = 0; i2 < boxViews.length; i2++)
            try {
                ConstraintLayout.LayoutParams boxParams = ((ConstraintLayout.LayoutParams) boxViews[i2].getLayoutParams());
                boxParams.width = 135 * finalWidth / 930;
                boxParams.height = 110 * finalHeight / 720;
            } catch (Exception exp) {
                exp.printStackTrace();
            }


        // Padding and text sizes use scaleWidth and scaleHeight against the 1280x720 design. They
        // follow the raw screen size, not the machine size.
        chipsCountText.setPadding(scaleWidth(30), 0, scaleWidth(0), 0);
        addChipsText.setPadding(scaleWidth(75), scaleHeight(25), scaleWidth(0), 0);
        betCoinTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        wonChipsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        lineTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        lineNoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        betCoinsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(22));
        winAmountText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(22));
        spinHelpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        chipsCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
        addChipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        spinButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(22));

        betCoinTitle.setTypeface(displayConfig.typeface, Typeface.BOLD_ITALIC);
        lineTitleText.setTypeface(displayConfig.typeface, Typeface.BOLD_ITALIC);
        wonChipsLabel.setTypeface(displayConfig.typeface, Typeface.BOLD_ITALIC);
        betCoinsText.setTypeface(displayConfig.typeface, Typeface.BOLD);
        lineNoText.setTypeface(displayConfig.typeface, Typeface.BOLD_ITALIC);
        winAmountText1.setTypeface(displayConfig.typeface, Typeface.BOLD);
        spinButton.setTypeface(displayConfig.typeface, Typeface.BOLD_ITALIC);
        spinHelpText.setTypeface(displayConfig.typeface, Typeface.BOLD);
        chipsCountText.setTypeface(displayConfig.typeface, Typeface.BOLD);
        addChipsText.setTypeface(displayConfig.typeface, Typeface.BOLD);


        // A stroke of 1.2 gives the outlined look. In onClick the spin button gets stroke 0 while
        // a spin is running.
        styleText(spinHelpText, getResources().getColor(R.color.black), 1.2f);
        styleText(betCoinsText, getResources().getColor(R.color.black), 1.2f);
        styleText(lineNoText, getResources().getColor(R.color.black), 1.2f);
        styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
        styleText(betCoinTitle, getResources().getColor(R.color.white), 1.2f);
        styleText(wonChipsLabel, getResources().getColor(R.color.white), 1.2f);
        styleText(lineTitleText, getResources().getColor(R.color.white), 1.2f);
        spinButton.setOnClickListener(this);
        betPlus.setOnClickListener(this);
        betMinus.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        chipsCountText.setOnClickListener(this);
        spinHelpText.setOnClickListener(this);
        // The "data" extra must be a JSON object whose "data" member holds betvalue, index, r1,
        // r2, r3 and value. If it is missing or malformed, the exception is logged and the reels
        // and bet are left unset.
        String spindatain = getIntent().getStringExtra("data");
        try {
            DebugLog.log("<<<<<<<<<<<<<<<<< slot " + spindatain.toString());
            spinData = new JSONObject(spindatain).getJSONObject("data");
            betValues = spinData.getJSONArray("betvalue");

            // Done before updateBet so that all listeners are attached and the machine starts
            // unlocked.
            resetReels(0);
            spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
            styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
            int index = spinData.getInt("index");
            // The starting bet comes from the "index" field. betIndex is set to match it, so the
            // plus and minus buttons step from there.
            updateBet(betValues.getLong(index));
            betIndex = index;
            spinButton.startAnimation(heartbeatAnimation);
            reel1Data = spinData.getJSONArray("r1");
            reel2Data = spinData.getJSONArray("r2");
            reel3Data = spinData.getJSONArray("r3");
            valueData = spinData.getJSONArray("value");
            // The wheels get their symbol images from r1 to r3. The per-wheel scroll listeners are
            // added after that setup.
            setupWheels(spinData, wheel1, wheel2, wheel3);
            wheel1.addScrollingListener(new ReelWheelListener(this));
            wheel2.addScrollingListener(new WheelScrollListener(this));
            wheel3.addScrollingListener(new WheelScrollListener2(SlotMachineActivity.this));
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    /**
     * Spends totalBet if the balance covers it; otherwise shows a modal dialog and leaves the
     * balance unchanged. The short branch also unlocks the spin state and re-arms the spin button,
     * so the player can lower the bet and try again.
     */
    public final void placeBet(final long totalBet) {
        if (chips < totalBet) {
            try {
                // Any dialog already showing is dismissed first, so only one insufficient-chips
                // dialog exists at a time.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                alertDialog = new Dialog(this, R.style.Transparent);
                alertDialog.setContentView(R.layout.activity_dialog);
                // Not cancelable, so the dialog closes only through its two buttons.
                alertDialog.setCancelable(false);
                WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
                wmlp.windowAnimations = R.style.SmallDialogAnimation;

                TextView holo_title = alertDialog.findViewById(R.id.dialog_title);
                holo_title.setTypeface(displayConfig.typeface);
                TextView holo_des = alertDialog.findViewById(R.id.dialog_message);
                holo_des.setTypeface(displayConfig.typeface);
                final TextView des_pop_accept = alertDialog.findViewById(R.id.dialog_btn1);
                final TextView des_pop_cancel = alertDialog.findViewById(R.id.dialog_btn2);
                des_pop_accept.setTypeface(displayConfig.typeface);
                des_pop_cancel.setTypeface(displayConfig.typeface);
                des_pop_accept.setText("Buy Now");
                des_pop_cancel.setText("Dismiss");
                des_pop_cancel.setVisibility(View.VISIBLE);
                holo_title.setText(new StringBuilder().append("").append("Alert").toString());
                holo_des.setText(new StringBuilder().append("").append("You don't have sufficient chips.").toString());

                holo_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(36));
                holo_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(30));
                des_pop_accept.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
                des_pop_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_frame1).getLayoutParams();

                params.height = scaleHeight(360);
                params.width = scaleWidth(600);


                LinearLayout.LayoutParams params28 = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_line).getLayoutParams();

                params28.height = scaleHeight(8);
                params28.width = scaleWidth(400);

                FrameLayout.LayoutParams params27 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_message).getLayoutParams();

                params27.rightMargin = scaleWidth(5);
                params27.leftMargin = scaleWidth(5);

                FrameLayout.LayoutParams params7 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_linear).getLayoutParams();
                params7.bottomMargin = scaleHeight(30);

                LinearLayout.LayoutParams params29 = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_btn1).getLayoutParams();
                params29.width = scaleWidth(152);
                params29.height = scaleHeight(60);

                LinearLayout.LayoutParams paramsCancel = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_btn2).getLayoutParams();
                paramsCancel.width = scaleWidth(152);
                paramsCancel.height = scaleHeight(60);

                paramsCancel.leftMargin = scaleWidth(30);

                LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) alertDialog.findViewById(R.id.dialog_title).getLayoutParams();
                params8.topMargin = scaleHeight(30);
                des_pop_accept.setOnClickListener(new SpinClickListener(this));

                des_pop_cancel.setOnClickListener(new CloseClickListener2(SlotMachineActivity.this));

                // The dialog is only shown while the activity is not finishing.
                if (!isFinishing()) {
                    // Shown unfocusable first so the system UI visibility can be copied before focus
                    alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    alertDialog.show();
                    alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            spinLocked = false;
            resetReels(0);
            spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
            styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
            spinButton.startAnimation(heartbeatAnimation);
        } else {
            // The stake is taken from chips before any animation. The shared listener then gets
            // the per-line bet through onProgress and the reduced balance through setCoins.
            chips -= totalBet;
            try {
                ((DashboardPrefsBridge) AppState.getInstance().listener).onProgress((betValues.getLong(betIndex)));
                ((DashboardPrefsBridge) AppState.getInstance().listener).setCoins((chips));
            } catch (JSONException exp) {
                exp.printStackTrace();
            }
            final long finalbalnce = (chips);
            addChipsText.setTextColor(Color.RED);
            addChipsText.setText(DebugLog.newBuilder("-").append(displayConfig.formatAmount(totalBet)).toString());
            // The red minus label slides down from 40 design pixels above its resting place over
            // one second, and its listener carries on from there with the stake.
            final TranslateAnimation textanim = new TranslateAnimation(0, 0, scaleHeight(-40), 0);
            textanim.setDuration(1000);
            // When the process is not in the foreground the animation will not run. In that case
            // the counter is updated at once and the spin starts directly.
            if (isAppInForeground()) {
                addChipsText.setVisibility(View.VISIBLE);
                addChipsText.setAnimation(textanim);
            } else {
                chipsCountText.setText(DebugLog.newBuilder("").append(displayConfig.formatAmount(chips)).toString());
                runSpin();
            }

            textanim.setAnimationListener(new CountEndListener(this, totalBet));
        }


    }

    /**
     * Called with 1 to wipe the previous spin's visuals: win text, boxes, coin animations, GIFs,
     * pay lines and banners. Any other value only does the common part, which syncs
     * displayedChips, zeroes the reel targets and re-attaches every control listener.
     */
    public final void resetReels(int i) {
        if (i == 1) {
            winAmountText1.setText(" 0 ");
            for (ImageView box : boxViews)
                box.setVisibility(View.INVISIBLE);
            if (coinAnimation != null && coinAnimation.isRunning()) {
                coinAnimation.stop();
                chipsAnimation.setVisibility(View.GONE);
            }
            if (coinAnimation2 != null && coinAnimation2.isRunning()) {
                coinAnimation2.stop();
                chipsAnimation1.setVisibility(View.GONE);
            }
            if (jackpotDrawable != null && jackpotDrawable.running)
                jackpotDrawable.stop();
            jackpotGifView.setVisibility(View.GONE);
            if (bigWinDrawable != null && bigWinDrawable.running)
                bigWinDrawable.stop();
            bigWinGifView.setVisibility(View.GONE);
            for (int i2 = 0; i2 < payLineViews.length; i2++) {
                if (payLineViews[i2].getAnimation() != null)
                    payLineViews[i2].clearAnimation();
                payLineViews[i2].setVisibility(View.GONE);
            }
            if (bigWinImage.getAnimation() != null)
                bigWinImage.clearAnimation();
            bigWinImage.setVisibility(View.GONE);
            if (jackpotImage.getAnimation() != null)
                jackpotImage.clearAnimation();
            jackpotImage.setVisibility(View.GONE);
        }
        // displayedChips is matched to chips here so the next count animation starts from the real
        // balance.
        displayedChips = (chips);
        reel1Target = 0;
        reel2Target = 0;
        reel3Target = 0;
        wheel3.removeScrollingListener(null);
        spinButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        betPlus.setOnClickListener(this);
        betMinus.setOnClickListener(this);
        chipsCountText.setOnClickListener(this);
        spinHelpText.setOnClickListener(this);
    }

    /**
     * Shows a green "+ amount" label sliding up from 50 design pixels below. totalBet is the
     * amount won and setAmount the balance to end on. In the foreground, WinAnimationListener
     * receives both together with j and reset. In the background the balance is set at once, and
     * when reset is 0 the spin button is re-armed.
     */
    public final void addChips(long totalBet, long setAmount, int j, final int reset) {
        addChipsText.setTextColor(getResources().getColor(R.color.green_txt_add));
        addChipsText.setText(DebugLog.newBuilder("+ ").append(displayConfig.formatAmount(totalBet)).toString());
        final long finalAmount = setAmount;
        final long finaltotalBet = totalBet;
        final TranslateAnimation textanim = new TranslateAnimation(0, 0, scaleHeight(50), 0);
        textanim.setDuration(1000);
        if (isAppInForeground()) {
            addChipsText.setVisibility(View.VISIBLE);
            addChipsText.setAnimation(textanim);
        } else {
            // Background path: the spin state is unlocked here because no animation will reach its
            // listener.
            spinLocked = false;
            chips = (finalAmount);
            displayedChips = (chips);
            chipsCountText.setText(DebugLog.newBuilder("").append(displayConfig.formatAmount(chips)).toString());
            if (reset == 0) {
                resetReels(0);
                spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
                styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
                spinButton.startAnimation(heartbeatAnimation);
            }
        }
        textanim.setAnimationListener(new WinAnimationListener(this, finaltotalBet, finalAmount, j, reset));
    }

    /**
     * Picks a random stop for each reel, reads the three symbols above, at and below it, and
     * scores the fifteen pay lines against the payout asset. It credits any win to chips, reports
     * it to the shared listener, and passes the outcome to applyResult as JSON.
     */
    public final void runSpin() {
        try {
            Random random = new Random();
            // nextInt(length - 2) plus one keeps each stop between 1 and length - 2, so both
            // neighbours exist. For a reel of 10 symbols the stop is 1..8 and the rows read 0..9.
            int index1 = random.nextInt((reel1Data.length() - 2));
            index1++;
            int index2 = random.nextInt((reel2Data.length() - 2));
            index2++;
            int index3 = random.nextInt((reel3Data.length() - 2));
            index3++;
            int winType = 1;
            DebugLog.log("<<<<< SpinDataReulst   index " + index1 + " " + index2 + " " + index3);

            String[][] pattern1 = {
                    {reel1Data.getString(index1 - 1), reel1Data.getString(index1), reel1Data.getString(index1 + 1)},
                    {reel2Data.getString(index2 - 1), reel2Data.getString(index2), reel2Data.getString(index2 + 1)},
                    {reel3Data.getString(index3 - 1), reel3Data.getString(index3), reel3Data.getString(index3 + 1)}
            };
            DebugLog.log("<<<<< SpinDataReulst pattern1 " + Arrays.deepToString(pattern1));
            String[][] pattern = new String[3][3];

            // Transposes the reel-major grid so that pattern[row][reel] holds the symbol in that
            // row of that reel.
            for (int i = 0; i < pattern1.length; i++) {
                for (int j = 0; j < pattern1[i].length; j++) {
                    pattern[i][j] = pattern1[j][i];
                }
            }
            DebugLog.log("<<<<< SpinDataReulst pattern " + Arrays.deepToString(pattern));

            // Fifteen lines over the three-by-three window: the three rows, both diagonals, V
            // shapes and other zigzags. A line's position in this array is the same as its
            // winnerArr flag and its payLineViews overlay.
            String[][] payLines = {
                    {pattern[0][0], pattern[0][1], pattern[0][2]},
                    {pattern[1][0], pattern[1][1], pattern[1][2]},
                    {pattern[2][0], pattern[2][1], pattern[2][2]},
                    {pattern[0][0], pattern[1][1], pattern[2][2]},
                    {pattern[2][0], pattern[1][1], pattern[0][2]},
                    {pattern[2][0], pattern[0][1], pattern[2][2]},
                    {pattern[0][0], pattern[2][1], pattern[0][2]},
                    {pattern[2][0], pattern[1][1], pattern[2][2]},
                    {pattern[0][0], pattern[1][1], pattern[0][2]},
                    {pattern[1][0], pattern[0][1], pattern[1][2]},
                    {pattern[1][0], pattern[2][1], pattern[1][2]},
                    {pattern[0][0], pattern[1][2], pattern[2][0]},
                    {pattern[0][2], pattern[1][0], pattern[2][2]},
                    {pattern[0][0], pattern[1][1], pattern[2][0]},
                    {pattern[0][2], pattern[1][1], pattern[2][2]}
            };
            int[] winnerArr = {
                    0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0
            };
            JSONArray winChipsArr = new JSONArray(readPayoutJson());
            long winChips = 0;
            // Each payout entry is tried against every line. A line that matches several entries
            // adds the winChips of each one, and its flag is set to 1.
            for (int i = 0; i < winChipsArr.length(); i++) {
                for (int ind = 0; ind < payLines.length; ind++) {
                    if (matchPattern(payLines[ind], winChipsArr.getJSONObject(i).getJSONArray("pattern"))) {
                        winnerArr[ind] = 1;
                        winChips += winChipsArr.getJSONObject(i).getLong("winChips");
                        DebugLog.log("<<<<< SpinDataReulst winnerArr " + Arrays.toString(winnerArr));
                    }
                }
            }

            DebugLog.log("<<<<< SpinDataReulst winnerArr " + Arrays.toString(winnerArr));
            // Payout multiples apply to the per-line bet. For example, a per-line bet of 100 and
            // 40 matched chips gives a win of 4000.
            long winAmount = (winChips) * betValues.getLong(betIndex);
            DebugLog.log("<<<<< SpinDataReulst winAmount " + winAmount);
            // Integer ratio of the win to the total stake. With a stake of 1500, a win of 4000
            // gives 2 and so a big win, a win of 6000 gives 4 and so a jackpot, and 2000 gives 1
            // and a plain result. This local winType is separate from the field, which applyResult
            // sets.
            long x1 = winAmount / betAmount;
            DebugLog.log("<<<<< SpinDataReulst x " + x1);
            if (x1 >= 2 && x1 < 4) {
                winType = 1;
            } else if (x1 >= 4) {
                winType = 2;
            } else
                winType = 0;
            DebugLog.log("<<<<< SpinDataReulst isWinType " + winType);
            // A win is added to chips right away, before the reels have stopped. A losing spin
            // reports the stake through onSpend instead.
            if (winAmount > 0) {
                chips += winAmount;
                ((DashboardPrefsBridge) AppState.getInstance().listener).onDone(winAmount);
            } else {
                ((DashboardPrefsBridge) AppState.getInstance().listener).onSpend(betAmount);

            }
            ((DashboardPrefsBridge) AppState.getInstance().listener).onUpdate((betAmount), winAmount);
            ((DashboardPrefsBridge) AppState.getInstance().listener).setCoins((chips));
            DebugLog.log("<<<<< SpinDataReulst finalchips " + chips);
            // The outcome is written as a JSON string in the shape applyResult parses: stops r1 to
            // r3, winnerArr, winAmount, isWinType and finalchips.
            String json = "{\"data\": {\n" +
                    "        \"r1\": " + index1 + ",\n" +
                    "        \"r2\": " + index2 + ",\n" +
                    "        \"r3\": " + index3 + ",\n" +
                    "        \"winnerArr\": " + Arrays.toString(winnerArr) + ",\n" +
                    "        \"winAmount\": " + winAmount + ",\n" +
                    "        \"isWinType\": " + winType + ",\n" +
                    "        \"finalchips\": " + chips + "\n" +
                    "    }\n" +
                    "}";
            DebugLog.log("<<<<< SpinDataReulst datasend " + json);
            applyResult(json.toString());
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    /**
     * Counts the balance on screen towards setAmount. With finalval 1 the count runs from totalBet
     * + setAmount, otherwise from setAmount - totalBet. When i is 0 and chips is already a million
     * or more, the balance is set with no count and the spin button is re-armed.
     */
    public final void updateChips(long totalBet, long setAmount, final int finalval, int i) {
        try {
            if (i == 0 && chips >= 1000000) {

                spinLocked = false;
                chips = (setAmount);

                displayedChips = (chips);
                chipsCountText.setText("" + displayConfig.formatAmount(chips));
                resetReels(0);
                spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
                styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
                spinButton.startAnimation(heartbeatAnimation);
                return;
            } else if (i == 0)
                DebugLog.log("<<<<<<<<<< setChips " + totalBet + " >>  " + displayedChips);
        } catch (Exception exp) {
            exp.printStackTrace();
        }


        final long finalAmount = setAmount;
        final long finaltotalBet = totalBet;
        final int finaltype = i;
        // Below a million the counter animates, cast to int, over 500 or 1000 ms. For example,
        // showWin's path with finalbet 1500 and chips 5000 passes totalBet -1500, so the count
        // runs from 3500 to 5000.
        if (chips < 1000000) {
            if (finalval == 1) {
                DecimalFormat formater1 = new DecimalFormat("###,###,###");
                chipsCountText.setDecimalFormat(formater1).setAnimationDuration(500).countAnimation((int) (finaltotalBet + finalAmount), (int) finalAmount);
            } else {
                DecimalFormat formater1 = new DecimalFormat("###,###,###");
                chipsCountText.setDecimalFormat(formater1).setAnimationDuration(1000).countAnimation((int) (finalAmount - finaltotalBet), (int) finalAmount);
                DebugLog.log("<<<<<<<<<< setChips 11 add " + totalBet + " >> " + finalAmount + " " + chips);
            }


            // The count listener takes over finishing the update with the target balance and the
            // type.
            chipsCountText.setCountAnimationListener(new CountAnimationListener(this, finalAmount, finaltype));

        } else {
            // A million or more: the balance is set straight away. Type 0 unlocks and re-arms the
            // spin button; any other type starts another spin at once.
            chips = (finalAmount);
            displayedChips = (chips);
            chipsCountText.setText(DebugLog.newBuilder("").append(displayConfig.formatAmount(chips)).toString());
            if (finaltype == 0) {
                spinLocked = false;
                DebugLog.log(DebugLog.newBuilder("<<<<<<<<<< setChips 22 add ").append(chips).toString());
                resetReels(0);
                spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
                styleText(spinButton, getResources().getColor(R.color.white), 1.2f);
                spinButton.startAnimation(heartbeatAnimation);
            } else
                runSpin();


        }

    }

    /**
     * Big-win timeline: the banner is shown and scaled in, hidden after 2000 ms in favour of
     * HideBigWinTask, and the win is counted and credited through showWin after 5800 ms. Only the
     * 2000 ms step checks isFinishing.
     */
    public static void showBigWin(SlotMachineActivity activity, final long betNum, final JSONObject res) {
        activity.soundManager.playBigWin();

        activity.bigWinImage.setVisibility(View.VISIBLE);
        activity.bigWinImage.startAnimation(activity.scaleBigWinAnim);
        if (uiHandler != null)
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        activity.bigWinImage.setVisibility(View.GONE);
                        activity.bigWinImage.startAnimation(activity.scaleBigWinAnim);
                        new HideBigWinTask(activity).run();
                    }

                }

            }, 2000);


        if (uiHandler != null)
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.winType = 0;
                        long winNum = (betNum);
                        activity.showWin(winNum, res, 1);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }, 5800);

    }

    /**
     * Counts the win label from 0 to totalbet over 1500 ms and starts the win sound after 200 ms.
     * When the count ends it credits the chips after a further 100 ms and stops the sound after
     * 1800 ms. For a million or more the label is set directly, and chips are credited only when
     * result is 1.
     */
    public final void showWin(long totalbet, JSONObject main, int result) throws JSONException {
        final long finalbet = totalbet;
        final JSONObject finalmain = main;
        final int finalresult = result;
        if (totalbet < 1000000)
            try {
                final DecimalFormat formater = new DecimalFormat("###,###,###");
                winAmountText1.setDecimalFormat(formater).setAnimationDuration(1500).countAnimation(0, (int) totalbet);
                if (uiHandler != null)
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            soundManager.playGenericWin(true);
                        }
                    }, 200);
                final Runnable runnable1 = new Runnable() {
                    public void run() {
                        try {
                            // A win of zero or less credits nothing, so the spin state is not
                            // unlocked from this path.
                            if (finalbet < 1 || finalbet == 0) {

                            } else {
                                // With a result object the balance moves to its finalchips value.
                                // Without one, the shared listener is given the negated amount and
                                // updateChips counts the balance up to chips.
                                if (finalmain != null)
                                    addChips(finalbet, finalmain.getLong("finalchips"), 0, 0);
                                else {
                                    ((DashboardPrefsBridge) AppState.getInstance().listener).onUpdate((0), -(finalbet));
                                    updateChips(-((finalbet)), (chips), 1, finalresult);
                                }
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                    }
                };
                winAmountText1.setEndRunnable(new Runnable() {
                    public void run() {

                        try {
                            if (uiHandler != null)
                                uiHandler.postDelayed(runnable1, 100);
                            if (uiHandler != null)
                                uiHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        soundManager.stopGenericWin();
                                    }
                                }, 1800);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                });
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        else {
            winAmountText1.setText(DebugLog.newBuilder(" ").append(displayConfig.formatAmount(totalbet)).append(" ").toString());
            if (result == 1) {

                addChips(totalbet, main.getLong("finalchips"), 0, 0);
            }

        }
    }

    /**
     * Reads the whole payout.json asset in one call, sized by available(), and decodes it as
     * UTF-8. Returns null when the asset cannot be opened or read.
     */
    public String readPayoutJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("payout.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Tells whether a line of three symbol names matches a payout pattern. When the line holds
     * obj_wildcard, the symbols are counted first, and the line matches if the wildcards plus one
     * symbol's count make exactly three and some symbol in the line contains the pattern's first
     * name. Otherwise, and when that wildcard test fails, the pattern names and line names are
     * each joined and compared ignoring case.
     */
    public final boolean matchPattern(String[] pattern1, JSONArray pattern2) {
        boolean isWildCard;
        isWildCard = Arrays.toString(pattern1).contains("obj_wildcard");
        if (isWildCard) {
            JSONObject object = new JSONObject();
            for (String key : pattern1) {
                try {
                    object.put(key, (object.has(key) ? object.getInt(key) : 0) + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Example: for the line obj_a, obj_wildcard, obj_a the counts are obj_a 2 and
                // wildcard 1, which adds up to 3. Three wildcards give 3 + 3 = 6, so that line
                // falls through to the plain comparison.
                if (object.getInt("obj_wildcard") + object.getInt(pattern1[0]) == 3 ||
                        object.getInt("obj_wildcard") + object.getInt(pattern1[1]) == 3 ||
                        object.getInt("obj_wildcard") + object.getInt(pattern1[2]) == 3)
                    if (pattern1[0].contains(pattern2.get(0).toString()) ||
                            pattern1[1].contains(pattern2.get(0).toString()) ||
                            pattern1[2].contains(pattern2.get(0).toString())
                    ) {
                        return true;
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        String t = "";
        for (int i = 0; i < pattern2.length(); i++)
            try {
                t += pattern2.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        String y = "";
        for (String string1 : pattern1) {
            y = DebugLog.concat(y, string1);
        }

        return t.equalsIgnoreCase(y);
    }

    /**
     * Parses runSpin's result, spins each wheel to its stop and dims the wheels. It then schedules
     * the reveal for when the third reel has stopped. The wheels must already hold their items,
     * because targets are measured from getCurrentItem.
     */
    public final void applyResult(final String resultre) {
        try {
            JSONObject result = new JSONObject(resultre);
            result = result.getJSONObject("data");
            reel1Target = result.getInt("r1");
            reel2Target = result.getInt("r2");
            reel3Target = result.getInt("r3");
            // Each target becomes a delta from the wheel's current item. For example, a current
            // item of 1 and a stop of 5 give 4.
            reel1Target -= wheel1.getCurrentItem();
            reel2Target -= wheel2.getCurrentItem();
            reel3Target -= wheel3.getCurrentItem();
            soundManager.playReel();
            // 150 - 150 % length is a whole number of turns, so the wheel spins full cycles and
            // then lands on the delta. With 12 symbols, 150 % 12 = 6, and the scroll is -144 + 4 =
            // -140. The wheels use 150, 210 and 270 so each later reel turns more.
            wheel1.startScroll(-(150 - (150 % reel1Data.length())) + reel1Target, reel1Duration);
            wheel2.startScroll(-(210 - (210 % reel2Data.length())) + reel2Target, reel2Duration);
            wheel3.startScroll(-(270 - (270 % reel3Data.length())) + reel3Target, reel3Duration);
            wheel1.setAlpha(0.6f);
            wheel2.setAlpha(0.6f);
            wheel3.setAlpha(0.6f);
            winType = result.getInt("isWinType");
            for (int i = 0; i < payLineViews.length; i++) {
                if (payLineViews[i].getAnimation() != null)
                    payLineViews[i].clearAnimation();
                payLineViews[i].setVisibility(View.GONE);
            }
            final JSONObject finalresult = result;
            // The reveal comes 700 ms after the last reel stops when there is a win and 500 ms
            // otherwise. With reel3Duration 4500 that is 5200 or 5000 ms.
            final long time2 = (finalresult.getLong("winAmount") > 0 ? 700 : 500);
            if (uiHandler != null)
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a winning result plays a tier sound: pay win for plain, few-win
                            // for big, a-lot-win for jackpot.
                            if (finalresult.getLong("winAmount") > 0) {
                                if (winType == 0) {
                                    soundManager.playPayWin();
                                } else if (winType == 1) {
                                    soundManager.playFewWin();
                                } else if (winType == 2) {
                                    soundManager.playALotWin();
                                }
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        try {
                            soundManager.stopReel();
                            // Boxes are laid out as reel3 at 0..2, reel2 at 3..5 and reel1 at
                            // 6..8, indexed by the target deltas wrapped to a reel's three rows.
                            boxViews[Math.floorMod(reel3Target, 3)].setVisibility(View.INVISIBLE);
                            boxViews[Math.floorMod(reel2Target, 3) + 3].setVisibility(View.INVISIBLE);
                            boxViews[Math.floorMod(reel1Target, 3) + 6].setVisibility(View.INVISIBLE);
                            boxViews[Math.floorMod(reel3Target, 3)].setVisibility(View.INVISIBLE);
                            boxViews[Math.floorMod(reel2Target, 3) + 3].setVisibility(View.INVISIBLE);
                            boxViews[Math.floorMod(reel1Target, 3) + 6].setVisibility(View.INVISIBLE);
                            // For a plain result the pay-line images of the winning lines are
                            // shown, the big-win and jackpot overlays are hidden, and
                            // ResultRunnable settles a loss or counts the win.
                            if (winType == 0) {
                                JSONArray winnerArr = finalresult.getJSONArray("winnerArr");
                                for (int i = 0; i < payLineViews.length; i++)
                                    payLineViews[i].setVisibility(winnerArr.getInt(i) == 1 ? View.VISIBLE : View.GONE);
                                bigWinImage.setVisibility(View.GONE);
                                jackpotImage.setVisibility(View.GONE);
                                bigWinGifView.setVisibility(View.GONE);
                                jackpotGifView.setVisibility(View.GONE);
                                new ResultRunnable(SlotMachineActivity.this, finalresult).run();
                            } else if (winType == 1) {
                                showBigWin(SlotMachineActivity.this, (finalresult.getLong("winAmount")), finalresult);
                            } else if (winType == 2) {
                                showJackpot(SlotMachineActivity.this, (finalresult.getLong("winAmount")), finalresult);
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                    }
                }, reel3Duration + time2);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }


    /**
     * Fills each wheel from the JSON array "r1", "r2" and so on, turning every symbol name into a
     * drawable id. A name with no matching drawable gives id 0. Each wheel starts at item 1,
     * loops, eases in and out, and is disabled. An error on one wheel is logged and the remaining
     * wheels are still set up.
     */
    public final void setupWheels(JSONObject reeldatapart, WheelView... wheelViews) {
        for (int i = 0; i < wheelViews.length; i++) {
            try {
                JSONArray array = reeldatapart.getJSONArray("r" + (i + 1));
                int drawables[] = new int[array.length()];
                for (int j = 0; j < array.length(); j++) {
                    drawables[j] = getResources().getIdentifier(array.getString(j), "drawable", getPackageName());
                }
                wheelViews[i].setViewAdapter(new ReelAdapter(this, drawables, i));
                wheelViews[i].setCurrentItem(1);
                wheelViews[i].addScrollingListener(wheelScrollListener);
                wheelViews[i].setInterpolator(new AccelerateDecelerateInterpolator());
                wheelViews[i].setCyclic(true);
                wheelViews[i].setEnabled(false);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Strips all shadows, adds one zero-size shadow and sets the outline stroke. A stroke of 0
     * removes the outline.
     */
    public final void styleText(MagicTextView1 magicTextView, int color, float strokeExp) {
        magicTextView.clearOuterShadows();
        magicTextView.clearInnerShadows();
        magicTextView.addOuterShadow(0.0f, 0.0f, 0.0f, 0);
        magicTextView.setStroke(strokeExp, color);
    }

    /**
     * The importance of this app's own process tells whether it is in the foreground.
     */
    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Maps a 1280-wide design measurement to screen pixels. For example, on a 1920-pixel screen
     * scaleWidth(24) is 36.
     */
    public final int scaleWidth(int i) {
        return (displayConfig.screenWidth * i) / 1280;
    }

    /**
     * Maps a 720-high design measurement to screen pixels. For example, on a 1080-pixel screen
     * scaleHeight(30) is 45.
     */
    public final int scaleHeight(int i) {
        return (displayConfig.screenHeight * i) / 720;
    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a spin is running, so the screen cannot close before the result is
        // credited.
        if (!spinLocked) {
            finish();
            overridePendingTransition(R.anim.none, R.anim.dialogue_scale_anim_exit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending posts such as the win reveal and the delayed showWin are removed, so they do not
        // run against destroyed views.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (uiHandler == ownHandler)
                uiHandler = null;
        }
        try {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
            if (coinAnimation != null && coinAnimation.isRunning()) {
                coinAnimation.stop();
                chipsAnimation.setVisibility(View.GONE);
            }
            if (bigWinImage.getAnimation() != null)
                bigWinImage.clearAnimation();
            if (jackpotImage.getAnimation() != null)
                jackpotImage.clearAnimation();
            for (int i = 0; i < payLineViews.length; i++) {
                if (payLineViews[i].getAnimation() != null)
                    payLineViews[i].clearAnimation();
            }
            if (winAmountText1.getAnimation() != null)
                winAmountText1.clearAnimation();
            chipsAnimation.setBackgroundResource(0);
            chipsAnimation1.setBackgroundResource(0);
            matchingGlow.setBackgroundResource(0);
            slotMachine.setBackgroundResource(0);
            slotMachineSticks.setBackgroundResource(0);
            bigWinImage.setBackgroundResource(0);
            jackpotImage.setBackgroundResource(0);
            closeButton.setBackgroundResource(0);
            mainLayout.setBackgroundResource(0);
            wheel1.destroyDrawingCache();
            wheel2.destroyDrawingCache();
            wheel3.destroyDrawingCache();
            // Must be set before recycleViews, which returns at once when more than 8000 ms have
            // passed since lastDestroyTime. Without the stamp the walk would be skipped.
            lastDestroyTime = SystemClock.elapsedRealtime();
            recycleViews((ViewGroup) findViewById(R.id.main));
            Runtime.getRuntime().gc();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reel and big-win or jackpot sounds are stopped when the screen leaves the foreground.
        // The spin state itself is not changed.
        soundManager.stopReel();
        soundManager.stopBigWinAndJackpot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is re-read from the shared store on every resume, so changes made elsewhere
        // show up here.
        chips = (((DashboardPrefsBridge) AppState.getInstance().listener).getCoins());
        chipsCountText.setText(displayConfig.formatAmount(chips));
    }

    /**
     * Walks the view tree from the last child to the first, recursing into groups, and sets image
     * and background resources to 0 on each leaf view. It does nothing for a null group or once
     * the 8000 ms window after lastDestroyTime has passed.
     */
    public void recycleViews(ViewGroup viewGroup) {

        if ((SystemClock.elapsedRealtime() - lastDestroyTime) > 8000 || viewGroup == null)
            return;
        for (int i = viewGroup.getChildCount() - 1; i >= 0; --i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup)
                recycleViews((ViewGroup) child);
            else if (child != null) {
                try {
                    if (child instanceof ImageView) {
                        try {
                            ((ImageView) child).setImageResource(0);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                    child.setBackgroundResource(0);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }

    }

}
