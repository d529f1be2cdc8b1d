/*
 * Runs one table of a three-seat card game on Android: the bottom seat is the user, and the left
 * and right seats are computer players whose names, ids and avatars come from playerInfos.
 * onCreate lays out the views against a 1280 by 720 reference, picks the opponents and a boot
 * amount, and posts PostToUiTask. dealCards then fills discardPile (the user's hand), tableCards
 * (left seat) and rejectedCards (right seat), sets each seat's target and chooses or asks for the
 * trump. Played cards go into dealtCards slots 0 to 2, evaluateTrick picks the seat that takes
 * them, markProgress and saveState record counts into cardGrid and countGrid, and showScoreboard
 * settles chips after the last of maxRounds rounds. Much of the flow is chained through
 * Handler.postDelayed and animation listeners in other classes, so the order and delays of those
 * posted callbacks drive the game as much as direct calls do.
 */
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
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import android.widget.Button;
import app.util.DebugLog;
import app.game.ScoreOkClickListener;
import app.game.DialogDismissListener;
import app.game.RateAppListener;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import app.game.ActivityDismissClickListener;
import app.game.ActivityExitClickListener;
import app.game.ActivityHideViewTask;
import app.game.CollectClickListener2;
import app.game.RepeatingWinAnimationListener;
import app.game.WinAnimationRepeatListener;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import app.game.PostToUiTask;
import java.io.File;
import java.util.Collections;
import app.game.CardRevealAnimListener;
import app.game.ActivityNextClickListener;
import app.game.ActivityPrevClickListener;
import app.game.ActivityStartClickListener;
import app.game.ActivityToggleClickListener2;
import app.game.ActivityUiPostRunnable;
import app.game.ActivityUiRunnable;
import app.game.ActivityUiRunnable3;
import app.game.PrimaryPanelPoster;
import app.game.SecondaryPanelPoster;
import app.game.ShowAltTablePanelsPoster;
import app.game.ShowTablePanelsPoster;
import android.view.animation.ScaleAnimation;
import app.game.CardHideUpdater;
import app.game.CardImageUpdater;
import app.game.CardRevealTask2;
import app.game.DealSecondCardDelayTask;
import app.game.DealSecondCardTask;
import app.game.RoundStartRunnable;
import java.io.PrintStream;
import android.animation.ValueAnimator;
import app.game.core.AnimationEndListener;
import app.game.ResultTextUpdater;
import android.app.ActivityManager;
import android.content.Context;
import app.game.RoundFinishPoster;
import app.game.ActivityRefreshTask;
import app.game.CountdownTask2;
import app.game.CardFlipEndListener;
import android.view.animation.AnimationUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.game.CardMoveAnimationListener;
import app.game.PlayingActivityCardAnimation;
import app.game.CollectCountdownTimer;
import app.game.SingleOpenSlotRunnable;
import app.game.ActivityLayoutTask;
import app.game.PlayingAnimationListener;
import app.game.PlayingAnimEndTwo;
import app.game.PlayingAnimEndOne;
import app.game.AnimatorTextUpdater;
import app.game.RoundCheckRunnable;
import app.game.UiPostRunnable2;
import app.game.PlayingActivityStarter;
import app.game.PlayingRoundStartTask;
import android.view.animation.LinearInterpolator;
import app.game.ActivityRefreshRunner;

