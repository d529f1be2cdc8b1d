package com.talsavo.doteenpanch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ActivityDismissClickListener;
import app.game.ActivityExitClickListener;
import app.game.ActivityHideViewTask;
import app.game.BaseActivity;
import app.game.CollectClickListener2;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.RepeatingWinAnimationListener;
import app.game.SlideAnimationListener;
import app.game.SoundEffects;
import app.game.WinAnimationRepeatListener;
import app.util.DebugLog;

public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public boolean animationsEnabled2 = true;
    public FrameLayout backMenuFrame;
    public ImageView actionButton;
    public ImageView closeIcon;
    public ImageView exitIcon;
    public TextView helpText;
    public TextView backLabel;
    public ImageView arrowIcon;
    public TextView exitText;
    public ImageView deckImageA;
    public Animation blinkAnimation;
    public ImageView coinShadow;
    public long lastClickTime = 0L;
    public int centerX;
    public int cardCount;
    public int cardOffsetZ;
    public Animation cardAnimation;
    public Animation currentAnimation;
    public int cardOffsetI;
    public FrameLayout overlayLayout;
    public ImageView charButton;
    public ImageView deckImageX;
    public FrameLayout centerFrame;
    public LinearLayout panelLayout;
    public ImageView closeButton;
    public TextView balanceText;
    public TextView lastScoreText;
    public ImageView deckImageN;
    public ImageView deckImageH;
    public ImageView deckImageO;
    public ImageView deckImageL;
    public FrameLayout bottomProfileLayout;
    public int cardOffsetJ;
    public ImageView centerImage;
    public int cardOffsetK;
    public int bonusCount;
    public int cardOffsetL;
    public FrameLayout cardContainerC;
    public FrameLayout cardContainerR;
    public TextView bootAmountView;
    public FrameLayout cardContainerS;
    public TextView rowLabelF;
    public FrameLayout bottomExtraFrame;
    /**
     * Six countdown slots paired by index with betOptions: slot i waits betTimeoutsSeconds[i]
     * seconds and pays betOptions[i] chips.
     */
    public int[] betTimeoutsSeconds = {300, 600, 1200, 2700, 5400, 7200};
    public ImageView indicatorTwo;
    public ImageView indicatorThree;
    public ImageView potGlow;
    public ImageView potRing;
    public int maxPlayers = 6;
    public ImageView[] lineViews = new ImageView[5];
    public TextView[] roundLabels = new TextView[6];
    public ImageView[] bidCardImages = new ImageView[6];
    public ImageView[] leftMarkers = new ImageView[6];
    public FrameLayout[] potTextLayouts = new FrameLayout[6];
    public TextView[] chipTexts = new TextView[6];
    public FontHolder fontHolder;
    public FormatSettings fontHolder2;
    public SoundEffects soundEffects;
    public char trumpSuit = 'N';
    public int betValue = 0;
    public Dialog exitDialog2 = null;
    public ImageView bottomCardTurn;
    public TextView magicTimeText;
    public ImageView bottomProgressRing;
    public ImageView backgroundImage;
    public GameUtils screenScaler = GameUtils.getInstance();
    public int[] betOptions = {100, 250, 500, 1000, 2500, 5000};
    /**
     * Captured once when the activity object is constructed, from the GameUtils statics at that
     * moment.
     */
    public final int screenHeight = GameUtils.deviceHeight;
    public final int screenWidth = GameUtils.deviceWidth;

    public final void animateCoin(int indicator) {

        if (deckImageO.getAnimation() != null)
            deckImageO.clearAnimation();

        if (deckImageN.getAnimation() != null)
            deckImageN.clearAnimation();

        if (bottomCardTurn.getAnimation() != null)
            bottomCardTurn.clearAnimation();

        deckImageO.setVisibility(View.GONE);
        deckImageN.setVisibility(View.GONE);
        bottomCardTurn.setVisibility(View.GONE);

        // Runs before the left and right targets, which read centerX, bonusCount, cardOffsetJ and
        // cardOffsetK.
        computeLayout();
        //Animation 1
        //----Top----Start
        int newHeight = (screenWidth * 130) / 1280;
        // Card size comes from a 1280-wide reference. With a 1280 x 720 screen, newHeight = 130
        // and newWidth = 178.
        int newWidth = (newHeight * 178) / 130;
        int halfScreenHeight = (screenHeight) / 2;
        int halfScreenWidth = (screenWidth) / 2;
        // Start point centres the card: y = 360 - 178 / 2 = 271, x = 640 - 130 / 2 = 575 for a
        // 1280 x 720 screen. Here the width is used for the vertical offset and the height for the
        // horizontal one.
        halfScreenHeight = halfScreenHeight - newWidth / 2;
        halfScreenWidth = halfScreenWidth - newHeight / 2;
        //----Top----End
        int endHeight = (screenHeight);
        int endWidth = (newWidth / 7);
        // Bottom target leaves one seventh of the card width below the edge: 720 - 178 + 178 / 7 =
        // 720 - 178 + 25 = 567, so the downward move is 567 - 271 = 296 px.
        endHeight = endHeight - newWidth;
        endHeight = endHeight + endWidth;
        // The start and end points are kept in fields, and the left and right translations measure
        // from cardCount and cardOffsetZ.
        cardOffsetI = endHeight;
        cardCount = halfScreenWidth;
        cardOffsetZ = halfScreenHeight;
        TranslateAnimation slideDownAnim = new TranslateAnimation(0, 0, 0, endHeight - halfScreenHeight);
        slideDownAnim.setDuration(100);
        // The card snaps back to its start position when each leg ends, so every leg starts from
        // the centre.
        slideDownAnim.setFillAfter(false);

        //----Left----TopWay
        AnimationSet slideUpRotateAnim = new AnimationSet(true);
        RotateAnimation rotateLeftAnim = new RotateAnimation(0f, -90f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Rotation runs from 50 to 150 ms while the translation runs from 0 to 100 ms, so the card
        // keeps turning after it arrives.
        rotateLeftAnim.setStartOffset(50);
        rotateLeftAnim.setDuration(100);
        slideUpRotateAnim.addAnimation(rotateLeftAnim);
        TranslateAnimation slideUpTopAnim = new TranslateAnimation(0, centerX - cardCount, 0, bonusCount - cardOffsetZ);
        slideUpTopAnim.setDuration(100);
        slideUpRotateAnim.addAnimation(slideUpTopAnim);
        slideUpRotateAnim.setFillAfter(false);

        AnimationSet slideRightRotateAnim = new AnimationSet(true);
        RotateAnimation rotateRightAnim = new RotateAnimation(0f, 90f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateRightAnim.setStartOffset(50);
        rotateRightAnim.setDuration(100);
        slideRightRotateAnim.addAnimation(rotateRightAnim);
        TranslateAnimation slideRightTopAnim = new TranslateAnimation(0, cardOffsetJ - cardCount, 0, cardOffsetK - cardOffsetZ);
        slideRightTopAnim.setDuration(100);
        slideRightRotateAnim.addAnimation(slideRightTopAnim);
        slideRightRotateAnim.setFillAfter(false);

        deckImageA.bringToFront();
        if (deckImageA.getAnimation() != null)
            deckImageA.clearAnimation();

        deckImageA.setAnimation(null);
        deckImageA.setVisibility(View.VISIBLE);
        coinShadow.setVisibility(View.VISIBLE);

        // Values other than 1 to 3 start no animation, but deckImageA and coinShadow are still
        // left visible.
        if (indicator == 1) {
            //For Up animation..
            soundEffects.playDealtCard();
            deckImageA.startAnimation(slideDownAnim);
        } else if (indicator == 2) {
            //For Left Animation...
            soundEffects.playDealtCard();
            deckImageA.startAnimation(slideUpRotateAnim);
        } else if (indicator == 3) {
            //For Right Animation...
            soundEffects.playDealtCard();
            deckImageA.startAnimation(slideRightRotateAnim);
        }
        // Listeners are attached after startAnimation; this still works because the animation only
        // begins on the next draw pass, after this method returns on the UI thread. Each listener
        // is handed the next set in the cycle: down gets left, left gets right, right gets down.
        slideDownAnim.setAnimationListener(new RepeatingWinAnimationListener(this, slideUpRotateAnim));
        slideUpRotateAnim.setAnimationListener(new WinAnimationRepeatListener(this, slideRightRotateAnim));
        slideRightRotateAnim.setAnimationListener(new SlideAnimationListener(this, slideDownAnim));
        //Animation 1 End

    }//End of animateCoin

    public final void setupPotViews() {
        // Missing preference defaults to slot 0.
        screenScaler.scoreA = PreferenceManager.prefs.getInt("MAGIC_TIMER", 0);
        cardContainerS = (FrameLayout) findViewById(R.id.pot_text);
        centerFrame = (FrameLayout) findViewById(R.id.magic_popup);
        centerFrame.setVisibility(View.INVISIBLE);

        //-------------------------------------Time Out Menu-----------------------------------------------------------
        potRing = (ImageView) findViewById(R.id.pot_ring);
        potGlow = (ImageView) findViewById(R.id.pot_green_glow);
        magicTimeText = (TextView) findViewById(R.id.magic_time);
        // Expects views with ids suffixed 0 to 5 for every per-slot view, and line00 to line04 for
        // the five separators between the six rows.
        for (int i = 0; i < 6; i++) {

            bidCardImages[i] = (ImageView) DebugLog.findViewByName(this, getResources(), "pot_green_glow" + i, "id");
            bidCardImages[i].setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bidCardImages[i].getLayoutParams();
            layoutParams1.width = GameUtils.scaleHeight(89);
            layoutParams1.height = scaleCardWidth(43, 89, 43);
            layoutParams1.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            layoutParams1.topMargin = scaleCardWidth(4, 89, 43);
            layoutParams1.rightMargin = GameUtils.scaleHeight(4);

            //------------------------------------Pot_Ring------------------------------------------
            leftMarkers[i] = (ImageView) DebugLog.findViewByName(this, getResources(), "pot_ring" + i, "id");
            leftMarkers[i].setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) leftMarkers[i].getLayoutParams();
            layoutParams2.width = GameUtils.scaleHeight(56);
            layoutParams2.height = scaleCardWidth(56, 56, 56);
            layoutParams2.gravity = Gravity.LEFT;

            //-------------------------------------TimeOut Text------------------------------------------

            roundLabels[i] = (TextView) DebugLog.findViewByName(this, getResources(), "magic_time" + i, "id");
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) roundLabels[i].getLayoutParams();
            layoutParams3.gravity = Gravity.CENTER;
            layoutParams3.leftMargin = GameUtils.scaleHeight(20);
            layoutParams3.topMargin = GameUtils.scaleWidth(3);
            roundLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(20.0F));
            roundLabels[i].setTypeface(fontHolder.typeface);
            // maxPlayers serves as scratch space for the seconds here. It is reset after the loop
            // and then reassigned from the saved timer state.
            maxPlayers = betTimeoutsSeconds[i];
            int seconds = maxPlayers;
            int minutes = seconds / 60;
            seconds = seconds % 60;
            // %02d sets only a minimum width: 300 gives "05:00", while 7200 gives "120:00".
            String time = String.format("%02d:%02d", minutes, seconds);
            roundLabels[i].setText("" + time);
            //-------------------------------------Chip Text------------------------------------------
            chipTexts[i] = (TextView) DebugLog.findViewByName(this, getResources(), "txt_coin" + i, "id");
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) chipTexts[i].getLayoutParams();
            layoutParams4.gravity = Gravity.CENTER_VERTICAL;
            layoutParams4.leftMargin = GameUtils.scaleHeight(30);
            layoutParams4.topMargin = GameUtils.scaleWidth(5);
            chipTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25.0F));
            chipTexts[i].setTypeface(fontHolder.typeface);
            chipTexts[i].setText(betOptions[i] + " Chips");
            //-------------------------------------FrameLayout------------------------------------------------

            potTextLayouts[i] = (FrameLayout) DebugLog.findViewByName(this, getResources(), "pot_text" + i, "id");
            // A fresh LinearLayout.LayoutParams replaces the existing params rather than editing
            // them in place.
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(GameUtils.scaleHeight(130), scaleCardWidth(56, 130, 56));
            potTextLayouts[i].setLayoutParams(layoutParams5);

            //------------------------------------Line View------------------------------------------
            if (i < 5) {
                lineViews[i] = (ImageView) DebugLog.findViewByName(this, getResources(), "line0" + i, "id");
                LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) lineViews[i].getLayoutParams();
                layoutParams6.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams6.width = GameUtils.scaleHeight(285);
                layoutParams6.height = scaleCardWidth(3, 285, 3);
                layoutParams6.topMargin = GameUtils.scaleWidth(3);
            }
        }

        maxPlayers = 0;

        // The third argument is the layout weight.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(GameUtils.scaleHeight(201), scaleCardWidth(86, 201, 86), 53.0F);
        cardContainerS.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) potRing.getLayoutParams();
        layoutParams3.width = GameUtils.scaleHeight(87);
        layoutParams3.height = scaleCardWidth(86, 87, 86);
        layoutParams3.gravity = Gravity.LEFT;

        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) potGlow.getLayoutParams();
        layoutParams4.width = GameUtils.scaleHeight(139);
        layoutParams4.height = scaleCardWidth(68, 139, 68);
        layoutParams4.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams4.topMargin = scaleCardWidth(4, 139, 67);
        layoutParams4.rightMargin = GameUtils.scaleHeight(4);

        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) magicTimeText.getLayoutParams();
        layoutParams5.gravity = Gravity.CENTER;
        layoutParams5.leftMargin = GameUtils.scaleHeight(30);
        layoutParams5.topMargin = GameUtils.scaleWidth(4);
        magicTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        magicTimeText.setTypeface(fontHolder.typeface);

        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(GameUtils.scaleHeight(336), scaleCardWidth(395, 336, 395), Gravity.TOP | Gravity.RIGHT);
        layoutParams6.rightMargin = GameUtils.scaleHeight(140);
        layoutParams6.topMargin = scaleCardWidth(110, 336, 395);
        centerFrame.setLayoutParams(layoutParams6);

        centerFrame.setPadding(GameUtils.scaleHeight(20), GameUtils.scaleWidth(20), 0, 0);
        cardContainerS.setOnClickListener(new CollectClickListener2(this));

        // screenScaler.scoreA indexes betTimeoutsSeconds and bounds the chipTexts loop below, so
        // the stored MAGIC_TIMER value must stay within 0..5 or these lookups throw.
        maxPlayers = betTimeoutsSeconds[screenScaler.scoreA];

        // Entries already collected are marked as such
        if (screenScaler.scoreA != 0) {
            int indexx = 0;
            while (indexx < screenScaler.scoreA) {
                chipTexts[indexx].setText("Collected");
                indexx++;
            }
        }

        // Both parts zero means no countdown is in progress, so the full timeout of the current
        // slot is used. Otherwise the saved minutes and seconds are resumed, e.g. scoreB 3 and
        // scoreC 15 give 3 * 60 + 15 = 195 seconds.
        if (screenScaler.scoreB == 0 && screenScaler.scoreC == 0)
            maxPlayers = betTimeoutsSeconds[screenScaler.scoreA];
        else
            maxPlayers = screenScaler.scoreB * 60 + screenScaler.scoreC;

        // The countdown only starts when animationsEnabled2 is set; maxPlayers is still prepared
        // either way.
        if (animationsEnabled2)
            startCountdown();

    }//End of setupPotViews

    /**
     * Clears and hides all three indicators before showing the one chosen, so at most one is
     * visible and animating. All three share the single cardAnimation instance.
     */
    public final void showIndicator(int indicator) {

        System.out.println("indexxxx ... " + indicator);

        if (bottomProgressRing.getAnimation() != null)
            bottomProgressRing.clearAnimation();

        if (indicatorTwo.getAnimation() != null)
            indicatorTwo.clearAnimation();

        if (indicatorThree.getAnimation() != null)
            indicatorThree.clearAnimation();

        bottomProgressRing.setVisibility(View.INVISIBLE);
        indicatorTwo.setVisibility(View.INVISIBLE);
        indicatorThree.setVisibility(View.INVISIBLE);

        if (indicator == 1) {
            // Only indicator 1 resets the card states and may vibrate for 500 ms. Indicators 2 and
            // 3 disable the player cards instead.
            resetCardStates(0);
            bottomProgressRing.setVisibility(View.VISIBLE);
            bottomProgressRing.startAnimation(cardAnimation);
            if (PreferenceManager.isVibrate()) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
            }
        } else if (indicator == 2) {
            disablePlayerCards();
            indicatorTwo.setVisibility(View.VISIBLE);
            indicatorTwo.startAnimation(cardAnimation);
        } else if (indicator == 3) {
            disablePlayerCards();
            indicatorThree.setVisibility(View.VISIBLE);
            indicatorThree.startAnimation(cardAnimation);
        }

        // 0 hides everything; the lines above have already done this, so 0 ends with no indicator
        // shown.
        if (indicator == 0) {
            bottomProgressRing.setVisibility(View.INVISIBLE);
            indicatorTwo.setVisibility(View.INVISIBLE);
            indicatorThree.setVisibility(View.INVISIBLE);
        }
    }//End of showIndicator

    @Override
    public void onBackPressed() {
        soundEffects.playButtonClick();
        if (backMenuFrame.getVisibility() == View.GONE) {
            backMenuFrame.setVisibility(View.VISIBLE);
            backMenuFrame.startAnimation(blinkAnimation);
            actionButton.setEnabled(false);
        } else {
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            actionButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // This runs before the one-second click filter, so any click dismisses an open pot
            // popup or info panel, even a click that is otherwise ignored.
            if ((cardContainerC == view) || (centerFrame.getVisibility() == View.VISIBLE) || (panelLayout.getVisibility() == View.VISIBLE)) {
                centerFrame.setVisibility(View.INVISIBLE);
                panelLayout.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
        } else {
            return;
        }

        // This is a separate if rather than part of the chain below, so a click on closeButton is
        // also tested against the later branches.
        if (view == closeButton) {
            soundEffects.playButtonClick();
            showIndicator(0);
            showScoreboard(false);
        }

        if (view == actionButton) {
            soundEffects.playButtonClick();
            backMenuFrame.setVisibility(View.VISIBLE);
            backMenuFrame.startAnimation(blinkAnimation);
            actionButton.setEnabled(false);

        } else if (view == closeIcon) {
            soundEffects.playButtonClick();
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            actionButton.setEnabled(true);
        } else if ((view == exitIcon) || (view == exitText)) {
            soundEffects.playButtonClick();
            // Any earlier exit dialog is dismissed and dropped first, so only one is referenced at
            // a time.
            if (exitDialog2 != null || exitDialog2 != null && exitDialog2.isShowing()) {
                if (exitDialog2.isShowing()) {
                    exitDialog2.dismiss();
                }
                exitDialog2 = null;
            }
            exitDialog2 = new Dialog(this, R.style.Transparent);
            exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog2.setContentView(R.layout.dialog);
            exitDialog2.setCancelable(false);

            TextView tvTitle = (TextView) exitDialog2.findViewById(R.id.tvTitle);
            tvTitle.setPadding(GameUtils.scaleHeight(20), GameUtils.scaleWidth(20), GameUtils.scaleHeight(20), GameUtils.scaleWidth(20));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
            tvTitle.setTypeface(fontHolder2.typeface, Typeface.BOLD);
            tvTitle.setText("Confirm Exit");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exitDialog2.findViewById(R.id.line).getLayoutParams();
            layoutParams.height = GameUtils.scaleWidth(4);
            layoutParams.width = GameUtils.scaleHeight(600);

            TextView tvMessage = (TextView) exitDialog2.findViewById(R.id.tvMessage);
            tvMessage.setTypeface(fontHolder2.typeface, Typeface.BOLD);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(32));
            Button button1 = (Button) exitDialog2.findViewById(R.id.button1);
            button1.setTypeface(fontHolder2.typeface, Typeface.BOLD);
            button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            button1.setText("Yes");
            button1.setBackgroundResource(R.drawable.talsavo_green);
            Button button2 = (Button) exitDialog2.findViewById(R.id.button2);
            button2.setTypeface(fontHolder2.typeface, Typeface.BOLD);
            button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
            button2.setText("No");
            button2.setBackgroundResource(R.drawable.talsavo_green);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) exitDialog2.findViewById(R.id.button1).getLayoutParams();
            layoutParams2.height = GameUtils.scaleWidth(60);
            layoutParams2.width = GameUtils.scaleHeight(150);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) exitDialog2.findViewById(R.id.tvMessage).getLayoutParams();
            layoutParams3.topMargin = GameUtils.scaleWidth(30);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) exitDialog2.findViewById(R.id.llButtons).getLayoutParams();
            layoutParams4.topMargin = GameUtils.scaleWidth(30);
            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) exitDialog2.findViewById(R.id.button2).getLayoutParams();
            layoutParams5.height = GameUtils.scaleWidth(60);
            layoutParams5.width = GameUtils.scaleHeight(150);

            tvMessage.setText("Do you want to close the game?");

            button1.setOnClickListener(new ActivityExitClickListener(this));
            button2.setOnClickListener(new ActivityDismissClickListener(this));
            // Skips showing a dialog on an activity that is already finishing, because its window
            // would have no live host.
            if (!isFinishing()) {
                // 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE. The dialog is shown without
                // taking focus, fonts are applied to its views, and then the flag is cleared so
                // the window can take focus again.
                exitDialog2.getWindow().setFlags(8, 8);
                exitDialog2.show();
                DebugLog.applyFontsTo(this, exitDialog2.getWindow().getDecorView());
                exitDialog2.getWindow().clearFlags(8);
            }
            // The menu is closed and actionButton re-enabled whether or not the dialog was shown.
            actionButton.setEnabled(true);
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
        } else if ((view == deckImageH) || (view == helpText) || (view == centerImage)) {
            soundEffects.playButtonClick();
            Intent intent = new Intent(getApplicationContext(), TalsavoHelpInfo.class);
            // The help screen is opened with DATA set to false.
            intent.putExtra("DATA", false);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            actionButton.setEnabled(true);

        } else if ((view == rowLabelF) || (view == deckImageL)) {
            soundEffects.playButtonClick();
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            panelLayout.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            balanceText.setText(new StringBuilder("").append(screenScaler.defaultSetName).toString());
            DebugLog.setValueText(new StringBuilder(""), betValue, bootAmountView);
            lastScoreText.setText(new StringBuilder("").append(screenScaler.gameId).toString());
            // Handler() binds to the calling thread's looper, so ActivityHideViewTask runs on the
            // UI thread about 4 seconds after the panel is shown.
            new Handler().postDelayed(new ActivityHideViewTask(this), 4000);

        } else if (view == backLabel) {
            soundEffects.playButtonClick();
        } else if (view == bottomProfileLayout) {
            soundEffects.playButtonClick();
            Intent intent = new Intent(this, TalsavoProfilescreen.class);
            // The profile screen is told it was opened from play.
            intent.putExtra("playing", true);
            startActivity(intent);
        } else if (view == charButton) {
            // Resets the click time again, so the one-second window counts from the choice itself.
            lastClickTime = SystemClock.elapsedRealtime();
            soundEffects.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            // Each of these four views sets its own trumpSuit letter before startHukumAnimation
            // runs. The initial value is 'N'.
            trumpSuit = 'S';
            startHukumAnimation();
        } else if (view == arrowIcon) {
            lastClickTime = SystemClock.elapsedRealtime();
            soundEffects.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'K';
            startHukumAnimation();
        } else if (view == deckImageX) {
            lastClickTime = SystemClock.elapsedRealtime();
            soundEffects.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'L';
            startHukumAnimation();
        } else if (view == backgroundImage) {
            lastClickTime = SystemClock.elapsedRealtime();
            soundEffects.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'F';
            startHukumAnimation();
        }
    }

}
