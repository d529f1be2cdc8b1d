package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ActivityAnimationListener;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CountdownTimerTask;
import app.game.DebouncedClickListener;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.HideViewsListener;
import app.game.PlayingActivityClickListener;
import app.game.PlayingRoundBannerTask;
import app.game.ShowCardsTask;
import app.game.SoundEffects;
import app.game.TranslateAnimationHelper;
import app.game.UserDatabase;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

// Declares the views, animations and game state of the playing screen, and holds static helpers
// that start a round, run the timers and reveal the logged cards.
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView closeButton;
    public LinearLayout panelLayout;
    public TextView selectionText;
    public ImageView actionButton;
    public LinearLayout bottomUserLayout;
    public TextView helpText;
    public ImageView nextButton;
    public LinearLayout rightUserLayout;
    public TextView headerOne;
    public ImageView backCardImage;
    public LinearLayout leftUserLayout;
    public TextView headerTwo;
    public ImageView dimensionImage;
    public LinearLayout buttonLayout;
    public TextView headerThree;
    public ImageView coinImage;
    public LinearLayout bottomUserCardLayout;
    public TextView bottomUserName;
    public ImageView boardImage;
    public LinearLayout rightUserCardLayout;
    public TextView balanceText;
    public ImageView charButton;
    public TextView cardOne;
    public ImageView backgroundImage;
    public TextView cardTwo;
    public ImageView centerImage;
    public TextView cardThree;
    public ImageView dealerImage;
    public TextView cardFour;
    public ImageView arrowIcon;
    public TextView cardFive;
    public ImageView exitIcon;
    public TextView cardSix;
    public ImageView hukumIcon;
    public TextView bigCounter;
    public ImageView infoIcon;
    public TextView pointsView;
    public ImageView soundIcon;
    public TextView lastScoreText;
    public ImageView bootIcon;
    public TextView bottomLeft;
    public ImageView firstCardView;
    public TextView bottomRight;
    public TextView leftPointsText;
    public TextView rightPointsText;
    public TextView bottomPointsText;
    public TextView leftScoreText;
    public TextView rightScoreText;
    public TextView leftNameText;
    public TextView rightNameText;
    public int bottomBootX;
    public ObjectAnimator blinkAnimator;
    public Dialog exitDialog;
    public CountDownTimer turnTimer;
    public Animation cardAnimation;
    public CheckBox hintCheckBox;
    public FrameLayout backgroundFrame;
    public ImageView deckImage;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout helpLayout;
    public TextView infoText;
    public SoundEffects soundEffects;
    public TranslateAnimationHelper dealAnimation;
    public UserDatabase preferenceHelper;
    public FormatSettings formatSettings;
    public FontHolder fontHolder;
    public CardGameState gameState;
    public CircularImageView bottomAvatar;
    public RoundedImageView leftAvatar;
    public Timer roundTimer;
    public int bottomBootY;
    public Animation blinkAnimation;
    public CheckBox soundCheckBox;
    public FrameLayout topFrame;
    public ImageView coinShadowImage;
    public LinearLayout middleLayout;
    public TextView settingsText;
    public CircularImageView leftCircleAvatar;
    public RoundedImageView rightAvatar;
    public int leftBootX;
    public Dialog resultDialog;
    public Animation fadeAnimation;
    public FrameLayout centerFrame;
    public ImageView leftTurnImage;
    public LinearLayout betOptionsContainer;
    public TextView dialogTitle;
    public CircularImageView rightCircleAvatar;
    public RoundedImageView bottomRoundedAvatar;
    public int leftBootY;
    public Dialog bootDialog;
    public FrameLayout bottomFrame;
    public ImageView bottomBootAmount;
    public LinearLayout settingsLayout;
    public TextView messageText;
    public int turnIndex;
    public Dialog confirmDialog;
    public FrameLayout buttonFrame;
    public ImageView rightTurnImage;
    public LinearLayout menuLayout;
    public TextView dialogMessage;
    public int roundIndex;
    public Dialog alertDialog;
    public FrameLayout overlayLayout;
    public ImageView bottomTurnImage;
    public LinearLayout chatLayout;
    public TextView resultText;
    public FrameLayout backMenuFrame;
    public ImageView leftDealerImage;
    public LinearLayout giftLayout;
    public TextView leftResultText;
    public FrameLayout bottomProfileLayout;
    public ImageView rightDealerImage;
    public LinearLayout emojiLayout;
    public TextView rightResultText;
    public int selectedIndex;
    public FrameLayout bottomExtraFrame;
    public ImageView leftBootAmount;
    public LinearLayout rulesLayout;
    public TextView bottomResultText;
    public int middleCardX;
    public FrameLayout leftProfileFrame;
    public ImageView movingCardImage;
    public LinearLayout scoreLayout;
    public TextView leftBootText;
    public int middleCardY;
    public FrameLayout rightProfileFrame;
    public ImageView bottomDealerImage;
    public LinearLayout leftScoreLayout;
    public TextView rightBootText;
    public int lastPlayedIndex;
    public FrameLayout leftCardFrame;
    public ImageView trumpImage;
    public LinearLayout rightScoreLayout;
    public TextView backLabel;
    public FrameLayout rightCardFrame;
    public ImageView menuButton;
    public LinearLayout bottomScoreLayout;
    public TextView bottomBootText;
    public FrameLayout bottomCardFrame;
    public ImageView helpButton;
    public LinearLayout leftInfoLayout;
    public TextView timerText;
    public FrameLayout leftChipFrame;
    public ImageView settingsButton;
    public LinearLayout rightInfoLayout;
    public TextView leftTimerText;
    public FrameLayout rightChipFrame;
    public ImageView shopButton;
    public LinearLayout bottomInfoLayout;
    public TextView rightTimerText;
    public FrameLayout bottomChipFrame;
    public ImageView chatButton;
    public LinearLayout dialogLayout;
    public TextView bottomTimerText;
    public FrameLayout potFrame;
    public ImageView giftButton;
    public LinearLayout resultLayout;
    public TextView rulesText;
    public FrameLayout trumpFrame;
    public ImageView emojiButton;
    public LinearLayout bootLayout;
    public TextView trumpText;
    public FrameLayout dialogFrame;
    public ImageView rulesButton;
    public LinearLayout chipsLayout;
    public TextView potText;
    public FrameLayout resultFrame;
    public ImageView leaveButton;
    public LinearLayout topBarLayout;
    public TextView roundButton;
    public ImageView midCardView;
    public LinearLayout leftUserCardLayout;
    public TextView bottomScoreText;
    public ImageView lastCardView;
    public LinearLayout rightRoundLayout;
    public TextView exitText;
    public ImageView leftAvatarImage;
    public LinearLayout leftRoundLayout;
    public TextView bootValueText;
    public ImageView rightAvatarImage;
    public LinearLayout bottomRoundLayout;
    public TextView roundNumberText;
    public ImageView bottomAvatarImage;
    public LinearLayout exitLayout;
    public TextView headerText;
    public HashMap<String, String> cardNameMap = new HashMap<>();
    public View.OnClickListener cardClickListener = new PlayingActivityClickListener(this);
    public View.OnClickListener cardClickListener2 = new DebouncedClickListener(this);
    /**
     * Card view arrays of 15 limit how many logged cards can be shown.
     */
    public ImageView[] backCardImages = new ImageView[15];
    public ImageView[] boardCardViews = new ImageView[15];
    public boolean cardsDealt = false;
    public ImageView[] coinImages = new ImageView[10];
    public Dialog leaveDialog = null;
    public ImageView[] lineViews = new ImageView[5];
    public TextView[] roundLabels = new TextView[6];
    public int currentRound = 0;
    /**
     * Shown in the "New round will start in" message when the round timer starts.
     */
    public int remainingDraws = 5;
    public boolean roundFinished = false;
    public boolean busy = false;
    public int[] betAmounts = new int[10];
    public ImageView[] bidCardImages = new ImageView[6];
    public ImageView[] leftMarkers = new ImageView[6];
    public FrameLayout[] potTextLayouts = new FrameLayout[6];
    public String lastCardKey = "";
    public TextView[] chipTexts = new TextView[6];
    public ArrayList<Integer> drawnValues = new ArrayList<>();
    /**
     * Grey at alpha 150 of 255, applied as a color filter to mark cards as disabled.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    public int betValue = 0;
    public ImageView[] cardSlots = new ImageView[15];
    public ImageView[] leftCoinImages = new ImageView[10];
    public int bidTotal = 0;
    public int[] pendingDraws = {0, 0};
    public int[] selectedPositions = new int[2];
    public int matchCount = 0;
    public int activePlayer = 0;
    public int playerMode = 0;
    public int minimumBid = 1;
    public int currentBetIndex = 0;
    /**
     * Fully transparent.
     */
    public int clearColor = Color.argb(0, 0, 0, 0);
    public int[] scores = new int[3];
    public int chipLimit = 150000000;
    public Dialog chipsDialog = null;
    public int[] targetScores = new int[3];
    public char trumpSuit = 'N';
    public boolean animationsEnabled = true;
    public boolean soundEnabled = true;
    public boolean isPaused = false;
    public boolean cardsRevealed = false;
    public long lastClickTime = 0L;
    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] rightCoinImages = new ImageView[10];
    public int maxPlayers = 6;
    public int[] betTimeoutsSeconds = {300, 600, 1200, 2700, 5400, 7200};
    public int selectedBetIndex = 0;
    public GameUtils screenScaler = GameUtils.getInstance();
    public int savedIndex = 0;
    public int dealOffset = 0;
    public int lastDealIndex = 0;
    public int pendingCardValue = 0;
    public int leadSuitIndex = 0;
    public ArrayList<HashMap<String, String>> playerInfos = new ArrayList<>();
    public int[] bootAmounts = {100, 250, 500, 1000, 2500, 5000};
    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView[] bottomCoinImages = new ImageView[10];
    public int chipMode = 0;
    public int maxRounds = 3;
    public String[] cardParts = new String[5];
    public String[] previousCardParts = new String[5];
    /**
     * Copied once when the activity object is created, so later changes to the GameUtils values
     * are not seen here.
     */
    public final int screenHeight = GameUtils.screenHeight;
    public final int screenWidth = GameUtils.screenWidth;
    public int chipAnimationMode = 0;
    public int animationDuration = 500;
    public ArrayList<String> cardLog = new ArrayList<>();
    public int countForLogs = 0;
    public int[] comparisonValues = {0, 0};
    public int bootValue = 0;
    public boolean bootFailed = false;

    /**
     * Starts a round: plays the collect sound, flies seven coins from the screen centre to
     * coinImage, hides the deck, records the game and chips for the user and both opponents, then
     * posts the round banner. If any store call in the try block throws, the later steps in it are
     * skipped and cardsDealt keeps its old value, but the banner is still posted.
     */
    public static void startNewRound(Playing_Activity activity) {
        activity.soundEffects.playMagicCollect();

        activity.dealAnimation = new TranslateAnimationHelper();
        activity.dealAnimation.allocate(7);

        // Coin size is scaled from 48 px on a 1280 px-wide reference. Multiplying before dividing
        // keeps integer precision: 1920 * 48 / 1280 = 72.
        int coinSizePx = activity.screenWidth * 48 / 1280;
        // All seven coins share this one LayoutParams, so they start stacked with their top-left
        // corner at the screen centre. A change to coinParams moves them all.
        FrameLayout.LayoutParams coinParams = new FrameLayout.LayoutParams(coinSizePx, coinSizePx);
        coinParams.leftMargin = activity.screenWidth / 2;
        coinParams.topMargin = activity.screenHeight / 2;

        // The count 7 must match allocate(7). coinImages has 10 slots, and only indices 0 to 6 are
        // used here.
        for (int i = 0; i < 7; i++) {
            activity.coinImages[i].setLayoutParams(coinParams);
        }

        // The start point uses the same centre values as the margins above, so each animation
        // begins where the coin sits.
        activity.dealAnimation.prepareTranslations(activity.screenWidth / 2, activity.getAbsoluteLeft(activity.coinImage),
                activity.screenHeight / 2, activity.getAbsoluteTop(activity.coinImage));

        for (int i = 0; i < 7; i++) {
            activity.coinImages[i].setVisibility(View.VISIBLE);
            activity.coinImages[i].startAnimation(activity.dealAnimation.animations[i]);

            activity.dealAnimation.animations[i].setAnimationListener(new ActivityAnimationListener(activity, i));
        }

        activity.deckImage.setVisibility(View.GONE);
        activity.coinShadowImage.setVisibility(View.GONE);

        try {
            activity.preferenceHelper.incrementPlayed(com.talsavo.doteenpanch.PreferenceManager.getUserID());
            // playerInfos must hold at least two entries, the opponents at indices 0 and 1. Each
            // entry's id is read under screenScaler.idSuffix.
            activity.preferenceHelper.incrementPlayed(activity.playerInfos.get(0).get(activity.screenScaler.idSuffix));
            activity.preferenceHelper.incrementPlayed(activity.playerInfos.get(1).get(activity.screenScaler.idSuffix));
            com.talsavo.doteenpanch.PreferenceManager.setGamePlayCount(com.talsavo.doteenpanch.PreferenceManager.getGamePlayCount() + 1);
            activity.preferenceHelper.adjustChips(com.talsavo.doteenpanch.PreferenceManager.getUserID(), activity.betValue, false);
            activity.preferenceHelper.adjustChips(activity.playerInfos.get(0).get(activity.screenScaler.idSuffix), activity.betValue, false);
            activity.preferenceHelper.adjustChips(activity.playerInfos.get(1).get(activity.screenScaler.idSuffix), activity.betValue, false);
            // The local chip balance drops by the same betValue that is passed for each of the
            // three players above.
            com.talsavo.doteenpanch.PreferenceManager.setChips(com.talsavo.doteenpanch.PreferenceManager.getChips() - activity.betValue);
            activity.backLabel.setText("" + activity.screenScaler.chipFormat.format(com.talsavo.doteenpanch.PreferenceManager.getChips()));

            activity.cardsDealt = true;

        } catch (Exception ex) {
        }

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new PlayingRoundBannerTask(activity), 1200L);
    }

    /**
     * Slides leftBootAmount, movingCardImage and bottomBootAmount to one shared point in 700 ms.
     * The stored X/Y fields must hold each view's current position in the same coordinates as
     * endX/endY, since the deltas are applied from the view's own position.
     */
    public static void animateCardsToCenter(Playing_Activity activity) {

        activity.bottomBootAmount.setVisibility(View.VISIBLE);
        activity.leftBootAmount.setVisibility(View.VISIBLE);
        activity.movingCardImage.setVisibility(View.VISIBLE);

        int width = activity.screenWidth;
        int bonusSize = 48;
        int screenMiddleWidth = width * bonusSize / 1280;
        // The factor 48 / 48 cancels out, so this equals screenMiddleWidth.
        int cardImageWidth = screenMiddleWidth * bonusSize / bonusSize;
        // This centres an item of that width horizontally. For a width of 1280: 1280*48/1280 = 48,
        // and 640 - 24 = 616.
        int endX = ((width / 2) - (screenMiddleWidth / 2));
        // This works out to about the vertical centre. For a height of 720 and w = 48: (336 + 48)
        // - 24 = 360.
        int endY = (((activity.screenHeight - cardImageWidth) / 2) + cardImageWidth) - (cardImageWidth / 2);

        activity.centerImage.getLeft();
        activity.centerImage.getTop();

        TranslateAnimation leftBootAnimation
                              = new TranslateAnimation(0, endX - activity.leftBootX, 0, endY - activity.leftBootY);
        leftBootAnimation.setDuration(700L);
        // With fillAfter false, each view returns to its laid-out position when the animation
        // ends.
        leftBootAnimation.setFillAfter(false);

        TranslateAnimation middleCardAnimation = new TranslateAnimation(0, endX - activity.middleCardX, 0,
                                                                           endY - activity.middleCardY);
        middleCardAnimation.setDuration(700L);
        middleCardAnimation.setFillAfter(false);

        TranslateAnimation rightBootAnimation
                              = new TranslateAnimation(0, endX - activity.bottomBootX, 0,
                                                                    endY - activity.bottomBootY);
        rightBootAnimation.setDuration(700L);
        rightBootAnimation.setFillAfter(false);

        activity.leftBootAmount.startAnimation(leftBootAnimation);
        activity.movingCardImage.startAnimation(middleCardAnimation);
        activity.bottomBootAmount.startAnimation(rightBootAnimation);

        // Only one listener is attached. All three animations share the 700 ms duration, so this
        // one's end marks the end of all of them.
        leftBootAnimation.setAnimationListener(new HideViewsListener(activity));
    }

    /**
     * Sets each logged card's slot image from the normalized discard pile, then makes the first
     * discardPile.size() slots visible. The pile must hold at most 15 entries, because cardSlots,
     * leftRowCells and bottomCardViews have 15 slots each.
     */
    public static void revealLoggedCards(Playing_Activity activity) {
        CardGameState gameState = activity.gameState;
        // Normalize first and store the result back, so the loops below and later readers see the
        // same list.
        gameState.discardPile = activity.normalizeCards(gameState.discardPile);

        System.out.println("rrrrr new logs   ... " + activity.gameState.discardPile);
        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            for (int suitIndex = 0; suitIndex < activity.gameState.cardCodes.length; suitIndex++) {
                System.out.println("rrrrr new logs   ... " + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));

                // This is substring matching. If a card contains several codes, its slot is set
                // once per match and the highest matching suitIndex wins. hukumCardImages and
                // defaultCardImages are indexed in parallel with cardCodes.
                if (activity.gameState.discardPile.get(cardIndex).contains(activity.gameState.cardCodes[suitIndex])) {
                    // This overwrites the shared cardParts field, so after this method it holds
                    // the split of the last matched card.
                    activity.cardParts = activity.gameState.discardPile.get(cardIndex).split("-");

                    // Any card containing "15" or "16" gets a fixed drawable whatever its suit,
                    // and "15" is tested first.
                    if (activity.gameState.discardPile.get(cardIndex).contains("15")) {
                        System.out.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + cardIndex + "..hukam selected.." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                        activity.cardSlots[cardIndex].setImageResource(R.drawable.card_hukum_l_15);
                    } else if (activity.gameState.discardPile.get(cardIndex).contains("16")) {
                        System.out.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                        activity.cardSlots[cardIndex].setImageResource(R.drawable.card_hukum_k_16);
                    } else {
                        System.out.println("rrrrrrrrrrrr111111111111111111rrrrrrr" + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                        // The first "-"-separated part is compared to trumpSuit without regard to
                        // case. The default trumpSuit 'N' therefore matches parts "N" and "n".
                        if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                            System.out.println("rrrrrrrrrrrrrrrrrrr" + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                            activity.cardSlots[cardIndex].setImageResource(activity.gameState.hukumCardImages[suitIndex]);
                        } else {
                            System.out.println("rand11111111111111om" + cardIndex + "..." + suitIndex + "...." + activity.gameState.defaultCardImages[suitIndex] + "................" + activity.gameState.discardPile.get(cardIndex));
                            activity.cardSlots[cardIndex].setImageResource(activity.gameState.defaultCardImages[suitIndex]);

                        }
                    }
                }
            }
        }

        for (int cardIndex = 0; cardIndex < activity.gameState.tableCards.size(); cardIndex++) {
            for (String cardCode : activity.gameState.cardCodes) {
                if (activity.gameState.tableCards.get(cardIndex).contains(cardCode)) {
                    activity.cardParts = activity.gameState.tableCards.get(cardIndex).split("-");
                    activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit));
                }
            }
        }

        for (int cardIndex = 0; cardIndex < activity.gameState.rejectedCards.size(); cardIndex++) {
            for (String cardCode : activity.gameState.cardCodes) {
                if (activity.gameState.rejectedCards.get(cardIndex).contains(cardCode)) {
                    activity.cardParts = activity.gameState.rejectedCards.get(cardIndex).split("-");
                    activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit));
                }
            }
        }

        System.out.println("rand11111111111111om" + activity.gameState.discardPile);
        System.out.println("rand11111111111111om" + activity.gameState.tableCards);
        System.out.println("rand11111111111111om" + activity.gameState.rejectedCards);

        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            System.out.println("visisiivbiblitytytyr .... " + cardIndex);
            activity.cardSlots[cardIndex].setVisibility(View.VISIBLE);
            activity.leftRowCells[cardIndex].setVisibility(View.VISIBLE);
            activity.bottomCardViews[cardIndex].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the once-a-second countdown. The old Timer is cancelled first so that two
     * CountdownTimerTasks never tick together. A cancelled java.util.Timer cannot be rescheduled,
     * which is why a new one is made each time.
     */
    public static void startRoundTimer(Playing_Activity activity) {
        Timer roundTimer = activity.roundTimer;
        if (roundTimer != null) {
            roundTimer.cancel();
            activity.roundTimer = null;
        }

        activity.messageText.bringToFront();
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText("New round will start in " + activity.remainingDraws);

        activity.roundTimer = new Timer();
        // The first run is immediate, then one run every 1000 ms at fixed rate. Timer tasks run on
        // the Timer's own thread, not the UI thread.
        activity.roundTimer.scheduleAtFixedRate(new CountdownTimerTask(activity), 0L, 1000L);
    }

    /**
     * Disables and dims every board card and back card for the current pile size. Only back card 0
     * stays visible; ShowCardsTask runs 800 ms later.
     */
    public static void prepareCardWithdrawal(Playing_Activity activity) {
        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            activity.boardCardViews[cardIndex].setEnabled(false);
            activity.boardCardViews[cardIndex].setColorFilter(activity.dimColor);
            activity.backCardImages[cardIndex].setEnabled(false);
            activity.backCardImages[cardIndex].setColorFilter(activity.dimColor);
            activity.backCardImages[cardIndex].setImageResource(R.drawable.back_card);

            if (cardIndex != 0)
                activity.backCardImages[cardIndex].setVisibility(View.GONE);
            else
                activity.backCardImages[cardIndex].setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new ShowCardsTask(activity), 800L);

        // The prompt names the opponent: playerMode 1 means the left player and 2 the right. Any
        // other mode leaves selectionText unchanged.
        if (activity.playerMode == 1)
            activity.selectionText.setText("Select a card from " + activity.leftNameText.getText() + "'s cards to withdraw card");
        else if (activity.playerMode == 2)
            activity.selectionText.setText("Select a card from " + activity.rightNameText.getText() + "'s cards to withdraw card");
    }

    /**
     * finish() does not return early from this method, so the dashboard still gets message 7000
     * when its handler is set.
     */
    public static void exitToDashboard(Playing_Activity activity) {
        activity.finish();

        Message msg = new Message();
        msg.what = 7000;

        Handler handler = TalsavoDashBoard.handler;
        if (handler != null)
            handler.sendMessage(msg);
    }
}