// Declares the views, animations and game state of the playing screen, and holds static helpers
// that start a round, run the timers and reveal the logged cards.
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView closeButton;
    public LinearLayout panelLayout;
    public TextView selection_txt;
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
    public int bottomBootLeftMargin;
    public ObjectAnimator blinkAnimator;
    public Dialog exitDialog;
    public CountDownTimer turnTimer;
    public Animation cardAnimation;
    public CheckBox hintCheckBox;
    public FrameLayout backgroundFrame;
    public ImageView deckImageA;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout helpLayout;
    public TextView infoText;
    public SoundEffects boardView;
    public TranslateAnimationHelper dealAnimation;
    public UserDatabase preferenceHelper;
    public FormatSettings fontHolder2;
    public FontHolder fontHolder;
    public CardGameState gameState;
    public CircularImageView bottom_user_pic_frame;
    public RoundedImageView leftAvatar;
    public Timer roundTimer;
    public int pendingCount;
    public Animation blinkAnimation;
    public CheckBox soundCheckBox;
    public FrameLayout topFrame;
    public ImageView coinShadow;
    public LinearLayout middleLayout;
    public TextView settingsText;
    public CircularImageView leftCircleAvatar;
    public RoundedImageView rightAvatar;
    public int centerX;
    public Dialog resultDialog;
    public Animation fadeAnimation;
    public FrameLayout centerFrame;
    public ImageView leftTurnImage;
    public LinearLayout betOptionsContainer;
    public TextView dialogTitle;
    public CircularImageView rightCircleAvatar;
    public RoundedImageView bottomRoundedAvatar;
    public int bonusCount;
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
    public FrameLayout bottom_player_lay;
    public ImageView rightDealerImage;
    public LinearLayout emojiLayout;
    public TextView rightResultText;
    public int selectedIndex;
    public FrameLayout bottomExtraFrame;
    public ImageView leftBootAmount;
    public LinearLayout rulesLayout;
    public TextView bottomResultText;
    public int cardOffsetJ;
    public FrameLayout leftProfileFrame;
    public ImageView movingCardImageJ;
    public LinearLayout scoreLayout;
    public TextView leftBootText;
    public int cardOffsetK;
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
    /**
     * Listener for the table's card views: setupViews gives it to every cardSlots, leftRowCells
     * and bottomCardViews entry built in mode 235. The withdraw dialog's cards use
     * cardClickListener2 instead, so taps on the two sets of card views are handled apart.
     */
    public View.OnClickListener cardClickListener = new PlayingActivityClickListener(this);
    public View.OnClickListener cardClickListener2 = new DebouncedClickListener(this);
    /**
     * Face-down row of the opponent's cards in the withdraw dialog. showWithdrawDialog builds new
     * views for indices 0 to 9, set2 with status 1 turns one face up, and handleCardClick hides
     * the one that was picked.
     */
    public ImageView[] cardback_img = new ImageView[15];
    /**
     * Bottom row of the withdraw dialog: indices 0 to 9 show the user's hand and index 10 is an
     * eleventh slot added after them. After a pick, gameState.history, re-sorted, gives the card
     * for each index.
     */
    public ImageView[] Closecard_img = new ImageView[15];
    /**
     * Set only after startNewRound has charged the boot to all three seats without an exception.
     * completegame reads it when the last round ends: when it is false the dashboard message
     * carries 0 instead of lastDealIndex.
     */
    public boolean cardsDealt = false;
    /**
     * Ten coin views that setupViews builds inside the magic_box_frame container. startNewRound
     * animates only the first seven, matching its seven-leg TranslateAnimationHelper.
     */
    public ImageView[] coinImages = new ImageView[10];
    public Dialog leaveDialog = null;
    public ImageView[] lineViews = new ImageView[5];
    public TextView[] roundLabels = new TextView[6];
    /**
     * Round the scoreboard is showing. showScoreboard sets it to activePlayer so the newest
     * finished round is shown first, and a value equal to maxRounds makes updateScoreboard show
     * the totals page.
     */
    public int currentRound = 0;
    /**
     * Number shown in the "New round will start in" message by startRoundTimer; it starts at 5 and
     * resetGame sets it to 0.
     */
    public int remainingDraws = 5;
    /**
     * When set, onResume dismisses confirmDialog and shows the trump selection overlay again, with
     * backLabel and actionButton disabled.
     */
    public boolean roundFinished = false;
    /**
     * True while the scoreboard is due; onResume then dismisses resultDialog and calls
     * showScoreboard again with cardsRevealed. completegame and onBootDialogClosed clear it.
     */
    public boolean busy = false;
    /**
     * X positions filled by computeLayout: entry 0 is screenWidth / 5.3 and each next entry adds
     * cardHeight / 1.8, so at 1920 px wide the entries are 362, 472, 582 and so on.
     */
    public int[] betAmounts = new int[10];
    /**
     * Six glow images, and with leftMarkers six ring markers, one per magic-box row and betOptions
     * entry; highlightMarker hides all of them and then shows exactly one of each.
     */
    public ImageView[] bidCardImages = new ImageView[6];
    public ImageView[] leftMarkers = new ImageView[6];
    /**
     * Six row frames of the magic-box list, each sized 130 by 56 reference units by setupPotViews.
     */
    public FrameLayout[] potTextLayouts = new FrameLayout[6];
    /**
     * Card code of the hand card tapped once in onCardSlotClicked; a second tap on the card with
     * the same code plays it.
     */
    public String lastCardKey = "";
    /**
     * Reward labels of the six magic-box rows; setupPotViews writes "<amount> Chips" and then
     * replaces the rows before magicBoxIndex with "Collected".
     */
    public TextView[] chipTexts = new TextView[6];
    /**
     * Every image id dealCards draws is appended here, and nothing in the class clears it, so it
     * grows with each deal.
     */
    public ArrayList<Integer> drawnValues = new ArrayList<>();
    /**
     * Colour filter for disabled cards: alpha 150 of 255 over grey (77, 77, 77), so a dimmed card
     * still shows through. clearColor, alpha 0, is the filter that undoes it.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    /**
     * Boot amount for the current table. setFonts copies it from screenScaler.setIndex or picks
     * one from the chip tiers; startNewRound charges it to each seat and showScoreboard pays out
     * multiples of it.
     */
    public int betValue = 0;
    /**
     * The user's hand views in bottomUserCardLayout2, one per discardPile index. setupViews builds
     * only 10 of the 15 entries, and only in mode 235.
     */
    public ImageView[] cardSlots = new ImageView[15];
    public ImageView[] leftCoinImages = new ImageView[10];
    /**
     * Slot of the card selectCard last raised. With lastPickIndex, its cardCodes index, it lets
     * onCardSlotClicked restore that card's normal image when another card is tapped.
     */
    public int bidTotal = 0;
    /**
     * Random hand cards still to animate toward the left seat (entry 0) and the right seat (entry
     * 1); processPendingScore spends one per call while the entry is above 0.
     */
    public int[] pendingDraws = {0, 0};
    /**
     * Entry 0 is the index in the opponent's row of the card taken in the withdraw dialog, entry 1
     * the index in history of the card given back; recordMove and handleCardClick write them.
     */
    public int[] selectedPositions = new int[2];
    public int matchCount = 0;
    /**
     * Index of the round being played, from 0 to maxRounds - 1. saveState uses it as the grid row,
     * dealCards uses it to rotate which seat gets the target of 5, and completegame advances it.
     */
    public int activePlayer = 0;
    /**
     * Seat the withdraw dialog works against: 1 is the left seat with tableCards, 2 the right seat
     * with rejectedCards. showWithdrawDialog sets it.
     */
    public int playerMode = 0;
    /**
     * Run counter for moveCardsBetweenSlots: each run while it is at most scoreStepCount animates
     * one card and adds 1, and once it passes scoreStepCount both go back to 0.
     */
    public int minimumBid = 1;
    /**
     * Minutes of the magic-box countdown, with magicSeconds; onPause copies both into screenScaler
     * so setupPotViews can resume the timer.
     */
    public int magicMinutes = 0;
    public int clearColor = Color.argb(0, 0, 0, 0);
    public int[] scores = new int[3];
    public int chipLimit = 150000000;
    public Dialog chipsDialog = null;
    public int[] targetScores = new int[3];
    /**
     * Trump suit letter: 'S', 'K', 'L' or 'F', or 'N' while none is chosen. Card checks test
     * whether a card string contains this letter, and startHukumAnimation copies it into
     * gameState.trumpSuit.
     */
    public char trumpSuit = 'N';
    /**
     * Cleared in onPause and set again in onResume; animateNumber starts its ValueAnimator only
     * while it is set.
     */
    public boolean animationsEnabled = true;
    public boolean soundEnabled = true;
    public boolean isPaused = false;
    /**
     * Passed as the won flag when onResume shows the scoreboard again.
     */
    public boolean cardsRevealed = false;
    /**
     * Shared throttle clock of onClick and postThrottledUpdate: either one returns early within
     * 1000 ms of the last stamp, and the trump buttons stamp it again.
     */
    public long lastClickTime = 0L;
    /**
     * Left seat's face-down cards in leftUserCardLayout, indexed like tableCards; mode 235 builds
     * entries 0 to 9.
     */
    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] rightCoinImages = new ImageView[10];
    /**
     * Seconds left on the magic-box countdown; startCountdown multiplies it by 1000 for the timer
     * length.
     */
    public int magicTimeLeft = 6;
    /**
     * Countdown length of each magic-box row, indexed by magicBoxIndex: 300 s shows as 05:00 and
     * 7200 s as 120:00.
     */
    public int[] betTimeoutsSeconds = {300, 600, 1200, 2700, 5400, 7200};
    public int selectedBetIndex = 0;
    /**
     * Shared GameUtils instance holding scale helpers, fonts and values kept between screens, such
     * as setIndex, magicBoxIndex and the paused countdown.
     */
    public GameUtils screenScaler = GameUtils.getInstance();
    public int magicSeconds = 0;
    public int dealOffset = 0;
    /**
     * Chip amount sent as arg1 of the 8888 dashboard message after the last round. showScoreboard
     * sets it from the payout, for example 2 * betValue when the user wins alone.
     */
    public int lastDealIndex = 0;
    public int pendingCardValue = 0;
    public int leadSuitIndex = 0;
    /**
     * Opponent records from preferenceHelper.getOtherUsers, shuffled. Entry 0 is the left seat and
     * entry 1 the right seat, read through the screenScaler name, id and image keys.
     */
    public ArrayList<HashMap<String, String>> playerInfos = new ArrayList<>();
    public int[] bootAmounts = {100, 250, 500, 1000, 2500, 5000};
    /**
     * Right seat's face-down cards in rightUserCardLayout, indexed like rejectedCards; mode 235
     * builds entries 0 to 9.
     */
    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView[] bottomCoinImages = new ImageView[10];
    public int chipMode = 0;
    /**
     * Rounds in one game. onCreate zeroes the grids for max_card_count rows, also set to 3, so the
     * two values must agree.
     */
    public int maxRounds = 3;
    /**
     * Scratch result of splitting a card code on "-": [0] is the suit letter and [1] the value, so
     * "L-12-0" gives "L", "12" and "0".
     */
    public String[] cardParts = new String[5];
    public String[] previousCardParts = new String[5];
    public int chipAnimationMode = 0;
    public int animationDuration = 500;
    public ArrayList<String> cardLog = new ArrayList<>();
    public int countForLogs = 0;
    public int[] comparisonValues = {0, 0};
    /**
     * Set true by showScoreboard when the user receives chips at the end of the game and false
     * when only opponents do; completegame sends arg2 0 for true and 100 for false.
     */
    public boolean bootFailed = false;


    public ImageView leftIcon, chipsImage;
    public Dialog infoDialog;
    public int pointsMultiplier, initIndex, pointsBase, indexOffset;
    public FrameLayout cardContainerP;
    public FrameLayout cardContainerS;
    public int cardSlotCount = 0;
    /**
     * Ten progress dots of the user's (bottom) seat; counterDotsTwo and counterDotsThree are the
     * left and right seats' dots.
     */
    public ImageView[] bottomRoundImages = new ImageView[10];
    /**
     * Per-seat counts in this round, index 0 bottom, 1 left, 2 right. markProgress adds one per
     * credited step, and saveState copies them into cardGrid.
     */
    public int[] counterCurrent = new int[3];
    /**
     * Per-seat targets for the round, one each of 5, 3 and 2, set in dealCards; saveState copies
     * them into countGrid.
     */
    public int[] counterLimits = new int[3];
    public ImageView[] counterDotsTwo = new ImageView[10];
    /**
     * Indexed by screenScaler.magicBoxIndex, so that value must stay within 0..5.
     */
    public int[] betOptions = {100, 250, 500, 1000, 2500, 5000};
    public ImageView[] counterDotsThree = new ImageView[10];
    /**
     * Starts true, so setupPotViews starts the countdown on first launch. onPause clears it, and
     * nothing in the class sets it back.
     */
    public boolean animationsEnabled2 = true;
    public ImageView closeIcon;
    public int cardCount;
    public int cardOffsetZ;
    public Animation currentAnimation;
    public int cardOffsetI;
    public ImageView deckImageX;
    public ImageView deckImageN;
    public ImageView deckImageH;
    public ImageView deckImageO;
    public ImageView deckImageL;
    public int cardOffsetL;
    public FrameLayout cardContainerC;
    public FrameLayout cardContainerR;
    public TextView bootAmountView;
    public TextView rowLabelF;
    public ImageView indicatorTwo;
    public ImageView indicatorThree;
    public ImageView potGlow;
    public ImageView potRing;
    /**
     * Confirm-exit dialog built in onClick; each exit tap builds a new one in its place.
     */
    public Dialog exitDialog2 = null;
    public ImageView bottomCardTurn;
    public TextView magicTimeText;
    public ImageView bottomProgressRing;
    public LinearLayout right_user_lay;
    public TextView btn_chat;
    public TextView pot_img_text;
    public TextView bottom_user_name_view;
    public ObjectAnimator oa1;
    public int count;
    public CircularImageView left_user_pic_frame;
    public CircularImageView right_user_pic_frame;
    public int set_count;
    public Dialog dialog;
    public int set_index;
    public LinearLayout bottom_user_lay;
    public FrameLayout bottom_extra_frm;
    public FrameLayout left_extra_frm;
    public FrameLayout right_extra_frm;
    public int index_count;
    public LinearLayout left_user_lay;
    public int move_count;
    public FrameLayout left_player_lay;
    public FrameLayout cards_row_top;
    public FrameLayout right_profile_lay;
    public FrameLayout top_Frame;
    /**
     * Names and ids of the three seats under bottom_user_*, left_user_* and right_user_* keys,
     * filled by setupCards.
     */
    public HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Upper chip bound passed to getOtherUsers; setupCards raises it by 5000 when fewer than two
     * opponents come back.
     */
    public int max_chips = 150000000;
    public int max_card_count = 3;
    /**
     * Passed with max_chips to getOtherUsers in setupCards.
     */
    public int interval_time = 500;
    public Dialog exit_dialog;
    /**
     * Magic-box timer. startCountdown cancels any previous one before starting a new one, so only
     * one runs, and onPause cancels it.
     */
    public CountDownTimer countDownTimer;
    public FrameLayout cards_layout;
    public int card_count;
    public Dialog info_dialog;
    public Dialog result_dialog;
    public int turnCount;
    public int roundCount;
    /**
     * Only its length, 15, is read: handleCardClick loops over it to find the tapped cardback_img
     * entry.
     */
    public ImageView[] slotViews = new ImageView[15];
    /**
     * Two-entry exchange buffer for the withdraw dialog: [0] is the card taken from the opponent
     * and [1] the card given back from history.
     */
    public ArrayList<String> swapCards = new ArrayList<>();

        public ImageView slotAImage;
        public LinearLayout row4Col4Layout;
        public ImageView slotBImage;
        public LinearLayout slotBLayout;
        public TextView answerOne;
        public TextView answerTwo;
        public ImageView slotDImage;
        public TextView answerThree;
        public ImageView slotEImage;
        public TextView reqPoint;
        public TextView hiddenLabel;
        public ImageView closeScoreImage;
        public ImageView dividerLine;
        public TextView slotOLabel;
        public TextView bigTitle;
        public RoundedImageView bottomAvatar2;
        public FrameLayout buttonLayout;
        public FrameLayout cardContainerJ;
        public TextView continueButton;
        public LinearLayout row1Col1Layout;
        public LinearLayout row1Col2Layout;
        public LinearLayout row1Col3Layout;
        public LinearLayout row1Col4Layout;
        public LinearLayout row2Col1Layout;
        public LinearLayout row2Col2Layout;
        public LinearLayout row2Col3Layout;
        public LinearLayout row2Col4Layout;
        public ImageView deckImageT;
        public LinearLayout row3Col1Layout;
        public LinearLayout row3Col2Layout;
        public LinearLayout row3Col3Layout;
        public LinearLayout row3Col4Layout;
        public TextView defenderTopText;
        public LinearLayout row4Col1Layout;
        public TextView defenderBottomText;
        public LinearLayout row4Col2Layout;
        public TextView defenderLeftText;
        public ImageView deckImageZ;
        public LinearLayout row4Col3Layout;
        public TextView defenderRightText;
    public LinearLayout bannerLayout;
    public ImageView midCard;
    /**
     * Spin animation of hukumIcon, created by startHukumAnimation. resetGame and completegame
     * cancel it, so a trump must have been set before they run.
     */
    public ObjectAnimator timerAnimator;
    public FrameLayout cardDeliverFrame;
    public ImageView trumpSuitImage;
    public LinearLayout displayLayout;
    public int roundNumber;
    public Animation anim;
    public FrameLayout cardViewLayer;
    public int dealerPosition;
    public int scoreA;
    public int pausedMagicMinutes;
    public FrameLayout playerFrame;
    public ImageView winningCardImage;
    public FrameLayout leftFrame;
    public int imageWidth;
    public int imageHeight;
    public int screenWidthNew;
    public int screenHeightNew;
    public FrameLayout rightFrame;
    public FrameLayout chipFrame;
    public boolean dialogAlreadyShown = false;
    /**
     * 0 until a hand card is tapped; onCardSlotClicked then keeps it at 1 while a card is
     * selected.
     */
    public int selectionCount = 0;
    /** Legs of the deal animation run so far (up to 15). */
    public int tricksWon = 0;
    /**
     * Throttle stamp for playing a hand card with the second tap; getLastTapTime and
     * setLastTapTime give other classes access to it.
     */
    public long mLastClickTime = 0L;
    public int lastPickIndex = 0;
    /**
     * Both are final and copied when the activity object is built, so they keep the GameUtils
     * values of that moment. All 1280-based scaling in the class uses screenWidth and all
     * 720-based scaling uses screenHeight.
     */
    public final int screenHeight = GameUtils.displayWidth;
    public final int screenWidth = GameUtils.viewportHeight;
    /**
     * Added to or subtracted from the user's chips in onBootDialogClosed, depending on playWon.
     */
    public int roundAmount = 0;
    public boolean playWon = false;
    public FrameLayout cardContainer;
    public LinearLayout bottomHand;
    public int callingType;
    public ImageView dealerView;
    public TextView turn_txt;
    public int player_no;
    public Animation rotate;
    public CheckBox checkBox;
    public FrameLayout frm_Board;
    public LinearLayout top_user_card_linear;
    public Dialog selectPlayerDialog;
    public LinearLayout bottom_user_card_linear;
    public int current_player;
    public FrameLayout frm_top;
    public FrameLayout frm_bottom;
    public TextView btm_user_name;
    public int turn_count;
    public FrameLayout footer_frame;
    public FrameLayout center;
    public FrameLayout frm_cli;
    public TextView user_name;
    /**
     * Score of the withdraw dialog being shown, copied from gameState.scores by
     * processPendingScore.
     */
    public int pendingRejectValue = 0;
    public boolean cardSelected = false;
    /**
     * Pending card moves between the two opponents for processPendingScore: a nonzero entry 0 runs
     * moveCardsBetweenSlots(1), entry 1 runs it with 2, and the value becomes scoreStepCount.
     */
    public int[] dealPositions = {0, 0};
    public LinearLayout bottomUserCardLayout2;
    public ImageView deckImageP;
    public TextView hukamTitleText;
    public TextView rowLabelE, rowLabelG;
    public ImageView selectedHukam;
    public ImageView slotMImage, bottomLine;
    public LinearLayout slotGLayout, bootValueFrame;
    public FrameLayout cardContainerT;

    public FrameLayout cardContainerH;
    /**
     * Code returned by applyHathStep for the trick winner: 10 for the user, 0 for the left seat, 1
     * for the right. evaluateTrick passes it to animateToTurn.
     */
    public int cardsInHand = 0;
    /**
     * Number of runs moveCardsBetweenSlots may animate, taken from dealPositions by
     * processPendingScore.
     */
    public int scoreStepCount = 0;
    public int[] scoreCounts = {0, 0};

    /**
     * Window that postThrottledUpdate applies to lastClickTime; onClick applies the same 1000 ms
     * to the same stamp.
     */
    private static final int CLICK_THROTTLE_MS = 1000;
    public int cardOffsetOne;
    public int cardOffsetTwo;
    public int cardOffsetThree;
    public FrameLayout firstCardFrame;
    public FrameLayout secondCardFrame;
    public FrameLayout thirdCardFrame;


    /**
     * Charges the boot and animates seven coins from the screen centre to the coin icon. The chip
     * changes sit in one try block with an empty catch: an exception, for example from playerInfos
     * holding fewer than two entries, skips the rest of the block and leaves cardsDealt false.
     * PlayingRoundBannerTask is posted 1200 ms later either way.
     */
    public static void startNewRound(Playing_Activity activity) {
        activity.boardView.playMagicCollect();

        activity.dealAnimation = new TranslateAnimationHelper();
        // Seven legs, one per coin, so the coin loops below and prepareTranslations must agree on
        // that count.
        activity.dealAnimation.allocate(7);

        // Coin side is 48 units on the 1280 reference, 72 px at 1920 wide. All seven coins share
        // this one LayoutParams object, so a later change to it moves all of them.
        int coinSizePx = activity.screenWidth * 48 / 1280;
        FrameLayout.LayoutParams coinParams = new FrameLayout.LayoutParams(coinSizePx, coinSizePx);
        coinParams.leftMargin = activity.screenWidth / 2;
        coinParams.topMargin = activity.screenHeight / 2;

        for (int i = 0; i < 7; i++) {
            activity.coinImages[i].setLayoutParams(coinParams);
        }

        // Each leg runs from the screen centre to coinImage's offset summed through its parents,
        // the same centre the coins were placed at above.
        activity.dealAnimation.prepareTranslations(activity.screenWidth / 2, activity.getAbsoluteLeft(activity.coinImage),
                activity.screenHeight / 2, activity.getAbsoluteTop(activity.coinImage));

        for (int i = 0; i < 7; i++) {
            activity.coinImages[i].setVisibility(View.VISIBLE);
            activity.coinImages[i].startAnimation(activity.dealAnimation.animations[i]);

            // The listener is attached right after startAnimation in the same UI-thread pass,
            // before any frame draws, and it gets the coin index.
            activity.dealAnimation.animations[i].setAnimationListener(new ActivityAnimationListener(activity, i));
        }

        activity.deckImageA.setVisibility(View.GONE);
        activity.coinShadow.setVisibility(View.GONE);

        // The user and both opponents get one more played game and are charged betValue through
        // adjustChips with false, and the local balance drops by betValue: a 500 boot on 2,000
        // chips leaves 1,500 on backLabel.
        try {
            activity.preferenceHelper.incrementPlayed(com.talsavo.doteenpanch.PreferenceManager.getUserID());
            activity.preferenceHelper.incrementPlayed(activity.playerInfos.get(0).get(activity.screenScaler.idSuffix));
            activity.preferenceHelper.incrementPlayed(activity.playerInfos.get(1).get(activity.screenScaler.idSuffix));
            com.talsavo.doteenpanch.PreferenceManager.setGamePlayCount(com.talsavo.doteenpanch.PreferenceManager.getGamePlayCount() + 1);
            activity.preferenceHelper.adjustChips(com.talsavo.doteenpanch.PreferenceManager.getUserID(), activity.betValue, false);
            activity.preferenceHelper.adjustChips(activity.playerInfos.get(0).get(activity.screenScaler.idSuffix), activity.betValue, false);
            activity.preferenceHelper.adjustChips(activity.playerInfos.get(1).get(activity.screenScaler.idSuffix), activity.betValue, false);
            com.talsavo.doteenpanch.PreferenceManager.setChips(com.talsavo.doteenpanch.PreferenceManager.getChips() - activity.betValue);
            activity.backLabel.setText("" + activity.screenScaler.chipFormat.format(com.talsavo.doteenpanch.PreferenceManager.getChips()));

            activity.cardsDealt = true;

        } catch (Exception ex) {
        }

        new Handler().postDelayed(new PlayingRoundBannerTask(activity), 1200L);
    }

    /**
     * Slides leftBootAmount, movingCardImageJ and bottomBootAmount to one shared point in 700 ms.
     * The stored X/Y fields must hold each view's current position in the same coordinates as
     * endX/endY, since the deltas are applied from the view's own position.
     */
    public static void animateCardsToCenter(Playing_Activity activity) {

        activity.bottomBootAmount.setVisibility(View.VISIBLE);
        activity.leftBootAmount.setVisibility(View.VISIBLE);
        activity.movingCardImageJ.setVisibility(View.VISIBLE);

        // Trace at 1920 by 1080: the coin side is 1920 * 48 / 1280 = 72, so endX is 960 - 36 = 924
        // and endY is (1080 - 72) / 2 + 72 - 36 = 540, the vertical centre.
        int width = activity.screenWidth;
        int bonusSize = 48;
        int screenMiddleWidth = width * bonusSize / 1280;
        int cardImageWidth = screenMiddleWidth * bonusSize / bonusSize;
        int endX = ((width / 2) - (screenMiddleWidth / 2));
        int endY = (((activity.screenHeight - cardImageWidth) / 2) + cardImageWidth) - (cardImageWidth / 2);

        activity.centerImage.getLeft();
        activity.centerImage.getTop();

        // Each delta starts from the spot setupViews placed that view at: left coin at (centerX,
        // bonusCount), right coin at (cardOffsetJ, cardOffsetK), bottom coin at
        // (bottomBootLeftMargin, pendingCount).
        TranslateAnimation leftBootAnimation
                              = new TranslateAnimation(0, endX - activity.centerX, 0, endY - activity.bonusCount);
        leftBootAnimation.setDuration(700L);
        leftBootAnimation.setFillAfter(false);

        TranslateAnimation middleCardAnimation = new TranslateAnimation(0, endX - activity.cardOffsetJ, 0,
                                                                           endY - activity.cardOffsetK);
        middleCardAnimation.setDuration(700L);
        middleCardAnimation.setFillAfter(false);

        TranslateAnimation rightBootAnimation
                              = new TranslateAnimation(0, endX - activity.bottomBootLeftMargin, 0,
                                                                    endY - activity.pendingCount);
        rightBootAnimation.setDuration(700L);
        rightBootAnimation.setFillAfter(false);

        activity.leftBootAmount.startAnimation(leftBootAnimation);
        activity.movingCardImageJ.startAnimation(middleCardAnimation);
        activity.bottomBootAmount.startAnimation(rightBootAnimation);

        // All three legs last 700 ms, so the end of the left one marks the end of all three; only
        // it gets HideViewsListener.
        leftBootAnimation.setAnimationListener(new HideViewsListener(activity));
    }

    /**
     * Turns the user's hand face up in cardSlots after re-sorting discardPile by suit. For each
     * card, every cardCodes entry the card string contains sets the image, so a later matching
     * code overwrites an earlier one.
     */
    public static void revealLoggedCards(Playing_Activity activity) {
        CardGameState gameState = activity.gameState;
        // normalizeCards returns a new suit-sorted list; keeping its result makes cardSlots follow
        // that order, and the piles also get their 15 and 16 codes rewritten.
        gameState.discardPile = activity.normalizeCards(gameState.discardPile);

        System.out.println("rrrrr new logs   ... " + activity.gameState.discardPile);
        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            for (int suitIndex = 0; suitIndex < activity.gameState.cardCodes.length; suitIndex++) {
                System.out.println("rrrrr new logs   ... " + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));

                if (activity.gameState.discardPile.get(cardIndex).contains(activity.gameState.cardCodes[suitIndex])) {
                    activity.cardParts = activity.gameState.discardPile.get(cardIndex).split("-");

                    // Cards holding 15 or 16 get their own fixed images whatever the trump; the
                    // rest take the hukum image when the suit letter equals trumpSuit, else the
                    // plain image.
                    if (activity.gameState.discardPile.get(cardIndex).contains("15")) {
                        System.out.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + cardIndex + "..hukam selected.." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                        activity.cardSlots[cardIndex].setImageResource(R.drawable.card_hukum_l_15);
                    } else if (activity.gameState.discardPile.get(cardIndex).contains("16")) {
                        System.out.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
                        activity.cardSlots[cardIndex].setImageResource(R.drawable.card_hukum_k_16);
                    } else {
                        System.out.println("rrrrrrrrrrrr111111111111111111rrrrrrr" + cardIndex + "..hukam selected..." + suitIndex + "...." + activity.cardParts[0] + "................" + activity.gameState.discardPile.get(cardIndex));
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

        // The first discardPile.size() views of all three rows become visible, so leftRowCells and
        // bottomCardViews must be built at least that far.
        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            System.out.println("visisiivbiblitytytyr .... " + cardIndex);
            activity.cardSlots[cardIndex].setVisibility(View.VISIBLE);
            activity.leftRowCells[cardIndex].setVisibility(View.VISIBLE);
            activity.bottomCardViews[cardIndex].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the new-round message and runs CountdownTimerTask once a second starting now.
     * java.util.Timer runs its tasks on its own background thread, not the UI thread.
     */
    public static void startRoundTimer(Playing_Activity activity) {
        Timer roundTimer = activity.roundTimer;
        // Any earlier timer is cancelled first, so two countdowns never tick at once.
        if (roundTimer != null) {
            roundTimer.cancel();
            activity.roundTimer = null;
        }

        activity.messageText.bringToFront();
        activity.messageText.setVisibility(View.VISIBLE);
        activity.messageText.setText("New round will start in " + activity.remainingDraws);

        activity.roundTimer = new Timer();
        activity.roundTimer.scheduleAtFixedRate(new CountdownTimerTask(activity), 0L, 1000L);
    }

    /**
     * Prepares the withdraw dialog rows before a pick: every card of both rows is disabled and
     * dimmed, the opponent's row goes back to card backs, and only its first card stays visible
     * until ShowCardsTask runs 800 ms later. Both arrays need views up to discardPile.size();
     * showWithdrawDialog builds ten per row.
     */
    public static void prepareCardWithdrawal(Playing_Activity activity) {
        for (int cardIndex = 0; cardIndex < activity.gameState.discardPile.size(); cardIndex++) {
            activity.Closecard_img[cardIndex].setEnabled(false);
            activity.Closecard_img[cardIndex].setColorFilter(activity.dimColor);
            activity.cardback_img[cardIndex].setEnabled(false);
            activity.cardback_img[cardIndex].setColorFilter(activity.dimColor);
            activity.cardback_img[cardIndex].setImageResource(R.drawable.back_card);

            if (cardIndex != 0)
                activity.cardback_img[cardIndex].setVisibility(View.GONE);
            else
                activity.cardback_img[cardIndex].setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new ShowCardsTask(activity), 800L);

        // The prompt names the opponent: playerMode 1 means the left player and 2 the right. Any
        // other mode leaves selection_txt unchanged.
        if (activity.playerMode == 1)
            activity.selection_txt.setText("Select a card from " + activity.leftNameText.getText() + "'s cards to withdraw card");
        else if (activity.playerMode == 2)
            activity.selection_txt.setText("Select a card from " + activity.rightNameText.getText() + "'s cards to withdraw card");
    }

    /**
     * Leaves the table and sends message 7000 to the dashboard. setIndex carries the boot between
     * games and setFonts picks a new boot when it is 0, so clearing it makes the next game choose
     * afresh.
     */
    public static void exitToDashboard(Playing_Activity activity) {
        activity.screenScaler.setIndex = 0;
        activity.finish();

        Message msg = new Message();
        msg.what = 7000;

        Handler handler = TalsavoDashBoard.handler;
        // The dashboard handler is a static field that may be null, and then the message is
        // dropped.
        if (handler != null)
            handler.sendMessage(msg);
    }

    /**
     * Shows the "Magic Box" reward dialog, with the amount from betOptions[magicBoxIndex];
     * ScoreOkClickListener handles OK. Any earlier chipsDialog is dismissed and replaced, so only
     * one exists at a time.
     */
    public static void showChipsDialog(final Playing_Activity activity)
    {
        if (activity.chipsDialog != null || activity.chipsDialog != null && activity.chipsDialog.isShowing())
        {
            if (activity.chipsDialog.isShowing())
            {
                activity.chipsDialog.dismiss();
            }
            activity.chipsDialog = null;
        }
        // Text sizes passed with unit 0 are in pixels (TypedValue.COMPLEX_UNIT_PX), and typeface
        // style 1 is Typeface.BOLD.
        activity.chipsDialog = new Dialog(activity, R.style.Transparent);
        activity.chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.chipsDialog.setContentView(R.layout.dialog);
        TextView tvTitle = (TextView) activity.chipsDialog.findViewById(R.id.tvTitle);
        tvTitle.setPadding(activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20), activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20));
        tvTitle.setTextSize(0, activity.screenScaler.scaleHeight(36));
        tvTitle.setTypeface(activity.screenScaler.typeface, 1);
        tvTitle.setText("Magic Box");
        LinearLayout.LayoutParams lyparam = (LinearLayout.LayoutParams) activity.chipsDialog.findViewById(R.id.line).getLayoutParams();
        lyparam.height = activity.screenScaler.scaleWidth(4);
        lyparam.width = activity.screenScaler.scaleHeight(600);
        final TextView tvMessage = (TextView) activity.chipsDialog.findViewById(R.id.tvMessage);
        tvMessage.setTypeface(activity.fontHolder2.typeface, 1);
        tvMessage.setTextSize(0, activity.screenScaler.scaleHeight(32));
        Button btnOk = (Button) activity.chipsDialog.findViewById(R.id.button1);
        btnOk.setTypeface(activity.fontHolder2.typeface, 1);
        btnOk.setTextSize(0, activity.screenScaler.scaleHeight(24));
        btnOk.setText("OK");
        btnOk.setBackgroundResource(R.drawable.talsavo_green);
        Button btnExit = (Button) activity.chipsDialog.findViewById(R.id.button2);
        // 8 is View.GONE, so only the OK button takes space in the button row.
        btnExit.setVisibility(8);
        btnExit.setTypeface(activity.screenScaler.typeface, 1);
        btnExit.setTextSize(0, activity.screenScaler.scaleHeight(24));
        LinearLayout.LayoutParams lyparam1 = (LinearLayout.LayoutParams) activity.chipsDialog.findViewById(R.id.button1).getLayoutParams();
        lyparam1.height = activity.screenScaler.scaleWidth(60);
        lyparam1.width = activity.screenScaler.scaleHeight(120);
        LinearLayout.LayoutParams lyparam2 = (LinearLayout.LayoutParams) activity.chipsDialog.findViewById(R.id.tvMessage).getLayoutParams();
        lyparam2.topMargin = activity.screenScaler.scaleWidth(30);
        LinearLayout.LayoutParams lyparam3 = (LinearLayout.LayoutParams) activity.chipsDialog.findViewById(R.id.llButtons).getLayoutParams();
        lyparam3.topMargin = activity.screenScaler.scaleWidth(30);
        // magicBoxIndex indexes betOptions, so it must be 0..5. For example, magicBoxIndex 2 shows
        // "500 Chips Added...".
        tvMessage.setText(activity.betOptions[activity.screenScaler.magicBoxIndex] + " Chips Added...");
        btnOk.setOnClickListener(new ScoreOkClickListener(activity));
        // show() runs only while the activity is not finishing. The window opens not focusable,
        // immersive mode is applied to its decor view, and only then is focus allowed again.
        if (!activity.isFinishing())
        {

            activity.chipsDialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
            activity.chipsDialog.show();

            DebugLog.applyImmersive(activity, activity.chipsDialog.getWindow().getDecorView());
            activity.chipsDialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        }
    }

    public static void highlightMarker(Playing_Activity activity)
    {
        for (int i = 0; i < 6; i++)
        {
            // 4 is View.INVISIBLE and 0 View.VISIBLE, so hidden markers keep their space and the
            // list does not shift.
            activity.leftMarkers[i].setVisibility(4);
            activity.bidCardImages[i].setVisibility(4);
        }
        // magicBoxIndex must be 0..5 to fit the six-element marker arrays. All six markers are
        // hidden first, so exactly one marker and one bid card stay visible.
        activity.leftMarkers[activity.screenScaler.magicBoxIndex].setVisibility(0);
        activity.bidCardImages[activity.screenScaler.magicBoxIndex].setVisibility(0);
    }

    /**
     * Builds the "Rate US" dialog with a close icon in the top-right corner (gravity 53 is
     * Gravity.TOP | Gravity.RIGHT) and a Rate Now button handled by RateAppListener; the close
     * icon uses DialogDismissListener. Any earlier infoDialog is dismissed and replaced.
     */
    public static void showRateDialog(final Playing_Activity activity)
    {
        if (activity.infoDialog != null)
        {
            if (activity.infoDialog.isShowing())
            {
                activity.infoDialog.dismiss();
            }
            activity.infoDialog = null;
        }
        activity.infoDialog = new Dialog(activity, R.style.Transparent);
        activity.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        activity.infoDialog.setContentView(R.layout.dialog);
        ((FrameLayout) activity.infoDialog.findViewById(R.id.frmExtra)).setVisibility(0);
        TextView tvTitle = (TextView) activity.infoDialog.findViewById(R.id.tvTitle);
        TextView tvTitle1 = (TextView) activity.infoDialog.findViewById(R.id.tvTitle1);
        tvTitle.setPadding(activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20), activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20));
        tvTitle.setTextSize(0, activity.screenScaler.scaleHeight(36));
        tvTitle.setTypeface(activity.screenScaler.typeface);
        tvTitle.setVisibility(8);
        tvTitle1.setPadding(activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20), activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20));
        tvTitle1.setTextSize(0, activity.screenScaler.scaleHeight(36));
        tvTitle1.setTypeface(activity.screenScaler.typeface);
        tvTitle1.setText("Rate US");
        tvTitle.setPadding(activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20), activity.screenScaler.scaleHeight(20), activity.screenScaler.scaleWidth(20));
        tvTitle.setTextSize(0, activity.screenScaler.scaleHeight(36));
        tvTitle.setTypeface(activity.fontHolder2.typeface);
        tvTitle.setText("Rate US");
        LinearLayout.LayoutParams lyparam = (LinearLayout.LayoutParams) activity.infoDialog.findViewById(R.id.line).getLayoutParams();
        lyparam.height = activity.screenScaler.scaleWidth(4);
        lyparam.width = activity.screenScaler.scaleHeight(600);
        final TextView tvMessage = (TextView) activity.infoDialog.findViewById(R.id.tvMessage);
        tvMessage.setTypeface(activity.screenScaler.typeface);
        tvMessage.setTextSize(0, activity.screenScaler.scaleHeight(32));
        Button btnOk = (Button) activity.infoDialog.findViewById(R.id.button1);
        btnOk.setTypeface(activity.fontHolder2.typeface);
        btnOk.setTextSize(0, activity.screenScaler.scaleHeight(24));
        btnOk.setText("Rate Now");
        ImageView imgCloseButton = (ImageView) activity.infoDialog.findViewById(R.id.dialog_close);
        FrameLayout.LayoutParams lytparams = (FrameLayout.LayoutParams) activity.infoDialog.findViewById(R.id.dialog_close).getLayoutParams();
        lytparams.topMargin = activity.screenScaler.scaleWidth(5);
        lytparams.rightMargin = activity.screenScaler.scaleWidth(5);
        lytparams.gravity = 53;
        lytparams.height = activity.screenScaler.scaleWidth(70);
        lytparams.width = activity.screenScaler.scaleHeight(70);
        imgCloseButton.setVisibility(0);
        imgCloseButton.setOnClickListener(new DialogDismissListener(activity));
        Button btnExit = (Button) activity.infoDialog.findViewById(R.id.button2);
        // The second button is GONE, leaving the single 180-unit Rate Now button.
        btnExit.setVisibility(8);
        LinearLayout.LayoutParams lyparam1 = (LinearLayout.LayoutParams) activity.infoDialog.findViewById(R.id.button1).getLayoutParams();
        lyparam1.height = activity.screenScaler.scaleWidth(60);
        lyparam1.width = activity.screenScaler.scaleHeight(180);
        LinearLayout.LayoutParams lyparam2 = (LinearLayout.LayoutParams) activity.infoDialog.findViewById(R.id.tvMessage).getLayoutParams();
        lyparam2.topMargin = activity.screenScaler.scaleWidth(30);
        LinearLayout.LayoutParams lyparam3 = (LinearLayout.LayoutParams) activity.infoDialog.findViewById(R.id.llButtons).getLayoutParams();
        lyparam3.topMargin = activity.screenScaler.scaleWidth(30);
        tvMessage.setText("If you love our game, please take\n a moment to Rate it in the Play Store.");
        btnOk.setOnClickListener(new RateAppListener(activity));
        if (!activity.isFinishing())
        {
            activity.infoDialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        }
        activity.infoDialog.show();

        DebugLog.applyImmersive(activity, activity.infoDialog.getWindow().getDecorView());
        activity.infoDialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
    }

    /**
     * Deals a new round and sets each seat's target. A random index selects both an image in
     * gameState.normalCardImages and the card string in cardCodes, so the two arrays are parallel;
     * a drawn entry is zeroed so it cannot be drawn again. normalCardImages needs at least 30
     * nonzero entries or the draw loop never ends, which is why resetGame and completegame refill
     * it from defaultCardImages.
     */
    public final void dealCards()
    {

        int drawCursor = 0;
        // Draws 30 cards; a slot that was already drawn is retried without advancing the cursor.
        while (drawCursor >= 0 && drawCursor < 30){
            double randomf = Math.random();
            // Math.random is below 1, so the cast gives 0 to length - 1 and never reaches length.
            int ran2 = (int)(randomf * (double)this.gameState.normalCardImages.length);
            if (this.gameState.normalCardImages[ran2] != 0){
                DebugLog.buildLog("............i....", drawCursor, "....ran1 val....", ran2, " ,,,").append(this.gameState.normalCardImages[ran2]).toString();
                this.drawnValues.add(this.gameState.normalCardImages[ran2]);
                // Mode 235 gives ten cards to each seat: draws 0 to 9 go face up and disabled to
                // the user's cardSlots and discardPile, 10 to 19 to the left seat's tableCards, 20
                // to 29 to the right seat's rejectedCards.
                if (this.cardSlotCount == 235) {
                    if (drawCursor >= 0 && drawCursor < 10) {
                        this.cardSlots[drawCursor].setImageResource(this.gameState.normalCardImages[ran2]);
                        this.cardSlots[drawCursor].setVisibility(0);
                        this.cardSlots[drawCursor].setEnabled(false);
                        this.gameState.discardPile.add(this.gameState.cardCodes[ran2]);
                        new StringBuilder().append("..........!!!.....").append(this.gameState.discardPile).toString();
                    } else if (drawCursor >= 10 && drawCursor < 20) {
                        try {
                            // calcPoints turns the draw number into a row index: draw 13 with code
                            // 101 gives 3, and draw 10 gives 0.
                            this.leftRowCells[calcPoints(drawCursor, 101)].setVisibility(0);
                            this.gameState.tableCards.add(this.gameState.cardCodes[ran2]);
                            new StringBuilder().append("..........!!!left.....").append(this.gameState.tableCards).toString();
                        } catch (Exception e) {
                            new StringBuilder().append("errororor ").append(e).toString();
                        }
                    } else if (drawCursor >= 20 && drawCursor < 30) {
                        try {
                            // With code 110, draw 25 gives 5 and draw 20 gives 0.
                            this.bottomCardViews[calcPoints(drawCursor, 110)].setVisibility(0);
                            this.gameState.rejectedCards.add(this.gameState.cardCodes[ran2]);
                            new StringBuilder().append("..........!!!...right..").append(this.gameState.rejectedCards).toString();
                        } catch (Exception e) {
                            new StringBuilder().append("errororor ").append(e).toString();
                        }
                    }
                } else if (this.cardSlotCount == 78) {
                    if (drawCursor >= 0 && drawCursor < 15) {
                        this.cardSlots[drawCursor].setImageResource(this.gameState.normalCardImages[ran2]);
                        this.gameState.discardPile.add(this.gameState.cardCodes[ran2]);
                        new StringBuilder().append("..........!!!.....").append(this.gameState.discardPile).toString();
                    } else if (drawCursor >= 15 && drawCursor < 30) {
                        try {
                            this.leftRowCells[calcPoints(drawCursor, 101)].setImageResource(this.gameState.normalCardImages[ran2]);
                            this.gameState.tableCards.add(this.gameState.cardCodes[ran2]);
                            new StringBuilder().append("..........!!!left.....").append(this.gameState.tableCards).toString();
                        } catch (Exception e) {
                        }
                    }
                }
                // Zeroing marks the entry drawn; a later hit on a zero entry repeats the same draw
                // number.
                this.gameState.normalCardImages[ran2] = 0;

            }else {
                drawCursor--;
            }
            drawCursor++;
        }

        // For a user with fewer than five played games the hand trades cards with the opponents,
        // twice with the left seat and once with the right. Each swapEverCount puts the opponent's
        // card in place of every copy of the user's card in discardPile, and the user's card in
        // place of every copy of the opponent's card in that opponent's list.
        if (this.preferenceHelper.getPlayedCount(PreferenceManager.getUserID()) < 5)
        {
            swapEverCount(1, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.tableCards));
            swapEverCount(1, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.tableCards));
            swapEverCount(2, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.rejectedCards));
        }

        // Indices 5 to 9 of every row are set GONE right after the deal, so each row shows at most
        // its first five cards.
        for (int i = 5; i < 10; i++)
        {
            this.leftRowCells[i].setVisibility(8);
            this.cardSlots[i].setVisibility(8);
            this.bottomCardViews[i].setVisibility(8);
        }
        int[] rndValues = new int[]{0, 1,2};
        // activePlayer 0 to 8 maps to its remainder by 3, so the target of 5 moves seat by seat
        // each round; any other value keeps hs1 at 0. rndValues is the identity, so rndValues[hs1]
        // equals hs1.
        int hs1 = 0, randomv = 0;
        // The side that opens the round rotates with the active player.
        if(this.activePlayer==0||this.activePlayer==3||this.activePlayer==6)
        {
                hs1 = 0;
        }

        else if(this.activePlayer==1||this.activePlayer==4||this.activePlayer==7)
        {
            hs1 = 1;
        }
        else if(this.activePlayer==2||this.activePlayer==5||this.activePlayer==8)
        {
            hs1 = 2;
        }


        // Case 0: the user has target 5, left 3, right 2, and leads with turnIndex 0. Trump stays
        // unset, so the overlay with the four suit buttons is shown and backLabel and actionButton
        // stay disabled until onClick gets a choice.
        if (rndValues[hs1] == 0)
        {
            this.counterLimits[0] = 5;
            this.counterLimits[1] = 3;
            this.counterLimits[2] = 2;
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[0]).append("/"), this.counterLimits[0], this.bottomScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[1]).append("/"), this.counterLimits[1], this.leftScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[2]).append("/"), this.counterLimits[2], this.rightScoreText);
            this.gameState.turnIndex = randomv;
            int i = 0;
            // Every seat's ten dots are hidden, then the first counterLimits dots turn yellow and
            // visible: limits 5, 3 and 2 show five bottom, three left and two right dots.
            while (i < 10) {
                this.bottomRoundImages[i].setVisibility(8);
                this.counterDotsTwo[i].setVisibility(8);
                this.counterDotsThree[i].setVisibility(8);
                if (i < this.counterLimits[0]) {
                    this.bottomRoundImages[i].setImageResource(R.drawable.round_yellow);
                    this.bottomRoundImages[i].setVisibility(0);
                }
                if (i < this.counterLimits[1]) {
                    this.counterDotsTwo[i].setImageResource(R.drawable.round_yellow);
                    this.counterDotsTwo[i].setVisibility(0);
                }
                if (i < this.counterLimits[2]) {
                    this.counterDotsThree[i].setImageResource(R.drawable.round_yellow);
                    this.counterDotsThree[i].setVisibility(0);
                }
                i++;
            }
            System.out.println(DebugLog.log("random number ....").append(rndValues[hs1]).append("....").append(this.counterLimits[0]).append("....").append(this.counterLimits[1]).append("....").append(this.counterLimits[2]).toString());
            // The new targets and zero counts of this round reach the grids before play starts.
            saveState();
            this.overlayLayout.setVisibility(0);
            this.backLabel.setEnabled(false);
            this.actionButton.setEnabled(false);
        }
        // Case 1: the left seat has target 5 and leads; trump is the suit dominantSuit finds most
        // often in the left hand, and startHukumAnimation shows it at once.
        if (rndValues[hs1] == 1)
        {
            this.counterLimits[1] = 5;
            this.counterLimits[2] = 3;
            this.counterLimits[0] = 2;
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[0]).append("/"), this.counterLimits[0], this.bottomScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[1]).append("/"), this.counterLimits[1], this.leftScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[2]).append("/"), this.counterLimits[2], this.rightScoreText);
            this.gameState.turnIndex = 1;
            randomv = 0;
            while (randomv < 10) {
                this.bottomRoundImages[randomv].setVisibility(8);
                this.counterDotsTwo[randomv].setVisibility(8);
                this.counterDotsThree[randomv].setVisibility(8);
                if (randomv < this.counterLimits[0]) {
                    this.bottomRoundImages[randomv].setImageResource(R.drawable.round_yellow);
                    this.bottomRoundImages[randomv].setVisibility(0);
                }
                if (randomv < this.counterLimits[1]) {
                    this.counterDotsTwo[randomv].setImageResource(R.drawable.round_yellow);
                    this.counterDotsTwo[randomv].setVisibility(0);
                }
                if (randomv < this.counterLimits[2]) {
                    this.counterDotsThree[randomv].setImageResource(R.drawable.round_yellow);
                    this.counterDotsThree[randomv].setVisibility(0);
                }
                randomv++;
            }
            DebugLog.logPrint(DebugLog.log("random number ....").append(rndValues[hs1]).append("....").append(this.counterLimits[0]).append("....").append(this.counterLimits[1]).append("...."), this.counterLimits[2], System.out);
            this.trumpSuit = dominantSuit(this.gameState.tableCards);
            saveState();
            startHukumAnimation();
        }
        // Case 2: the right seat has target 5 and leads, the user 3 and the left seat 2; trump
        // comes from the right hand.
        if (rndValues[hs1] == 2)
        {
            this.counterLimits[2] = 5;
            this.counterLimits[0] = 3;
            this.counterLimits[1] = 2;
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[0]).append("/"), this.counterLimits[0], this.bottomScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[1]).append("/"), this.counterLimits[1], this.leftScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[2]).append("/"), this.counterLimits[2], this.rightScoreText);
            this.gameState.turnIndex = 2;
            randomv = 0;
            while (randomv < 10) {
                this.bottomRoundImages[randomv].setVisibility(8);
                this.counterDotsTwo[randomv].setVisibility(8);
                this.counterDotsThree[randomv].setVisibility(8);
                if (randomv < this.counterLimits[0]) {
                    this.bottomRoundImages[randomv].setImageResource(R.drawable.round_yellow);
                    this.bottomRoundImages[randomv].setVisibility(0);
                }
                if (randomv < this.counterLimits[1]) {
                    this.counterDotsTwo[randomv].setImageResource(R.drawable.round_yellow);
                    this.counterDotsTwo[randomv].setVisibility(0);
                }
                if (randomv < this.counterLimits[2]) {
                    this.counterDotsThree[randomv].setImageResource(R.drawable.round_yellow);
                    this.counterDotsThree[randomv].setVisibility(0);
                }
                randomv++;
            }
            DebugLog.logPrint(DebugLog.log("random number ....").append(rndValues[hs1]).append("....").append(this.counterLimits[0]).append("....").append(this.counterLimits[1]).append("...."), this.counterLimits[2], System.out);
            this.trumpSuit = dominantSuit(this.gameState.rejectedCards);
            saveState();
            startHukumAnimation();
        }
    }

    /**
     * Runs the deal animation of deckImageA toward one seat and chains the others. indicator 1
     * starts the downward leg to the user, 2 the left leg, 3 the right leg; other values show the
     * deck without moving it. Each leg's listener is built with the next leg, making the cycle
     * down, left, right, down; when the cycle stops is up to those listener classes.
     */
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

        computeLayout();
        //Animation 1
        //----Top----Start
        int newHeight = (screenWidth * 130) / 1280;
        int newWidth = (newHeight * 178) / 130;
        int halfScreenHeight = (screenHeight) / 2;
        int halfScreenWidth = (screenWidth) / 2;
        halfScreenHeight = halfScreenHeight - newWidth / 2;
        halfScreenWidth = halfScreenWidth - newHeight / 2;
        //----Top----End
        int endHeight = (screenHeight);
        int endWidth = (newWidth / 7);
        endHeight = endHeight - newWidth;
        endHeight = endHeight + endWidth;
        cardOffsetI = endHeight;
        cardCount = halfScreenWidth;
        cardOffsetZ = halfScreenHeight;
        TranslateAnimation slideDownAnim = new TranslateAnimation(0, 0, 0, endHeight - halfScreenHeight);
        slideDownAnim.setDuration(100);
        slideDownAnim.setFillAfter(false);

        //----Left----TopWay
        AnimationSet slideUpRotateAnim = new AnimationSet(true);
        // The side legs turn the card a quarter turn about its centre, -90 degrees to the left and
        // +90 to the right, starting 50 ms in, while it slides to that seat's coin position from
        // computeLayout.
        RotateAnimation rotateLeftAnim = new RotateAnimation(0f, -90f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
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

        if (indicator == 1) {
            //For Up animation..
            boardView.playDealtCard();
            deckImageA.startAnimation(slideDownAnim);
        } else if (indicator == 2) {
            //For Left Animation...
            boardView.playDealtCard();
            deckImageA.startAnimation(slideUpRotateAnim);
        } else if (indicator == 3) {
            //For Right Animation...
            boardView.playDealtCard();
            deckImageA.startAnimation(slideRightRotateAnim);
        }
        // Listeners are attached after startAnimation but in the same UI-thread pass, before the
        // first frame draws.
        slideDownAnim.setAnimationListener(new RepeatingWinAnimationListener(this, slideUpRotateAnim));
        slideUpRotateAnim.setAnimationListener(new WinAnimationRepeatListener(this, slideRightRotateAnim));
        slideRightRotateAnim.setAnimationListener(new RepeatingWinAnimationListener(this, slideDownAnim));
        //Animation 1 End

    }//End of animateCoin

    /**
     * Builds the six-row magic-box popup and restores its countdown. magicBoxIndex comes from the
     * MAGIC_TIMER preference, 0 when absent, and marks the current row; rows before it show as
     * collected. The popup starts hidden, and clicks on cardContainerS go to
     * CollectClickListener2.
     */
    public final void setupPotViews() {
        screenScaler.magicBoxIndex = PreferenceManager.prefs.getInt("MAGIC_TIMER", 0);
        cardContainerS = (FrameLayout) findViewById(R.id.pot_text);
        centerFrame = (FrameLayout) findViewById(R.id.magic_popup);
        centerFrame.setVisibility(View.INVISIBLE);

        //-------------------------------------Time Out Menu-----------------------------------------------------------
        potRing = (ImageView) findViewById(R.id.pot_ring);
        potGlow = (ImageView) findViewById(R.id.pot_green_glow);
        magicTimeText = (TextView) findViewById(R.id.magic_time);
        for (int i = 0; i < 6; i++) {

            // Row views are found by id name with the row number appended, so the layout must
            // define pot_green_glow0 to pot_green_glow5 and the same for pot_ring, magic_time,
            // txt_coin and pot_text.
            bidCardImages[i] = (ImageView) DebugLog.findViewByName(this, getResources(), "pot_green_glow" + i, "id");
            bidCardImages[i].setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bidCardImages[i].getLayoutParams();
            layoutParams1.width = GameUtils.scaleHeight(89);
            // Heights go through scaleCardWidth so they scale with the screen the same way the
            // widths do.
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
            // magicTimeLeft serves as scratch space for the seconds here. It is reset after the
            // loop and then reassigned from the saved timer state.
            magicTimeLeft = betTimeoutsSeconds[i];
            int seconds = magicTimeLeft;
            int minutes = seconds / 60;
            // Whole minutes, then the seconds left over: 2700 s gives 45 and 0, shown as 45:00.
            seconds = seconds % 60;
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

        magicTimeLeft = 0;

        // The third argument is the LinearLayout weight of the pot frame.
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

        // The popup is 336 by 395 units, anchored top right with a 140-unit right margin.
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(GameUtils.scaleHeight(336), scaleCardWidth(395, 336, 395), Gravity.TOP | Gravity.RIGHT);
        layoutParams6.rightMargin = GameUtils.scaleHeight(140);
        layoutParams6.topMargin = scaleCardWidth(110, 336, 395);
        centerFrame.setLayoutParams(layoutParams6);

        centerFrame.setPadding(GameUtils.scaleHeight(20), GameUtils.scaleWidth(20), 0, 0);
        cardContainerS.setOnClickListener(new CollectClickListener2(this));

        // screenScaler.magicBoxIndex indexes betTimeoutsSeconds and bounds the chipTexts loop below,
        // so the stored MAGIC_TIMER value must stay within 0..5 or these lookups throw.
        magicTimeLeft = betTimeoutsSeconds[screenScaler.magicBoxIndex];

        // Entries already collected are marked as such
        if (screenScaler.magicBoxIndex != 0) {
            int indexx = 0;
            while (indexx < screenScaler.magicBoxIndex) {
                chipTexts[indexx].setText("Collected");
                indexx++;
            }
        }

        // Both parts zero means no countdown is in progress, so the full timeout of the current
        // slot is used. Otherwise the saved minutes and seconds are resumed, e.g.
        // pausedMagicMinutes 3 and pausedMagicSeconds 15 give 3 * 60 + 15 = 195 seconds.
        if (screenScaler.pausedMagicMinutes == 0 && screenScaler.pausedMagicSeconds == 0)
            magicTimeLeft = betTimeoutsSeconds[screenScaler.magicBoxIndex];
        else
            magicTimeLeft = screenScaler.pausedMagicMinutes * 60 + screenScaler.pausedMagicSeconds;

        // The countdown only starts when animationsEnabled2 is set; magicTimeLeft is still prepared
        // either way.
        if (animationsEnabled2)
            startCountdown();

    }//End of setupPotViews

    /**
     * Marks whose turn it is with the pulsing ring cardAnimation: 1 the user, 2 the left seat, 3
     * the right seat, 0 none. All rings are stopped and hidden first, so at most one pulses.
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
            // The user's turn enables and clears every hand card and vibrates for 500 ms when
            // vibration is on; the opponents' turns disable the hand.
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

        if (indicator == 0) {
            bottomProgressRing.setVisibility(View.INVISIBLE);
            indicatorTwo.setVisibility(View.INVISIBLE);
            indicatorThree.setVisibility(View.INVISIBLE);
        }
    }//End of showIndicator

    /**
     * Back toggles the slide-in menu instead of leaving: it opens with blinkAnimation and disables
     * actionButton, and closes with currentAnimation. Leaving goes through the exit dialog in
     * onClick.
     */
    @Override
    public void onBackPressed() {
        boardView.playButtonClick();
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
            // A click on the root view, or any click while the magic popup or the table info panel
            // is open, hides both; this runs before the throttle, so popups close even on fast
            // taps.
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

        // Outside the else-if chain, but closeButton matches none of the views tested below, so
        // only this branch runs for it.
        if (view == closeButton) {
            boardView.playButtonClick();
            showIndicator(0);
            showScoreboard(false);
        }

        if (view == actionButton) {
            boardView.playButtonClick();
            backMenuFrame.setVisibility(View.VISIBLE);
            backMenuFrame.startAnimation(blinkAnimation);
            actionButton.setEnabled(false);

        } else if (view == closeIcon) {
            boardView.playButtonClick();
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            actionButton.setEnabled(true);
        } else if ((view == exitIcon) || (view == exitText)) {
            boardView.playButtonClick();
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
            if (!isFinishing()) {
                // The dialog is shown without taking focus, fonts are applied to its views, and
                // then the flag is cleared so the window can take focus again.
                exitDialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                exitDialog2.show();
                DebugLog.applyFontsTo(this, exitDialog2.getWindow().getDecorView());
                exitDialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            actionButton.setEnabled(true);
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
        } else if ((view == deckImageH) || (view == helpText) || (view == centerImage)) {
            boardView.playButtonClick();
            Intent intent = new Intent(getApplicationContext(), TalsavoHelpInfo.class);
            intent.putExtra("DATA", false);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            actionButton.setEnabled(true);

        } else if ((view == rowLabelF) || (view == deckImageL)) {
            boardView.playButtonClick();
            backMenuFrame.setVisibility(View.GONE);
            backMenuFrame.startAnimation(currentAnimation);
            panelLayout.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            balanceText.setText(new StringBuilder("").append(screenScaler.defaultSetName).toString());
            DebugLog.setValueText(new StringBuilder(""), betValue, bootAmountView);
            lastScoreText.setText(new StringBuilder("").append(screenScaler.gameId).toString());
            new Handler().postDelayed(new ActivityHideViewTask(this), 4000);

        } else if (view == backLabel) {
            boardView.playButtonClick();
        } else if (view == bottom_player_lay) {
            boardView.playButtonClick();
            Intent intent = new Intent(this, TalsavoProfilescreen.class);
            intent.putExtra("playing", true);
            startActivity(intent);
        } else if (view == charButton) {
            lastClickTime = SystemClock.elapsedRealtime();
            boardView.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'S';
            startHukumAnimation();
        } else if (view == arrowIcon) {
            lastClickTime = SystemClock.elapsedRealtime();
            boardView.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'K';
            startHukumAnimation();
        } else if (view == deckImageX) {
            lastClickTime = SystemClock.elapsedRealtime();
            boardView.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'L';
            startHukumAnimation();
        } else if (view == backgroundImage) {
            lastClickTime = SystemClock.elapsedRealtime();
            boardView.playButtonClick();
            overlayLayout.setVisibility(View.INVISIBLE);
            backLabel.setEnabled(true);
            actionButton.setEnabled(true);
            trumpSuit = 'F';
            startHukumAnimation();
        }
    }

    /**
     * Builds the table. Order matters: fontHolder2 must exist before initViews, computeLayout must
     * fill the seat offsets before setupViews places the boot coins, and setupViews must find the
     * views setupCards then resizes. Setup ends by posting PostToUiTask one second later, and any
     * exception closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playing_);
        fontHolder = new FontHolder(getAssets());
        boardView = SoundEffects.getInstance(getApplicationContext());
        preferenceHelper = new UserDatabase(getApplicationContext());
        // The mode extra defaults to 1. setupViews builds the card rows only for 235, and
        // dealCards fills hands only for 235 and 78.
        cardSlotCount = getIntent().getIntExtra("mode", 1);
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> holdedCards = new ArrayList<String>();
        fontHolder2 =  FormatSettings.getInstance();
        gameState = new CardGameState(this);
        initViews();

        // Ads are set up only when a connected network exists.
        if (isNetworkAvailable()) {
            PreferenceManager.initAds(getApplicationContext());
        }

        max_card_count = 3;

        // Only this mode gets three "N" entries in dealtCards. Other modes leave dealtCards as it
        // is.
        if (cardSlotCount == 235) {
            gameState.dealtCards.add("N");
            gameState.dealtCards.add("N");
            gameState.dealtCards.add("N");
        }

        // gameId is 235 whatever the mode; the table info panel shows it.
        screenScaler.gameId = 235;
        PreferenceManager.setWinChips(0);

        // Rows 0 to max_card_count - 1 of both grids start at zero; saveState later writes row
        // activePlayer.
        for (int o = 0; o < max_card_count; o++) {
            for (int h = 0; h < 3; h++) {
                gameState.cardGrid[o][h] = 0;
                gameState.countGrid[o][h] = 0;
            }
        }

        // Any exception during setup closes the screen rather than leaving it half built.
        try {
            computeLayout();
            setupViews();
            setupCards();
            setupPotViews();
            new Handler().postDelayed(new PostToUiTask(this), 1000);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Sizes the top bar, the three profile areas and their rings on the 1280 by 720 reference,
     * loads the user's picture, then picks two opponents and shows their names and avatars.
     */
    public final void setupCards() {
        cards_row_top = (FrameLayout) findViewById(R.id.cards_row_top);
        btn_chat = (TextView) findViewById(R.id.btn_chat);

        // At 1920 px wide the card row is 415 by 278, since 415 * 186 / 277 is 278.
        int rowWidth = screenWidth * 277 / 1280;
        cards_row_top.setLayoutParams(new FrameLayout.LayoutParams(rowWidth, rowWidth * 186 / 277, Gravity.CENTER));

        top_Frame = (FrameLayout) findViewById(R.id.top_Frame);
        FrameLayout.LayoutParams topRightLayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        topRightLayParams.topMargin = screenHeight * 20 / 720;
        topRightLayParams.rightMargin = screenWidth * 20 / 1280;
        topRightLayParams.leftMargin = screenWidth * 20 / 1280;
        top_Frame.setLayoutParams(topRightLayParams);


        LinearLayout.LayoutParams actionparam = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
        actionparam.width = screenWidth * 84 / 1280;
        actionparam.height = (actionparam.width * 83) / 74;

        LinearLayout.LayoutParams backParam = (LinearLayout.LayoutParams) backLabel.getLayoutParams();
        backParam.width = screenWidth * 263 / 1280;
        backParam.height = backParam.width * 85 / 263;
        backParam.leftMargin = screenWidth * 20 / 1280;

        LinearLayout.LayoutParams chatParam = (LinearLayout.LayoutParams) btn_chat.getLayoutParams();
        chatParam.width = screenWidth * 204 / 1280;
        chatParam.height = (chatParam.width * 65) / 204;
         btn_chat.setVisibility(View.GONE);
        LinearLayout.LayoutParams logoParam = (LinearLayout.LayoutParams) bottomFrame.getLayoutParams();
        logoParam.width = screenWidth * 204 / 1280;
        logoParam.height = (logoParam.width * 65) / 204;
        logoParam.gravity = Gravity.CENTER_VERTICAL;
        logoParam.leftMargin = screenWidth * 10 / 1280;
        logoParam.rightMargin = screenWidth * 10 / 1280;

        FrameLayout.LayoutParams logoImageParam = (FrameLayout.LayoutParams) coinImage.getLayoutParams();
        logoImageParam.width = screenWidth * 48 / 1280;
        logoImageParam.height = (logoImageParam.width * 48) / 48;
        logoImageParam.gravity = Gravity.CENTER_VERTICAL;
        logoImageParam.leftMargin = screenWidth * 10 / 1280;

        FrameLayout.LayoutParams lp10 = (FrameLayout.LayoutParams) pot_img_text.getLayoutParams();
        lp10.gravity = Gravity.CENTER;

        left_player_lay = (FrameLayout) findViewById(R.id.left_profile_linear);
        LinearLayout.LayoutParams left_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        left_profile_lay_layout.gravity = Gravity.CENTER_HORIZONTAL;
        left_player_lay.setLayoutParams(left_profile_lay_layout);

        left_user_lay = (LinearLayout) findViewById(R.id.left_user_linear);
        FrameLayout.LayoutParams left_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 310 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        left_user_lay_user_layoutparam.topMargin = screenHeight * 110 / 720;
        left_user_lay_user_layoutparam.leftMargin = screenWidth * 52 / 1280;
        left_user_lay.setLayoutParams(left_user_lay_user_layoutparam);

        left_extra_frm = (FrameLayout) findViewById(R.id.left_extra_frm);
        FrameLayout.LayoutParams left_extra_frm_layoutparam = (FrameLayout.LayoutParams) left_extra_frm.getLayoutParams();
        left_extra_frm_layoutparam.width = screenWidth * 200 / 1280;
        left_extra_frm_layoutparam.height = (left_extra_frm_layoutparam.width * 200) / 200;
        left_extra_frm_layoutparam.gravity = Gravity.CENTER;

        // Progress ring size: the 160px (at 1280 width) ring shrunk by 10%
        double a_width = (double) (screenWidth * 160 / 1280 * 160 / 160) / 1.1;

        // At 1920 wide this is 240 / 1.1, so 218 px; the same size is used for all three rings, in
        // place of the params computed just below.
        FrameLayout.LayoutParams left_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        indicatorTwo = (ImageView) findViewById(R.id.left_user_progress_ring);
        FrameLayout.LayoutParams left_user_progress_timer_layout = (FrameLayout.LayoutParams) indicatorTwo.getLayoutParams();
        left_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        left_user_progress_timer_layout.height = (left_user_progress_timer_layout.width * 150)/150;
        left_user_progress_timer_layout.gravity=Gravity.CENTER;
        indicatorTwo.setLayoutParams(left_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams left_user_pic_frmelayout_param = (FrameLayout.LayoutParams) left_user_pic_frame.getLayoutParams();
        left_user_pic_frmelayout_param.width = screenWidth * 150 / 1280;
        left_user_pic_frmelayout_param.height = (left_user_pic_frmelayout_param.width * 150)/150;
        left_user_pic_frmelayout_param.gravity=Gravity.CENTER;

        FrameLayout.LayoutParams left_user_pic_frmelayout_param1111 = (FrameLayout.LayoutParams) leftScoreText.getLayoutParams();
        left_user_pic_frmelayout_param1111.width = screenWidth * 70 / 1280;
        left_user_pic_frmelayout_param1111.height = (left_user_pic_frmelayout_param1111.width * 70)/70;
        left_user_pic_frmelayout_param1111.topMargin = screenHeight * 30 / 720;

        String layoutInfo = "layout top btm left " + leftScoreText.getTop() + "....left " + leftScoreText.getLeft();

        LinearLayout.LayoutParams left_menu_text_layout = (LinearLayout.LayoutParams) leftNameText.getLayoutParams();
        left_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        left_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        right_profile_lay = (FrameLayout) findViewById(R.id.right_profile_linear);
        LinearLayout.LayoutParams right_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        right_profile_lay_layout.gravity = Gravity.CENTER;
        right_profile_lay.setLayoutParams(right_profile_lay_layout);


        right_user_lay = (LinearLayout) findViewById(R.id.right_user_linear);

        FrameLayout.LayoutParams right_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 310 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        right_user_lay_user_layoutparam.topMargin = screenHeight * 110 / 720;
        right_user_lay_user_layoutparam.rightMargin = screenWidth * 80 / 1280;
        right_user_lay.setLayoutParams(right_user_lay_user_layoutparam);

        right_extra_frm = (FrameLayout) findViewById(R.id.right_extra_frm);
        FrameLayout.LayoutParams right_extra_frm_layoutparam = (FrameLayout.LayoutParams) right_extra_frm.getLayoutParams();
        right_extra_frm_layoutparam.width = screenWidth * 200 / 1280;
        right_extra_frm_layoutparam.height = (right_extra_frm_layoutparam.width * 200) / 200;
        right_extra_frm_layoutparam.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams right_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        indicatorThree = (ImageView) findViewById(R.id.right_user_progress_ring);
        FrameLayout.LayoutParams right_user_progress_timer_layout = (FrameLayout.LayoutParams) indicatorThree.getLayoutParams();
        right_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        right_user_progress_timer_layout.height = (right_user_progress_timer_layout.width * 150)/150;
        right_user_progress_timer_layout.gravity=Gravity.CENTER;
        indicatorThree.setLayoutParams(right_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams right_user_pic_frmelayout_param = (FrameLayout.LayoutParams) right_user_pic_frame.getLayoutParams();
        right_user_pic_frmelayout_param.width = screenWidth * 150 / 1280;
        right_user_pic_frmelayout_param.height = (right_user_pic_frmelayout_param.width * 150)/150;
        right_user_pic_frmelayout_param.gravity=Gravity.CENTER;

        FrameLayout.LayoutParams profile_pic_lay_param = (FrameLayout.LayoutParams) rightScoreText.getLayoutParams();
        profile_pic_lay_param.width = screenWidth * 70 / 1280;
        profile_pic_lay_param.height = (profile_pic_lay_param.width * 70 )/70;
        profile_pic_lay_param.topMargin = screenHeight * 30 / 720;

        LinearLayout.LayoutParams right_menu_text_layout = (LinearLayout.LayoutParams) rightNameText.getLayoutParams();
        right_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        right_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        bottom_player_lay = (FrameLayout) findViewById(R.id.bottom_profile_linear);
        LinearLayout.LayoutParams bottom_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        bottom_profile_lay_layout.gravity = Gravity.CENTER;
        bottom_player_lay.setLayoutParams(bottom_profile_lay_layout);
        bottom_player_lay.setOnClickListener(this);

        bottom_user_lay = (LinearLayout) findViewById(R.id.bottom_user_linear);
        FrameLayout.LayoutParams bottom_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 260 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT|Gravity.BOTTOM);
        bottom_user_lay_user_layoutparam.topMargin = screenHeight * 130 / 720;
        bottom_user_lay_user_layoutparam.leftMargin = screenWidth * 60 / 1280;
        bottom_user_lay_user_layoutparam.bottomMargin = screenHeight * 17 / 720;
        bottom_user_lay.setLayoutParams(bottom_user_lay_user_layoutparam);

        bottom_extra_frm = (FrameLayout) findViewById(R.id.bottom_extra_frm);
        FrameLayout.LayoutParams bottom_extra_frm_layout = (FrameLayout.LayoutParams) bottom_extra_frm.getLayoutParams();
        bottom_extra_frm_layout.width = screenWidth * 200 / 1280;
        bottom_extra_frm_layout.height = (bottom_extra_frm_layout.width * 200) / 200;
        bottom_extra_frm_layout.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams bottom_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        bottomProgressRing = (ImageView) findViewById(R.id.bottom_user_progress_ring);
        FrameLayout.LayoutParams bottom_user_progress_timer_layout = (FrameLayout.LayoutParams) bottomProgressRing.getLayoutParams();
        bottom_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        bottom_user_progress_timer_layout.height = (bottom_user_progress_timer_layout.width * 150)/150;
        bottom_user_progress_timer_layout.gravity=Gravity.CENTER;
        bottomProgressRing.setLayoutParams(bottom_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams bottom_user_pic_frame_layout_param = (FrameLayout.LayoutParams) bottom_user_pic_frame.getLayoutParams();
        bottom_user_pic_frame_layout_param.width = screenWidth * 150 / 1280;
        bottom_user_pic_frame_layout_param.height = (bottom_user_pic_frame_layout_param.width * 150)/150;
        bottom_user_pic_frame_layout_param.gravity=Gravity.CENTER;

        // An empty picture path means the default avatar resource; otherwise the file is decoded,
        // and an OutOfMemoryError leaves the avatar as it was.
        if("".equals(PreferenceManager.getUserPicture())){
            bottom_user_pic_frame.setImageResource(PreferenceManager.getProfilePic());

        }else{
            try {
                bottom_user_pic_frame.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            }catch (OutOfMemoryError e){
            }
        }

        FrameLayout.LayoutParams profile_pic_lay_param1 = (FrameLayout.LayoutParams) bottomScoreText.getLayoutParams();
        profile_pic_lay_param1.width = screenWidth * 70 / 1280;
        profile_pic_lay_param1.height = (profile_pic_lay_param1.width * 70)/70;
        profile_pic_lay_param1.topMargin = screenHeight * 30 / 720;

        LinearLayout.LayoutParams bottom_menu_text_layout = (LinearLayout.LayoutParams) bottom_user_name_view.getLayoutParams();
        bottom_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        bottom_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        setFonts();

        // Opponents come from the stored users within interval_time and max_chips, and shuffling
        // picks two at random.
        playerInfos = preferenceHelper.getOtherUsers(interval_time, max_chips);
        Collections.shuffle(playerInfos);

        String error = "errororororor .. 1 "+playerInfos+"......"+playerInfos.size();
        // With fewer than two, the query runs once more with max_chips raised by 5000.
        if (playerInfos.size() < 2) {
            max_chips += 5000;
            playerInfos = preferenceHelper.getOtherUsers(interval_time, max_chips);
            Collections.shuffle(playerInfos);
        } else {

            bottom_user_name_view.setText(""+PreferenceManager.getShortName(PreferenceManager.getUserName()));
            map.put("bottom_user_name",PreferenceManager.getUserName());
            map.put("bottom_user_id",PreferenceManager.getUserID());
            if(PreferenceManager.getUserPicture().equals("") || PreferenceManager.getUserPicture().equals("")){
                bottom_user_pic_frame.setImageResource(PreferenceManager.getProfilePic());
            }else{
                try {
                    File f = new File(PreferenceManager.getUserPicture());
                        if(f.exists()){
                            try {
                                bottom_user_pic_frame.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
                            }catch (OutOfMemoryError e){}
                        }else{
                            bottom_user_pic_frame.setImageResource(R.drawable.robo);
                        }
                }catch (Exception e){
                    bottom_user_pic_frame.setImageResource(R.drawable.robo);
                }
            }
            leftNameText.setText(""+PreferenceManager.getShortName(playerInfos.get(0).get(screenScaler.nameKey)));
            map.put("left_user_name",String.valueOf(playerInfos.get(0).get(screenScaler.nameKey)));
            map.put("left_user_id",String.valueOf(playerInfos.get(0).get(screenScaler.idSuffix)));
            // The image key holds a number counted from 1, so "3" selects cardImageIds[2].
            int imageno2 = Integer.valueOf(playerInfos.get(0).get(screenScaler.imageKey)) - 1;
            left_user_pic_frame.setImageResource(screenScaler.cardImageIds[imageno2]);

            rightNameText.setText(""+PreferenceManager.getShortName(playerInfos.get(1).get(screenScaler.nameKey)));
            map.put("right_user_name",String.valueOf(playerInfos.get(1).get(screenScaler.nameKey)));
            map.put("right_user_id",String.valueOf(playerInfos.get(1).get(screenScaler.idSuffix)));
            int imageno1 = Integer.valueOf(playerInfos.get(1).get(screenScaler.imageKey)) - 1;
            right_user_pic_frame.setImageResource(screenScaler.cardImageIds[imageno1]);
        }
    }

    /**
     * Applies fonts and sizes to the top bar and seat labels, and settles betValue: the boot
     * carried in screenScaler.setIndex, or, when that is 0, one picked from the user's chips. A
     * user with fewer than 100 chips gets no boot, and the table closes with message 7000.
     */
    public final void setFonts() {
        backLabel.setTypeface(fontHolder.helveticaneue);
        btn_chat.setTypeface(fontHolder.helveticaneue);
        pot_img_text.setTypeface(fontHolder.helveticaneue);
        pot_img_text.setPadding(GameUtils.scaleHeight(20),0,0,0);
        pot_img_text.setText("");
        backLabel.setText(""+screenScaler.chipFormat.format(PreferenceManager.getChips()));
        betValue = screenScaler.setIndex;

        String modeInfo = "check intent with mode if ...." + screenScaler.setIndex;
        if(screenScaler.setIndex == 0){
            String modeInfo1 = "check intent with mode if ...." + screenScaler.setIndex;
            if(100L <= PreferenceManager.getChips()){

                    // Pick a boot value from the tier that a tenth of the player's chips falls in
                    long value = PreferenceManager.getChips()/10L;
                    int val = (int)(Math.random()*3.0);
                    String error1 = "check intent with mode if ..us ..100000000..."+value;
                    if(value>=100 && value<=500){
                        int[] data = {100,250,500};
                        betValue  =  data[val];
                    }else if(value>500 && value<=1500){
                        int[] data = {500,1000,1500};
                        betValue  =  data[val];
                    }else if(value> 1500 && value<=5000){
                        int[] data = {1500,3250,5000};
                        betValue  =  data[val];
                    }else if(value> 5000 && value<=25000){
                        int[] data = {5000,15000,25000};
                        betValue  =  data[val];
                    }else if(value> 25000 && value<=150000){
                        int[] data = {25000,87500,150000};
                        betValue  =  data[val];
                    }else if(value> 150000 && value<=1500000){
                        int[] data = {150000,825000,1500000};
                        betValue  =  data[val];
                    }else if(value> 1500000 && value<=10000000){
                        int[] data = {1500000,5750000,10000000};
                        betValue  =  data[val];
                    }else if(value> 10000000 && value<=100000000){
                        int[] data = {10000000,55000000,100000000};
                        betValue  =  data[val];
                    }else{
                        if(PreferenceManager.getChips()>=500L){
                            betValue  =  500;
                        }else if (PreferenceManager.getChips()>=100L){
                            betValue  =  100;
                        }
                    }

                String bootInfo = "check intent with mode if ..us ..100000000...betValue " + betValue;
                // Storing the boot in setIndex makes the next game at this table reuse it.
                screenScaler.setIndex = betValue;

            }else{
                finish();
                Message msg = new Message();
                msg.what = 7000;
                Handler handlers = TalsavoDashBoard.handler;
                if(handlers != null){
                    handlers.sendMessage(msg);
                }
            }
        }
        leftNameText.setTypeface(fontHolder.helveticaneue);
        rightNameText.setTypeface(fontHolder.helveticaneue);
        bottom_user_name_view.setTypeface(fontHolder.helveticaneue);
        leftScoreText.setTypeface(fontHolder.helveticaneue);
        rightScoreText.setTypeface(fontHolder.helveticaneue);
        bottomScoreText.setTypeface(fontHolder.helveticaneue);



        bottom_user_name_view.setText(PreferenceManager.getUserName());
        bottom_user_name_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        backLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        btn_chat.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
        leftNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        rightNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        pot_img_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
    }

    /**
     * Handles taps in the withdraw dialog. A tap on the opponent's face-down card reveals it, adds
     * it to the user's history row, re-sorts that row and flies the card to its sorted place. A
     * later tap on a history card gives that card to the opponent in the emptied slot and takes it
     * out of the user's hand.
     */
    public static void handleCardClick(final Playing_Activity activity, View view2) {
        // The bound comes from slotViews, so cardback_img must be at least as long as slotViews.
        for (int i = 0; i < activity.slotViews.length; i++) {
            // playerMode 1 reads the picked card from tableCards (left seat) and mode 2 from
            // rejectedCards (right seat); the two blocks are otherwise the same.
            if (activity.playerMode == 1 && view2 == activity.cardback_img[i]) {
                for (int i2 = 0; i2 < activity.gameState.discardPile.size(); i2++) {
                    activity.cardback_img[i2].setEnabled(false);
                    activity.cardback_img[i2].setColorFilter(activity.dimColor);
                }
                activity.cardback_img[i].setVisibility(View.GONE);
                activity.gameState.tableCards.get(i);
                activity.set2(activity.gameState.tableCards.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.tableCards.get(i));
                // history now holds eleven cards, so the eleventh bottom slot, index 10, is
                // needed.
                activity.Closecard_img[10].setVisibility(View.VISIBLE);
                activity.gameState.history = activity.normalizeCards(activity.gameState.history);
                int i6 = 0;
                for (int i7 = 0; i7 < activity.gameState.history.size(); i7++) {
                    int i8 = 0;
                    while (i8 < activity.gameState.cardCodes.length) {
                        if (activity.gameState.history.get(i7).contains(activity.gameState.cardCodes[i8])) {
                            new StringBuilder("rand11111dvhbdhvbdhvbdh111111111om     ").append(i7);
                            activity.cardParts = activity.gameState.history.get(i7).split("-");
                            // The suit is the text before the first "-", compared to trumpSuit
                            // ignoring case.
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                                activity.Closecard_img[i7].setImageResource(activity.gameState.hukumCardImages[i8]);
                            } else {
                                activity.Closecard_img[i7].setImageResource(activity.gameState.defaultCardImages[i8]);
                            }
                        }
                        i8++;
                    }
                    // The history slot holding the taken card is hidden and becomes the landing
                    // point i6 for onCardPicked, so the card appears to land in its sorted place.
                    if (activity.gameState.history.get(i7).contains(activity.gameState.tableCards.get(i))) {
                        activity.Closecard_img[i7].setVisibility(View.GONE);
                        i6 = i7;
                    }
                }
                // recordMove with move 0 stores the taken card as swapCards[0] with its row index
                // and enables the history row for the second tap.
                activity.recordMove(0, activity.gameState.tableCards.get(i), i);
                activity.onCardPicked(i, i6);
            }
            if (activity.playerMode == 2 && view2 == activity.cardback_img[i]) {
                for (int i9 = 0; i9 < activity.gameState.discardPile.size(); i9++) {
                    activity.cardback_img[i9].setEnabled(false);
                    activity.cardback_img[i9].setColorFilter(activity.dimColor);
                }
                activity.cardback_img[i].setVisibility(View.GONE);
                activity.gameState.rejectedCards.get(i);
                activity.set2(activity.gameState.rejectedCards.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.rejectedCards.get(i));
                activity.Closecard_img[10].setVisibility(View.VISIBLE);
                activity.gameState.history = activity.normalizeCards(activity.gameState.history);
                int i10 = 0;
                for (int i11 = 0; i11 < activity.gameState.history.size(); i11++) {
                    int i12 = 0;
                    while (i12 < activity.gameState.cardCodes.length) {
                        if (activity.gameState.history.get(i11).contains(activity.gameState.cardCodes[i12])) {
                            new StringBuilder("rand11111dvhbdhvbdhvbdh111111111om     ").append(i11);
                            activity.cardParts = activity.gameState.history.get(i11).split("-");
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                                activity.Closecard_img[i11].setImageResource(activity.gameState.hukumCardImages[i12]);
                            } else {
                                activity.Closecard_img[i11].setImageResource(activity.gameState.defaultCardImages[i12]);
                            }
                        }
                        i12++;
                    }
                    if (activity.gameState.history.get(i11).contains(activity.gameState.rejectedCards.get(i))) {
                        activity.Closecard_img[i11].setVisibility(View.GONE);
                        i10 = i11;
                    }
                }
                activity.recordMove(0, activity.gameState.rejectedCards.get(i), i);
                activity.onCardPicked(i, i10);
            }
        }
        // A click on a history card swaps it into the hand slot picked before
        for (int i13 = 0; i13 < activity.gameState.history.size(); i13++) {
            if (view2 == activity.Closecard_img[i13]) {
                new StringBuilder("bhvhfbvhfbvhb .. ").append(i13);
                // recordMove with move 1 already writes the given card into the opponent's list at
                // selectedPositions[0]; the lines after it repeat that step.
                activity.recordMove(1, activity.gameState.history.get(i13), i13);
                activity.swapCards.set(1, activity.gameState.history.get(i13));
                activity.selectedPositions[1] = i13;
                activity.set2(activity.swapCards.get(1), 1, activity.selectedPositions[0]);
                activity.cardback_img[activity.selectedPositions[0]].setVisibility(View.GONE);
                new StringBuilder("bhvhfbvhfbvhb2222  ").append(activity.swapCards.get(1));
                int i14 = 0;
                while (true) {
                    // Finds the given card in the user's hand and puts the taken card in its
                    // place; the scan is bounded by tableCards.size() and stops at the first
                    // match.
                    if (i14 >= activity.gameState.tableCards.size()) {
                        break;
                    } else if (activity.gameState.discardPile.get(i14).equals(activity.swapCards.get(1))) {
                        StringBuilder sb = new StringBuilder("bhvhfbvhfbvhb2222  ");
                        sb.append(activity.gameState.discardPile.get(i14).equals(activity.swapCards.get(1)));
                        sb.append("/......").append(activity.gameState.discardPile.get(i14));
                        sb.append(".....").append(activity.swapCards.get(1));
                        sb.append(" ...").append(i14);
                        sb.toString();
                        activity.gameState.discardPile.set(i14, activity.swapCards.get(0));
                        break;
                    } else {
                        i14++;
                    }
                }
                if (activity.playerMode == 1) {
                    activity.gameState.tableCards.set(activity.selectedPositions[0], activity.swapCards.get(1));
                    StringBuilder sb2 = new StringBuilder("bhvhfbvhfbvhb2222  ");
                    sb2.append(activity.gameState.tableCards.get(activity.selectedPositions[0]));
                } else if (activity.playerMode == 2) {
                    activity.gameState.rejectedCards.set(activity.selectedPositions[0], activity.swapCards.get(1));
                }
                // The given card flies from its history slot to cardback_img[3]'s screen position
                // over 1000 ms, and CountdownTask2 is posted for the same moment.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                        (float) (measureLeft(activity, activity.cardback_img[3]) - measureLeft(activity, activity.Closecard_img[i13])), 0.0f,
                        (float) (measureTop(activity, activity.cardback_img[3]) - measureTop(activity, activity.Closecard_img[i13])));
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(false);
                activity.Closecard_img[i13].startAnimation(translateAnimation);
                activity.Closecard_img[i13].setColorFilter(activity.clearColor);
                translateAnimation.setAnimationListener(new CardRevealAnimListener(activity, 3));
                new Handler().postDelayed(new CountdownTask2(activity), 1000);
            }
        }
    }

        /**
         * Builds the scoreboard dialog for the newest round and, after the last round, settles the
         * game. won on the last round labels the two buttons Back to Menu and Next Game and hides
         * Continue; won on an earlier round hides both buttons and shows Continue; not won hides
         * both buttons and shows the close icon. Each tap listener receives won again.
         */
        public final void showScoreboard(boolean won) {
            if (this.bootDialog != null && this.bootDialog.isShowing()) {
                this.bootDialog.dismiss();
            }
            this.bootDialog = new Dialog(this, com.talsavo.doteenpanch.R.style.Transparent);
            // The no-title feature must be requested before setContentView.
            this.bootDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.bootDialog.setContentView(com.talsavo.doteenpanch.R.layout.scoreboard_new);
            this.bootDialog.setCancelable(true);
            // The board opens on the newest finished round.
            currentRound = activePlayer;
            this.bottomAvatar2 = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userBtm);
            this.leftAvatar = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userLft);
            this.rightAvatar = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userRgt);
            FrameLayout bkgFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.bkg_frame);
            this.topFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frmTop);
            this.cardContainerJ = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frame_table);
            FrameLayout roundBtnFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frame_RoundBTNs);
            this.buttonLayout = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnLayout);
            this.bigCounter = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.title);
            this.bigTitle = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrump);
            // 8 is View.GONE; the trump text, the crowns and the trump image start hidden.
            this.bigTitle.setVisibility(8);
            this.headerOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameBtm);
            this.headerTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameLft);
            this.headerThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameRgt);
            this.slotOLabel = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTricksMade);
            this.cardOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickBtm);
            this.cardTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickBtm1);
            this.cardThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickLft);
            this.cardFour = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickLft1);
            this.cardFive = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickRgt);
            this.cardSix = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickRgt1);
            this.reqPoint = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqPoint);
            this.hiddenLabel = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqPointMSG);
            this.answerOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Btm);
            this.answerTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Lft);
            this.answerThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Rgt);
            this.defenderTopText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDef);
            this.defenderBottomText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefBTM);
            this.defenderLeftText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefLFT);
            this.defenderRightText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefRGT);
            this.roundNumberText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtRoundNo);
            this.bottomLeft = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnnextRound);
            this.bottomRight = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnNewGame);
            this.slotEImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.tagYou);
            this.deckImageZ = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownBTM);
            this.slotAImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownLFT);
            this.slotBImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownRGT);
            this.deckImageZ.setVisibility(8);
            this.slotAImage.setVisibility(8);
            this.slotBImage.setVisibility(8);
            this.dividerLine = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.line1);
            this.closeScoreImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgclosescore);
            this.continueButton = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgContinue);
            this.slotDImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgTrump);
            this.slotDImage.setVisibility(8);
            this.deckImageT = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnPre);
            this.nextButton = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnNext);
            this.continueButton.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
            this.continueButton.setTypeface(fontHolder.typeface);
            this.row1Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_1);
            this.row1Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_2);
            this.row1Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_3);
            this.row1Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_4);
            this.row2Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_1);
            this.row2Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_2);
            this.row2Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_3);
            this.row2Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_4);
            this.row3Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_1);
            this.row3Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_2);
            this.row3Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_3);
            this.row3Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_4);
            this.row4Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_1);
            this.row4Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_2);
            this.row4Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_3);
            this.row4Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_4);
            this.slotBLayout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.lin_Lay_table);
            if (won) {
                if (activePlayer == maxRounds - 1) {
                    this.bottomLeft.setText("Back to Menu");
                    this.bottomRight.setText("Next Game");
                    this.bottomRight.setVisibility(0);
                    this.continueButton.setVisibility(8);
                } else {
                    this.bottomLeft.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
                    this.bottomRight.setVisibility(8);
                    this.bottomLeft.setVisibility(8);
                    this.continueButton.setVisibility(0);
                }
            } else if (!won) {
                this.bottomLeft.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
                this.bottomRight.setVisibility(8);
                this.bottomLeft.setVisibility(8);
                this.closeScoreImage.setVisibility(0);
            }
            if (PreferenceManager.getUserPicture()
                    .equals("")) {
                bottomAvatar2.setImageResource(PreferenceManager.getProfilePic());
            } else {
                try {
                    if (new File(PreferenceManager.getUserPicture()).exists()) {
                        bottomAvatar2.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
                    } else {
                        bottomAvatar2.setImageResource(com.talsavo.doteenpanch.R.drawable.robo);
                    }
                } catch (Exception e) {
                    bottomAvatar2.setImageResource(com.talsavo.doteenpanch.R.drawable.robo);
                }
            }
            // Avatars come from the image key counted from 1, as in setupCards.
            this.leftAvatar.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(0).get(screenScaler.imageKey))
                    .intValue() - 1]);
            this.rightAvatar.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(1).get(screenScaler.imageKey))
                    .intValue() - 1]);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.topFrame.getLayoutParams();
            // Gravity values are sums of Gravity constants: 49 is TOP | CENTER_HORIZONTAL, 81
            // BOTTOM | CENTER_HORIZONTAL, 53 TOP | RIGHT, 21 CENTER_VERTICAL | RIGHT, 17 CENTER,
            // 16 CENTER_VERTICAL and 51 TOP | LEFT.
            lp1.gravity = 49;
            lp1.topMargin = this.scaleHeight(20);
            lp1.width = this.scaleToScreen(1140);
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) this.dividerLine.getLayoutParams();
            lp2.gravity = 81;
            lp2.width = this.scaleToScreen(880);
            lp2.height = this.scaleHeight(8);
            lp2.topMargin = this.scaleHeight(10);
            FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) this.closeScoreImage.getLayoutParams();
            lp3.gravity = 53;
            lp3.width = this.scaleToScreen(80);
            lp3.height = this.scaleHeight(80);
            lp3.topMargin = this.scaleHeight(10);
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) this.continueButton.getLayoutParams();
            lp4.gravity = 21;
            lp4.width = this.scaleToScreen(196);
            lp4.height = this.scaleHeight(75);
            FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams) this.slotBLayout.getLayoutParams();
            lp5.gravity = 81;
            FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) this.bigCounter.getLayoutParams();
            LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) this.cardContainerJ.getLayoutParams();
            lp8.gravity = 49;
            lp8.height = this.scaleHeight(366);
            lp8.width = this.scaleToScreen(1140);
            FrameLayout.LayoutParams lp9 = (FrameLayout.LayoutParams) this.bottomAvatar2.getLayoutParams();
            lp9.gravity = 17;
            lp9.height = this.scaleHeight(114);
            lp9.width = this.scaleToScreen(114);
            LinearLayout.LayoutParams lp10 = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
            lp10.gravity = 1;
            lp10.topMargin = this.screenScaler.scaleWidth(50);
            FrameLayout.LayoutParams lp11 = (FrameLayout.LayoutParams) this.leftAvatar.getLayoutParams();
            lp11.gravity = 17;
            lp11.height = this.scaleHeight(114);
            lp11.width = this.scaleToScreen(114);
            FrameLayout.LayoutParams lp12 = (FrameLayout.LayoutParams) this.rightAvatar.getLayoutParams();
            lp12.gravity = 17;
            lp12.height = this.scaleHeight(114);
            lp12.width = this.scaleToScreen(114);
            LinearLayout.LayoutParams lp13 = (LinearLayout.LayoutParams) this.headerOne.getLayoutParams();
            lp13.gravity = 17;
            lp13.topMargin = this.scaleHeight(10);
            LinearLayout.LayoutParams lp14 = (LinearLayout.LayoutParams) this.headerTwo.getLayoutParams();
            lp14.gravity = 17;
            lp14.topMargin = this.scaleHeight(10);
            LinearLayout.LayoutParams lp15 = (LinearLayout.LayoutParams) this.headerThree.getLayoutParams();
            lp15.gravity = 17;
            lp15.topMargin = this.scaleHeight(10);
            LinearLayout.LayoutParams lp16 = (LinearLayout.LayoutParams) this.row1Col1Layout.getLayoutParams();
            lp16.gravity = 16;
            lp16.height = this.scaleHeight(180);
            lp16.width = this.scaleToScreen(260);
            lp16.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp17 = (LinearLayout.LayoutParams) this.row1Col2Layout.getLayoutParams();
            lp17.gravity = 16;
            lp17.height = this.scaleHeight(180);
            lp17.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp18 = (LinearLayout.LayoutParams) this.row1Col3Layout.getLayoutParams();
            lp18.gravity = 16;
            lp18.height = this.scaleHeight(180);
            lp18.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp19 = (LinearLayout.LayoutParams) this.row1Col4Layout.getLayoutParams();
            lp19.gravity = 16;
            lp19.height = this.scaleHeight(180);
            lp19.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp20 = (LinearLayout.LayoutParams) this.row2Col1Layout.getLayoutParams();
            lp20.gravity = 16;
            lp20.height = this.scaleHeight(60);
            lp20.width = this.scaleToScreen(260);
            lp20.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp21 = (LinearLayout.LayoutParams) this.row2Col2Layout.getLayoutParams();
            lp21.gravity = 16;
            lp21.height = this.scaleHeight(60);
            lp21.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp22 = (LinearLayout.LayoutParams) this.row2Col3Layout.getLayoutParams();
            lp22.gravity = 16;
            lp22.height = this.scaleHeight(60);
            lp22.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp23 = (LinearLayout.LayoutParams) this.row2Col4Layout.getLayoutParams();
            lp23.gravity = 16;
            lp23.height = this.scaleHeight(60);
            lp23.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp24 = (LinearLayout.LayoutParams) this.row3Col1Layout.getLayoutParams();
            lp24.gravity = 16;
            lp24.height = this.scaleHeight(60);
            lp24.width = this.scaleToScreen(260);
            lp24.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp25 = (LinearLayout.LayoutParams) this.row3Col2Layout.getLayoutParams();
            lp25.gravity = 16;
            lp25.height = this.scaleHeight(60);
            lp25.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp26 = (LinearLayout.LayoutParams) this.row3Col3Layout.getLayoutParams();
            lp26.gravity = 16;
            lp26.height = this.scaleHeight(60);
            lp26.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp27 = (LinearLayout.LayoutParams) this.row3Col4Layout.getLayoutParams();
            lp27.gravity = 16;
            lp27.height = this.scaleHeight(60);
            lp27.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp28 = (LinearLayout.LayoutParams) this.row4Col1Layout.getLayoutParams();
            lp28.gravity = 16;
            lp28.height = this.scaleHeight(60);
            lp28.width = this.scaleToScreen(260);
            lp28.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp29 = (LinearLayout.LayoutParams) this.row4Col2Layout.getLayoutParams();
            lp29.gravity = 16;
            lp29.height = this.scaleHeight(60);
            lp29.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp30 = (LinearLayout.LayoutParams) this.row4Col3Layout.getLayoutParams();
            lp30.gravity = 16;
            lp30.height = this.scaleHeight(60);
            lp30.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp31 = (LinearLayout.LayoutParams) this.row4Col4Layout.getLayoutParams();
            lp31.gravity = 16;
            lp31.height = this.scaleHeight(60);
            lp31.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp32 = (LinearLayout.LayoutParams) this.deckImageT.getLayoutParams();
            lp32.gravity = 16;
            lp32.height = this.scaleHeight(66);
            lp32.width = this.scaleToScreen(65);
            LinearLayout.LayoutParams lp33 = (LinearLayout.LayoutParams) this.nextButton.getLayoutParams();
            lp33.gravity = 16;
            lp33.height = this.scaleHeight(66);
            lp33.width = this.scaleToScreen(65);
            LinearLayout.LayoutParams lp34 = (LinearLayout.LayoutParams) this.roundNumberText.getLayoutParams();
            lp34.gravity = 16;
            lp34.leftMargin = this.scaleToScreen(30);
            lp34.rightMargin = this.scaleToScreen(30);
            LinearLayout.LayoutParams lp35 = (LinearLayout.LayoutParams) this.bottomLeft.getLayoutParams();
            lp35.gravity = 17;
            lp35.width = this.scaleToScreen(230);
            lp35.height = this.scaleHeight(75);
            lp35.rightMargin = this.scaleToScreen(25);
            LinearLayout.LayoutParams lp36 = (LinearLayout.LayoutParams) this.bottomRight.getLayoutParams();
            lp36.gravity = 17;
            lp36.width = this.scaleToScreen(230);
            lp36.height = this.scaleHeight(75);
            lp36.leftMargin = this.scaleToScreen(25);
            FrameLayout.LayoutParams lp37 = (FrameLayout.LayoutParams) this.slotEImage.getLayoutParams();
            lp37.gravity = 51;
            lp37.height = this.scaleCardWidth(64, 64, 64);
            lp37.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp38 = (FrameLayout.LayoutParams) this.deckImageZ.getLayoutParams();
            lp38.gravity = 53;
            lp38.height = this.scaleCardWidth(62, 64, 62);
            lp38.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp39 = (FrameLayout.LayoutParams) this.slotAImage.getLayoutParams();
            lp39.gravity = 53;
            lp39.height = this.scaleCardWidth(62, 64, 62);
            lp39.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp40 = (FrameLayout.LayoutParams) this.slotBImage.getLayoutParams();
            lp40.gravity = 53;
            lp40.height = this.scaleCardWidth(62, 64, 62);
            lp40.width = this.scaleToScreen(64);
            int sum0 = 0;
            int sum1 = 0;
            int sum2 = 0;
            this.applyFonts();
            this.closeScoreImage.setOnClickListener(new ActivityStartClickListener(this, won));
            // Exceptions while filling the table are dropped, so the dialog still opens.
            if (activePlayer >= 0 && activePlayer < maxRounds) {
                try {
                    this.updateScoreboard(currentRound);
                } catch (Exception e) {
                }
            }
            // Next is disabled while the newest round is shown, except after the last round of a
            // won game.
            if (activePlayer == currentRound) {
                nextButton.setEnabled(false);
            }
            if(activePlayer == maxRounds - 1 && won){
                nextButton.setEnabled(true);
            }

            nextButton.setOnClickListener(new ActivityNextClickListener(this, won));
            deckImageT.setOnClickListener(new ActivityPrevClickListener(this));
            bottomRight.setOnClickListener(new ActivityToggleClickListener2(this, won));
            bottomLeft.setOnClickListener(new ActivityStartClickListener(this, won));
            continueButton.setOnClickListener(new ActivityStartClickListener(this, won));
            Runnable scoreRunnable;
            Handler delayHandler;
            // Totals over all rounds: column 0 is the bottom seat (the user), 1 the left, 2 the right
            for (int i = 0; i < maxRounds; ++i) {
                sum0 += gameState.cardGrid[i][0];
                sum1 += gameState.cardGrid[i][1];
                sum2 += gameState.cardGrid[i][2];
            }

            // Settlement runs only on the last round with won true. The seven conditions cover
            // every order of the three totals, so exactly one runs: a sole leader gets 3 *
            // betValue, two tied leaders 3 * betValue / 2 each (750 on a 500 boot), and a
            // three-way tie gives each seat betValue. Only the user's share also changes the local
            // chip balance and the quest count.
            if (maxRounds - 1 == activePlayer && sum0 > sum1 && sum0 > sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...btm win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue * 2);
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiRunnable3(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                // lastDealIndex and bootFailed feed the 8888 message completegame sends after the
                // game: 2 * betValue here, for a sole user win.
                lastDealIndex = betValue * 2;
            } else if (maxRounds - 1 == activePlayer && sum0 < sum1 && sum1 > sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...lft win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3, true);
                delayHandler = new Handler();
                scoreRunnable = new PrimaryPanelPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                // An opponent win leaves the user's chips alone; bootFailed false makes
                // completegame send arg2 100.
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum0 < sum2 && sum1 < sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3, true);
                delayHandler = new Handler();
                scoreRunnable = new SecondaryPanelPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum0 == sum2 && sum1 < sum2 && sum1 < sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue / 2);
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3/2, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3/2));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ShowTablePanelsPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue * 3/2;
            } else if (maxRounds - 1 == activePlayer && sum0 == sum1 && sum1 > sum2 && sum2 < sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue / 2);
                preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3/2, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3/2));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ShowAltTablePanelsPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue * 3/2;
            } else if (maxRounds - 1 == activePlayer && sum2 == sum1 && sum1 > sum0 && sum2 > sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3/2, true);
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiRunnable(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum2 == sum1 && sum1 == sum0 && sum2 == sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                boardView.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue , true);

                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue , true);

                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue , true);
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue));
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiPostRunnable(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue;
            }

            bootDialog.setCancelable(false);
            // Shown while not focusable so the system bars stay hidden, then focus is given back
            bootDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.bootDialog.show();
            DebugLog.hideSystemUi(this, this.bootDialog.getWindow()
                    .getDecorView());
            this.bootDialog.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    /**
     * Closes the scoreboard, applies roundAmount to the chips by playWon, and starts a new game
     * when the user can pay the next boot: the stored boot when one is set, else the 100-chip
     * minimum. A 1000 boot with 800 chips left sends message 7000 and closes the table.
     */
    public static void onBootDialogClosed(Playing_Activity activity, boolean z) {
        activity.boardView.stopAll();
        activity.busy = false;
        // roundAmount is added when playWon is set and subtracted otherwise, before the boot check
        // below reads the balance.
        PreferenceManager.setChips(activity.playWon ? PreferenceManager.getChips() + activity.roundAmount : PreferenceManager.getChips() - activity.roundAmount);
        activity.dialogAlreadyShown = false;
        activity.bootDialog.dismiss();
        String bootLog = "boot chips ...... " + activity.screenScaler.setIndex + "..... " + activity.betValue;
        int bootChips = activity.screenScaler.setIndex;
        if (bootChips != 0) {
            if (bootChips <= PreferenceManager.getChips()) {
                activity.playWon = false;
                activity.resetGame();
                return;
            }
        } else if (100L <= PreferenceManager.getChips()) {
            activity.playWon = false;
            activity.resetGame();
            return;
        }
        // Not enough chips for the next boot: leave the table and notify the dashboard.
        activity.screenScaler.setIndex = 0;
        activity.finish();
        Message message = new Message();
        message.what = 7000;
        Handler handler = TalsavoDashBoard.handler;
        if (handler == null) {
            return;
        }
        handler.sendMessage(message);
    }

    /**
     * Turn 0 only shows indicator 1. Turns 1 and 2 disable the user's cards before computer seat 0 or 1
     * plays. Other turn values do nothing.
     */
    public static void advanceTurn(Playing_Activity activity) {
        int turn = activity.gameState.turnIndex;
        if (turn == 0) {
            activity.showIndicator(1);
        } else if (turn == 1) {
            activity.showIndicator(2);
            activity.disablePlayerCards();
            activity.playComputerCard(0);
        } else if (turn == 2) {
            activity.showIndicator(3);
            activity.disablePlayerCards();
            activity.playComputerCard(1);
        }
    }

    /**
     * The right seat plays card count: it grows to 1.7 times about its centre in 250 ms while
     * moving to midCard in 300 ms, and CardHideUpdater runs at 300 ms, when the move ends. slot is
     * the cardCodes index and value the card string.
     */
    public final void animateBottomCard(int count, int slot, String value) {
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.7F, 1.0F, 1.7F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(250L);
        animation.setFillAfter(false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        // Both ends are in screen coordinates, so the delta does not depend on the views' parents.
        int targetX = getScreenX(midCard);
        int cardX = getScreenX(bottomCardViews[count]);
        float moveX = DebugLog.translationDelta(screenWidth, 20, 1280, cardX, targetX);
        int targetY = getScreenY(midCard);
        int cardY = getScreenY(bottomCardViews[count]);
        float moveY = DebugLog.translationDelta(screenHeight, 27, 720, cardY, targetY);
        TranslateAnimation translation = new TranslateAnimation(0.0F, moveX, 0.0F, moveY);
        translation.setDuration(300L);
        set.addAnimation(translation);
        set.setFillAfter(false);
        boardView.playThrowCard();
        bottomCardViews[count].startAnimation(set);
        new Handler().postDelayed(new CardHideUpdater(this, value, slot, count), 300L);
    }

    /**
     * Handles taps on the user's hand: the first tap raises a card's selected image, a second tap
     * on the same card plays it, and a tap on another card moves the selection to it.
     */
    public static void onCardSlotClicked(Playing_Activity activity, View view) {
        for (int slot = 0; slot < activity.cardSlots.length; slot++) {
            if (view != activity.cardSlots[slot]) {
                continue;
            }
            activity.layoutIcons();
            // layoutIcons resets every slot, then the tapped one gets full-size params again,
            // without the half-card overlap when it is slot 0.
            int cardWidth = activity.screenWidth * 132 / 1280;
            int cardHeight = cardWidth * 182 / 132;
            if (slot == 0) {
                activity.cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            } else {
                activity.cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                activity.cardLayoutParams.leftMargin = -(cardWidth / 2);
            }
            activity.cardSlots[slot].setLayoutParams(activity.cardLayoutParams);
            int playableCount = 0;
            // Played cards hold an "N" code, so this counts the cards still in hand.
            for (int i = 0; i < activity.gameState.discardPile.size(); i++) {
                if (!activity.gameState.discardPile.get(i).contains("N")) {
                    playableCount++;
                }
            }
            // The last card in hand is not played by touch.
            if (playableCount == 1) {
                return;
            }
            for (int codeIndex = 0; codeIndex < activity.gameState.cardCodes.length; codeIndex++) {
                if (!activity.gameState.discardPile.get(slot).contains(activity.gameState.cardCodes[codeIndex])) {
                    continue;
                }
                if (activity.selectionCount == 0) {
                    activity.selectionCount++;
                    activity.lastCardKey = activity.gameState.discardPile.get(slot);
                    activity.selectCard(activity.lastCardKey, slot, codeIndex);
                } else if (activity.lastCardKey.equals(activity.gameState.discardPile.get(slot))) {
                    // Second tap on the same card plays it, at most once a second.
                    if (SystemClock.elapsedRealtime() - activity.mLastClickTime < 1000L) {
                        return;
                    }
                    activity.mLastClickTime = SystemClock.elapsedRealtime();
                    activity.disablePlayerCards();
                    activity.boardView.playThrowCard();
                    activity.cardSlots[slot].setColorFilter(activity.clearColor);
                    activity.cardParts = activity.gameState.discardPile.get(slot).split("-");
                    ImageView cardView;
                    int imageRes;
                    if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.cardSlots[slot];
                        imageRes = activity.gameState.hukumCardImages[codeIndex];
                    } else {
                        cardView = activity.cardSlots[slot];
                        imageRes = activity.gameState.defaultCardImages[codeIndex];
                    }
                    cardView.setImageResource(imageRes);
                    activity.animateCardOut(slot);
                    // CardRevealTask2 runs when the 300 ms fly-out of animateCardOut ends.
                    new Handler().postDelayed(new CardRevealTask2(activity, slot, codeIndex), 300L);
                } else {
                    // Another card was tapped: restore the previously selected one and select this one.
                    String previousCard = activity.lastCardKey;
                    // The previous slot and code index come from bidTotal and
                    // lastPickIndex, not from the tapped view.
                    int previousSlot = activity.bidTotal;
                    int previousCode = activity.lastPickIndex;
                    activity.cardParts = activity.gameState.discardPile.get(previousSlot).split("-");
                    ImageView cardView;
                    int imageRes;
                    if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.cardSlots[previousSlot];
                        imageRes = activity.gameState.hukumCardImages[previousCode];
                    } else {
                        cardView = activity.cardSlots[previousSlot];
                        imageRes = activity.gameState.defaultCardImages[previousCode];
                    }
                    cardView.setImageResource(imageRes);
                    activity.selectionCount = 1;
                    activity.lastCardKey = activity.gameState.discardPile.get(slot);
                    activity.selectCard(activity.lastCardKey, slot, codeIndex);
                }
            }
        }
    }

    /**
     * Plays the chosen card of one opponent: step 0 the left seat from tableCards into
     * dealtCards[1], step 1 the right seat from rejectedCards into dealtCards[2]. In the
     * foreground the card flies and an updater finishes the move; in the background the result is
     * applied here at once.
     */
    public static void processTurnStep(Playing_Activity activity, int step) {
        int codeIndex = 0;
        if (step == 0) {
            String card = activity.gameState.playerPicker.pickCard(0);
            String valueLog = "........value ...." + card;
            int cardIndex;
            // cardIndex ends at the first hand entry holding the chosen card, or at the list size
            // if none does.
            for (cardIndex = 0; cardIndex < activity.gameState.tableCards.size() && !activity.gameState.tableCards.get(cardIndex).contains(card); cardIndex++) {
            }
            while (true) {
                String[] cardCodes = activity.gameState.cardCodes;
                if (codeIndex >= cardCodes.length) {
                    break;
                }
                if (card.contains(cardCodes[codeIndex])) {
                    if (activity.isAppInForeground()) {
                        activity.animateTopCard(cardIndex, codeIndex, card);
                        break;
                    }
                    ImageView cardView;
                    int imageRes;
                    if (card.contains(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.firstCardView;
                        imageRes = activity.gameState.hukumCardImages[codeIndex];
                    } else {
                        cardView = activity.firstCardView;
                        imageRes = activity.gameState.defaultCardImages[codeIndex];
                    }
                    cardView.setImageResource(imageRes);
                    activity.gameState.winningCards.add(activity.gameState.tableCards.get(cardIndex));
                    activity.gameState.dealtCards.set(1, activity.gameState.tableCards.get(cardIndex));
                    String errorLog = "////// errorororor .." + activity.gameState.tableCards.get(cardIndex) + "....." + cardIndex + "...";
                    String visibilityLog = "......btm.. VISIBILITI 3 " + activity.gameState.tableCards.get(cardIndex);
                    // A played card becomes "N-50-0"; hasRemainingCards and the playable count in
                    // onCardSlotClicked look for that "N".
                    activity.gameState.tableCards.set(cardIndex, "N-50-0");
                    // Index 0 goes INVISIBLE rather than GONE so it keeps its place in the row;
                    // later cards collapse.
                    if (cardIndex == 0) {
                        activity.leftRowCells[cardIndex].setVisibility(View.INVISIBLE);
                    } else {
                        activity.leftRowCells[cardIndex].setVisibility(View.GONE);
                    }
                    break;
                } else {
                    codeIndex++;
                }
            }
        } else if (step == 1) {
            String card = activity.gameState.playerPicker.pickCard(1);
            String containLog = "////// errorororor contain cardrdsrsdrdsrdsrds .." + card;
            int cardIndex;
            for (cardIndex = 0; cardIndex < activity.gameState.rejectedCards.size() && !activity.gameState.rejectedCards.get(cardIndex).contains(card); cardIndex++) {
            }
            while (true) {
                String[] cardCodes = activity.gameState.cardCodes;
                if (codeIndex < cardCodes.length) {
                    if (!card.contains(cardCodes[codeIndex])) {
                        codeIndex++;
                        continue;
                    }
                    if (!activity.isAppInForeground()) {
                        ImageView cardView;
                        int imageRes;
                        if (card.contains(String.valueOf(activity.trumpSuit))) {
                            cardView = activity.midCard;
                            imageRes = activity.gameState.hukumCardImages[codeIndex];
                        } else {
                            cardView = activity.midCard;
                            imageRes = activity.gameState.defaultCardImages[codeIndex];
                        }
                        cardView.setImageResource(imageRes);
                        activity.gameState.winningCards.add(activity.gameState.rejectedCards.get(cardIndex));
                        activity.gameState.dealtCards.set(2, activity.gameState.rejectedCards.get(cardIndex));
                        String errorLog = "////// errorororor .." + activity.gameState.rejectedCards.get(cardIndex) + "....." + cardIndex + "...";
                        activity.gameState.rejectedCards.set(cardIndex, "N-50-0");
                        if (cardIndex == 0) {
                            activity.bottomCardViews[cardIndex].setVisibility(View.INVISIBLE);
                        } else {
                            activity.bottomCardViews[cardIndex].setVisibility(View.GONE);
                        }
                        // In the background DealSecondCardTask follows after 600 ms; otherwise the
                        // card is animated and DealSecondCardDelayTask follows after 600 ms.
                        new Handler().postDelayed(new DealSecondCardTask(activity), 600L);
                        break;
                    }
                    activity.animateBottomCard(cardIndex, codeIndex, card);
                }
                new Handler().postDelayed(new DealSecondCardDelayTask(activity), 600L);
                break;
            }
        }
        if (activity.gameState.dealtCards.get(2) == "N") {
            activity.showIndicator(3);
            new Handler().postDelayed(new RoundStartRunnable(activity), 1000L);
        }
    }

    /**
     * Converts a 1280-based length to pixels: 100 gives 150 when viewportHeight is 1920.
     */
    public static int scaleToWidth(Playing_Activity activity, int value) {
        return GameUtils.viewportHeight * value / 1280;
    }

    /**
     * Left-seat counterpart of animateBottomCard: the card flies to firstCardView and
     * CardImageUpdater runs at 300 ms.
     */
    public final void animateTopCard(int count, int slot, String value) {
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.7F, 1.0F, 1.7F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(250L);
        animation.setFillAfter(false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        int targetX = getScreenX(firstCardView);
        int cardX = getScreenX(leftRowCells[count]);
        float moveX = DebugLog.translationDelta(screenWidth, 20, 1280, cardX, targetX);
        int targetY = getScreenY(firstCardView);
        int cardY = getScreenY(leftRowCells[count]);
        float moveY = DebugLog.translationDelta(screenHeight, 27, 720, cardY, targetY);
        TranslateAnimation translation = new TranslateAnimation(0.0F, moveX, 0.0F, moveY);
        translation.setDuration(300L);
        set.addAnimation(translation);
        set.setFillAfter(false);
        boardView.playThrowCard();
        leftRowCells[count].startAnimation(set);
        new Handler().postDelayed(new CardImageUpdater(this, value, slot, count), 300L);
    }

    /**
     * Screen X through getScreenX, so it includes the window offset; measureTop is the Y
     * counterpart.
     */
    public static int measureLeft(Playing_Activity activity, ImageView view) {
        return activity.getScreenX(view);
    }

    public static long getLastTapTime(Playing_Activity activity) {
        return activity.mLastClickTime;
    }

    /**
     * Returns the stored value so a caller can set and use it in one expression.
     */
    public static long setLastTapTime(Playing_Activity activity, long lastClickTime) {
        activity.mLastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static Dialog getInfoDialog(Playing_Activity activity) {
        return activity.infoDialog;
    }

    public static LinearLayout accessBannerLayout(Playing_Activity activity) {
        return activity.bannerLayout;
    }

    /**
     * Returns the suit-sorted list from normalizeCards, which also sorts the given list in place
     * and rewrites 15 and 16 cards in the piles.
     */
    public static ArrayList filterCards(Playing_Activity activity, ArrayList list) {
        return activity.normalizeCards(list);
    }

    /**
     * Enables every hand card and clears its dim filter.
     */
    public static void clearSelection(Playing_Activity activity) {
        activity.resetCardStates(0);
    }

    /**
     * Counts from first to second on a ValueAnimator and posts UiPostRunnable2 600 ms later.
     */
    public static void adjustSlots(Playing_Activity activity, int first, int second) {
        activity.animateNumber(first, second);
    }

    /**
     * index 0 limits the hand to cards containing the value string, or enables all of them when
     * none does.
     */
    public static void applyCardKey(Playing_Activity activity, int index, String value) {
        activity.updateEnabledCards(index, value);
    }

    public static void accessShowScoreboard(Playing_Activity activity, boolean z) {
        activity.showScoreboard(z);
    }

    /**
     * Runs one pending step after a trick and returns true while there was one; false means
     * RoundFinishPoster was posted.
     */
    public static boolean isTurnOver(Playing_Activity activity) {
        return activity.processPendingScore();
    }

    public static int measureTop(Playing_Activity activity, ImageView view) {
        return activity.getScreenY(view);
    }

    public static void accessRevealResult(Playing_Activity activity, int index) {
        activity.playComputerCard(index);
    }

    /**
     * Dismisses the scoreboard and moves on: true ends the round, false resumes the current one.
     */
    public static void accessHideScoreboard(Playing_Activity activity, boolean z) {
        activity.completegame(z);
    }

    public static boolean accessHasRemainingCards(Playing_Activity activity) {
        return activity.hasRemainingCards();
    }

    /**
     * Deals a new round; it does not clear the piles, which resetGame and completegame do earlier.
     */
    public static void resetRound(Playing_Activity activity) {
        activity.dealCards();
    }

    /**
     * Animates a card between the opponents' rows: 1 from the left row toward the right row, 2 the
     * reverse.
     */
    public static void highlightSlot(Playing_Activity activity, int slot) {
        activity.moveCardsBetweenSlots(slot);
    }

    /**
     * 1 deals toward the user, 2 to the left seat, 3 to the right seat.
     */
    public static void dealCard(Playing_Activity activity, int index) {
        activity.animateCoin(index);
    }

    public static void showHint(Playing_Activity activity, int index) {
        activity.animateCardOut(index);
    }

    public static void accessPlayComputerCard(Playing_Activity activity, int index) {
        activity.playComputerCard(index);
    }

    /**
     * Decides the trick winner and sends the played cards to that seat.
     */
    public static void redraw(Playing_Activity activity) {
        activity.evaluateTrick();
    }

    /**
     * Shows a computer seat's chosen card: 0 the left seat, 1 the right seat.
     */
    public static void hideSlot(Playing_Activity activity, int slot) {
        activity.showPlayedCard(slot);
    }

    public static void accessSaveState(Playing_Activity activity) {
        activity.saveState();
    }

    public static void accessUpdateScoreboard(Playing_Activity activity, int index) {
        activity.updateScoreboard(index);
    }

    /**
     * Sets the turn ring: 0 none, 1 user, 2 left, 3 right.
     */
    public static void advanceLevel(Playing_Activity activity, int step) {
        activity.showIndicator(step);
    }

    public static void accessStartCountdown(Playing_Activity activity) {
        activity.startCountdown();
    }

    /**
     * Starts a new game with zeroed grids and counters.
     */
    public static void accessRestartRound(Playing_Activity activity) {
        activity.resetGame();
    }

    /**
     * Counts the cards of each suit and returns the suit with the strictly highest count. A card
     * counts once, under the first of K, L, F, S that its string contains. Any tie for the top
     * count, and an empty list, end in 'S': with K 3, L 3, F 2, S 2 neither K nor L is strictly
     * highest and the fall-through returns 'S'.
     */
    public final char dominantSuit(ArrayList<String> arrayList) {
        int countK = 0;
        int countL = 0;
        int countF = 0;
        int countS = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contains("K")) {
                countK++;
            } else if (arrayList.get(i).contains("L")) {
                countL++;
            } else if (arrayList.get(i).contains("F")) {
                countF++;
            } else if (arrayList.get(i).contains("S")) {
                countS++;
            }
        }
        ArrayList<Integer> counts = new ArrayList<>();
        counts.add(countK);
        counts.add(countL);
        counts.add(countF);
        counts.add(countS);
        if (countK > countL && countK > countF && countK > countS) {
            return 'K';
        }
        if (countL > countK && countL > countF && countL > countS) {
            return 'L';
        }
        if (countS <= countK || countS <= countL || countS <= countF) {
            if (countF > countK && countF > countL && countF > countS) {
                return 'F';
            }
            if ((countK < countL || countK < countF || countK < countS) && (countL < countK || countL < countF || countL < countS) && (countS < countK || countS < countL || countS < countF)) {
                return 'F';
            }
        }
        return 'S';
    }

    /**
     * Credits a step to one seat and passes the turn to it. The result is the seat code
     * animateToTurn expects: 10 for the user (step 0), 0 for the left seat (step 1), 1 for the
     * right seat (step 2). Any other step returns 10 and changes nothing.
     */
    public final int applyHathStep(int step) {
        if (step == 0) {
            markProgress(step);
            PrintStream out = System.out;
            DebugLog.appendAndPrint(DebugLog.builder("Hath increment .....btm "), counterCurrent[0], out);
            gameState.turnIndex = 0;
            // The user's ring is shown only while cards remain, but 10 is returned either way.
            if (!hasRemainingCards()) {
                return 10;
            }
            showIndicator(1);
            return 10;
        }
        if (step == 1) {
            markProgress(step);
            gameState.turnIndex = 1;
            System.out.println(DebugLog.builder("Hath increment .....lft ").append(counterCurrent[1]).toString());
            showIndicator(2);
            return 0;
        }
        if (step != 2) {
            return 10;
        }
        markProgress(step);
        gameState.turnIndex = 2;
        System.out.println(DebugLog.builder("Hath increment .....rgt ").append(counterCurrent[2]).toString());
        showIndicator(3);
        return 1;
    }

    /**
     * Maps a draw number to a row index: code 101 subtracts 10 and code 110 subtracts 20, so 14
     * with 101 gives 4 and 27 with 110 gives 7. The values 10 and 20 give 0 with any code, and any
     * other code gives 1.
     */
    public final int calcPoints(int value, int code) {
        return value != 10 && value != 20 ? code == 101 ? value - 10 : code == 110 ? value - 20 : 1 : 0;
    }

    /**
     * Scales value from the 1280 reference in integer steps through reference. At viewportHeight
     * 1920, (43, 89, 43) gives 1920 * 89 / 1280 = 133, then 133 * 43 / 89 = 64, then 64 * 43 / 43
     * = 64. Each division rounds down, so a result can differ by a pixel from value * 1920 / 1280.
     */
    public int scaleCardWidth(int value, int reference, int divisor) {
        return GameUtils.viewportHeight * reference / 1280 * divisor / reference * value / divisor;
    }

    // Left offset of the view, summed over its parents up to the root view.
    public final int getAbsoluteLeft(View view) {
        // The recursion stops at the view whose parent is the root view, so the sum is relative to
        // the root, not the screen.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        int left = view.getLeft();
        return getAbsoluteLeft((View) view.getParent()) + left;
    }

    /**
     * Absolute screen X, which includes window and status-bar offsets, unlike getAbsoluteLeft.
     */
    public final int getScreenX(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    // Replaces the 15 and 16 cards with trump-suit codes in the given cards, the table cards and the
    // rejected cards, then returns the given cards grouped by suit (S, F, L, K), highest value first.
    public final ArrayList<String> normalizeCards(ArrayList<String> arrayList) {
        // Every 15 card takes cardCodes[9] and every 16 card cardCodes[1], rebuilt with
        // gameState.trumpSuit, so those two cardCodes entries change during play; resetGame and
        // completegame restore "L-15-0" and "K-16-0".
        int i;
        for (i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                arrayList.set(i, gameState.cardCodes[9]);
            } else if (arrayList.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                arrayList.set(i, gameState.cardCodes[1]);
            }
        }
        for (i = 0; i < gameState.tableCards.size(); i++) {
            if (gameState.tableCards.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                gameState.tableCards.set(i, gameState.cardCodes[9]);
            } else if (gameState.tableCards.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                gameState.tableCards.set(i, gameState.cardCodes[1]);
            }
        }
        for (i = 0; i < gameState.rejectedCards.size(); i++) {
            if (gameState.rejectedCards.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                gameState.rejectedCards.set(i, gameState.cardCodes[9]);
            } else if (gameState.rejectedCards.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                gameState.rejectedCards.set(i, gameState.cardCodes[1]);
            }
        }
        ArrayList<String> arrayList2 = new ArrayList();
        try {
            // The caller's list is sorted in place as well.
            Collections.sort(arrayList);				//sorting cards
            ArrayList arrayList3 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {	//numeric values of the S cards
                if (arrayList.get(i).startsWith("S")) {
                    // A code becomes a number by dropping the dashes and the suit letter: "S-12-0"
                    // gives 120 and "S-9-0" gives 90, so the reversed numeric sort puts 12 before
                    // 9.
                    arrayList3.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("S", "")));
                }
            }
            Collections.sort(arrayList3);				//highest value first
            Collections.reverse(arrayList3);
            for (i = 0; i < arrayList3.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList3.get(i));
                // The number is rebuilt into a code: three digits as a two-digit value and the
                // last digit ("120" to "12-0"), two digits as one and one ("90" to "9-0").
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : String.valueOf(stringBuilder2.charAt(0)) + '-' + stringBuilder2.charAt(1);
                arrayList2.add("S" + '-' + str);
            }
            ArrayList arrayList4 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("F")) {
                    arrayList4.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("F", "")));
                }
            }
            Collections.sort(arrayList4);
            Collections.reverse(arrayList4);
            for (i = 0; i < arrayList4.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList4.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("F" + '-' + str);
            }
            ArrayList arrayList5 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("L")) {
                    arrayList5.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("L", "")));
                }
            }
            Collections.sort(arrayList5);
            Collections.reverse(arrayList5);
            for (i = 0; i < arrayList5.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList5.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("L" + '-' + str);
            }
            ArrayList arrayList6 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("K")) {
                    arrayList6.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("K", "")));
                }
            }
            Collections.sort(arrayList6);
            Collections.reverse(arrayList6);
            for (i = 0; i < arrayList6.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList6.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("K" + '-' + str);
            }
        } catch (Exception e) {
            String message = "right11     " + e;
        }
        return arrayList2;
    }

    /**
     * Flies hand slot i toward dealerView, the user's played-card view: it shrinks to 0.8 and
     * moves over 300 ms, the move aiming 10 units left of and 25 units above dealerView's screen
     * corner. AnimationEndListener takes over when it ends.
     */
    public final void animateCardOut(int i) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(false);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setStartOffset(50);
        rotateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        float x = getScreenX(dealerView) - (getScreenX(cardSlots[i]) + ((screenWidth * 10) / 1280));
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, x, 0.0f, getScreenY(dealerView) - (getScreenY(cardSlots[i]) + (screenHeight * 25) / 720));
        translateAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(false);
        cardSlots[i].startAnimation(animationSet);
        animationSet.setAnimationListener(new AnimationEndListener(this));
    }

    /**
     * UiPostRunnable2 runs 600 ms later even when the animator was skipped, 100 ms after a full
     * run would end.
     */
    public final void animateNumber(int i, int i2) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(i, i2);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ResultTextUpdater(this));
        if (this.animationsEnabled) {
            valueAnimator.start();
        }
        new Handler().postDelayed(new UiPostRunnable2(this), 600);
    }

    /**
     * Makes the user follow suit. Only i 0 acts: every hand card is enabled, then those not
     * containing str are disabled and dimmed. If none contains it, as with an "L" lead and no L in
     * hand, resetCardStates(0) enables all again. A nonzero i only reaches resetCardStates with
     * that i, which does nothing.
     */
    public final void updateEnabledCards(int i, String str) {
        for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
            if (i == 0) {
                cardSlots[i3].setEnabled(true);
            }
        }
        int i2 = 0;
        for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
            if (i == 0) {
                if (gameState.discardPile.get(i3).contains(String.valueOf(str))) {
                    i2++;
                } else {
                    cardSlots[i3].setEnabled(false);
                    cardSlots[i3].setColorFilter(dimColor);
                }
            }
        }
        if (i2 == 0) {
            resetCardStates(i);
        }
    }

    /**
     * Stores one half of a withdraw exchange. Move 0 keeps the card taken from the opponent and
     * its row index, then enables the history row for the next tap. Move 1 keeps the card given
     * back, shows it face up in the opponent's emptied slot and writes it into that opponent's
     * list. swapCards must already hold two entries, which showWithdrawDialog adds.
     */
    public final void recordMove(int i, String str, int i2) {
        if (i == 0) {
            swapCards.set(0, str);
            selectedPositions[0] = i2;
            DebugLog.builder("..-----------------").append(this.swapCards).toString();
            for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
                Closecard_img[i3].setEnabled(true);
                Closecard_img[i3].setColorFilter(clearColor);
            }
        }
        if (i == 1) {
            swapCards.set(1, str);
            selectedPositions[1] = i2;
            set2(swapCards.get(1), 1, selectedPositions[0]);
            if (playerMode == 1) {
                gameState.tableCards.set(selectedPositions[0], swapCards.get(1));
            } else if (playerMode == 2) {
                gameState.rejectedCards.set(selectedPositions[0], swapCards.get(1));
            }
        }
    }

    /**
     * Trades card str of the user's hand for card str2 of an opponent: i 1 works with tableCards
     * (left), 2 with rejectedCards (right). Every equal copy is replaced, and any other i changes
     * nothing.
     */
    public final void swapEverCount(int i, String str, String str2) {
        int i2;
        if (i == 1) {
            for (i2 = 0; i2 < gameState.discardPile.size(); i2++) {
                if (gameState.discardPile.get(i2).equals(str)) {
                    gameState.discardPile.set(i2, str2);
                }
            }
            for (i2 = 0; i2 < gameState.tableCards.size(); i2++) {
                if (gameState.tableCards.get(i2).equals(str2)) {
                    gameState.tableCards.set(i2, str);
                }
            }
        } else if (i == 2) {
            for (i2 = 0; i2 < gameState.discardPile.size(); i2++) {
                if (gameState.discardPile.get(i2).equals(str)) {
                    gameState.discardPile.set(i2, str2);
                }
            }
            for (i2 = 0; i2 < gameState.rejectedCards.size(); i2++) {
                if (gameState.rejectedCards.get(i2).equals(str2)) {
                    gameState.rejectedCards.set(i2, str);
                }
            }
        }
    }

    /**
     * Shows the raised image for code index i2 on slot i and remembers both in bidTotal and
     * lastPickIndex so the card can be restored later; str is not read.
     */
    public final void selectCard(String str, int i, int i2) {
        bidTotal = i;
        lastPickIndex = i2;
        cardSlots[i].setImageResource(gameState.selectedCardImages[i2]);
    }

    /**
     * True while some index still has an unplayed card in any hand. An index counts as finished
     * only when discardPile, tableCards and rejectedCards all hold an "N" code there, so both
     * opponent lists must be at least as long as discardPile.
     */
    public final boolean hasRemainingCards() {
        int i = 0;
        for (int i2 = 0; i2 < gameState.discardPile.size(); i2++) {
            if (gameState.discardPile.get(i2).contains("N") && gameState.tableCards.get(i2).contains("N")) {
                if (gameState.rejectedCards.get(i2).contains("N")) {
                    i++;
                }
            }
        }
        return gameState.discardPile.size() != i;
    }

    /**
     * Converts a 720-based length through screenScaler.displayWidth: 100 gives 150 when it is
     * 1080.
     */
    public final int scaleHeight(int i) {
        return this.screenScaler.displayWidth * i / 720;
    }

    /**
     * Plain proportion on the 1280 reference; setupViews passes screenWidth, so (77, 1920) gives
     * 115.
     */
    public int scaleWidth(int i, int i2) {
        return (i * i2) / 1280;
    }

    public final int getAbsoluteTop(View view) {
        return view.getParent() == view.getRootView() ? view.getTop() : view.getTop() + getAbsoluteTop((View) view.getParent());
    }

    public final int getScreenY(ImageView imageView) {
        int[] iArr = new int[2];
        imageView.getLocationOnScreen(iArr);
        return iArr[1];
    }

    /**
     * Lays out the table info panel; text sizes use scaleToScreen on width-based units, and the
     * panel starts INVISIBLE until the table info menu item shows it.
     */
    public final void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.ivLineGti);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.bottomMargin = GameUtils.scaleWidth(15);
        imageView.setLayoutParams(layoutParams);
        TextView textView = (TextView) findViewById(R.id.tvTitleGti);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvBootAmtGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        bootAmountView = (TextView) findViewById(R.id.tvBootAmtGti);
        bootAmountView.setTextSize(0, scaleToScreen(28));
        bootAmountView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        bootAmountView.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvTableNameGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        balanceText = (TextView) findViewById(R.id.tvTableNameGti);
        balanceText.setTextSize(0, scaleToScreen(28));
        balanceText.setPadding(0, scaleHeight(6), 0, 0);
        balanceText.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvMinChipsGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        lastScoreText = (TextView) findViewById(R.id.tvMinChipsGti);
        lastScoreText.setTextSize(0, scaleToScreen(28));
        lastScoreText.setPadding(0, scaleHeight(6), 0, 0);
        lastScoreText.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvPointsTextGti);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        pointsView = (TextView) findViewById(R.id.tvPointsGti);
        pointsView.setTextSize(0, scaleToScreen(28));
        pointsView.setVisibility(8);
        pointsView.setPadding(0, scaleHeight(6), 0, 0);
        pointsView.setTypeface(fontHolder2.typeface, 1);
        panelLayout = (LinearLayout) findViewById(R.id.llTableInfo);
        panelLayout.setVisibility(4);
        panelLayout.setPadding(scaleToScreen(60), 0, scaleToScreen(60), 0);
    }

    /**
     * Rebuilds the withdraw dialog for player 1 (left name, playerInfos[0]) or player 2 (right name,
     * playerInfos[1]). It replaces exitDialog and the turn_txt, selection_txt, card-row and card-image
     * fields, so earlier references to them become stale.
     */
    public void showWithdrawDialog(int playerIndex, int scoreValue) {
        playerMode = playerIndex;

        // A new dialog is built on every call, with new card views added to its rows.
        exitDialog = new Dialog(this, R.style.Transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.withdraw_card);
        FrameLayout frm_main = (FrameLayout) exitDialog.findViewById(R.id.main_frm_withdraw);
        FrameLayout.LayoutParams params33 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frm_main.setLayoutParams(params33);

        // Two circular pictures: the opponent's avatar from playerInfos and the user's own
        // picture.
        CircularImageView withdrawCard = (CircularImageView) exitDialog.findViewById(R.id.user_image1);
        CircularImageView msgUserPic = (CircularImageView) exitDialog.findViewById(R.id.user_image2);
        LinearLayout.LayoutParams params19 = (LinearLayout.LayoutParams) withdrawCard.getLayoutParams();
        params19.width = screenWidth * 176 / 1280;
        params19.height = params19.width * 176 / 176;
        params19 = (LinearLayout.LayoutParams) msgUserPic.getLayoutParams();
        params19.width = screenWidth * 176 / 1280;
        params19.height = params19.width * 176 / 176;
        if (PreferenceManager.getUserPicture().equals("")) {
            msgUserPic.setImageResource(PreferenceManager.getProfilePic());
        } else {
            try {
                msgUserPic.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            } catch (OutOfMemoryError e) {
            }
        }
        // Only the left-seat lookup is wrapped in a try, so a bad image key there leaves the
        // default picture.
        if (playerIndex == 1) {
            try {
                withdrawCard.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(0)
                        .get(screenScaler.imageKey)) - 1]);
            } catch (Exception ex) {
            }
        } else if (playerIndex == 2) {
            withdrawCard.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(1)
                    .get(screenScaler.imageKey)) - 1]);
        }

        FrameLayout header = (FrameLayout) exitDialog.findViewById(R.id.frm_top);
        params19 = (LinearLayout.LayoutParams) header.getLayoutParams();
        params19.width = screenWidth * 690 / 1280;
        params19.height = params19.width * 216 / 690;
        header = (FrameLayout) exitDialog.findViewById(R.id.frm_bottom);
        params19 = (LinearLayout.LayoutParams) header
                .getLayoutParams();
        params19.width = screenWidth * 690 / 1280;
        params19.height = params19.width * 216 / 690;
        LinearLayout rCenter = (LinearLayout) exitDialog
                .findViewById(R.id.cen_Layout);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = screenWidth * 176 / 1280;
        params19.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        rCenter = (LinearLayout) exitDialog
                .findViewById(R.id.center_L_Layout);
        int h1 = (int) (screenWidth * 700 / 1280);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params19.height = h1 * 150 / 700;

        rCenter = (LinearLayout) exitDialog.findViewById(R.id.ctr_bottom);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = screenWidth * 720 / 1280;
        params19.gravity = Gravity.BOTTOM;
        params19.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params19.leftMargin = screenWidth * 35 / 1280;

        turn_txt = (TextView) exitDialog.findViewById(R.id.turn_txt);
        selection_txt = (TextView) exitDialog.findViewById(R.id.selection_txt);
        LinearLayout.LayoutParams txt_param = (LinearLayout.LayoutParams) turn_txt.getLayoutParams();
        txt_param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        LinearLayout.LayoutParams txt_param1 = (LinearLayout.LayoutParams) selection_txt.getLayoutParams();
        txt_param1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;


        top_user_card_linear = (LinearLayout) exitDialog.findViewById(R.id.top_user_card_linear);
        bottom_user_card_linear = (LinearLayout) exitDialog.findViewById(R.id.bottom_user_card_linear);
        user_name = (TextView) exitDialog.findViewById(R.id.user_name);
        btm_user_name = (TextView) exitDialog.findViewById(R.id.btm_user_name);
        turn_txt = (TextView) exitDialog.findViewById(R.id.turn_txt);
        selection_txt = (TextView) exitDialog.findViewById(R.id.selection_txt);
        turn_txt = (TextView) exitDialog.findViewById(R.id.turn_txt);
        selection_txt = (TextView) exitDialog.findViewById(R.id.selection_txt);

        user_name.setTypeface(fontHolder.typeface);
        btm_user_name.setTypeface(fontHolder.typeface);
        turn_txt.setTypeface(fontHolder.typeface);
        selection_txt.setTypeface(fontHolder.typeface);

        if (playerIndex == 1) {

            selection_txt.setText("Select a card from " + leftNameText.getText() + "'s cards to withdraw card");
            user_name.setText(leftNameText.getText());

        } else if (playerIndex == 2) {
            selection_txt.setText("Select a card from " + rightNameText.getText() + "'s cards to withdraw card");
            user_name.setText(rightNameText.getText());
        }

        btm_user_name.setText(PreferenceManager.getUserName() + "");


        selection_txt.setTextSize(0, screenScaler.scaleHeightFloat(30.0F));
        turn_txt.setTextSize(0, screenScaler.scaleHeightFloat(30.0F));
        user_name.setTextSize(0, screenScaler.scaleHeightFloat(30.0F));
        btm_user_name.setTextSize(0, screenScaler.scaleHeightFloat(30.0F));


        top_user_card_linear.setOnClickListener(this);
        bottom_user_card_linear.setOnClickListener(this);

        top_user_card_linear.bringToFront();
        bottom_user_card_linear.bringToFront();


        // Two blank entries are appended on every call. swapCards is not cleared here.
        swapCards.add(" ");
        swapCards.add(" ");

        int w = screenWidth * 119 / 1280;
        int h = (int) (w * 180 / 119);
        LinearLayout.LayoutParams lp_img;

        // Assign sized to cards
        for (int i = 0; i < 10; i++) {
            if (i == 0) {

                lp_img = new LinearLayout.LayoutParams(w, h);


                cardback_img[i] = new ImageView(getApplicationContext());
                cardback_img[i].setLayoutParams(lp_img);
                cardback_img[i].setImageResource(R.drawable.back_card);
                top_user_card_linear.addView(cardback_img[i]);
                cardback_img[i].setOnClickListener(cardClickListener2);
                cardback_img[i].setVisibility(View.VISIBLE);

                Closecard_img[i] = new ImageView(getApplicationContext());
                Closecard_img[i].setLayoutParams(lp_img);
                Closecard_img[i].setImageResource(R.drawable.back_card);
                bottom_user_card_linear.addView(Closecard_img[i]);
                Closecard_img[i].setOnClickListener(cardClickListener2);
                Closecard_img[i].setVisibility(View.VISIBLE);

                set2(gameState.discardPile.get(i), 0, i);

            } else {

                lp_img = new LinearLayout.LayoutParams(w, h);
                lp_img.leftMargin = -(w / 2);
                cardback_img[i] = new ImageView(getApplicationContext());
                cardback_img[i].setLayoutParams(lp_img);
                cardback_img[i].setImageResource(R.drawable.back_card);
                top_user_card_linear.addView(cardback_img[i]);
                cardback_img[i].setOnClickListener(cardClickListener2);
                cardback_img[i].setVisibility(View.VISIBLE);


                Closecard_img[i] = new ImageView(getApplicationContext());
                Closecard_img[i].setLayoutParams(lp_img);
                Closecard_img[i].setImageResource(R.drawable.back_card);
                bottom_user_card_linear.addView(Closecard_img[i]);
                Closecard_img[i].setOnClickListener(cardClickListener2);
                Closecard_img[i].setVisibility(View.VISIBLE);

                set2(gameState.discardPile.get(i), 0, i);
            }

        }

        lp_img = new LinearLayout.LayoutParams(w, h);

        lp_img.leftMargin = -(w / 2);

        // Eleventh bottom slot for the card taken from the opponent; it gets no image until
        // handleCardClick redraws the history row.
        Closecard_img[10] = new ImageView(getApplicationContext());
        Closecard_img[10].setLayoutParams(lp_img);
        bottom_user_card_linear.addView(Closecard_img[10]);
        Closecard_img[10].setOnClickListener(cardClickListener2);
        Closecard_img[10].setVisibility(View.VISIBLE);


        // history restarts as a copy of the hand, and the hand cards of the bottom row stay dimmed
        // and disabled until recordMove with move 0 enables them.
        gameState.history.clear();

        for (int m = 0; m < gameState.discardPile.size(); m++) {

            Closecard_img[m].setEnabled(false);
            Closecard_img[m].setColorFilter(dimColor);

            gameState.history.add(gameState.discardPile.get(m));
        }

        exitDialog.setCancelable(false);

        if (!this.isFinishing()) {
            exitDialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            exitDialog.show();
            DebugLog.styleDialog(Playing_Activity.this, exitDialog.getWindow()
                    .getDecorView());
            exitDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }


    }


    /**
     * Finds the cardCodes entry containing both the suit and the value of id and sets its image on
     * one withdraw-dialog card: status 1 on the opponent's cardback_img[index], status 0 on the
     * user's Closecard_img[index]. Trump cards use the hukum image. Every matching code sets the
     * image, so the last match wins; cardCodes must be at least as long as defaultCardImages.
     */
    public final void set2(String id, int status, int index) {

        String suit = gameState.getSuit(id);


        int value = gameState.getValue(id);


        for (int k = 0; k < gameState.defaultCardImages.length; k++) {


            if (gameState.cardCodes[k].contains(suit)) {

                if (gameState.cardCodes[k].contains(String.valueOf(value))) {
                    if (status == 1) {
                        if (suit.contains(String.valueOf(gameState.trumpSuit))) {
                            cardback_img[index]
                                    .setImageResource(gameState.hukumCardImages[k]);
                        } else {
                            cardback_img[index]
                                    .setImageResource(gameState.defaultCardImages[k]);
                        }
                    }

                    if (status == 0) {
                        if (suit.contains(String.valueOf(gameState.trumpSuit))) {
                            Closecard_img[index]
                                    .setImageResource(gameState.hukumCardImages[k]);
                        } else {
                            Closecard_img[index]
                                    .setImageResource(gameState.defaultCardImages[k]);
                        }
                    }
                }

            }
        }

    }


    /**
     * isBoat true ends a round. activePlayer counts finished rounds against maxRounds: starting at 0
     * with maxRounds 3, the third call ends the game.
     */
    public final void completegame(boolean isBoat) {
        if (isBoat) {
            bootDialog.dismiss();
            busy = false;
            activePlayer++;
            boardView.playButtonClick();

            // More rounds remain: dealtCards, the piles, the trump, hand counts and dots are
            // cleared, the 15 and 16 codes restored, the deck refilled, and ActivityRefreshTask
            // posted a second later.
            if (activePlayer < maxRounds) {

                // More rounds remain: reset the board for the next one
                showIndicator(0);

                cardSelected = false;
                gameState.dealtCards.set(0, "N");
                gameState.dealtCards.set(1, "N");
                gameState.dealtCards.set(2, "N");

                gameState.cardCodes[1] = "K-16-0";
                gameState.cardCodes[9] = "L-15-0";

                gameState.discardPile.clear();
                gameState.tableCards.clear();
                gameState.rejectedCards.clear();
                gameState.winningCards.clear();
                gameState.trumpSuit = 'N';
                trumpSuit = 'N';
                gameState.handCounts[0] = 0;
                gameState.handCounts[1] = 0;
                gameState.handCounts[2] = 0;
                counterCurrent[0] = 0;
                counterCurrent[1] = 0;
                counterCurrent[2] = 0;

                bottomScoreText.setText("");
                leftScoreText.setText("");
                rightScoreText.setText("");

                closeButton.setEnabled(false);
                closeButton.setColorFilter(dimColor);

                for (int i = 0; i < 10; i++) {

                    bottomRoundImages[i].setVisibility(View.INVISIBLE);
                    counterDotsTwo[i].setVisibility(View.INVISIBLE);
                    counterDotsThree[i].setVisibility(View.INVISIBLE);

                }

                layoutIcons();

                for (int i = 0; i < gameState.normalCardImages.length; i++) {

                    gameState.normalCardImages[i] = gameState.defaultCardImages[i];
                }

                timerAnimator.cancel();

                hukumIcon.setImageResource(0);
                try
                {
                    new Handler().postDelayed(new ActivityRefreshTask(Playing_Activity.this), 1000);
                }
                catch (Exception e){}

            } else {

                // Last round played: close the game and report back to the dashboard
                busy = false;
                // Last round: the boot is cleared for the next table, the activity finishes, an
                // interstitial may show, and the dashboard gets message 8888. arg1 is
                // lastDealIndex and arg2 is 0 or 100 by bootFailed when the boot was charged;
                // otherwise arg1 is 0 and arg2 keeps the Message default of 0.
                screenScaler.setIndex = 0;
                finish();
                showInterstitialIfNeeded();
                if (TalsavoDashBoard.handler != null) {

                    Message mess1 = new Message();
                    mess1.what = 8888;

                    if (cardsDealt){
                        mess1.arg1 = lastDealIndex;

                        if (bootFailed)
                            mess1.arg2 = 0;
                        else if (!bootFailed)
                            mess1.arg2 = 100;
                    }
                    else
                        mess1.arg1 = 0;

                    TalsavoDashBoard.handler.sendMessage(mess1);
                }
            }

        } else if (!isBoat) {
            busy = false;
            boardView.playButtonClick();

            bootDialog.dismiss();

            // false resumes the current round from dealtCards, where slot 0 is the user's card, 1
            // the left seat's and 2 the right seat's, "N" when empty. With nothing played, only
            // the right seat played, or both opponents played, the user moves next; after
            // opponents' plays the hand is limited to the suit of dealtCards[2] or dealtCards[1].
            // Other combinations leave play as it is.
            if (gameState.dealtCards.get(0).equals("N") && gameState.dealtCards.get(1).equals("N") && gameState.dealtCards.get(2).equals("N")) {

                postThrottledUpdate();
                showIndicator(1);
            } else if (gameState.dealtCards.get(0).equals("N") && gameState.dealtCards.get(1).equals("N") && !gameState.dealtCards.get(2).equals("N")) {
                postThrottledUpdate();
                showIndicator(1);
                updateEnabledCards(0, gameState.getSuit(gameState.dealtCards.get(2)));


            } else if (gameState.dealtCards.get(0).equals("N") && !gameState.dealtCards.get(1).equals("N") && !gameState.dealtCards.get(2).equals("N")) {
                postThrottledUpdate();
                showIndicator(1);
                updateEnabledCards(0, gameState.getSuit(gameState.dealtCards.get(1)));

            } else if (!gameState.dealtCards.get(0).equals("N") && gameState.dealtCards.get(1).equals("N") && gameState.dealtCards.get(2).equals("N")) {
            } else if (!gameState.dealtCards.get(0).equals("N") && gameState.dealtCards.get(1).equals("N") && !gameState.dealtCards.get(2).equals("N")) {
            } else if (!gameState.dealtCards.get(0).equals("N") && !gameState.dealtCards.get(1).equals("N") && gameState.dealtCards.get(2).equals("N")) {
            } else if (!gameState.dealtCards.get(0).equals("N") && !gameState.dealtCards.get(1).equals("N") && !gameState.dealtCards.get(2).equals("N")) {
            }
        }

    }

    /**
     * Runs the next pending step after a trick and returns true, or returns false when none is
     * left. The order is the dealPositions moves, then the pendingDraws animations, then a
     * withdraw dialog for the left and then the right seat's gameState.scores. Each step zeroes or
     * lowers its own counter, so repeated calls work through the list; the last call posts
     * RoundFinishPoster after 800 ms.
     */
    public final boolean processPendingScore() {

        // Trace text; it is built but never logged
        new StringBuilder("need to complete score---------2222     ").append(dealPositions[0]).append(" ....")
                .append(dealPositions[1]).toString();

        if (dealPositions[0] != 0) {
            scoreStepCount = dealPositions[0];


            moveCardsBetweenSlots(1);

            dealPositions[0] = 0;
            return true;
        } else if (dealPositions[1] != 0) {

            scoreStepCount = dealPositions[1];

            moveCardsBetweenSlots(2);
            dealPositions[1] = 0;
            return true;
        } else if (pendingDraws[0] != 0 && pendingDraws[0] > 0) {

            animateRandomCard(1);
            pendingDraws[0] = pendingDraws[0] - 1;
            return true;
        } else if (pendingDraws[1] != 0 && pendingDraws[1] > 0) {
            animateRandomCard(2);
            pendingDraws[1] = pendingDraws[1] - 1;
            return true;
        }

        new StringBuilder("need to complete score---------- ..44. ").append(gameState.scores[0]).append("....")
                .append(gameState.scores[1]).toString();

        if (gameState.scores[0] != 0) {

            new StringBuilder("need to complete score---------- ..44. ").append(gameState.scores[0]).toString();
            pendingRejectValue = gameState.scores[0];
            showWithdrawDialog(1, gameState.scores[0]);

            gameState.scores[0] = 0;

            return true;
        } else if (gameState.scores[1] != 0) {
            pendingRejectValue = gameState.scores[1];
            showWithdrawDialog(2, gameState.scores[1]);
            gameState.scores[1] = 0;

            return true;
        } else {
            new Handler().postDelayed(new RoundFinishPoster(this), 800);
            return false;
        }
    }

    /**
     * Scales a length from the 1280 reference. scaleToScreen(119) is 178 at viewportHeight 1920.
     */
    public final int scaleToScreen(int x) {
        return (GameUtils.viewportHeight * x) / 1280;
    }


    // Disabling cards
    public final void disablePlayerCards() {
        // Only slots below discardPile.size() are greyed. dimColor is a semi-transparent grey,
        // and cardSlots must be filled up to that size.
        for (int i = 0; i < gameState.discardPile.size(); i++) {
            cardSlots[i].setEnabled(false);

            cardSlots[i].setColorFilter(dimColor); // Dark filter
        }
    }


    /**
     * Flies the revealed opponent card from cardback_img[sourceIndex] to the hidden history slot
     * Closecard_img[targetIndex] over 1000 ms; CardFlipEndListener receives both indices when it
     * lands.
     */
    public final void onCardPicked(int sourceIndex, int targetIndex) {

        TranslateAnimation animate = new TranslateAnimation(0.0f,
                getScreenX(Closecard_img[targetIndex])
                        - getScreenX(cardback_img[sourceIndex]), 0.0f,
                getScreenY(Closecard_img[targetIndex])
                        - getScreenY(cardback_img[sourceIndex]));
        animate.setDuration(1000);
        animate.setFillAfter(false);
        cardback_img[sourceIndex].startAnimation(animate);
        // clearColor is fully transparent, so this filter removes the grey dimming.
        cardback_img[sourceIndex].setColorFilter(clearColor);
        animate.setAnimationListener(new CardFlipEndListener(this, sourceIndex, targetIndex));


    }


    /**
     * The importance of this app's own process tells whether it is in the foreground.
     */
    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    // Sizes below are scaled from a 1280x720 reference layout.
    public final void setupViews() {
        cardContainerC = (FrameLayout) findViewById(R.id.activity_playing_);
        cardContainerC.setOnClickListener(this);
        cardContainerR = (FrameLayout) findViewById(R.id.main_mode_Frame);
        selectedHukam = (ImageView) findViewById(R.id.selected_hukam);
        closeButton = (ImageView) findViewById(R.id.scorebord_selection);
        hukumIcon = (ImageView) findViewById(R.id.hukum_icon);
        hukumIcon.setOnClickListener(this);
        hukumIcon.setImageResource(0);
        hukumIcon.setVisibility(View.GONE);
        roundButton = (TextView) findViewById(R.id.img_btn_round);
        bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootIcon = (ImageView) findViewById(R.id.boot_icon);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        bootValueFrame.setVisibility(View.GONE);
        dealerView = (ImageView) findViewById(R.id.user_crd_play);
        firstCardView = (ImageView) findViewById(R.id.leftuser_crd_play);
        midCard = (ImageView) findViewById(R.id.rightuser_crd_play);
        left_user_pic_frame = (CircularImageView) findViewById(R.id.user_pro_left);
        right_user_pic_frame = (CircularImageView) findViewById(R.id.user_pro_right);
        bottom_user_pic_frame = (CircularImageView) findViewById(R.id.user_pro_bottom);
        actionButton = (ImageView) findViewById(R.id.img_setting);
        coinImage = (ImageView) findViewById(R.id.img_coin);
        bottomFrame = (FrameLayout) findViewById(R.id.frm_coins_bkg);
        backLabel = (TextView) findViewById(R.id.img_btn_chips);
        pot_img_text = (TextView) findViewById(R.id.txt_coin);
        leftScoreText = (TextView) findViewById(R.id.user_score_left);
        leftNameText = (TextView) findViewById(R.id.left_user_name);
        rightScoreText = (TextView) findViewById(R.id.user_score_right);
        rightNameText = (TextView) findViewById(R.id.rigth_user_name);
        bottomScoreText = (TextView) findViewById(R.id.user_score_bottom);
        bottom_user_name_view = (TextView) findViewById(R.id.bottom_user_name);
        backMenuFrame = (FrameLayout) findViewById(R.id.back_menu_frame);
        bottomScoreText.setText("");
        leftScoreText.setText("");
        rightScoreText.setText("");
        leftScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rightScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        bottomScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        actionButton.setOnClickListener(this);
        closeIcon = (ImageView) findViewById(R.id.close_menu);
        exitIcon = (ImageView) findViewById(R.id.exit_icon);
        exitText = (TextView) findViewById(R.id.exit_text);
        deckImageL = (ImageView) findViewById(R.id.table_info_iocn);
        soundIcon = (ImageView) findViewById(R.id.sound_icon);
        deckImageP = (ImageView) findViewById(R.id.vibrate_icon);
        rowLabelF = (TextView) findViewById(R.id.table_info_text);
        deckImageH = (ImageView) findViewById(R.id.help_icon);
        helpText = (TextView) findViewById(R.id.help_text);
        centerImage = (ImageView) findViewById(R.id.help_arrow);
        centerImage.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams deckLayout = (LinearLayout.LayoutParams) deckImageH.getLayoutParams();
        deckLayout.width = scaleWidth(77, screenWidth);
        deckLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams exitIconLayout = (LinearLayout.LayoutParams) exitIcon.getLayoutParams();
        exitIconLayout.width = scaleWidth(77, screenWidth);
        exitIconLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams tableInfoLayout = (LinearLayout.LayoutParams) deckImageL.getLayoutParams();
        tableInfoLayout.width = scaleWidth(77, screenWidth);
        tableInfoLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams vibrateIconLayout = (LinearLayout.LayoutParams) deckImageP.getLayoutParams();
        vibrateIconLayout.width = scaleWidth(77, screenWidth);
        vibrateIconLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams soundIconLayout = (LinearLayout.LayoutParams) soundIcon.getLayoutParams();
        soundIconLayout.width = scaleWidth(77, screenWidth);
        soundIconLayout.height = scaleCardWidth(77, 77, 77);
        rowLabelG = (TextView) findViewById(R.id.vibrate_text);
        hintCheckBox = (CheckBox) findViewById(R.id.vibrate_check);
        rowLabelE = (TextView) findViewById(R.id.sound_text);
        soundCheckBox = (CheckBox) findViewById(R.id.sound_check);
        slotGLayout = (LinearLayout) findViewById(R.id.tableinfo_layout);
        helpLayout = (LinearLayout) findViewById(R.id.help_layout);
        exitLayout = (LinearLayout) findViewById(R.id.exit_layout);
        messageText = (TextView) findViewById(R.id.message_text);
        messageText.setVisibility(View.GONE);
        closeIcon.setOnClickListener(this);
        exitIcon.setOnClickListener(this);
        exitText.setOnClickListener(this);
        rowLabelF.setOnClickListener(this);
        deckImageL.setOnClickListener(this);
        centerImage.setOnClickListener(this);
        deckImageH.setOnClickListener(this);
        helpText.setOnClickListener(this);
        soundCheckBox.setChecked(PreferenceManager.isSound());
        if (PreferenceManager.isSound()) {
            soundIcon.setImageResource(R.drawable.icnsoundon);
        } else if (!PreferenceManager.isSound()) {
            soundIcon.setImageResource(R.drawable.icnsoundoff);
        }
        hintCheckBox.setChecked(PreferenceManager.isVibrate());
        if (PreferenceManager.isVibrate()) {
            deckImageP.setImageResource(R.drawable.icnvibrationon);
        } else if (!PreferenceManager.isVibrate()) {
            deckImageP.setImageResource(R.drawable.icnvibrationoff);
        }
        hintCheckBox.setOnCheckedChangeListener(this);
        soundCheckBox.setOnCheckedChangeListener(this);
        backLabel.setOnClickListener(this);
        // Boot coins start where computeLayout put each seat: the user at (bottomBootLeftMargin,
        // pendingCount), the left seat at (centerX, bonusCount), the right at (cardOffsetJ,
        // cardOffsetK). animateCardsToCenter measures its moves from these.
        bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        leftBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);
        movingCardImageJ = (ImageView) findViewById(R.id.right_user_boot_amount);
        int amountSize = (screenWidth * 48) / 1280;
        FrameLayout.LayoutParams amountParams = (FrameLayout.LayoutParams) bottomBootAmount.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        amountParams.leftMargin = bottomBootLeftMargin;
        amountParams.topMargin = pendingCount;
        bottomBootAmount.setLayoutParams(amountParams);
        amountParams = (FrameLayout.LayoutParams) leftBootAmount.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        amountParams.leftMargin = centerX;
        amountParams.topMargin = bonusCount;
        leftBootAmount.setLayoutParams(amountParams);
        amountParams = (FrameLayout.LayoutParams) movingCardImageJ.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        amountParams.leftMargin = cardOffsetJ;
        amountParams.topMargin = cardOffsetK;
        movingCardImageJ.setLayoutParams(amountParams);
        bottomBootAmount.setVisibility(View.INVISIBLE);
        leftBootAmount.setVisibility(View.INVISIBLE);
        movingCardImageJ.setVisibility(View.INVISIBLE);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        currentAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        cardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.profile_progress_ring_scale);
        // The second call wins: -1 is Animation.INFINITE, so the ring pulses until cleared.
        cardAnimation.setRepeatCount(1);
        cardAnimation.setRepeatCount(-1);
        FrameLayout.LayoutParams profileParams = (FrameLayout.LayoutParams) firstCardView.getLayoutParams();
        // Played-card views are 108 by 145 units, 162 by 217 px at 1920 wide.
        int cardW = (screenWidth * 108) / 1280;
        int cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams = (FrameLayout.LayoutParams) midCard.getLayoutParams();
        cardW = (screenWidth * 108) / 1280;
        cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams.leftMargin = (screenWidth * 210) / 1280;
        profileParams = (FrameLayout.LayoutParams) dealerView.getLayoutParams();
        cardW = (screenWidth * 108) / 1280;
        cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams.topMargin = (screenHeight * 110) / 720;
        profileParams.gravity = Gravity.CENTER_HORIZONTAL;
        try {
            LinearLayout.LayoutParams closeLayout = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
            int closeSize = (screenWidth * 86) / 1280;
            closeSize = (closeSize * 86) / 86;
            closeLayout.width = closeSize;
            closeLayout.height = closeSize;
            closeLayout.rightMargin = (screenWidth * 20) / 1280;
            closeLayout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            FrameLayout.LayoutParams hukamLayout = (FrameLayout.LayoutParams) selectedHukam.getLayoutParams();
            int hukamSize = (screenWidth * 80) / 1280;
            hukamSize = hukamSize * 80 / 80;
            hukamLayout.width = hukamSize;
            hukamLayout.height = hukamSize;
            hukamLayout.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumLayout = (FrameLayout.LayoutParams) hukumIcon.getLayoutParams();
            int hukumSize = (screenWidth * 80) / 1280;
            hukumSize = hukumSize * 80 / 80;
            hukumLayout.width = hukumSize;
            hukumLayout.height = hukumSize;
            hukumLayout.gravity = Gravity.RIGHT | Gravity.TOP;
        } catch (Exception e) {
            String s = "errororororor,,,,,,,,,333,,,,,,,,,,,,,,, " + e;
            DebugLog.report();
        }
        hukumIcon.setImageResource(0);
        closeButton.setOnClickListener(this);
        closeButton.setEnabled(false);
        closeButton.setColorFilter(dimColor);
        leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        bottomUserCardLayout2 = (LinearLayout) findViewById(R.id.bottom_user_card_linear);
        rightUserCardLayout = (LinearLayout) findViewById(R.id.right_user_card_linear);
        leftRoundLayout = (LinearLayout) findViewById(R.id.left_round_linear);
        bottomRoundLayout = (LinearLayout) findViewById(R.id.bottom_round_linear);
        rightRoundLayout = (LinearLayout) findViewById(R.id.right_round_linear);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, (screenHeight * 125) / 720, Gravity.CENTER);
        messageText.setLayoutParams(layoutParams);
        messageText.setTypeface(fontHolder.typeface);
        messageText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        leftUserCardLayout.setOnClickListener(this);
        bottomUserCardLayout2.setOnClickListener(this);
        rightUserCardLayout.setOnClickListener(this);
        leftUserCardLayout.bringToFront();
        bottomUserCardLayout2.bringToFront();
        rightUserCardLayout.bringToFront();
        deckImageN = (ImageView) findViewById(R.id.left_card_turn);
        deckImageO = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);
        // Only mode 235 builds the card rows; in other modes cardSlots, leftRowCells and
        // bottomCardViews keep null entries.
        if (cardSlotCount == 235) {
            // Opponent cards are 40 by 58 units, 60 by 87 px at 1920 wide, each overlapping the
            // previous by half its width.
            int cardWidth = (screenWidth * 40) / 1280;
            int cardHeight = cardWidth * 58 / 40;
            cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                    cardLayoutParams.leftMargin = -(cardWidth / 2);
                }
                leftRowCells[row] = new ImageView(getApplicationContext());
                bottomCardViews[row] = new ImageView(getApplicationContext());
                leftRowCells[row].setLayoutParams(cardLayoutParams);
                bottomCardViews[row].setLayoutParams(cardLayoutParams);
                leftRowCells[row].setImageResource(R.drawable.back_card);
                bottomCardViews[row].setImageResource(R.drawable.back_card);
                leftUserCardLayout.addView(leftRowCells[row]);
                rightUserCardLayout.addView(bottomCardViews[row]);
                leftRowCells[row].setOnClickListener(cardClickListener);
                bottomCardViews[row].setOnClickListener(cardClickListener);
                leftRowCells[row].setVisibility(View.INVISIBLE);
                bottomCardViews[row].setVisibility(View.INVISIBLE);
            }
            // Dots are 20 units square with a half-dot gap, a positive margin unlike the
            // overlapping cards.
            int roundWidth = (screenWidth * 20) / 1280;
            int roundHeight = roundWidth * 20 / 20;
            cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
                    cardLayoutParams.leftMargin = (roundWidth / 2);
                }
                counterDotsTwo[row] = new ImageView(getApplicationContext());
                counterDotsThree[row] = new ImageView(getApplicationContext());
                bottomRoundImages[row] = new ImageView(getApplicationContext());
                counterDotsTwo[row].setLayoutParams(cardLayoutParams);
                counterDotsThree[row].setLayoutParams(cardLayoutParams);
                bottomRoundImages[row].setLayoutParams(cardLayoutParams);
                leftRoundLayout.addView(counterDotsTwo[row]);
                rightRoundLayout.addView(counterDotsThree[row]);
                bottomRoundLayout.addView(bottomRoundImages[row]);
                counterDotsTwo[row].setVisibility(View.GONE);
                counterDotsThree[row].setVisibility(View.GONE);
                bottomRoundImages[row].setVisibility(View.GONE);
            }
            // User cards are 132 by 182 units, 198 by 273 px at 1920 wide; layoutIcons later sizes
            // them the same way.
            int hukumCardWidth = (screenWidth * 132) / 1280;
            int hukumCardHeight = hukumCardWidth * 182 / 132;
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(hukumCardWidth, hukumCardHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(hukumCardWidth, hukumCardHeight);
                    cardLayoutParams.leftMargin = -(hukumCardWidth / 2);
                }
                cardSlots[row] = new ImageView(getApplicationContext());
                cardLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
                cardSlots[row].setLayoutParams(cardLayoutParams);
                cardSlots[row].setImageResource(R.drawable.back_card);
                bottomUserCardLayout2.addView(cardSlots[row]);
                cardSlots[row].setOnClickListener(cardClickListener);
                cardSlots[row].setVisibility(View.INVISIBLE);
            }
            // The hand row is 235 units tall with a negative bottom margin of 45, so the lower
            // part of the cards hangs below the screen edge.
            FrameLayout.LayoutParams crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 235) / 720, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            crdLayoutParams.bottomMargin = -(screenHeight * 45) / 720;
            bottomUserCardLayout2.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            leftUserCardLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            rightUserCardLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            bottomRoundLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            leftRoundLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            rightRoundLayout.setLayoutParams(crdLayoutParams);
        }
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams((screenWidth * 170) / 1280, (screenHeight * 78) / 720, 1.0f);
        exitText.setLayoutParams(menuParams);
        rowLabelF.setLayoutParams(menuParams);
        helpText.setLayoutParams(menuParams);
        menuParams = new LinearLayout.LayoutParams((screenWidth * 350) / 1280, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        slotGLayout.setLayoutParams(menuParams);
        helpLayout.setLayoutParams(menuParams);
        exitLayout.setLayoutParams(menuParams);
        menuParams = new LinearLayout.LayoutParams((screenWidth * 150) / 1280, (screenHeight * 78) / 720, 1.0f);
        rowLabelE.setLayoutParams(menuParams);
        rowLabelG.setLayoutParams(menuParams);
        int glassesWidth = (screenWidth * 239) / 1280;
        int glassesHeight = glassesWidth * 47 / 239;
        FrameLayout.LayoutParams glassesLayoutParams = new FrameLayout.LayoutParams(glassesWidth, glassesHeight, Gravity.LEFT | Gravity.TOP);
        glassesLayoutParams.leftMargin = (screenWidth * 804) / 1280;
        glassesLayoutParams.topMargin = (screenHeight * 107) / 720;
        bootValueFrame.setLayoutParams(glassesLayoutParams);
        int glassesIconWidth = (screenWidth * 48) / 1280;
        int glassesIconHeight = glassesIconWidth * 44 / 48;
        bootIcon.setLayoutParams(new LinearLayout.LayoutParams(glassesIconWidth, glassesIconHeight));
        cardContainer = (FrameLayout) findViewById(R.id.magic_box_frame);
        for (int i = 0; i < coinImages.length; i++) {
            coinImages[i] = new ImageView(getApplicationContext());
            coinImages[i].setImageResource(R.drawable.coin_icon);
            cardContainer.addView(coinImages[i]);
            coinImages[i].setVisibility(View.GONE);
        }
        deckImageA = (ImageView) findViewById(R.id.middle_card);
        coinShadow = (ImageView) findViewById(R.id.middle_card2);
        deckImageA.setVisibility(View.GONE);
        coinShadow.setVisibility(View.GONE);
        ImageView rightCard = (ImageView) findViewById(R.id.right_card);
        ImageView leftCard = (ImageView) findViewById(R.id.left_card);
        ImageView bottomCard = (ImageView) findViewById(R.id.bottom_card);
        // The deck card is 110 by 168 units, centred horizontally with its top at about the
        // vertical centre: at 1920 by 1080 it is 165 by 252 with a top margin of (1080 - 252) / 2
        // + 252 - 126 = 540.
        int deckWidth = (screenWidth * 110) / 1280;
        int deckHeight = deckWidth * 168 / 110;
        int deckLeftMargin = (screenWidth / 2) - (deckWidth / 2);
        int deckTopMargin = ((screenHeight - deckHeight) / 2) + deckHeight - (deckHeight / 2);
        FrameLayout.LayoutParams deckLayoutParams = new FrameLayout.LayoutParams(deckWidth, deckHeight);
        deckLayoutParams = new FrameLayout.LayoutParams(deckWidth, deckHeight);
        deckLayoutParams.leftMargin = deckLeftMargin;
        deckLayoutParams.topMargin = deckTopMargin;
        deckImageA.setLayoutParams(deckLayoutParams);
        coinShadow.setLayoutParams(deckLayoutParams);
        rowLabelG.setTypeface(fontHolder.typeface);
        rowLabelE.setTypeface(fontHolder.typeface);
        helpText.setTypeface(fontHolder.typeface);
        exitText.setTypeface(fontHolder.typeface);
        rowLabelF.setTypeface(fontHolder.typeface);
        rowLabelG.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rowLabelE.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        helpText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        exitText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rowLabelF.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        layoutIcons();
        overlayLayout = (FrameLayout) findViewById(R.id.hukamSelectionMainFrm);
        overlayLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        overlayLayout.setVisibility(View.INVISIBLE);
        hukamTitleText = (TextView) findViewById(R.id.txt_titlehukam);
        hukamTitleText.setTypeface(fontHolder.typeface);
        slotMImage = (ImageView) findViewById(R.id.line_top);
        bottomLine = (ImageView) findViewById(R.id.line_bottom);
        arrowIcon = (ImageView) findViewById(R.id.btn_kali);
        charButton = (ImageView) findViewById(R.id.btn_char);
        backgroundImage = (ImageView) findViewById(R.id.btn_fully);
        deckImageX = (ImageView) findViewById(R.id.btn_lal);
        FrameLayout overlayFrame = (FrameLayout) findViewById(R.id.bkgfrm);
        // The trump overlay keeps a 743 by 348 ratio: at viewportHeight 1920 its height is 521 and
        // its width 1112.
        int overlayHeight = scaleCardWidth(348, 743, 348);
        int overlayWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((overlayHeight * 743) / 348, overlayHeight))).width;
        FrameLayout.LayoutParams overlayLayout = new FrameLayout.LayoutParams(overlayWidth, overlayHeight);
        overlayLayout.gravity = Gravity.CENTER;
        overlayFrame.setLayoutParams(overlayLayout);
        FrameLayout topBorderFrame = (FrameLayout) findViewById(R.id.ftop_line);
        int borderHeight = scaleCardWidth(2, 743, 2);
        int borderWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((borderHeight * 743) / 2, borderHeight))).width;
        overlayLayout = new FrameLayout.LayoutParams(borderWidth, borderHeight);
        overlayLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        topBorderFrame.setLayoutParams(overlayLayout);
        topBorderFrame.setVisibility(View.GONE);
        FrameLayout bottomBorderFrame = (FrameLayout) findViewById(R.id.fbottom_line);
        borderHeight = scaleCardWidth(2, 743, 2);
        borderWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((borderHeight * 743) / 2, borderHeight))).width;
        overlayLayout = new FrameLayout.LayoutParams(borderWidth, borderHeight);
        overlayLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bottomBorderFrame.setLayoutParams(overlayLayout);
        bottomBorderFrame.setVisibility(View.GONE);
        FrameLayout.LayoutParams borderLayoutParams = (FrameLayout.LayoutParams) slotMImage.getLayoutParams();
        int borderLineHeight = scaleCardWidth(8, 743, 8);
        borderLayoutParams.width = (borderLineHeight * 345) / 8;
        borderLayoutParams.height = borderLineHeight;
        borderLayoutParams.setMargins(0, scaleCardWidth(20, 345, 8), 0, 0);
        borderLayoutParams = (FrameLayout.LayoutParams) bottomLine.getLayoutParams();
        borderLineHeight = (screenHeight * 2) / 720;
        borderLayoutParams.width = (borderLineHeight * 345) / 2;
        borderLayoutParams.height = borderLineHeight;
        bottomLine.setVisibility(View.GONE);
        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) deckImageX.getLayoutParams();
        // Suit buttons are square, 107/720 of the height; every one but charButton gets a right
        // margin of 15 units.
        int arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) arrowIcon.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) charButton.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        deckImageX.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        charButton.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
    }


    /**
     * Sends the three played cards to the trick winner and clears dealtCards for the next trick.
     * turnIndex uses the applyHathStep codes: 10 the user at (bottomBootLeftMargin, pendingCount),
     * 0 the left seat at (centerX, bonusCount), 1 the right seat at (cardOffsetJ, cardOffsetK). In
     * the background the images are cleared and the winner's ring is shown at once.
     */
    public final void animateToTurn(int turnIndex) {
        gameState.dealtCards.set(0, "N");
        gameState.dealtCards.set(1, "N");
        gameState.dealtCards.set(2, "N");

        disablePlayerCards();
        boardView.playHathComing();

        firstCardView.getLeft();
        firstCardView.getTop();
        int targetX = centerX - firstCardView.getLeft();
        int targetY = centerX - firstCardView.getLeft();

        String msg0 = "next turn ...." + turnIndex;

        if (turnIndex == 1) {
            targetX = cardOffsetJ;
            targetY = cardOffsetK;
        } else if (turnIndex == 10) {
            targetX = bottomBootLeftMargin;
            targetY = pendingCount;
        } else if (turnIndex == 0) {
            targetX = centerX;
            targetY = bonusCount;
        }

        String msg1 = "next turn .rfgjfnjgnfjgfngn..." + targetX + "   " + targetY;

        Animation lastAnimation;

        // Deltas are measured from each view's offset within the root view, matching
        // computeLayout's offsets. All legs last 400 ms and only the first gets
        // PlayingAnimationListener.
        TranslateAnimation anim1 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(firstCardView), 0.0F, targetY - getAbsoluteTop(firstCardView));
        anim1.setDuration(400L);
        anim1.setFillAfter(false);
        lastAnimation = anim1;

        Animation lastAnimation1;
        TranslateAnimation anim2 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(midCard), 0.0F, targetY - getAbsoluteTop(midCard));
        anim2.setDuration(400L);
        anim2.setFillAfter(false);
        lastAnimation1 = anim2;


        Animation lastAnimation2;
        TranslateAnimation anim3 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(dealerView), 0.0F, targetY - getAbsoluteTop(dealerView));
        anim3.setDuration(400L);
        anim3.setFillAfter(false);
        lastAnimation2 = anim3;

        if (isAppInForeground()) {
            firstCardView.startAnimation(lastAnimation);
            midCard.startAnimation(lastAnimation1);
            dealerView.startAnimation(lastAnimation2);
            anim1.setAnimationListener(new PlayingAnimationListener(this, turnIndex));
        } else {
            firstCardView.setImageResource(0);
            midCard.setImageResource(0);
            dealerView.setImageResource(0);
            if (turnIndex == 10) {
                postThrottledUpdate();
                showIndicator(1);
            } else if (turnIndex == 0) {
                showIndicator(2);
            } else if (turnIndex == 1) {
                showIndicator(3);
            }
        }
    }


    /**
     * False when there is no active network or it is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Posts SingleOpenSlotRunnable 900 ms ahead unless lastClickTime was stamped within the last
     * second by this method or by onClick; a call inside that window is dropped, not delayed.
     */
    public void postThrottledUpdate() {
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_THROTTLE_MS) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        new Handler().postDelayed(new SingleOpenSlotRunnable(this), 900L);
    }



    /**
     * Only mode 0 acts: hand cards up to discardPile.size() are enabled and their filter cleared.
     */
    public final void resetCardStates(int mode) {
        for (int i = 0; i < gameState.discardPile.size(); i++) {
            if (mode == 0) {
                cardSlots[i].setEnabled(true);
                cardSlots[i].setColorFilter(clearColor);
            }
        }
    }


    /**
     * Counts from 0 to score in 500 ms and, unlike animateNumber, starts even while paused;
     * UiPostRunnable2 follows at 600 ms.
     */
    public final void animateScoreValue(int score) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, score);
        valueAnimator.setDuration(500);

        valueAnimator.addUpdateListener(new AnimatorTextUpdater(this));
        valueAnimator.start();
        new Handler().postDelayed(new UiPostRunnable2(this), 600L);
    }

    /**
     * Replaces the magic-box timer with a new CollectCountdownTimer ticking each second; an
     * exception is printed and not thrown on.
     */
    public final void startCountdown() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The countdown lasts magicTimeLeft seconds with one-second ticks; the default of 6
            // gives 6000 ms.
            int remainingTime = magicTimeLeft * 1000;
            countDownTimer = new CollectCountdownTimer(this, (long) remainingTime, 1000L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    // Decides which seat takes the three cards on the table: trump cards first, else the led suit.
    public final void evaluateTrick() {
        DebugLog.flush();
        try {
            String str = "utterererere ... " + gameState.dealtCards;
            DebugLog.flush();
            // matchCount counts played cards containing the trump letter; each branch below sets
            // it back to 0 for the next trick.
            for (int i = 0; i < gameState.dealtCards.size(); i++) {
                if (gameState.dealtCards.get(i).contains(String.valueOf(this.trumpSuit))) {
                    str = "////////...........  " + gameState.dealtCards.get(i) + "....." + String.valueOf(this.trumpSuit);
                    DebugLog.flush();
                    matchCount = matchCount + 1;
                }
            }
            // All three trumps: the highest value, the second field of the code, wins; "S-12-0"
            // counts 12.
            if (matchCount == 3) {
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");
                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                    str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                    DebugLog.flush();
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.suitCounts[2] < gameState.suitCounts[0]) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.suitCounts[0] < gameState.suitCounts[1]) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.suitCounts[1] < gameState.suitCounts[2]) {
                    cardsInHand = applyHathStep(2);
                }
                matchCount = 0;
            } else if (matchCount == 2) {
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");
                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                    str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                    DebugLog.flush();
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                } else if (gameState.suitCounts[0] < gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[1] < gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                } else if (gameState.suitCounts[2] < gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                }
                matchCount = 0;
            } else if (matchCount == 1) {
                if (gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                }
                matchCount = 0;
            } else if (matchCount == 0) {
                previousCardParts = gameState.dealtCards.get(gameState.turnIndex).split("-");
                str = "/////////     seat indexxxx   " + previousCardParts[0] + "...." + previousCardParts[1];
                DebugLog.flush();
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    if (gameState.dealtCards.get(i).contains(previousCardParts[0])) {
                        matchCount = matchCount + 1;
                    }
                }
                if (matchCount == 3) {
                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        cardParts = gameState.dealtCards.get(i).split("-");
                        gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                        str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                        DebugLog.flush();
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.suitCounts[2] < gameState.suitCounts[0]) {
                        cardsInHand = applyHathStep(0);
                    } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.suitCounts[0] < gameState.suitCounts[1]) {
                        cardsInHand = applyHathStep(1);
                    } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.suitCounts[1] < gameState.suitCounts[2]) {
                        cardsInHand = applyHathStep(2);
                    }
                    matchCount = 0;
                } else if (matchCount == 2) {
                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        if (gameState.dealtCards.get(i).contains(previousCardParts[0])) {
                            cardParts = gameState.dealtCards.get(i).split("-");
                            gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                            str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                            DebugLog.flush();
                        }
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                        matchCount = 0;
                    } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                        matchCount = 0;
                    } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                        matchCount = 0;
                    } else if (gameState.suitCounts[0] < gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                        matchCount = 0;
                    } else if (gameState.suitCounts[1] < gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                        matchCount = 0;
                    } else if (gameState.suitCounts[2] < gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                        matchCount = 0;
                    } else {
                        matchCount = 0;
                    }

                } else if (matchCount == 1) {
                    if (gameState.dealtCards.get(0).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                    } else if (gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                    } else if (gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                    }
                    matchCount = 0;
                }
            }

            // animateToTurn moves the cards, and ActivityLayoutTask gets the winner code 500 ms
            // later.
            int winner = cardsInHand;
            animateToTurn(winner);
            DebugLog.flush();
            new Handler().postDelayed(new ActivityLayoutTask(this, winner), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Animates one card between the opponents' rows over 1000 ms: direction 1 moves
     * leftRowCells[9] toward bottomCardViews[0], direction 2 the reverse. It animates while
     * minimumBid is at most scoreStepCount, adding 1 each time; once minimumBid passes it, both go
     * back to 0 and processPendingScore moves on to the next pending step.
     */
    public final void moveCardsBetweenSlots(int direction) {
        TranslateAnimation animation;

        DebugLog.builder("need to complete score---------333").append(scoreCounts[0]).toString();
        int screenX1;
        int screenY1;
        int screenX2;
        int screenY2;

        if (direction == 1) {
            DebugLog.builder("need to complete score---------444444").append(scoreCounts[0]).toString();
            screenX1 = getScreenX(bottomCardViews[0]);
            screenY1 = getScreenX(leftRowCells[9]);
            screenX2 = getScreenY(bottomCardViews[0]);
            screenY2 = getScreenY(leftRowCells[9]);

            animation = new TranslateAnimation(0.0F, screenX1 - screenY1, 0.0F, screenX2 - screenY2);
            animation.setDuration(1000L);

            if (minimumBid <= scoreStepCount) {
                minimumBid = minimumBid + 1;
                leftRowCells[9].startAnimation(animation);
                new StringBuilder().append("need to complete score---------66666666").append(scoreCounts[0]).toString();
            } else {
                minimumBid = 0;
                scoreStepCount = 0;
                processPendingScore();
                new StringBuilder().append("need to complete score---------77777").append(scoreCounts[0]).toString();
            }

            animation.setAnimationListener(new PlayingAnimEndTwo(this));
            return;
        } else if (direction != 2) {
            return;
        } else {
            DebugLog.builder("need to complete score---------5555555").append(scoreCounts[0]).toString();

            screenX1 = getScreenX(leftRowCells[9]);
            screenY1 = getScreenX(bottomCardViews[0]);
            screenX2 = getScreenY(leftRowCells[9]);
            screenY2 = getScreenY(bottomCardViews[0]);

            animation = new TranslateAnimation(0.0F, screenX1 - screenY1, 0.0F, screenX2 - screenY2);
            animation.setDuration(1000L);

            if (minimumBid <= scoreStepCount) {
                minimumBid = minimumBid + 1;
                bottomCardViews[0].startAnimation(animation);
                new StringBuilder().append("need to complete score---------888888").append(scoreCounts[0]).toString();
            } else {
                minimumBid = 0;
                scoreStepCount = 0;
                processPendingScore();
                new StringBuilder().append("need to complete score---------99999").append(scoreCounts[0]).toString();
            }

            animation.setAnimationListener(new PlayingAnimEndOne(this));
        }
    }

    /**
     * Shows a computer seat's card like processTurnStep and then posts RoundCheckRunnable a second
     * later. An exception is dropped, and then RoundCheckRunnable is not posted.
     */
    public final void showPlayedCard(int position) {
        int i = 0;
        try {
            if (position == 0) {
                String cardCode = this.gameState.playerPicker.pickCard(0);
                int i2 = 0;
                while (i2 < this.gameState.tableCards.size() && !this.gameState.tableCards.get(i2).contains(cardCode)) {
                    i2++;
                }
                while (i < this.gameState.cardCodes.length) {
                    if (cardCode.contains(this.gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateTopCard(i2, i, cardCode);
                            break;
                        } else {
                            if (cardCode.contains(String.valueOf(this.trumpSuit))) {
                                this.firstCardView.setImageResource(this.gameState.hukumCardImages[i]);
                            } else {
                                this.firstCardView.setImageResource(this.gameState.defaultCardImages[i]);
                            }
                            this.gameState.winningCards.add(this.gameState.tableCards.get(i2));
                            this.gameState.dealtCards.set(1, this.gameState.tableCards.get(i2));
                            String str = "////// errorororor .." + this.gameState.tableCards.get(i2) + "....." + i2 + "...";
                            String str2 = "......btm.. VISIBILITI 3 " + this.gameState.tableCards.get(i2);
                            this.gameState.tableCards.set(i2, "N-50-0");
                            if (i2 == 0) {
                                this.leftRowCells[i2].setVisibility(4);
                            } else {
                                this.leftRowCells[i2].setVisibility(8);
                            }
                            // The played card is shown; stop scanning the card codes.
                            break;
                        }
                    } else {
                        i++;
                    }
                }
            } else if (position == 1) {
                String cardCode2 = this.gameState.playerPicker.pickCard(1);
                String str3 = "////// errorororor " + this.gameState.rejectedCards;
                int i3 = 0;
                while (i3 < this.gameState.rejectedCards.size()) {
                    String str4 = "////// errorororor " + this.gameState.rejectedCards.get(i3) + "...." + cardCode2;
                    if (this.gameState.rejectedCards.get(i3).contains(cardCode2)) {
                        break;
                    }
                    i3++;
                }
                while (i < this.gameState.cardCodes.length) {
                    if (cardCode2.contains(this.gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateBottomCard(i3, i, cardCode2);
                            break;
                        } else {
                            if (cardCode2.contains(String.valueOf(this.trumpSuit))) {
                                this.midCard.setImageResource(this.gameState.hukumCardImages[i]);
                            } else {
                                this.midCard.setImageResource(this.gameState.defaultCardImages[i]);
                            }
                            this.gameState.winningCards.add(this.gameState.rejectedCards.get(i3));
                            this.gameState.dealtCards.set(2, this.gameState.rejectedCards.get(i3));
                            String str5 = "////// errorororor .." + this.gameState.rejectedCards.get(i3) + "....." + i3 + "...";
                            this.gameState.rejectedCards.set(i3, "N-50-0");
                            if (i3 == 0) {
                                this.bottomCardViews[i3].setVisibility(4);
                            } else {
                                this.bottomCardViews[i3].setVisibility(8);
                            }
                            // The played card is shown; stop scanning the card codes.
                            break;
                        }
                    } else {
                        i++;
                    }
                }
            }
            new Handler().postDelayed(new RoundCheckRunnable(this), 1000L);
        } catch (Exception e) {
            String str6 = "////// errorororor " + e;
        }
    }

    /**
     * Sends a random card of the user's hand toward an opponent's row at slot 5: side 1 the left
     * seat, 2 the right. The opponent's card from pickLowestExcluding, which leaves out the trump,
     * goes to the end listener with the slot and the user's card. Every slot holding an equal card
     * is animated, and discardPile must not be empty, since get(0) then throws.
     */
    public final void animateRandomCard(int i) {
        int randomIndex = (int) (Math.random() * this.gameState.discardPile.size());
        if (i == 1) {
            String str = this.gameState.discardPile.get(randomIndex);
            CardGameState cardGameState = this.gameState;
            String pickLowestExcluding = cardGameState.pickLowestExcluding(cardGameState.tableCards, String.valueOf(this.trumpSuit));
            for (int i2 = 0; i2 < this.gameState.discardPile.size(); i2++) {
                if (this.gameState.discardPile.get(i2).equals(str)) {
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration(1000L);
                    scaleAnimation.setFillAfter(false);
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(scaleAnimation);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (getScreenX(this.leftRowCells[5]) - (getScreenX(this.cardSlots[i2]) + ((this.screenWidth * 35) / 1280))), 0.0f, (float) (getScreenY(this.leftRowCells[5]) - (getScreenY(this.cardSlots[i2]) + ((this.screenHeight * 40) / 720))));
                    translateAnimation.setDuration(1000L);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillAfter(false);
                    this.cardSlots[i2].startAnimation(animationSet);
                    animationSet.setAnimationListener(new CardMoveAnimationListener(this, i2, pickLowestExcluding, str));
                }
            }
        } else if (i == 2) {
            String str2 = this.gameState.discardPile.get(randomIndex);
            CardGameState cardGameState2 = this.gameState;
            String pickLowestExcluding2 = cardGameState2.pickLowestExcluding(cardGameState2.rejectedCards, String.valueOf(this.trumpSuit));
            for (int i3 = 0; i3 < this.gameState.discardPile.size(); i3++) {
                if (this.gameState.discardPile.get(i3).equals(str2)) {
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation2.setDuration(1000L);
                    scaleAnimation2.setFillAfter(false);
                    AnimationSet animationSet2 = new AnimationSet(true);
                    animationSet2.addAnimation(scaleAnimation2);
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, (float) (getScreenX(this.bottomCardViews[5]) - (getScreenX(this.cardSlots[i3]) + ((this.screenWidth * 35) / 1280))), 0.0f, (float) (getScreenY(this.bottomCardViews[5]) - (getScreenY(this.cardSlots[i3]) + ((this.screenHeight * 40) / 720))));
                    translateAnimation2.setDuration(1000L);
                    animationSet2.addAnimation(translateAnimation2);
                    animationSet2.setFillAfter(false);
                    this.cardSlots[i3].startAnimation(animationSet2);
                    animationSet2.setAnimationListener(new PlayingActivityCardAnimation(this, i3, pickLowestExcluding2, str2));
                }
            }
        }
    }


    /**
     * Picks and plays a card for a computer seat: 0 the left seat from tableCards into
     * dealtCards[1], 1 the right seat from rejectedCards into dealtCards[2].
     * PlayingActivityStarter or PlayingRoundStartTask follows a second later, in the foreground or
     * not.
     */
    public final void playComputerCard(int showsResult) {
        switch (showsResult) {
            case 0:  // TABLE CARDS
                String topCard = gameState.playerPicker.pickFromList(gameState.tableCards, 0);
                String mm =       "........value ...."+topCard;

                // index of the first table card holding the picked card, or the list size if none does
                int topCardIndex;
                for (topCardIndex = 0; topCardIndex < gameState.tableCards.size() && !gameState.tableCards.get(topCardIndex).contains(topCard); topCardIndex++) {
                }
                for (int i = 0; i < gameState.cardCodes.length; i++) {
                    if (topCard.contains(gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateTopCard(topCardIndex, i, topCard);
                            break;
                        }
                        if (topCard.contains(String.valueOf(trumpSuit))) {
                            firstCardView.setImageResource(gameState.hukumCardImages[i]);
                        } else {
                            firstCardView.setImageResource(gameState.defaultCardImages[i]);
                        }
                        gameState.winningCards.add(gameState.tableCards.get(topCardIndex));
                        gameState. dealtCards.set(1, gameState.tableCards.get(topCardIndex));
                        String mmm =       "////// errorororor .."+gameState.tableCards.get(topCardIndex) +"....."+topCardIndex+"...";
                        String mmmm =       "......btm.. VISIBILITI 3 "+gameState.tableCards.get(topCardIndex);
                        gameState.tableCards.set(topCardIndex, "N-50-0");
                        if(topCardIndex== 0){
                            leftRowCells[topCardIndex].setVisibility(View.INVISIBLE);
                        }else {
                            leftRowCells[topCardIndex].setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                new Handler().postDelayed(new PlayingActivityStarter(this), 1000);

                break;

            case 1:  // REJECTED CARDS
                String bottomCard = gameState.playerPicker.pickFromList(gameState.rejectedCards, 1);

                // index of the first rejected card holding the picked card, or the list size if none does
                int bottomCardIndex;
                for (bottomCardIndex = 0; bottomCardIndex < gameState.rejectedCards.size() && !gameState.rejectedCards.get(bottomCardIndex).contains(bottomCard); bottomCardIndex++) {
                }

                for (int i = 0; i < gameState.cardCodes.length; i++) {
                    if (bottomCard.contains(gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateBottomCard(bottomCardIndex, i, bottomCard);
                            break;
                        }
                        if (bottomCard.contains(String.valueOf(trumpSuit))) {
                            midCard.setImageResource(gameState.hukumCardImages[i]);
                        } else {
                            midCard.setImageResource(gameState.defaultCardImages[i]);
                        }
                         gameState.winningCards.add(gameState.rejectedCards.get(bottomCardIndex));
                        gameState.dealtCards.set(2, gameState.rejectedCards.get(bottomCardIndex));
                        String mmm =       "////// errorororor .."+gameState.rejectedCards.get(bottomCardIndex) +"....."+bottomCardIndex+"...";
                        gameState.rejectedCards.set(bottomCardIndex, "N-50-0");
                        if(bottomCardIndex== 0){
                            bottomCardViews[bottomCardIndex].setVisibility(View.INVISIBLE);
                        }else {
                            bottomCardViews[bottomCardIndex].setVisibility(View.GONE);
                        }

                        break;
                    }
                }
                new Handler().postDelayed(new PlayingRoundStartTask(this), 1000);

                break;
        }
    }


    /**
     * Adds one to a seat's count and colours its next dot: red while below the target, green and
     * shown once the target is met, since dots past the target start hidden. With target 3 the
     * first three calls turn dots 0 to 2 red and the fourth turns dot 3 green. The count must be
     * below 10, the number of dots, before each call.
     */
    public final void markProgress(int position) {
        if (position == 0) {
            if (counterCurrent[position] < counterLimits[position]) {
                bottomRoundImages[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                bottomRoundImages[counterCurrent[position]].setImageResource(R.drawable.round_green);
                bottomRoundImages[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        } else if (position == 1) {
            if (counterCurrent[position] < counterLimits[position]) {
                counterDotsTwo[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                counterDotsTwo[counterCurrent[position]].setImageResource(R.drawable.round_green);
                counterDotsTwo[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        } else if (position == 2) {
            if (counterCurrent[position] < counterLimits[position]) {
                counterDotsThree[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                counterDotsThree[counterCurrent[position]].setImageResource(R.drawable.round_green);
                counterDotsThree[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        }
        bottomScoreText.setText(counterCurrent[0] + "/" + counterLimits[0]);
        leftScoreText.setText(counterCurrent[1] + "/" + counterLimits[1]);
        rightScoreText.setText(counterCurrent[2] + "/" + counterLimits[2]);

    }

    /**
     * Fills the scoreboard for one round: countGrid holds the targets and cardGrid the counts
     * reached. The count minus the target shows with "+" when above target: target 5 and count 7
     * show "+2", count 3 shows "-2", equal shows "0". currentRound equal to maxRounds shows sums
     * over all rounds instead.
     */
    public final void updateScoreboard(int showsResult) {
        if(activePlayer !=currentRound){
            nextButton.setEnabled(true);
        }

        String nx = "xoxoxoxox ...sss "+gameState.cardGrid[0][0]+"..."+gameState.cardGrid[0][1]+"..."+gameState.cardGrid[0][2]+"... ";

        String nxy = "xoxoxoxox ...sss "+gameState.countGrid[0][0]+"..."+gameState.countGrid[0][1]+"..."+gameState.countGrid[0][2]+"... ";
        if(currentRound !=maxRounds){
            roundNumberText.setText("Round "+(currentRound +1));
            answerOne.setText(""+gameState.countGrid[showsResult][0]);
            answerTwo.setText(""+gameState.countGrid[showsResult][1]);
            answerThree.setText(""+gameState.countGrid[showsResult][2]);
            cardOne.setText(""+gameState.cardGrid[showsResult][0]);
            cardThree.setText(""+gameState.cardGrid[showsResult][1]);
            cardFive.setText(""+gameState.cardGrid[showsResult][2]);

                            if(gameState.countGrid[showsResult][0]==gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText(""+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }else if(gameState.countGrid[showsResult][0]>gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText(""+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }else if(gameState.countGrid[showsResult][0]<gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText("+"+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }

                            if(gameState.countGrid[showsResult][1]== gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText(""+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }else if(gameState.countGrid[showsResult][1]> gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText(""+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }else if(gameState.countGrid[showsResult][1]< gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText("+"+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }

            if(gameState.countGrid[showsResult][2]== gameState.cardGrid[showsResult][2]){
                defenderRightText.setText(""+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
            }else if(gameState.countGrid[showsResult][2]> gameState.cardGrid[showsResult][2]){
                defenderRightText.setText(""+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
            }else {
                if(gameState.countGrid[showsResult][2]< gameState.cardGrid[showsResult][2]){
                    defenderRightText.setText("+"+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
                }

            }


        }else {
            roundNumberText.setText("Final Score");

            int one=0,two=0,three=0,oneTotal=0,twoTotal=0,threeTotal=0;
            for(int i=0;i<maxRounds;i++) {
                oneTotal +=gameState.cardGrid[i][0];
                twoTotal +=gameState.cardGrid[i][1];
                threeTotal +=gameState.cardGrid[i][2];
                one +=gameState.countGrid[i][0];
                two +=gameState.countGrid[i][1];
                three +=gameState.countGrid[i][2];

            }

            answerOne.setText(one+"");
            answerTwo.setText(two+"");
            answerThree.setText(three+"");
            cardOne.setText(oneTotal+"");
            cardThree.setText(twoTotal+"");
            cardFive.setText(threeTotal+"");
                            if(oneTotal== 10){
                                defenderBottomText.setText(""+(one-oneTotal));
                            }else if(10> oneTotal){
                                defenderBottomText.setText(""+(oneTotal-one));
                            }else if(10< oneTotal){
                                defenderBottomText.setText("+"+(oneTotal-one));
                            }

                            if(10== twoTotal){
                                defenderLeftText.setText(""+(two-twoTotal));
                            }else if(10> twoTotal){
                                defenderLeftText.setText(""+(twoTotal-two));
                            }else if(10< twoTotal){
                                defenderLeftText.setText("+"+(twoTotal-two));
                            }


            if(10== threeTotal){
                defenderRightText.setText(""+(three-threeTotal));
            }else if(10> threeTotal){
                defenderRightText.setText(""+(threeTotal-three));
            }else if(10< threeTotal){
                defenderRightText.setText("+"+(threeTotal-three));
            }


        }

    }

    /**
     * Shows an ad only when online, without the remove-ads purchase and with an ad loaded; initAds
     * is then called again.
     */
    public void showInterstitialIfNeeded() {
        if (isNetworkAvailable()) {
            if (!PreferenceManager.isRemoveAdPurchased()
                    && PreferenceManager.adManager != null
                    && PreferenceManager.adManager.isAdLoaded()) {
                PreferenceManager.adManager.showAd("playing235");
                PreferenceManager.initAds(getApplicationContext());
            }
        }

    }

    /**
     * Flips the stored setting instead of reading isChecked, so it matches the box only because
     * setupViews checks the box from the same setting.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == soundCheckBox) {
            if (PreferenceManager.isSound()) {
                PreferenceManager.setSound(false);
                soundIcon.setImageResource(R.drawable.icnsoundoff);
            } else if (!PreferenceManager.isSound()) {
                PreferenceManager.setSound(true);
                soundIcon.setImageResource(R.drawable.icnsoundon);
            }
        } else if (buttonView == hintCheckBox) {
            if (PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(false);
                deckImageP.setImageResource(R.drawable.icnvibrationoff);
            } else if (!PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(true);
                deckImageP.setImageResource(R.drawable.icnvibrationon);
            }
        }

    }

    /**
     * Restores the table after a pause: animations on, balance refreshed, layout offsets
     * recomputed, and the trump overlay or the scoreboard reopened when one was up. Exceptions in
     * this part are printed and skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
        animationsEnabled = true;
        backLabel.setText(""+screenScaler.chipFormat.format(PreferenceManager.getChips()));
            if(bootIcon.getAnimation()!=null){
                bootIcon.clearAnimation();
            }
        computeLayout();
        if (roundFinished){
                confirmDialog.dismiss();
                overlayLayout.setVisibility(View.VISIBLE);
                backLabel.setEnabled(false);
                actionButton.setEnabled(false);
        }
            if (busy) {
                resultDialog.dismiss();
                showScoreboard(cardsRevealed);

            }

            String nx = "pause resume ... "+gameState.discardPile;
            String nxo = "pause resume ... "+gameState.tableCards;
            String nxm = "pause resume ... "+gameState.rejectedCards;
            String nmm = "pause resume ... "+gameState.dealtCards;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // animationsEnabled2 is only cleared in onPause, so the timer restarts only after a pause.
        // The countdown resumes from the seconds left in magicTimeLeft.
        if(!animationsEnabled2) {
            if (countDownTimer!=null) {
                startCountdown();
                screenScaler.pausedMagicMinutes = 0;
                screenScaler.pausedMagicSeconds = 0;
            }
        }
    }

    /**
     * Stops the magic-box timer and keeps its minutes and seconds in screenScaler, where
     * setupPotViews and onResume pick them up.
     */
    @Override
    public void onPause() {
        super.onPause();
        animationsEnabled = false;
        animationsEnabled2 = false;
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            screenScaler.pausedMagicMinutes =magicMinutes;
            screenScaler.pausedMagicSeconds =magicSeconds;
        }
    }


    /**
     * Clears the three player counters, the piles, the grids and the dot rows for a new game, then
     * posts PostToUiTask (the new game's countdown) one second later.
     */
    public final void resetGame() {
        showIndicator(0);
        // normalizeCards rewrites these two codes during play; they go back to "K-16-0" and
        // "L-15-0".
        gameState.cardCodes[1]="K-16-0";
        gameState.cardCodes[9]="L-15-0";
        gameState. dealtCards.set(0, "N");
        gameState. dealtCards.set(1, "N");
        gameState. dealtCards.set(2, "N");
        closeButton.setEnabled(false);
        closeButton.setColorFilter(dimColor);
        gameState.discardPile.clear();
        gameState.tableCards.clear();
        gameState.rejectedCards.clear();
        gameState.winningCards.clear();
        gameState.trumpSuit = 'N';
        trumpSuit = gameState.trumpSuit;
        remainingDraws =0;
        gameState.handCounts[0] =0;
        gameState.handCounts[1] =0;
        gameState.handCounts[2] =0;
        counterCurrent[0] =0;
        counterCurrent[1] =0;
        counterCurrent[2] =0;
        bottomScoreText.setText("");
        leftScoreText.setText("");
        rightScoreText.setText("");
        pot_img_text.setText("");
        for (int i = 0; i <10; i++) {
            bottomRoundImages[i].setVisibility(View.INVISIBLE);
            counterDotsTwo[i].setVisibility(View.INVISIBLE);
            counterDotsThree[i].setVisibility(View.INVISIBLE);

        }
        layoutIcons();
        // Refills the deck from defaultCardImages so dealCards can draw all its cards again.
        for (int i = 0; i < gameState.normalCardImages.length; i++) {
            gameState.normalCardImages[i] = gameState.defaultCardImages[i];
        }
        timerAnimator.cancel();
        hukumIcon.setImageResource(0);
        // Grid rows cover all maxRounds rounds, so the new game starts with empty score rows.
        for(int i=0;i<maxRounds;i++) {
            for(int j=0;j<3;j++) {
                gameState.cardGrid[i][j] = 0;
                gameState.countGrid[i][j] = 0;
            }
        }

        try {
            activePlayer =0;
            new Handler().postDelayed(new PostToUiTask(this), 1000);
        } catch (Exception ignored) {

        }
    }

    /**
     * Resets all ten hand slots to 132 by 182 units, each after the first overlapping its
     * neighbour by half a width: at 1920 wide, 198 by 273 with a -99 margin. onCardSlotClicked,
     * completegame and resetGame call it to undo per-card changes.
     */
    public final void layoutIcons() {

        int width = (screenWidth * 132) / 1280;
        int height = (width * 182) / 132;

        // cards after the first overlap the previous one by half a card
        for(int i=0;i<10;i++) {
            if(i==0){
                cardLayoutParams = new LinearLayout.LayoutParams(width, height);
            }else {
                cardLayoutParams = new LinearLayout.LayoutParams(width, height);
                cardLayoutParams.leftMargin = -(width / 2);
            }
            cardLayoutParams.gravity = Gravity.BOTTOM;
            cardSlots[i].setLayoutParams(cardLayoutParams);
        }
    }

    /**
     * Sets the seat positions used by the coin, deal and trick animations. Trace at 1920 by 1080:
     * the card unit is 198 by 273, centerX 132, bonusCount 540 - 263.34 cut to 276, pendingCount
     * 816 and cardOffsetJ 1920 - 273 - 132 = 1515, so the left seat is at (132, 276), the right at
     * (1515, 276) and the user at (132, 816).
     */
    public final void computeLayout() {
        // Core screen unit calculations
        int cardHeight = screenWidth * 132 / 1280;
        int cardWidth = cardHeight * 182 / 132;
        leadSuitIndex = screenWidth * 59 / 1280;
        int normalGap = leadSuitIndex * 49 / 59;

        double horizontalGap = cardHeight / 1.5;
        centerX = (int) horizontalGap;

        double verticalGap = cardHeight * 1.33;

        // Placement offsets
        bonusCount = (int) ((screenHeight / 2) - verticalGap);
        bottomBootLeftMargin = centerX;
        pendingCount = (int) (screenHeight - verticalGap);
        int centerTopAlignX = (screenWidth / 2) - (cardHeight / 2);
        int centerTopAlignY = (screenHeight / 2) - centerX;
        cardOffsetJ = (int) (screenWidth - cardWidth - horizontalGap);
        cardOffsetK = bonusCount;
        int bottomCenterX = (screenWidth / 2) - centerX;
        int bottomCenterY = (screenHeight / 2) + (cardWidth / 2) - (cardHeight / 5);

        betAmounts[0] = (int) (screenWidth / 5.3);
        for (int i = 1; i < betAmounts.length; i++) {
            betAmounts[i] = (int) (betAmounts[0] + (cardHeight / 1.8) * i);
        }
    }


    /**
     * Writes this round's counts into cardGrid and targets into countGrid at row activePlayer,
     * which must be below the grids' row count. showScoreboard sums cardGrid and updateScoreboard
     * reads both.
     */
    public final void saveState() {
        gameState.cardGrid[activePlayer][0] = counterCurrent[0];
        gameState.cardGrid[activePlayer][1] = counterCurrent[1];
        gameState.cardGrid[activePlayer][2] = counterCurrent[2];

        gameState.countGrid[activePlayer][0] = counterLimits[0];
        gameState.countGrid[activePlayer][1] = counterLimits[1];
        gameState.countGrid[activePlayer][2] = counterLimits[2];
    }


    /**
     * Styles the scoreboard text and copies the seat names from the table labels; the second trick
     * column (cardTwo, cardFour, cardSix) and the hint label are hidden.
     */
    public final void applyFonts() {

        bigCounter.setTypeface(fontHolder.typeface);
        bigCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(60.0F));
        bigTitle.setTypeface(fontHolder.typeface);
        bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(60.0F));
        headerOne.setTypeface(fontHolder.typeface);
        headerOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        headerTwo.setTypeface(fontHolder.typeface);
        headerTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        headerThree.setTypeface(fontHolder.typeface);
        headerThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        slotOLabel.setTypeface(fontHolder.typeface);
        slotOLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        reqPoint.setTypeface(fontHolder.typeface);
        reqPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        hiddenLabel.setTypeface(fontHolder.typeface);
        hiddenLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(20.0F));
        defenderTopText.setTypeface(fontHolder.typeface);
        defenderTopText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        hiddenLabel.setVisibility(View.GONE);
        cardOne.setTypeface(fontHolder.typeface);
        cardOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardTwo.setTypeface(fontHolder.typeface);
        cardTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardThree.setTypeface(fontHolder.typeface);
        cardThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardFour.setTypeface(fontHolder.typeface);
        cardFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardFive.setTypeface(fontHolder.typeface);
        cardFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardSix.setTypeface(fontHolder.typeface);
        cardSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardTwo.setVisibility(View.GONE);
        cardFour.setVisibility(View.GONE);
        cardSix.setVisibility(View.GONE);
        answerOne.setTypeface(fontHolder.typeface);
        answerOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        answerTwo.setTypeface(fontHolder.typeface);
        answerTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        answerThree.setTypeface(fontHolder.typeface);
        answerThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderBottomText.setTypeface(fontHolder.typeface);
        defenderBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderLeftText.setTypeface(fontHolder.typeface);
        defenderLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderRightText.setTypeface(fontHolder.typeface);
        defenderRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        roundNumberText.setTypeface(fontHolder.typeface);
        roundNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(45.0F));
        bottomLeft.setTypeface(fontHolder.typeface);
        bottomLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        bottomRight.setTypeface(fontHolder.typeface);
        bottomRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        headerOne.setText(new StringBuilder().append("").append(bottom_user_name_view.getText()).toString());
        headerTwo.setText(new StringBuilder().append("").append(leftNameText.getText()).toString());
        headerThree.setText(new StringBuilder().append("").append(rightNameText.getText()).toString());


    }



    // Shows the spinning trump suit icon, stores the suit and continues after a short delay
    public final void startHukumAnimation() {
        // No trump yet: the suit buttons show and the menu and chip button stay blocked until one
        // is chosen.
        if (trumpSuit == 'N') {
            overlayLayout.setVisibility(View.VISIBLE);
            backLabel.setEnabled(false);
            actionButton.setEnabled(false);
        }

        if (trumpSuit == 'S') {
            hukumIcon.setImageResource(R.drawable.hukum_chircut_icon);
        } else if (trumpSuit == 'L') {
            hukumIcon.setImageResource(R.drawable.hukum_heart_icon);
        } else if (trumpSuit == 'K') {
            hukumIcon.setImageResource(R.drawable.hukum_kali_icon);
        } else if (trumpSuit == 'F') {
            hukumIcon.setImageResource(R.drawable.hukum_fully_icon);
        }

        hukumIcon.setVisibility(View.VISIBLE);
        // The icon spins about its vertical axis every 3.6 s without end; resetGame and
        // completegame cancel it.
        timerAnimator = ObjectAnimator.ofFloat(hukumIcon, "rotationY", 0f, 360f);
        timerAnimator.setDuration(3600);
        timerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.start();
        // gameState gets the trump too, since normalizeCards and set2 read gameState.trumpSuit;
        // the deal animation toward the user starts and ActivityRefreshRunner follows 2 s later.
        gameState.trumpSuit = trumpSuit;
        animateCoin(1);
        Handler timerHandlerAfterHukum = new Handler();
        timerHandlerAfterHukum.postDelayed(new ActivityRefreshRunner(this), 2000);
    }
}
