package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.InterstitialManager;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.ModeStarter;
import app.game.ModeUiPoster;
import app.game.PlayingModeStartTask;
import app.game.ScoreCheckStarter;

public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView actionButton;
    public ImageView dealerImage;
    public ImageView exitButton;
    public TextView betText;
    public ImageView centerCard;
    public TextView messageText;
    public TextView bidText;
    public TextView pointsText;
    public TextView userNameText;
    public TextView scoreText;
    public ObjectAnimator trumpAnimator;
    public Dialog trumpDialog;
    public CountDownTimer countDownTimer;
    public Animation fadeInAnimation;
    public CheckBox soundCheckBox;
    public LinearLayout.LayoutParams cardParams;
    public FontHolder fontHolder;
    public CardGameState mGameState;
    public int bidAmount;
    public Animation fadeOutAnimation;
    public CheckBox vibrationCheckBox;
    public FrameLayout trumpChooserLayout;
    public int anchorTop;
    public Dialog exitDialog;
    public Dialog resultDialog;
    public TextView tableText;
    public int selectedCard;
    public FrameLayout mainLayout;
    public int cardStartX;
    public int roundIndex;
    public ImageView soundIcon;
    public TextView chipsText;
    public FrameLayout leftPlayerLayout;
    public ImageView vibrationIcon;
    public FrameLayout rightPlayerLayout;
    public FrameLayout bottomPlayerLayout;
    public FrameLayout centerLayout;
    public FrameLayout topLayout;
    public ImageView leftPlayerImage;
    public ImageView rightPlayerImage;
    public ImageView userImage;
    public TextView infoText;
    public ImageView trumpIcon;
    public boolean trumpDialogShown = false;
    public boolean resultDialogShown = false;
    /**
     * Filled by computeLayout, with one horizontal offset per entry.
     */
    public int[] cardOffsets = new int[10];
    /**
     * Semi-transparent grey tint applied to the action button while it is disabled.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    public int betAmount = 0;
    public ImageView[] bottomCards = new ImageView[15];
    public ImageView[] bottomRoundDots = new ImageView[15];
    public int iconSize = 0;
    public int[] trickCounts = new int[3];
    public int[] filledCounts = new int[3];
    public char chosenOption = 'N';
    public boolean resumeEnabled = true;
    public boolean autoStart = false;
    public ImageView[] bottomSelectedImages = new ImageView[15];
    public int currentRound = 0;
    public GameUtils gameUtils = GameUtils.getInstance();
    public int turnCount = 0;
    public int roundNumber = 0;
    public int maxRounds = 3;
    public final int screenHeight = GameUtils.screenHeight;
    public final int screenWidth = GameUtils.screenWidth;
    public int cursor = 0;

    public void saveIfNeeded() {
        if (isNetworkAvailable()) {
            // The ad is shown only with a network connection, no ad-removal purchase and an ad
            // already loaded. initAds runs only after an ad has been shown.
            if (!PreferenceManager.isRemoveAdPurchased()) {
                InterstitialManager adManager = PreferenceManager.adManager;
                if (adManager != null) {
                    if (adManager.isAdLoaded()) {
                        PreferenceManager.adManager.showAd("playing78");

                        PreferenceManager.initAds(getApplicationContext());
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean paramBoolean) {
        // Flips the stored preference rather than using the isChecked value, so each change event
        // toggles the setting and its icon.
        if (compoundButton == soundCheckBox) {
            if (PreferenceManager.isSound()) {
                PreferenceManager.setSound(false);
                soundIcon.setImageResource(R.drawable.icnsoundoff);
            } else if (!PreferenceManager.isSound()) {
                PreferenceManager.setSound(true);
                soundIcon.setImageResource(R.drawable.icnsoundon);
            }
        } else if (compoundButton == vibrationCheckBox) {
            if (PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(false);
                vibrationIcon.setImageResource(R.drawable.icnvibrationoff);
            } else if (!PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(true);
                vibrationIcon.setImageResource(R.drawable.icnvibrationon);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Marks the activity as paused so onResume restarts the timer. The timer's progress is
        // parked in scoreB/scoreC.
        resumeEnabled = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();

            gameUtils.scoreB = currentRound;
            gameUtils.scoreC = cursor;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        chipsText.setText("" + gameUtils.chipFormat.format(PreferenceManager.getChips()));

        // A trump dialog open at pause is replaced by the inline chooser, with the chips and exit
        // controls disabled until a trump is chosen.
        if (trumpDialogShown) {

            trumpDialog.dismiss();
            trumpChooserLayout.setVisibility(View.VISIBLE);
            chipsText.setEnabled(false);
            exitButton.setEnabled(false);
        }
        computeLayout();
        // The result dialog is dismissed and rebuilt with the same autoStart flag.
        if (resultDialogShown) {

            resultDialog.dismiss();
            showResultDialog(autoStart);
        }
        if (!resumeEnabled) {
            if (countDownTimer != null) {
                // start() runs the countdown again from its full duration, and the parked values
                // are then cleared.
                countDownTimer.start();
                gameUtils.scoreB = 0;
                gameUtils.scoreC = 0;
            }

        }

    }

    public final void resetRound() {
        selectedPlayer(0);
        turnCount = 0;
        // "N" marks an empty slot, matching the 'N' used for no trump.
        mGameState.dealtCards.set(0, "N");
        mGameState.dealtCards.set(1, "N");

        mGameState.cardCodes[9] = "K-16-0";
        mGameState.cardCodes[9] = "L-15-0";

        mGameState.discardPile.clear();
        mGameState.playerHand.clear();
        mGameState.winningCards.clear();

        mGameState.trumpSuit = 'N';
        chosenOption = 'N';
        mGameState.handCounts[0] = 0;
        mGameState.handCounts[1] = 0;
        mGameState.handCounts[2] = 0;
        trickCounts[0] = 0;
        trickCounts[1] = 0;
        trickCounts[2] = 0;
        actionButton.setEnabled(false);
        actionButton.setColorFilter(dimColor);

        messageText.setText("");
        bidText.setText("");
        pointsText.setText("");

        for (int itr = 0; itr < 15; itr++) {
            bottomRoundDots[itr].setVisibility(View.GONE);
            bottomSelectedImages[itr].setVisibility(View.GONE);
        }
        // Resets card sizes and overlap before the next deal.
        layoutBottomCards();
        for (int k = 0; k < mGameState.normalCardImages.length; k++) {
            // Restores the plain card images over any trump variants from the last round.
            // defaultCardImages must be at least as long as normalCardImages.
            mGameState.normalCardImages[k] = mGameState.defaultCardImages[k];
        }

        // trumpAnimator is created in startTrumpRound, which must have run before this.
        trumpAnimator.cancel();
        trumpIcon.setImageResource(0);

        try {
            // Clears the per-round grids for maxRounds rows and two columns. If clearing fails,
            // the method returns without posting the next step.
            for (int i = 0; i < maxRounds; i++) {
                for (int j = 0; j < 2; j++) {
                    mGameState.cardGrid[i][j] = 0;
                    mGameState.countGrid[i][j] = 0;
                }
            }
        } catch (Exception e) {
            System.out.println("dnchjdncdjc " + e);
            return;
        }

        try {
            roundNumber = 0;
            // roundNumber is back at 0 before the next UI step runs a second later.
            new Handler().postDelayed(new ModeUiPoster(this), 1000);

        } catch (Exception e) {
        }

    }

    // Lets the computer pick a card from its hand and play it to the table.
    public final void playComputerCard() {
        // The picked value is expected to be contained in a hand entry. The search stops at the
        // first match, and parentposition ends at size() if nothing matches.
        String value = mGameState.cardPicker.pick(mGameState.playerHand, 78);
        System.out.println("........value ...." + value);
        int parentposition = 0;
        for (parentposition = 0; parentposition < mGameState.playerHand.size(); parentposition++) {

            if (mGameState.playerHand.get(parentposition).contains(value)) {
                break;
            }
        }
        for (int i = 0; i < mGameState.cardCodes.length; i++) {
            if (value.contains(mGameState.cardCodes[i])) {
                // In the foreground chooseCard plays the card. Otherwise the play is applied
                // directly without animation.
                if (isAppInForeground()) {
                    chooseCard(parentposition, i, value);
                    break;
                } else {
                    if (value.contains(String.valueOf(chosenOption))) {
                        centerCard.setImageResource(mGameState.hukumCardImages[i]);
                    } else {
                        centerCard.setImageResource(mGameState.defaultCardImages[i]);
                    }
                    mGameState.winningCards.add(mGameState.playerHand.get(parentposition));
                    mGameState.dealtCards.set(1, mGameState.playerHand.get(parentposition));

                    System.out.println("////// errorororor .." + mGameState.playerHand.get(parentposition) + "....." + parentposition + "...");

                    // The played slot gets a placeholder instead of being removed, so hand indexes
                    // stay stable.
                    mGameState.playerHand.set(parentposition, "N-50-0");

                    System.out.println("////// card is gone or not  .. 000     " + mGameState.playerHand + "..............." + parentposition);
                    new Handler().postDelayed(new ModeStarter(this), 1000);
                }
            }
        }
        // Posted on every call, whichever branch ran.
        new Handler().postDelayed(new PlayingModeStartTask(this), 1000);
    }

    public final void layoutBottomCards() {
        // Sizes scale from a 132-pixel-wide card on a 1280-pixel-wide screen, and the height keeps
        // the 132:182 ratio.
        final int cardWidth = this.screenWidth * 132 / 1280;
        final int cardHeight = cardWidth * 182 / 132;
        for (int i = 0; i < 15; ++i) {
            if (i == 0) {
                this.cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            } else {
                this.cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                // Every card after the first overlaps the previous one by half its width.
                this.cardParams.leftMargin = -(cardWidth / 2);
            }
            // 80 is Gravity.BOTTOM.
            this.cardParams.gravity = 80;
            bottomCards[i].setLayoutParams(this.cardParams);
        }
    }

    public final void computeLayout() {
        int cardWidth = screenWidth * 132 / 1280;
        int cardHeight = cardWidth * 182 / 132;

        iconSize = screenWidth * 59 / 1280;
        int smallIconSize = iconSize * 49 / 59;
        double bidWidth = 1.0 * cardWidth / 1.5;
        bidAmount = (int) bidWidth;
        // For example, a 720-pixel height with cardWidth 132 gives 360 - 175.56, which becomes
        // 184.
        anchorTop = (int) (1.0 * (screenHeight / 2) - 1.33 * cardWidth);
        int k = screenWidth / 2;
        int m = screenHeight / 2;
        int n = cardWidth / 2;
        int halfWidth = screenWidth / 2;
        // For example, at 1280 wide, 1280 - 182 - 88 = 1010.
        cardStartX = (int) (1.0 * (screenWidth - cardHeight) - bidWidth);
        roundIndex = anchorTop;
        int i1 = screenWidth / 2;
        int i2 = screenHeight / 2;
        int i3 = cardHeight / 5;
        cardOffsets[0] = (int) (1.0 * screenWidth / 5.3);
        int j = 1;
        while (true) {
            if (j >= cardOffsets.length) {
                return;
            }
            int firstOffset = cardOffsets[0];
            double step = j;
            double width = (1.0D * cardWidth);
            // Each offset is one step of cardWidth/1.8 past the first. For example, at a width of
            // 1280, cardWidth is 132, offset 0 is 241, offset 1 is 314 and offset 9 is 901.
            cardOffsets[j] = (int) (width / 1.8D * step + 1.0D * firstOffset);
            j += 1;
        }
    }

    public final void saveRoundScores() {
        // roundNumber must be below maxRounds, the grid's row count. Only the counts at indexes 0
        // and 1 are stored.
        mGameState.cardGrid[roundNumber][0] = mGameState.handCounts[0];
        mGameState.cardGrid[roundNumber][1] = mGameState.handCounts[1];
        mGameState.countGrid[roundNumber][0] = filledCounts[0];
        mGameState.countGrid[roundNumber][1] = filledCounts[1];
    }

    public final void setupViews() {
        chipsText.setTypeface(fontHolder.typeface);
        betText.setTypeface(fontHolder.typeface);
        messageText.setTypeface(fontHolder.typeface);
        messageText.setText("");
        chipsText.setText("" + gameUtils.chipFormat.format(PreferenceManager.getChips()));

        betAmount = gameUtils.setIndex;
        System.out.println("check intent with mode if ...." + gameUtils.setIndex);

        if (gameUtils.setIndex == 0) {
            System.out.println("check intent with mode if ...." + gameUtils.setIndex);

            if ((long) 100 <= PreferenceManager.getChips()) {
                // Pick a random bet from the range that a tenth of the chips falls into.
                long temporarychips = (long) (PreferenceManager.getChips() / (long) 10);
                int setposition = (int) (Math.random() * 3);
                int[] userschips = new int[]{
                        100, 250, 500
                },

                        userschips1 = new int[]{
                        500, 1000, 1500
                },

                        userschips2 = new int[]{
                        1500, 3250, 5000
                },

                        userschips3 = new int[]{
                        5000, 15000, 25000
                },

                        userschips4 = new int[]{
                        25000, 87500, 150000
                },

                        userschips5 = new int[]{
                        150000, 825000, 1500000
                },

                        userschips6 = new int[]{
                        1500000, 5750000, 10000000
                },

                        userschips7 = new int[]{
                        10000000, 55000000, 100000000
                };

                if ((temporarychips >= 100) && (temporarychips <= 500)) {
                    betAmount = userschips[setposition];
                } else if ((temporarychips > 500) && (temporarychips <= 1500)) {
                    betAmount = userschips1[setposition];

                } else if ((temporarychips > 1500) && (temporarychips <= 5000)) {
                    betAmount = userschips2[setposition];

                } else if ((temporarychips > 5000) && (temporarychips <= 25000)) {
                    betAmount = userschips3[setposition];
                } else if ((temporarychips > 25000) && (temporarychips <= 150000)) {
                    betAmount = userschips4[setposition];
                } else if ((temporarychips > 150000) && (temporarychips <= 1500000)) {
                    betAmount = userschips5[setposition];
                } else if ((temporarychips > 1500000) && (temporarychips <= 10000000)) {
                    betAmount = userschips6[setposition];
                } else if ((temporarychips > 10000000) && (temporarychips <= 100000000)) {
                    betAmount = userschips7[setposition];

                } else if ((long) (PreferenceManager.getChips()) >= 500) {
                    betAmount = 500;

                } else if ((long) (PreferenceManager.getChips()) >= 100) {
                    betAmount = 100;
                }
                // Storing the bet makes later calls skip this block, since it runs only while
                // setIndex is 0.
                gameUtils.setIndex = betAmount;

            } else {
                // With fewer than 100 chips no bet is picked and betAmount stays 0.
                showOutOfChipsDialog();
            }
        }

        scoreText.setTypeface(fontHolder.typeface);
        userNameText.setTypeface(fontHolder.typeface);
        pointsText.setTypeface(fontHolder.typeface);
        tableText.setTypeface(fontHolder.typeface);
        bidText.setTypeface(fontHolder.typeface);
        userNameText.setText(PreferenceManager.getUserName());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes are raw pixels from getTextSize.
        infoText.setTextSize(0, gameUtils.getTextSize(10.0F));
        userNameText.setTextSize(0, gameUtils.getTextSize(30.0F));
        chipsText.setTextSize(0, gameUtils.getTextSize(30.0F));
        betText.setTextSize(0, gameUtils.getTextSize(25.0F));
        tableText.setTextSize(0, gameUtils.getTextSize(30.0F));
        scoreText.setTextSize(0, gameUtils.getTextSize(30.0F));
        messageText.setTextSize(0, gameUtils.getTextSize(30.0F));

    }

    public final void startTrumpRound() {


        // With no trump chosen yet the chooser is shown, and trumpSuit below also becomes 'N'.
        if (chosenOption == 'N') {
            trumpChooserLayout.setVisibility(View.VISIBLE);
            chipsText.setEnabled(false);
            exitButton.setEnabled(false);
        }

        if (chosenOption == 'S') {
            trumpIcon.setImageResource(R.drawable.hukum_chircut_icon);
        } else if (chosenOption == 'L') {
            trumpIcon.setImageResource(R.drawable.hukum_heart_icon);
        } else if (chosenOption == 'K') {
            trumpIcon.setImageResource(R.drawable.hukum_kali_icon);
        } else if (chosenOption == 'F') {
            trumpIcon.setImageResource(R.drawable.hukum_fully_icon);
        }

        trumpIcon.setVisibility(View.VISIBLE);

        // Spins the trump icon once every 3.6 seconds at a steady speed. A repeat count of -1 is
        // ObjectAnimator.INFINITE, so it runs until resetRound cancels it.
        trumpAnimator = ObjectAnimator.ofFloat(trumpIcon, "rotationY", new float[]{0.0F, 360.0F});
        trumpAnimator.setDuration(3600L);
        trumpAnimator.setRepeatCount(-1);

        trumpAnimator.setInterpolator(new LinearInterpolator());
        trumpAnimator.start();
        mGameState.trumpSuit = chosenOption;
        moveCardToSlot(1);

        new Handler().postDelayed(new ScoreCheckStarter(this), 2000);
    }
}
