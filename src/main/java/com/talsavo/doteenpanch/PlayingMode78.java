package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.InterstitialManager;
import app.game.BaseActivity;
import app.game.BoardSyncTask;
import app.game.CardFlipAnimationListener2;
import app.game.CardFlipAnimationListener;
import app.game.CardGameState;
import app.game.CardPicker;
import app.game.CardRevealAnimationListener;
import app.game.CollectButtonClick;
import app.game.CollectClickListener;
import app.game.CollectCountdownTimer2;
import app.game.CompleteScorePoster;
import app.game.CountdownTask;
import app.game.ExitConfirmListener;
import app.game.ExitDialogClickListener;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameDialogDismissListener;
import app.game.GameUtils;
import app.game.HideViewTask2;
import app.game.LayoutAdjustPoster;
import app.game.ModeAnimationEndListener;
import app.game.ModeAnimationListener;
import app.game.ModeAnimationTextListener;
import app.game.ModeAnimationUpdater;
import app.game.ModeCardAnimationListener;
import app.game.ModeCardRevealTask;
import app.game.ModeDialogDismissListener;
import app.game.ModeEmptyPoster;
import app.game.ModeFlagClickListener;
import app.game.ModeNextClickListener;
import app.game.ModePrevClickListener;
import app.game.ModeRefreshRunner;
import app.game.ModeResetClickListener;
import app.game.ModeRoundRunnable;
import app.game.ModeScoreRefreshTask;
import app.game.ModeSecondToggleClickListener;
import app.game.ModeStarter;
import app.game.ModeToggleClickListener;
import app.game.MoveAnimationListener;
import app.game.PlayingModeCardAnimation;
import app.game.PlayingModeClick;
import app.game.PlayingModeRetryCheck;
import app.game.PlayingModeStartCheck;
import app.game.PlayingModeStartTask;
import app.game.PlayingModeTimerTask;
import app.game.PlayingModeUiPoster;
import app.game.PostUiStateTask;
import app.game.RateAppClickListener;
import app.game.RoundStartPoster;
import app.game.ScoreButtonListener;
import app.game.ScoreCheckStarter;
import app.game.ShowCardsTask2;
import app.game.ShowScorePanelsPoster;
import app.game.SingleSlotCheckRunnable;
import app.game.SlotUpdateRunnable;
import app.game.SoundEffects;
import app.game.TranslateAnimationHelper;
import app.game.UserDatabase;
import app.game.core.CardSlotAnimationListener;
import app.util.DebugLog;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import crash.CrashHandler;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

public class PlayingMode78 extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public ImageView imageView1;
	public LinearLayout linearLayout1;
	public TextView textView1;
	public ImageView imageView2;
	public TextView textView2;
	public ImageView imageView3;
	public TextView textView3;
	public ImageView imageView4;
	public TextView textView4;
	public ImageView imageView5;
	public TextView textView5;
	public ImageView imageView6;
	public TextView textView6;
	public ImageView imageView7;
	public TextView textView7;
	public ImageView imageView8;
	public TextView textView8;
	public ImageView imageView9;
	public TextView textView9;
	public ImageView imageView10;
	public TextView textView10;
	public ImageView imageView11;
	public TextView textView11;
	public ImageView imageView12;
	public TextView textView12;
	public ImageView imageView13;
	public TextView textView13;
	public ImageView imageView14;
	public TextView textView14;
	public TextView textView15;
	public TextView textView16;
	public TextView textView17;
	public TextView textView18;
	/**
	 * Opponent's short name on the table. Its text is copied into the scoreboard and the withdraw
	 * dialog, so it must be filled before either dialog is shown.
	 */
	public TextView playerNameLabel;
	public ObjectAnimator animator;
	public Dialog dialog1;
	public CountDownTimer countDownTimer;
	public Animation animation1;
	public CheckBox checkBox1;
	public FrameLayout frameLayout1;
	public ImageView imageView15;
	public LinearLayout.LayoutParams layoutParams;
	public LinearLayout linearLayout2;
	public TextView textView19;
	public UserDatabase balanceStore;
	public SoundEffects soundEffects;
	public TranslateAnimationHelper translateHelper;
	public FontHolder fontHolder;
	public FormatSettings appFonts;
	public CardGameState gameState;
	public CircularImageView circularImage1;
	public RoundedImageView roundedImage1;
	/**
	 * java.util.Timer behind the new-round countdown. startRoundCountdown cancels and replaces it,
	 * so only one CountdownTask repeats at a time.
	 */
	public Timer roundTimer;
	public int value1;
	/**
	 * Rate dialog built by showRateDialog. Any earlier one is dismissed and dropped before a new
	 * one is made.
	 */
	public Dialog pauseDialog;
	public Animation animation2;
	public CheckBox checkBox2;
	public FrameLayout frameLayout2;
	public ImageView imageView16;
	public LinearLayout linearLayout3;
	public TextView textView20;
	public CircularImageView circularImage2;
	public RoundedImageView roundedImage2;
	public int value2;
	public Dialog dialog2;
	public Animation animation3;
	public FrameLayout frameLayout3;
	public ImageView imageView17;
	public LinearLayout linearLayout4;
	public TextView textView21;
	public int value3;
	public Dialog dialog3;
	public FrameLayout frameLayout4;
	public ImageView imageView18;
	public LinearLayout linearLayout5;
	/**
	 * Centre message that shows the new-round countdown. setupViews hides it and resetGame clears
	 * its text.
	 */
	public TextView countdownText;
	public int value4;
	public Dialog dialog4;
	public FrameLayout frameLayout5;
	public ImageView imageView19;
	public LinearLayout linearLayout6;
	public TextView textView22;
	public Dialog dialog5;
	public FrameLayout frameLayout6;
	public ImageView imageView20;
	public LinearLayout linearLayout7;
	public TextView textView23;
	public FrameLayout frameLayout7;
	public ImageView imageView21;
	public LinearLayout linearLayout8;
	public TextView textView24;
	public int value5;
	public FrameLayout frameLayout8;
	public ImageView imageView22;
	public LinearLayout linearLayout9;
	public TextView textView25;
	public int value6;
	public FrameLayout frameLayout9;
	public ImageView imageView23;
	public LinearLayout linearLayout10;
	public TextView textView26;
	public int value7;
	public FrameLayout frameLayout10;
	public ImageView imageView24;
	public LinearLayout linearLayout11;
	public TextView textView27;
	public int value8;
	public FrameLayout frameLayout11;
	public ImageView imageView25;
	public LinearLayout linearLayout12;
	public TextView textView28;
	public FrameLayout frameLayout12;
	public ImageView imageView26;
	public LinearLayout linearLayout13;
	public TextView textView29;
	public FrameLayout frameLayout13;
	public ImageView imageView27;
	public LinearLayout linearLayout14;
	public TextView textView30;
	public FrameLayout frameLayout14;
	public ImageView imageView28;
	public LinearLayout linearLayout15;
	public TextView textView31;
	public FrameLayout frameLayout15;
	public ImageView imageView29;
	public LinearLayout linearLayout16;
	public TextView textView32;
	public FrameLayout frameLayout16;
	public ImageView imageView30;
	public LinearLayout linearLayout17;
	public TextView textView33;
	public FrameLayout frameLayout17;
	public ImageView imageView31;
	public LinearLayout linearLayout18;
	public TextView textView34;
	public FrameLayout frameLayout18;
	public ImageView imageView32;
	public LinearLayout linearLayout19;
	public TextView textView35;
	public FrameLayout frameLayout19;
	public ImageView imageView33;
	public LinearLayout linearLayout20;
	public TextView textView36;
	public ImageView opponentImage1;
	public LinearLayout opponentRow1;
	public TextView opponentText1;
	public ImageView opponentImage2;
	public LinearLayout opponentRow2;
	public TextView opponentText2;
	public ImageView opponentImage3;
	public LinearLayout opponentRow3;
	public TextView opponentText3;
	public ImageView opponentImage4;
	public LinearLayout opponentRow4;
	public TextView opponentText4;
	public ImageView opponentImage5;
	public LinearLayout opponentRow5;
	public TextView opponentText5;
	public ImageView opponentImage6;
	public LinearLayout opponentRow6;
	public TextView opponentText6;
	public ImageView opponentImage7;
	public LinearLayout opponentRow7;
	public TextView opponentText7;
	public HashMap<String, String> dataMap = new HashMap<String, String>();
	/**
	 * Click handler for every card in both rows of the withdraw dialog (backCardImages and
	 * bottomCardImages).
	 */
	public View.OnClickListener actionClickListener = new CollectClickListener(
			this);
	public View.OnClickListener modeClickListener = new PlayingModeClick(this);
	/**
	 * Opponent's face-down cards in the withdraw dialog, one per hand slot. showWithdrawDialog
	 * creates them, and they are indexed like playerHand.
	 */
	public ImageView[] backCardImages = new ImageView[15];
	/**
	 * Bottom row of the withdraw dialog, indexed like gameState.history. It has sixteen slots
	 * because handleCardClick2 reveals slot 15 when a taken card joins the row and the row grows
	 * by one.
	 */
	public ImageView[] bottomCardImages = new ImageView[16];
	public boolean flag1 = false;
	public ImageView[] imageArray1 = new ImageView[10];
	public int value9 = 2;
	public ImageView[] imageArray2 = new ImageView[5];
	public TextView[] textArray1 = new TextView[6];
	public int value10 = 1;
	/**
	 * Seconds shown by startRoundCountdown. resetGame puts it back to 5.
	 */
	public int countdownSeconds = 5;
	public boolean flag2 = false;
	public boolean flag3 = false;
	public int[] intArray1 = new int[10];
	public ImageView[] imageArray3 = new ImageView[6];
	public ImageView[] imageArray4 = new ImageView[6];
	public FrameLayout[] frameArray = new FrameLayout[6];
	public String currentSuit = "";
	public TextView[] textArray2 = new TextView[6];
	public ArrayList<Integer> intList = new ArrayList<Integer>();
	/**
	 * Half-transparent grey tint put on cards and buttons while they are disabled. clearColor,
	 * which is fully transparent, removes the tint again.
	 */
	public int dimColor = Color.argb(150, 77, 77, 77);
	public int value11 = 0;
	/**
	 * Bottom player's hand images, where index i shows discardPile entry i. setupViews builds them
	 * and wires each one to cardClickListener.
	 */
	public ImageView[] bottomCards = new ImageView[15];
	public ImageView[] imageArray5 = new ImageView[15];
	public int value12 = 0;
	public int[] intArray2 = { 0, 0 };
	public int[] intArray3 = new int[2];
	public int value13 = 0;
	public int value14 = 0;
	/**
	 * Set to 1 when the withdraw dialog runs against the opponent. showWithdrawDialog sets it from
	 * its first argument. handleCardClick2, applyCardChoice and showCardBacks write to playerHand
	 * or show opponent text only when it is 1.
	 */
	public int mode = 0;
	public int value15 = 0;
	public int transparentColor = Color.argb(0, 0, 0, 0);
	public int[] intArray4 = new int[3];
	public int value16 = 150000000;
	public Dialog dialog6 = null;
	public int[] intArray5 = new int[3];
	/**
	 * Trump suit letter picked this round, or 'N' while none is picked. It is compared with the
	 * first part of a card code to choose between trump and plain images.
	 */
	public char chosenOption = 'N';
	public boolean flag4 = true;
	public boolean flag5 = true;
	public boolean flag6 = false;
	public boolean flag7 = false;
	/**
	 * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. onClick,
	 * highlightIndex and handleCardClick all read and write it, so a single one-second guard
	 * covers both taps and turn checks.
	 */
	public long lastClickTime = 0;
	public ImageView[] imageArray6 = new ImageView[15];
	/**
	 * Seconds left on the reward countdown. startTurnTimer multiplies it by 1000 to get the
	 * CountDownTimer length.
	 */
	public int magicTimeLeft = 6;
	public int[] stepValues = { 300, 600, 1200, 2700, 5400, 7200 };
	public int currentRound2 = 0;
	/**
	 * Process-wide GameUtils instance. It holds the bet (setIndex), the magic box position, the
	 * paused timer values, the typeface, the chip format and the scaling helpers used across the
	 * game.
	 */
	public GameUtils settings = GameUtils.getInstance();
	public int value17 = 0;
	public int value18 = 0;
	public int value19 = 0;
	public int value20 = 0;
	public ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	public int value21 = 0;
	public int[] amountValues = { 100, 250, 500, 1000, 2500, 5000 };
	public int value22 = 0;
	public int value23 = 3;
	/**
	 * Scratch result of splitting a card code on '-', so cardParts[0] is the suit and cardParts[1]
	 * the value. Several methods overwrite it, so it is only valid right after its split.
	 */
	public String[] cardParts = new String[5];
	public String[] cardSuitNames = new String[5];
	/**
	 * Taken from GameUtils.displayWidth. Every size formula here divides it by 720 and uses it for
	 * heights and vertical offsets.
	 */
	public final int screenWidth = GameUtils.displayWidth;
	/**
	 * Taken from GameUtils.viewportHeight. Every size formula here divides it by 1280 and uses it
	 * for widths and horizontal offsets.
	 */
	public final int screenHeight = GameUtils.viewportHeight;
	public int value24 = 0;
	public int value25 = 500;
	/**
	 * Holds two entries once showWithdrawDialog has run: index 0 is the card taken from the
	 * opponent and index 1 is the card given back.
	 */
	public ArrayList<String> cardNames = new ArrayList<String>();
	public int value26 = 15;
	public int value27 = 0;
	public boolean flag8 = false;
	public ImageView cardImage;
	public ImageView cardImage5;
	public ImageView centerCard;
	public TextView scoreText;
	public TextView betText;
	public TextView payableScore;
	public Dialog confirmDialog2;
	public Animation slideAnimation;
	public CheckBox soundCheckBox;
	public FrameLayout bannerFrame;
	public ImageView bannerImage;
	/**
	 * SoundEffects instance that plays the click, deal, throw and collect sounds.
	 */
	public SoundEffects adManager;
	/**
	 * Holds the seven coin flight animations that dealInitialCards builds.
	 */
	public TranslateAnimationHelper cardDealer;
	public int anchorLeft;
	public FrameLayout adFrame;
	public ImageView avatarIcon;
	/**
	 * Vertical anchor set by computeSizes. animateNextTurn also uses it for its fallback offsets.
	 */
	public int anchorTop;
	public Dialog confirmDialog;
	public int dealCount;
	public ImageView bottomBootAmount;
	public int pairCount;
	public Dialog chipsDialog;
	public FrameLayout centerFrame;
	public int bidCount;
	public int cardStartX;
	public ImageView dealImage;
	public int roundIndex;
	public int cardStartY;
	public FrameLayout leftFrame;
	public ImageView bottomCardTurn;
	public TextView balanceText;
	public ImageView bottomCard;
	public FrameLayout bottomFrame;
	public ImageView rightCardTurn;
	public FrameLayout handFrameB;
	public FrameLayout topFrame;
	public FrameLayout bottomCardFrame;
	public FrameLayout cardFrame;
	public ImageView bottomCrownImage1;
	public ImageView cardImageA;
	/**
	 * Set once dealInitialCards has taken the bet from both players. onRoundFinished reports
	 * lastAwardedPoints to the dashboard only when this is true.
	 */
	public boolean balanceUpdated = false;
	/**
	 * Ten coin images added to the magic box frame. dealInitialCards animates the first seven.
	 */
	public ImageView[] coinImages = new ImageView[10];
	/**
	 * Seat numbers passed to highlightIndex and moveCardToSlot: defaultSlot (1) is the bottom user
	 * and maxPlayers (2) is the opponent. highlightIndex(0) clears both rings.
	 */
	public int maxPlayers = 2;
	public int defaultSlot = 1;
	/**
	 * Highlight images for the six magic box rows. updateChipSelection shows only the one at
	 * magicBoxIndex in each array.
	 */
	public ImageView[] chipLabelsA = new ImageView[6];
	public ImageView[] chipLabelsB = new ImageView[6];
	/**
	 * Image ids in the order dealRandomCards drew them.
	 */
	public ArrayList<Integer> pickedCards = new ArrayList<Integer>();
	/**
	 * Stake for this table, taken from settings.setIndex or picked in setupViews2.
	 * dealInitialCards takes it from both players and showScoreboard pays it out.
	 */
	public int betAmount = 0;
	/**
	 * Bottom seat's trick markers. dealRandomCards shows one per target trick and updateChipCounts
	 * recolours them.
	 */
	public ImageView[] bottomRoundDots = new ImageView[15];
	/**
	 * Tricks won this round per seat: index 0 is the bottom seat and index 1 the opponent.
	 */
	public int[] filledCounts = new int[3];
	/**
	 * Trick target per seat, set to 8 or 7 by dealRandomCards. scoreText and betText show each
	 * seat as filled/target.
	 */
	public int[] lastCounts = new int[3];
	/**
	 * Opponent's trick markers, handled the same way as bottomRoundDots.
	 */
	public ImageView[] bottomSelectedImages = new ImageView[15];
	/**
	 * Other users loaded from balanceStore and shuffled. Entry 0 is the opponent, and its id, name
	 * and image keys are the key names held in settings.
	 */
	public ArrayList<HashMap<String, String>> playerRecords = new ArrayList<HashMap<String, String>>();
	/**
	 * Indexed by settings.magicBoxIndex, so magicBoxIndex must stay within 0-5.
	 */
	public int[] chipValues = {100, 250, 500, 1000, 2500, 5000};
	/**
	 * Zero-based round of the current game. dealRandomCards uses its parity to choose who picks
	 * trump, and recordRound writes to this row of the score grids.
	 */
	public int roundNumber = 0;

    public ImageView actionButton;
    public LinearLayout cardRow1;
    public TextView cardLabel5;
    public ImageView cardImage7;
    public ImageView cardImage10;
    public ImageView cardImage11;
    public ImageView cardImage14;
    public TextView cardLabel14;
    public TextView scoreLabel1;
    public TextView bottomUserNameLabel;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout buttonRow;
    public TextView bootValueText;
    public CircularImageView avatarImage;
    public Animation shakeAnimation;
    public CheckBox autoPlayCheckBox;
    public TextView exitText;
    public CircularImageView leftProfileImage;
    public Animation fadeAnimation;
    public FrameLayout mainFrame;
    public ImageView bootIcon;
    public LinearLayout bottomRoundLayout;
    public TextView handText;
    public FrameLayout backMenuFrame;
    public FrameLayout bottomProfileFrame;
    public ImageView closeButton;
    public LinearLayout bottomUserCardLayout2;
    public TextView soundText;
    public FrameLayout bottomExtraFrame;
    public ImageView exitButton;
    public LinearLayout bottomUserLayout;
    public TextView rankText;
    public ImageView handImage;
    public LinearLayout exitLayout;
    public TextView vibrateText;
    public ImageView bidImage;
    public LinearLayout bidRow;
    public LinearLayout dealRow;
    public ImageView soundIcon;
    public LinearLayout leftUserCardLayout;
    public ImageView discardImage;
    public LinearLayout discardRow;
    public ImageView leftCardTurn;
    public FrameLayout bottomFrame2;
    public FrameLayout bottomFrame3;
    public ImageView trickImage;
    public ImageView bottomProgressRing;
    public ImageView backImage;
    public ImageView charButton;
    public ImageView bottomIcon;
    public ImageView frameIcon;
    public TextView headerText;
    public ImageView lalButton;
    public ImageView hukumIcon;
    /**
     * Names and ids of the two seated players, as stored by setupViews.
     */
    public HashMap<String, String> cardMetadata = new HashMap<>();
    public View.OnClickListener cardClickListener = new PlayingModeClick(this);
    /**
     * Minimum chip count passed to getOtherUsers. It is raised by 5000 when fewer than two users
     * come back.
     */
    public int minimumCoins = 150000000;
    /**
     * Row limit passed to getOtherUsers.
     */
    public int requestLimit = 500;
    public int cardCount = 15;
    /**
     * Opponent's face-down hand in cardRow1, one image per playerHand slot. flyCardToCenter
     * animates from these images and runMatchStep aims at slot 5.
     */
    public ImageView[] cardSlots2 = new ImageView[15];
	
	
	public FrameLayout dismissLayer;
	public ImageView cardImage13, cardImage12;
	/**
	 * Five dividers, one between each pair of neighbouring magic box rows.
	 */
	public ImageView[] lineDividers = new ImageView[5];
	/**
	 * Chip label for each magic box row. Rows below magicBoxIndex read "Collected".
	 */
	public TextView[] coinTexts = new TextView[6];
	/**
	 * Duration label for each magic box row, in mm:ss.
	 */
	public TextView[] magicTimeTexts = new TextView[6];
	public TextView magicTimeText;
	public TextView chipText;
	/**
	 * Exit confirmation dialog. Each tap on exit replaces any earlier one with a new dialog.
	 */
	public Dialog exitDialog3 = null;
	/**
	 * Table info panel from initTableViews. onClick shows it for four seconds, and any tap hides
	 * it.
	 */
	public LinearLayout mainLayout;
	public FrameLayout[] cardFrames = new FrameLayout[6];
	public TextView bootAmountText;
	/**
	 * Seconds for each magic box row. initViews formats them as mm:ss, and the entry at
	 * magicBoxIndex seeds magicTimeLeft.
	 */
	public int[] bidValues = new int[] { 300, 600, 1200, 2700, 5400, 7200 };
	
	/**
	 * True until the first onPause. initViews starts the timer only while it is true, and onResume
	 * restarts the timer only when it is false.
	 */
	public boolean resumeEnabled = true;

    /** Background frames. */
    public FrameLayout leftFrame_08, topFrame_08, centerFrame_08, bottomFrame_08, bottomFrame2_08, rightFrame_08;


    public TextView balanceText_08;
    /**
     * Chips settled by showScoreboard, which always sets it to betAmount. finishRound adds it to
     * or subtracts it from the stored win total, and onRoundFinished reports it.
     */
    public int lastAwardedPoints=0;

    /**
     * Outcome of the last settlement: true on a win or a tie, false on a loss.
     */
    public boolean gameWon=false;
    /**
     * A pixel size, not a chip amount. computeSizes sets it to two thirds of a card width, which
     * is 88 for 132-px cards.
     */
    public int bidAmount;

    /** The selected card values. */
    public int[] selectedCardValues = new int[2];

    /**
     * exitDialog2 holds the withdraw dialog built by showWithdrawDialog.
     */
    public Dialog exitDialog, exitDialog2;

    /** The is showing exit dialog. */
    public boolean dialogOpen = false;
    public int clearColor = Color.argb(0, 0, 0, 0);
    public boolean roundActive=false;

    /**
     * Rounds per game; onCreate sets it to 2. showScoreboard, resetGame and updateScoreDisplay
     * loop over this many rows of the score grids.
     */
    public int maxRounds = 3;

    public TextView teamText;
    public TextView cardLabel12;
    public TextView bottomPlayerName;
    public TextView leftPlayerName;
    public TextView cardLabel11;
    public TextView cardLabel7;
    public TextView cardLabel8;
    public TextView cardLabel9;
    public TextView cardLabel10;
    public TextView defText;
    public TextView defBottomText;
    public TextView defLeftText;
    public TextView cardLabel6;
    public TextView continueText;
    public ImageView cardImage6;
    public ImageView cardImage9;
    public TextView cardLabel2;
    public TextView cardLabel1;
    public TextView cardLabel4;
    public TextView cardLabel3;
    public ImageView cardImage2;
    public TextView nextRoundButton;
    public TextView dealText;
    public ImageView cardImage3;
    public LinearLayout meldRow, pileRow, row1Right, row2Left, row2Middle, row2Right, row3Left, chipRow;
    public FrameLayout dealFrame, pileFrame, playFrame;
    public RoundedImageView bottomAvatar, leftAvatar;
    public ImageView continueButton;
    public ImageView chipImage;
    public ImageView bottomCrown, leftCrown;
    public ImageView headerImage;
    public ImageView footerImage;
    public ObjectAnimator anim1;
    public CountDownTimer cdt1;
    public Animation anim;
    public LinearLayout.LayoutParams bcparams;
    public Animation fadeInOut;
    public Animation shake;
    public int turnCount;
    public int leftCount;
    public int pendingCount;
    public int demoStep;
    /**
     * Code of the card picked by the first tap in handleCardClick. A second tap on the same code
     * plays that card.
     */
    public String selectedCard = "";
    /**
     * Index 0 counts the automatic throws that runMatchStep still has to make.
     */
    public int[] pendingThrows = {0, 0};
    /**
     * Adjustment amount copied from gameState.adjustments before the withdraw dialog opens.
     */
    public int completeScore = 0;
    /**
     * 0 until handleCardClick selects a card, then 1.
     */
    public int selectCount = 0;
    public boolean allowAnim = true;
    /**
     * Next position handed to CardSlotAnimationListener. flyCardToCenter advances it by one per
     * opponent card but never past 14, and onRoundFinished resets it to 0.
     */
    public int cursor = 0;
	public TextView cardLabel13;
	public LinearLayout infoRow;
	public LinearLayout bottomUserCardLayout;
	public FrameLayout tableFrame;
	public FrameLayout bidFrame;
	public TextView bidText;
	public TextView seatText;
	/**
	 * Passed to showScoreboard as its increment flag when onResume rebuilds an open scoreboard.
	 * onRoundFinished clears it at the start of a round.
	 */
	public boolean autoStart = false;
	/**
	 * firstIndex and firstPlayerIndex remember the cardCodes slot and the hand position of the
	 * selected card. handleCardClick uses them to restore that card's normal image.
	 */
	public int firstIndex = 0;
	public int firstPlayerIndex = 0;

    /**
     * Counter reused inside finishTurn. It is back at 0 whenever finishTurn completes.
     */
    public int lastPlayedIndex = 0;
    public ImageView dealerImage;
    /**
     * Endless spin on hukumIcon, started by playHukumAnimation. resetGame and onRoundFinished
     * cancel it, so it must exist before either of them runs.
     */
    public ObjectAnimator trumpAnimator;
    public Dialog trumpDialog;
    public Animation fadeInAnimation;
    public LinearLayout.LayoutParams cardParams;
    public Animation fadeOutAnimation;
    public FrameLayout leftPlayerLayout;
    public FrameLayout rightPlayerLayout;
    public FrameLayout bottomPlayerLayout;
    public FrameLayout centerLayout;
    public FrameLayout topLayout;
    public ImageView leftPlayerImage;
    public ImageView rightPlayerImage;
    public ImageView userImage;
    /**
     * When true, onResume dismisses trumpDialog and shows the trump choice frame again.
     */
    public boolean trumpDialogShown = false;
    /**
     * Horizontal offsets filled by computeSizes: a fixed first offset, then steps of card width /
     * 1.8.
     */
    public int[] cardOffsets = new int[10];
    public int iconSize = 0;
    /**
     * magicMinutes and magicSeconds are the values that onPause parks in settings as the reward
     * timer's progress.
     */
    public int magicMinutes = 0;
	// Read and written by the helpers in app.game.
	public FrameLayout discardFrame;
	public int passCount = 0;
	public boolean isPauseGame = false;
	public int magicSeconds = 0;



	/**
	 * Redraws the bottom hand after its codes are regrouped. Each code is matched to a cardCodes
	 * slot: the 15 and 16 cards get their fixed images, other trump cards use hukumCardImages, and
	 * the rest use defaultCardImages. The loop over playerHand only logs. At the end, every bottom
	 * card and opponent back card up to the bottom hand's size is made visible, so both rows show
	 * as many cards as the bottom hand holds.
	 */
	public static void showSelectedCards(PlayingMode78 activity) {

		// formatSortedKeys returns a new list grouped S, F, L, K with each group descending. The
		// result has to be stored back so the images below follow the new order.
		activity.gameState.discardPile = activity
				.formatSortedKeys(activity.gameState.discardPile);

		for (int i = 0; i < activity.gameState.discardPile.size(); i++) {
			for (int j = 0; j < activity.gameState.cardCodes.length; j++) {

				// A code can contain more than one cardCodes entry. Each match overwrites the
				// image, so the last matching slot decides it.
				if (activity.gameState.discardPile.get(i).contains(
						activity.gameState.cardCodes[j])) {

					activity.cardParts = activity.gameState.discardPile.get(i)
							.split("-");

					// The 15 and 16 cards are tested before the suit check, so they keep their own
					// images whatever suit formatSortedKeys gave them.
					if (activity.gameState.discardPile.get(i).contains("15")) {
						System.out
								.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + i
										+ "..hukam selected.." + j + "...."
										+ activity.cardParts[0]
										+ "................"
										+ activity.gameState.discardPile.get(i));
						activity.bottomCards[i]
								.setImageResource(R.drawable.card_hukum_l_15);
					} else if (activity.gameState.discardPile.get(i).contains(
							"16")) {
						System.out
								.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + i
										+ "..hukam selected..." + j + "...."
										+ activity.cardParts[0]
										+ "................"
										+ activity.gameState.discardPile.get(i));
						activity.bottomCards[i]
								.setImageResource(R.drawable.card_hukum_k_16);
					} else {
						// A card of the chosen trump suit gets the trump picture from the same
						// slot; any other card gets the plain picture.
						if (activity.cardParts[0].equalsIgnoreCase(String
								.valueOf(activity.chosenOption))) {
							System.out
									.println("rrrrrrrrrrrrrrrrrrr" + i
											+ "..hukam selected..." + j
											+ "...." + activity.cardParts[0]
											+ "................"
											+ activity.gameState.discardPile.get(i));
							activity.bottomCards[i]
									.setImageResource(activity.gameState.hukumCardImages[j]);

						} else {
							System.out
									.println("rand11111111111111om" + i
											+ "..." + j + "...."
											+ activity.gameState.defaultCardImages[j]
											+ "................"
											+ activity.gameState.discardPile.get(i));
							activity.bottomCards[i]
									.setImageResource(activity.gameState.defaultCardImages[j]);
						}

					}

				}

			}

		}

		for (int i = 0; i < activity.gameState.playerHand.size(); i++) {
			for (int j = 0; j < activity.gameState.cardCodes.length; j++) {

				if (activity.gameState.playerHand.get(i).contains(
						activity.gameState.cardCodes[j])) {

					activity.cardParts = activity.gameState.playerHand.get(i)
							.split("-");

					if (activity.cardParts[0].equalsIgnoreCase(String
							.valueOf(activity.chosenOption)))

					{
						System.out.println("rrrrrrrrrrrrrrrrrrr" + i
								+ "..hukam selected..." + j + "...."
								+ activity.cardParts[0] + "................"
								+ activity.gameState.discardPile.get(i));
					} else {
						System.out.println("rand11111111111111om" + i + "..."
								+ j + "...."
								+ activity.gameState.defaultCardImages[j]
								+ "................"
								+ activity.gameState.discardPile.get(i));
					}

				}

			}

		}

		System.out.println("rand11111111111111om"
				+ activity.gameState.discardPile);
		System.out.println("rand11111111111111om"
				+ activity.gameState.playerHand);
		System.out.println("rand11111111111111om"
				+ activity.gameState.rejectedCards);

		// Only slots up to the bottom hand's size are shown; later slots keep their previous
		// visibility.
		for (int ii = 0; ii < activity.gameState.discardPile.size(); ii++) {

			System.out.println("visisiivbiblitytytyr .... " + ii);
			activity.bottomCards[ii].setVisibility(View.VISIBLE);
			activity.cardSlots2[ii].setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Builds and shows a one-button rating dialog on the shared dialog layout, after dismissing
	 * any earlier pauseDialog. The close icon is wired to ModeDialogDismissListener and the button
	 * to RateAppClickListener.
	 */
	public static void showRateDialog(PlayingMode78 activity) {

		if (activity.pauseDialog != null) {
			if (activity.pauseDialog.isShowing()) {
				activity.pauseDialog.dismiss();
			}
			activity.pauseDialog = null;
		}

		activity.pauseDialog = new Dialog(activity, R.style.Transparent);
		activity.pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.pauseDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		activity.pauseDialog.setContentView(R.layout.dialog);

		FrameLayout frmExtra = (FrameLayout) activity.pauseDialog
				.findViewById(R.id.frmExtra);
		frmExtra.setVisibility(View.VISIBLE);

		TextView tvTitle = (TextView) activity.pauseDialog
				.findViewById(R.id.tvTitle);
		TextView tvTitle1 = (TextView) activity.pauseDialog
				.findViewById(R.id.tvTitle1);
		tvTitle.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle.setTypeface(activity.settings.typeface);
		// tvTitle is hidden, so tvTitle1 carries the visible title. The later tvTitle settings
		// have no visible effect.
		tvTitle.setVisibility(View.GONE);

		tvTitle1.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle1.setTypeface(activity.settings.typeface);
		tvTitle1.setText("Rate US");

		tvTitle.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle.setTypeface(activity.appFonts.typeface);
		tvTitle.setText("Rate US");

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.line).getLayoutParams();
		lp.height = GameUtils.scaleWidth(4);
		lp.width = GameUtils.scaleHeight(600);

		TextView tvMessage = (TextView) activity.pauseDialog
				.findViewById(R.id.tvMessage);
		tvMessage.setTypeface(activity.settings.typeface);
		tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(32));

		Button button1 = (Button) activity.pauseDialog
				.findViewById(R.id.button1);
		button1.setTypeface(activity.appFonts.typeface);
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(24));

		button1.setText("Rate Now");

		ImageView dialog_close = (ImageView) activity.pauseDialog
				.findViewById(R.id.dialog_close);

		FrameLayout.LayoutParams lpClose = (FrameLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.dialog_close).getLayoutParams();

		lpClose.topMargin = GameUtils.scaleWidth(5);
		lpClose.rightMargin = GameUtils.scaleWidth(5);
		// 53 is Gravity.TOP | Gravity.RIGHT (48 + 5), which pins the close icon to the top-right
		// corner inside its margins.
		lpClose.gravity = 53;// 0x35;
		lpClose.height = GameUtils.scaleWidth(70);
		lpClose.width = GameUtils.scaleHeight(70);

		dialog_close.setVisibility(View.VISIBLE);

		dialog_close
				.setOnClickListener(new ModeDialogDismissListener(activity));

		Button button2 = (Button) activity.pauseDialog
				.findViewById(R.id.button2);
		button2.setVisibility(View.GONE);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.button1).getLayoutParams();
		lp.height = GameUtils.scaleWidth(60);
		lp.width = GameUtils.scaleHeight(180);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.tvMessage).getLayoutParams();
		lp.topMargin = GameUtils.scaleWidth(30);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.llButtons).getLayoutParams();
		lp.topMargin = GameUtils.scaleWidth(30);

		tvMessage
				.setText("If you love our game, please take\n a moment to Rate it in the Play Store.");

		button1.setOnClickListener(new RateAppClickListener(activity));

		// Uses the same focus sequence as the scoreboard dialog: the window is not focusable only
		// across show() and the DebugLog call on its decor view, and the flag is then cleared so
		// the dialog takes input.
		if (!activity.isFinishing()) {
			activity.pauseDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			activity.pauseDialog.show();
			DebugLog.syncDecorView(activity, activity.pauseDialog.getWindow()
					.getDecorView());
			activity.pauseDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Starts the one-second new-round countdown. Any earlier Timer is cancelled first so two
	 * CountdownTasks never tick together. scheduleAtFixedRate with delay 0 runs the first tick at
	 * once, and every tick runs on the Timer's own background thread, not the main thread.
	 */
	public static void startRoundCountdown(PlayingMode78 activity) {

		if (activity.roundTimer != null) {
			activity.roundTimer.cancel();
			activity.roundTimer = null;
		}
		activity.countdownText.bringToFront();
		activity.countdownText.setVisibility(View.VISIBLE);
		activity.countdownText.setText("New round will start in "
				+ activity.countdownSeconds);
		activity.roundTimer = new Timer();
		activity.roundTimer.scheduleAtFixedRate(new CountdownTask(activity),
				0, 1000);
	}

	/**
	 * Prepares both withdraw-dialog rows for a pick. Every card up to the hand size is disabled
	 * and dimmed, and the opponent's row is turned face down with only its first card visible.
	 * ShowCardsTask2 runs 800 ms later. In mode 1 the prompt names the opponent.
	 */
	public static void showCardBacks(PlayingMode78 activity) {

		for (int ii = 0; ii < activity.gameState.discardPile.size(); ii++) {

			activity.bottomCardImages[ii].setEnabled(false);
			activity.bottomCardImages[ii].setColorFilter(activity.dimColor);
			activity.backCardImages[ii].setEnabled(false);
			activity.backCardImages[ii].setColorFilter(activity.dimColor);

			activity.backCardImages[ii].setImageResource(R.drawable.back_card);

			// only the first back card stays visible
			if (ii != 0) {
				activity.backCardImages[ii].setVisibility(View.GONE);
			} else {
				activity.backCardImages[ii].setVisibility(View.VISIBLE);
			}

		}

		Handler delay = new Handler();
		delay.postDelayed(new ShowCardsTask2(activity), 800);

		if (activity.mode == 1) {
			activity.opponentText7.setText("Select a card from "
					+ activity.playerNameLabel.getText()
					+ "'s cards to withdraw card");

		}

	}

	/**
	 * Shows the "Magic Box" message with the reward amount; its OK button is wired to
	 * ScoreButtonListener. Any earlier confirmDialog is dismissed and dropped first, and nothing
	 * is shown once the activity is finishing.
	 */
	public static void showChipsAddedDialog(PlayingMode78 mode){
		if (mode.confirmDialog != null
				|| (mode.confirmDialog != null && mode.confirmDialog.isShowing())) {
			if (mode.confirmDialog.isShowing())
				mode.confirmDialog.dismiss();
			mode.confirmDialog = null;
		}

		mode.confirmDialog = new Dialog(mode, R.style.Transparent);
		mode.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mode.confirmDialog.setContentView(R.layout.dialog);
		TextView titleView = (TextView) mode.confirmDialog
				.findViewById(R.id.tvTitle);
		titleView.setPadding(mode.settings.scaleHeight(20), mode.settings.scaleWidth(20),
				mode.settings.scaleHeight(20), mode.settings.scaleWidth(20));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mode.settings.scaleHeight(36));
		titleView.setTypeface(mode.settings.typeface, Typeface.BOLD);
		titleView.setText("Magic Box");

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mode.confirmDialog
				.findViewById(R.id.line).getLayoutParams();
		lp.height = mode.settings.scaleWidth(4);
		lp.width = mode.settings.scaleHeight(600);
		TextView tvMsg = (TextView) mode.confirmDialog
				.findViewById(R.id.tvMessage);
		tvMsg.setTypeface(mode.appFonts.typeface, Typeface.BOLD);
		tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.scaleHeight(32));
		Button btn = (Button) mode.confirmDialog.findViewById(R.id.button1);
		btn.setTypeface(mode.appFonts.typeface, Typeface.BOLD);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.scaleHeight(24));
		btn.setText("OK");
		btn.setBackgroundResource(R.drawable.talsavo_green);
		Button btn2 = (Button) mode.confirmDialog.findViewById(R.id.button2);
		btn2.setVisibility(View.GONE);
		btn2.setTypeface(mode.settings.typeface, Typeface.BOLD);
		btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.scaleHeight(24));

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.button1).getLayoutParams();
		lp.height = mode.settings.scaleWidth(60);
		lp.width = mode.settings.scaleHeight(120);

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.tvMessage).getLayoutParams();
		lp.topMargin = mode.settings.scaleWidth(30);

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.llButtons).getLayoutParams();
		lp.topMargin = mode.settings.scaleWidth(30);

		// The amount comes from chipValues[magicBoxIndex]. For example, magicBoxIndex 2 shows "500 Chips
		// Added...".
		tvMsg.setText((mode.chipValues[mode.settings.magicBoxIndex]) + " Chips Added...");

		btn.setOnClickListener(new ScoreButtonListener(mode));
		if (mode.isFinishing() == false) mode.confirmDialog.show();

	}
	/**
	 * Hides all six labels in both rows, then shows only the one at magicBoxIndex, which must be
	 * 0-5.
	 */
	public static void updateChipSelection(PlayingMode78 mode){
		// Labels are set INVISIBLE rather than GONE, so every row keeps its size while only one
		// label is lit.
		for (int i = 0; i < 6; i++) {
			mode.chipLabelsB[i].setVisibility(View.INVISIBLE);
			mode.chipLabelsA[i].setVisibility(View.INVISIBLE);
		}

		mode.chipLabelsB[mode.settings.magicBoxIndex].setVisibility(View.VISIBLE);

		mode.chipLabelsA[mode.settings.magicBoxIndex].setVisibility(View.VISIBLE);
	}
	/**
	 * Slides the two boot chips from opposite screen edges toward each other;
	 * ModeAnimationEndListener then continues the deal. Example at 1280x720: h and w are 48, aw is
	 * 640 - 24 = 616, and ah is 48 + 336 - 24 = 360. dealImage (right edge, margin 10) moves -606
	 * px and bottomBootAmount (left edge, margin 10) moves +606 px, with a vertical shift of 360 -
	 * 360 = 0.
	 */
	public	static void animateDealtCards(PlayingMode78 obj){
		obj.bottomBootAmount.setVisibility(View.VISIBLE);
		obj.dealImage.setVisibility(View.VISIBLE);
		int h = (obj.screenHeight * 48) / 1280;
		int w = (h * 48) / 48;
		int aw = (obj.screenHeight / 2) - (h / 2);
		int ah = w + ((obj.screenWidth) - w) / 2 - (w / 2);

		int tapx = 0, tapy = 0, bapx = 0, bapy = 0;

		bapx = obj.anchorLeft;
		tapx = (obj.centerCard.getLeft());
		bapy = obj.anchorTop;
		tapy = (obj.centerCard.getTop());

		// both chips move towards the vertical centre from opposite sides
		TranslateAnimation tran = new TranslateAnimation(0, 10 - aw, 0,
				ah - (obj.screenWidth / 2));
		tran.setDuration(700);
		tran.setFillAfter(false);

		TranslateAnimation tran2 = new TranslateAnimation(0, aw - 10, 0, ah
				- (obj.screenWidth / 2));
		tran2.setDuration(700);
		tran2.setFillAfter(false);

		obj.dealImage.startAnimation(tran);
		obj.bottomBootAmount.startAnimation(tran2);
		// Only dealImage's animation has a listener. Both animations run 700 ms, so the end
		// callback fires once for the pair.
		tran.setAnimationListener(new ModeAnimationEndListener(obj));
	}

	/**
	 * Flies seven coins from the screen centre to the balance coin icon, each one ending in
	 * CardFlipAnimationListener2 with its own index, then takes the stake. The play counters of
	 * the user and the opponent each go up by one, and betAmount is taken from both players in the
	 * database and from the stored chip total. ModeRoundRunnable runs 1200 ms later.
	 */
	public static void dealInitialCards(PlayingMode78 bin){
		bin.adManager.playMagicCollect();
		bin.cardDealer = new TranslateAnimationHelper();
		bin.cardDealer.allocate(7);

		int h = (bin.screenHeight * 48) / 1280;
		// All seven coins share one square params object placed at the screen centre, 48 px at
		// 1280.
		FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(h, h);
		cParams.leftMargin = bin.screenHeight / 2;
		cParams.topMargin = bin.screenWidth / 2;

		for (int i = 0; i < 7; i++)
			bin.coinImages[i].setLayoutParams(cParams);

		// The game play count is raised before the coins fly, so it counts every deal that reaches
		// this point.
		int count = PreferenceManager.getGamePlayCount();
		count += 1;
		PreferenceManager.setGamePlayCount(count);
		// Absolute position of the coin icon, summed up its parents by getAbsoluteLeft and
		// getAbsoluteTop; it is the flight target.
		int x = bin.getAbsoluteLeft(bin.cardImage);
		int y = bin.getAbsoluteTop(bin.cardImage);

		bin.cardDealer.prepareTranslations(bin.screenHeight / 2, x,
				bin.screenWidth / 2, y);
		for (int i = 0; i < 7; i++) {
			bin.coinImages[i].setVisibility(View.VISIBLE);
			bin.coinImages[i].startAnimation(bin.cardDealer.animations[i]);

			bin.cardDealer.animations[i]
					.setAnimationListener(new CardFlipAnimationListener2(bin, i));
		}

		bin.bannerImage.setVisibility(View.GONE);
		bin.avatarIcon.setVisibility(View.GONE);
		// Any exception here, such as an empty playerRecords, skips the rest of the block. Steps
		// already done stay done, balanceUpdated stays false and the shown balance is not
		// refreshed.
		try {
			bin.balanceStore.incrementPlayed78(PreferenceManager.getUserID());
			bin.balanceStore.incrementPlayed78(bin.playerRecords.get(0).get(bin.settings.idSuffix));
			bin.balanceStore.adjustChips(PreferenceManager.getUserID(),
					bin.betAmount, false);
			bin.balanceStore.adjustChips(bin.playerRecords.get(0).get(
					bin.settings.idSuffix), bin.betAmount, false);
			long c = PreferenceManager.getChips();
			c -= bin.betAmount;
			PreferenceManager.setChips(c);
			bin.balanceText.setText(""+bin.settings.chipFormat.format(PreferenceManager.getChips()));
			bin.balanceUpdated = true;
		} catch (Exception e) {
		}
		new Handler().postDelayed(new ModeRoundRunnable(bin), 1200);
	}

	/*
	 * randomly card distribution animation method
	 */
	public final void dealRandomCards() {
		// Deals 30 distinct cards. A random slot of normalCardImages is taken if it is nonzero and
		// then zeroed; otherwise the same i is tried again, so the array must hold at least 30
		// nonzero entries. Draws 0-14 form the bottom hand (discardPile and bottomCards) and draws
		// 15-29 the opponent's playerHand. roundNumber then decides the targets and who picks
		// trump: in even rounds the bottom seat gets 8 and the trump choice; in odd rounds the
		// opponent gets 8 and picks trump from its own hand.
		System.out.println("inside Card_Dealer_Randomlly   pressed..........................");
		for (int i = 0; i >= 0 && i < 30; i++) {
			int ran1 = (int) (Math.random() * gameState.normalCardImages.length);
			if (gameState.normalCardImages[ran1] != 0) {
				System.out.println(
						new StringBuilder("............i....").append(i)
								.append("....ran1 val....").append(ran1)
								.append(" ,,,").append(gameState.normalCardImages[ran1]).toString());

				pickedCards.add(gameState.normalCardImages[ran1]);
				if (i >= 0 && i < 15) {
					bottomCards[i].setImageResource(gameState.normalCardImages[ran1]);
					bottomCards[i].setVisibility(View.VISIBLE);
					bottomCards[i].setEnabled(false);
					gameState.discardPile.add((gameState.cardCodes[ran1]));
					System.out.println(new StringBuilder("..........!!!.....")
							.append(gameState.discardPile).toString());
				} else if (i >= 15 && i < 30) {

					try {
						gameState.playerHand.add((gameState.cardCodes[ran1]));

						System.out.println("..........!!!left....." + gameState.playerHand);
					} catch (Exception e) {
						System.out.println("errororor  lft " + e);
					}
				}

				// Zeroing the drawn slot marks it as dealt. resetGame and onRoundFinished refill
				// normalCardImages from defaultCardImages.
				gameState.normalCardImages[ran1] = 0;
			} else
				// already dealt, draw again for this slot
				i--;
		}

		// For a user with fewer than five played games, replaceCardName runs three times. Each
		// call swaps the bottom card chosen by pickRandomLowest for the opponent card chosen by
		// pickHighest.
		if (balanceStore.getPlayedCount(PreferenceManager.getUserID()) < 5) {
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
			// The swap changed and reordered the hand: show it as it now stands.
			for (int i = 0; i < 15; i++)
				bottomCards[i].setImageResource(gameState.defaultCardImages[java.util.Arrays.asList(gameState.cardCodes).indexOf(gameState.discardPile.get(i))]);
		}
		System.out.println("er.........!!!left...rororor ");
		// All 15 slots are shown and then slots 7-14 are hidden again, so both rows display seven
		// cards.
		for (int i = 0; i < 15; i++) {
			cardSlots2[i].setVisibility(View.VISIBLE);
			bottomCards[i].setVisibility(View.VISIBLE);
		}

		for (int i = 7; i < 15; i++) {
			cardSlots2[i].setVisibility(View.GONE);
			bottomCards[i].setVisibility(View.GONE);
		}
		// selection maps the parity flag straight to r, so r is 0 in even rounds (including round
		// 0) and 1 in odd rounds.
		int selection[] = new int[] { 0, 1 };

		int va2l_count = 0;
		if (roundNumber == 0 || roundNumber % 2 == 0)
			va2l_count = 0;
		else
			va2l_count = 1;

		System.out.println(new StringBuilder("round no ..... ").append((roundNumber / 2) + va2l_count == 0)
				.append(" ...... ").append((roundNumber / 2) != 0).append("....val of round  ").append(roundNumber).toString());

		int r = selection[va2l_count];

		// The bottom seat leads (turnIndex 0) with a target of 8 against 7 and gets the trump
		// choice frame. The balance and settings buttons stay disabled until a suit is tapped.
		if (r == 0) {
			lastCounts[0] = 8;
			lastCounts[1] = 7;
			scoreText.setText("" + filledCounts[0] + "/" + lastCounts[0]);
			betText.setText("" + filledCounts[1] + "/" + lastCounts[1]);
			gameState.turnIndex = 0;
			// Only ten markers per row are set here, which is enough for targets of 8 and 7.
			for (int i = 0; i < 10; i++) {
				bottomRoundDots[i].setVisibility(View.GONE);
				bottomSelectedImages[i].setVisibility(View.GONE);
				if (i < lastCounts[0]) {
					bottomRoundDots[i].setImageResource(R.drawable.round_yellow);
					bottomRoundDots[i].setVisibility(View.VISIBLE);
				}
				if (i < lastCounts[1]) {
					bottomSelectedImages[i].setImageResource(R.drawable.round_yellow);
					bottomSelectedImages[i].setVisibility(View.VISIBLE);
				}
			}
			System.out.println(new StringBuilder("random number ....").append(r).append("....").append(lastCounts[0])
					.append("....").append(lastCounts[1]).append("....").append(lastCounts[2]).toString());
			// recordRound stores the new targets in this round's row of the score grids.
			recordRound();
			adFrame.setVisibility(View.VISIBLE);
			balanceText.setEnabled(false);
			cardImage5.setEnabled(false);
		}
		// The opponent leads with a target of 8, the bottom seat gets 7, and the opponent picks
		// trump below.
		if (r == 1) {
			lastCounts[1] = 8;
			lastCounts[0] = 7;
			scoreText.setText("" + filledCounts[0] + "/" + lastCounts[0]);
			betText.setText("" + filledCounts[1] + "/" + lastCounts[1]);
			gameState.turnIndex = 1;
			for (int i = 0; i < 10; i++) {
				bottomRoundDots[i].setVisibility(View.GONE);
				bottomSelectedImages[i].setVisibility(View.GONE);
				if (i < lastCounts[0]) {
					bottomRoundDots[i].setImageResource(R.drawable.round_yellow);
					bottomRoundDots[i].setVisibility(View.VISIBLE);
				}
				if (i < lastCounts[1]) {
					bottomSelectedImages[i].setImageResource(R.drawable.round_yellow);
					bottomSelectedImages[i].setVisibility(View.VISIBLE);
				}
			}
			System.out.println(new StringBuilder("random number ....").append(r).append("....").append(lastCounts[0])
					.append("....").append(lastCounts[1]).append("....").append(lastCounts[2]).toString());
			// Counts the opponent's cards by suit letter; each code is counted once, under the
			// first of K, L, F, S that it contains. For example, counts of K 4, L 5, F 3 and S 3
			// pick 'L'.
			int kCount = 0, lCount = 0, sCount = 0, fCount = 0;
			ArrayList<String> lc = gameState.playerHand;
			for (int i = 0; i < lc.size(); i++) {
				if (lc.get(i).contains("K")) {
					kCount += 1;
				} else if (lc.get(i).contains("L")) {
					lCount += 1;
				} else if (lc.get(i).contains("F")) {
					fCount += 1;
				} else if (lc.get(i).contains("S")) {
					sCount += 1;
				}
			}
			ArrayList<Integer> countchk = new ArrayList<Integer>();
			countchk.add(kCount);
			countchk.add(lCount);
			countchk.add(fCount);
			countchk.add(sCount);

			// the suit held most often in the hand; ties go to 'S'
			int lst;
			if (kCount > lCount && kCount > fCount && kCount > sCount) {
				lst = 'K';
			} else if (lCount > kCount && lCount > fCount && lCount > sCount) {
				lst = 'L';
			} else if (sCount > kCount && sCount > lCount && sCount > fCount) {
				lst = 'S';
			} else if (fCount > kCount && fCount > lCount && fCount > sCount) {
				lst = 'F';
			} else if ((kCount >= lCount && kCount >= fCount && kCount >= sCount)
					|| (lCount >= kCount && lCount >= fCount && lCount >= sCount)
					|| (sCount >= kCount && sCount >= lCount && sCount >= fCount)) {
				lst = 'S';
			} else {
				lst = 'F';
			}

			chosenOption = (char)lst;

			recordRound();

			// playHukumAnimation applies chosenOption as trump and carries on without showing the
			// selection frame.
			playHukumAnimation();
		}

	}

	/**
	 * Shows the centre card and slides it to a seat: straight down for seat 1, or turned 90
	 * degrees and moved right for seat 2; any other value only shows the card. The three turn
	 * indicators are stopped and hidden first, so no earlier animation remains on them.
	 */
	public final void moveCardToSlot(int i) {
		if (bottomCardTurn.getAnimation() != null)
			bottomCardTurn.clearAnimation();
		if (bottomCard.getAnimation() != null)
			bottomCard.clearAnimation();
		if (rightCardTurn.getAnimation() != null)
			rightCardTurn.clearAnimation();

		bottomCardTurn.setVisibility(View.GONE);
		bottomCard.setVisibility(View.GONE);
		rightCardTurn.setVisibility(View.GONE);

		computeSizes();

		// Example at 1280x720: h is 130 and w is 178, bidCount is 720 - 178 + 25 = 567, dealCount
		// is 640 - 65 = 575 and pairCount is 360 - 89 = 271, so seat 1's card moves down 296 px.
		// With computeSizes giving cardStartX 1010 and roundIndex 184, seat 2's card moves 435 px
		// right and 87 px up.
		int h = (screenHeight * 130) / 1280;
		int w = (h * 178) / 130;
		bidCount = screenWidth - w
				+ (w / 7);
		dealCount = screenHeight / 2 - h / 2;
		pairCount = screenWidth / 2 - w / 2;

		TranslateAnimation tran = new TranslateAnimation(0, 0, 0, bidCount - pairCount);
		tran.setDuration(100);
		tran.setFillAfter(false);

		cardStartY = (int) (-(h) / 1.2);

		int d= GameUtils.viewportHeight/2;
		cardStartY  =(int) -((h) / 1.2);
		TranslateAnimation tran2 = new TranslateAnimation(0, 0, 0, (cardStartY)- pairCount);
		tran2.setDuration(100);
		tran2.setFillAfter(false);
		AnimationSet set = new AnimationSet(true);
		RotateAnimation ran = new RotateAnimation(0, 90,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		ran.setStartOffset(50);
		ran.setDuration(100);
		set.addAnimation(ran);
		TranslateAnimation tran1 = new TranslateAnimation(0, cardStartX - dealCount ,
				0, roundIndex  - pairCount);
		tran1.setDuration(100);
		set.addAnimation(tran1);
		set.setFillAfter(false);
		// Bringing the card to the front and clearing any leftover animation let a repeated call
		// start the slide again from the card's layout position.
		bannerImage.bringToFront();
		if (bannerImage.getAnimation() != null)
			bannerImage.clearAnimation();
		bannerImage.setAnimation(null);
		bannerImage.setVisibility(View.VISIBLE);
		avatarIcon.setVisibility(View.VISIBLE);

		if (i == defaultSlot) {
			adManager.playDealtCard();
			bannerImage.startAnimation(tran);
		}

		else if (i == maxPlayers) {
			adManager.playDealtCard();
			bannerImage.startAnimation(set);
		}

		// Each animation's listener is given the other animation, so either listener can chain to
		// the other move.
		tran.setAnimationListener(new ModeCardAnimationListener(this, set));
		set.setAnimationListener(new MoveAnimationListener(this, tran));
	}

    /**
     * Finds and sizes every table view, builds the card rows, trick markers and coins in code,
     * wires the clicks, and then loads the opponent. Sizes come from design values on a 1280 x 720
     * base: widths scale with screenHeight / 1280 and heights with screenWidth / 720. setupViews2,
     * which fixes the bet, runs before playerRecords is read.
     */
    public final void setupViews() {
        mainFrame = (FrameLayout) findViewById(R.id.activity_playing_);
        mainFrame.setOnClickListener(this);
        int screenHeightValue = screenHeight;
        int screenWidthValue = screenWidth;

        centerFrame = (FrameLayout) findViewById(R.id.main_mode_Frame);
        cardImage14 = (ImageView) findViewById(R.id.selected_hukam);
        actionButton = (ImageView) findViewById(R.id.scorebord_selection);

        // hukum icon
        hukumIcon = (ImageView) findViewById(R.id.hukum_icon);
        hukumIcon.setOnClickListener(this);
        hukumIcon.setImageResource(0);
        hukumIcon.setVisibility(View.GONE);

        // boot value
        buttonRow = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootIcon = (ImageView) findViewById(R.id.boot_icon);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        buttonRow.setVisibility(View.GONE);

        backImage = (ImageView) findViewById(R.id.user_crd_play);
        centerCard = (ImageView) findViewById(R.id.leftuser_crd_play);
        leftProfileImage = (CircularImageView) findViewById(R.id.user_pro_left);
        CircularImageView rightProfileImage = (CircularImageView) findViewById(R.id.user_pro_right);
        avatarImage = (CircularImageView) findViewById(R.id.user_pro_bottom);

        cardImage5 = (ImageView) findViewById(R.id.img_setting);
        cardImage = (ImageView) findViewById(R.id.img_coin);
        bottomFrame2 = (FrameLayout) findViewById(R.id.frm_coins_bkg);
        cardLabel5 = (TextView) findViewById(R.id.img_btn_round); // round
        countdownText = (TextView) findViewById(R.id.message_text);
        countdownText.setVisibility(View.GONE);
        balanceText = (TextView) findViewById(R.id.img_btn_chips);

        cardLabel14 = (TextView) findViewById(R.id.txt_coin);
        betText = (TextView) findViewById(R.id.user_score_left);
        headerText = (TextView) findViewById(R.id.user_card_top);
        playerNameLabel = (TextView) findViewById(R.id.left_user_name);
        scoreText = (TextView) findViewById(R.id.user_score_bottom);
        bottomUserNameLabel = (TextView) findViewById(R.id.bottom_user_name);
        backMenuFrame = (FrameLayout) findViewById(R.id.back_menu_frame);
        scoreText.setText("");
        betText.setText("");
        headerText.setText("");

        cardImage5.setOnClickListener(this);

        // select help on setting tab screen
        closeButton = (ImageView) findViewById(R.id.close_menu);
        exitButton = (ImageView) findViewById(R.id.exit_icon);
        exitText = (TextView) findViewById(R.id.exit_text);
        discardImage = (ImageView) findViewById(R.id.table_info_iocn);
        rankText = (TextView) findViewById(R.id.table_info_text);
        soundIcon = (ImageView) findViewById(R.id.sound_icon);
        trickImage = (ImageView) findViewById(R.id.vibrate_icon);
        bidImage = (ImageView) findViewById(R.id.help_icon);
        handText = (TextView) findViewById(R.id.help_text);
        handImage = (ImageView) findViewById(R.id.help_arrow);
        handImage.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams bidImageParams = (LinearLayout.LayoutParams) bidImage.getLayoutParams();
        // scaleWidth(77, viewportHeight) and scaleProportional(77, 77, 77) both come to about 77 *
        // viewportHeight / 1280, which gives square 77-px menu icons at 1280.
        bidImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        bidImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams exitImageParams = (LinearLayout.LayoutParams) exitButton.getLayoutParams();
        exitImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        exitImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams discardImageParams = (LinearLayout.LayoutParams) discardImage
                .getLayoutParams();
        discardImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        discardImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams trickImageParams = (LinearLayout.LayoutParams) trickImage.getLayoutParams();
        trickImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        trickImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams soundImageViewParams = (LinearLayout.LayoutParams) soundIcon.getLayoutParams();
        soundImageViewParams.width = scaleWidth(77, GameUtils.viewportHeight);
        soundImageViewParams.height = scaleProportional(77, 77, 77);
        vibrateText = (TextView) findViewById(R.id.vibrate_text);
        autoPlayCheckBox = (CheckBox) findViewById(R.id.vibrate_check);
        soundText = (TextView) findViewById(R.id.sound_text);
        soundCheckBox = (CheckBox) findViewById(R.id.sound_check);
        opponentRow7 = (LinearLayout) findViewById(R.id.tableinfo_layout);
        bidRow = (LinearLayout) findViewById(R.id.help_layout);
        exitLayout = (LinearLayout) findViewById(R.id.exit_layout);

        closeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        exitText.setOnClickListener(this);
        rankText.setOnClickListener(this);
        discardImage.setOnClickListener(this);
        handImage.setOnClickListener(this);
        bidImage.setOnClickListener(this);
        handText.setOnClickListener(this);
        balanceText.setOnClickListener(this);

        // Each check box starts from its stored preference and its icon matches; onCheckedChanged
        // keeps box and icon in step afterwards.
        autoPlayCheckBox.setChecked(PreferenceManager.isVibrate());
        if (PreferenceManager.isVibrate())
            trickImage.setImageResource(R.drawable.icnvibrationon);
        else if (!PreferenceManager.isVibrate())
            trickImage.setImageResource(R.drawable.icnvibrationoff);

        soundCheckBox.setChecked(PreferenceManager.isSound());
        if (PreferenceManager.isSound())
            soundIcon.setImageResource(R.drawable.icnsoundon);
        else if (!PreferenceManager.isSound())
            soundIcon.setImageResource(R.drawable.icnsoundoff);

        // The listeners are attached after setChecked, so setting the initial state does not fire
        // onCheckedChanged and flip the preferences.
        autoPlayCheckBox.setOnCheckedChangeListener(this);
        soundCheckBox.setOnCheckedChangeListener(this);

        bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        dealImage = (ImageView) findViewById(R.id.left_user_boot_amount);
        // Boot chips are 48-px squares at 1280. They sit 10 px in from the left and right edges,
        // at half of screenWidth from the top.
        int w_bootValue = (screenHeight * 48) / 1280;
        FrameLayout.LayoutParams bootAmountParams = (FrameLayout.LayoutParams) bottomBootAmount.getLayoutParams();
        bootAmountParams.width = w_bootValue;
        bootAmountParams.height = w_bootValue;
        bootAmountParams.leftMargin = 10;
        bootAmountParams.topMargin = (screenWidth) / 2;
        bottomBootAmount.setLayoutParams(bootAmountParams);
        FrameLayout.LayoutParams dealImageParams = (FrameLayout.LayoutParams) dealImage.getLayoutParams();
        dealImageParams.width = w_bootValue;
        dealImageParams.height = w_bootValue;
        dealImageParams.gravity = Gravity.RIGHT;
        dealImageParams.rightMargin = 10;
        dealImageParams.topMargin = (screenWidth) / 2;
        dealImage.setLayoutParams(dealImageParams);
        bottomBootAmount.setVisibility(View.INVISIBLE);
        dealImage.setVisibility(View.INVISIBLE);

        slideAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_in_right);
        fadeAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_in_left);
        shakeAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.profile_progress_ring_scale);
        shakeAnimation.setRepeatCount(1);
        // INFINITE replaces the repeat count of 1, so the ring pulse runs until highlightIndex
        // clears it.
        shakeAnimation.setRepeatCount(Animation.INFINITE);

        FrameLayout.LayoutParams backImageParams = (FrameLayout.LayoutParams) backImage.getLayoutParams();
        // Played-card images keep a 108:145 ratio, 108 x 145 at 1280.
        int wdth = (screenHeight * 108) / 1280;
        int heigth = (wdth * 145 / 108);
        backImageParams.width = wdth;
        backImageParams.height = heigth;
        FrameLayout.LayoutParams centerCardLayoutParams = (FrameLayout.LayoutParams) centerCard.getLayoutParams();
        int wdth1 = (screenHeight * 108) / 1280;
        int heigth1 = (wdth1 * 145 / 108);
        centerCardLayoutParams.width = wdth1;
        centerCardLayoutParams.height = heigth1;
        centerCardLayoutParams.leftMargin = (screenHeight * 200) / 1280;

        // hukum icon
        try {
            LinearLayout.LayoutParams actionButtonParams = (LinearLayout.LayoutParams) actionButton
                    .getLayoutParams();
            int wdthlong = (screenHeight * 86) / 1280;
            int heigthlong = (wdthlong * 86 / 86);
            actionButtonParams.width = wdthlong;
            actionButtonParams.height = heigthlong;
            actionButtonParams.rightMargin = (screenHeight * 20) / 1280;
            actionButtonParams.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumImageParams = (FrameLayout.LayoutParams) cardImage14
                    .getLayoutParams();
            int wdth2 = (screenHeight * 80) / 1280;
            int heigth2 = (wdth2 * 80 / 80);
            hukumImageParams.width = wdth2;
            hukumImageParams.height = heigth2;
            hukumImageParams.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumParams = (FrameLayout.LayoutParams) hukumIcon.getLayoutParams();
            int wdth3 = (screenHeight * 80) / 1280;
            int heigth3 = (wdth3 * 80 / 80);
            hukumParams.width = wdth3;
            hukumParams.height = heigth3;
            hukumParams.gravity = Gravity.RIGHT | Gravity.TOP;
        } catch (Exception error) {
            System.out.println("errororororor,,,,,,,,,333,,,,,,,,,,,,,,, " + error);
        }
        hukumIcon.setImageResource(0);
        actionButton.setOnClickListener(this);
        // The scoreboard button stays disabled and dimmed until refreshActionButton turns it on.
        actionButton.setEnabled(false);
        actionButton.setColorFilter(dimColor);

        leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        cardRow1 = (LinearLayout) findViewById(R.id.top_user_card_linear);
        bottomUserCardLayout2 = (LinearLayout) findViewById(R.id.bottom_user_card_linear);

        dealRow = (LinearLayout) findViewById(R.id.left_round_linear);
        bottomRoundLayout = (LinearLayout) findViewById(R.id.bottom_round_linear);

        leftUserCardLayout.setOnClickListener(this);
        bottomUserCardLayout2.setOnClickListener(this);

        leftUserCardLayout.bringToFront();
        cardRow1.bringToFront();
        bottomUserCardLayout2.bringToFront();

        leftCardTurn = (ImageView) findViewById(R.id.left_card_turn);
        rightCardTurn = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);

        // Opponent back cards are 60 x 88 at 1280. Every card after the first has a left margin of
        // -(width - 1), so the 15 cards stack with 1 px of each one showing.
        int viewWdth = (screenHeight * 60) / 1280;
        int viewHeight = (viewWdth * 88 / 60);

        cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);

        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);
                cardLayoutParams.leftMargin = -(viewWdth - 1);
                System.out.println("indexxxxxxxxxxxxxxxxxxxxxx " + i);
            }
            cardSlots2[i] = new ImageView(getApplicationContext());
            cardSlots2[i].setLayoutParams(cardLayoutParams);
            cardSlots2[i].setImageResource(R.drawable.back_card);
            cardRow1.addView(cardSlots2[i]);
            cardSlots2[i].setVisibility(View.GONE);
        }

        // Trick markers are 20-px squares with a 10-px gap, fifteen per seat, all hidden until
        // dealRandomCards shows the targets.
        int wdth4 = (screenHeight * 20) / 1280;
        int heigth4 = (wdth4 * 20 / 20);
        cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);

        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);
                cardLayoutParams.leftMargin = (wdth4) / 2;

            }
            bottomSelectedImages[i] = new ImageView(getApplicationContext());
            bottomRoundDots[i] = new ImageView(getApplicationContext());

            bottomSelectedImages[i].setLayoutParams(cardLayoutParams);
            bottomRoundDots[i].setLayoutParams(cardLayoutParams);

            dealRow.addView(bottomSelectedImages[i]);
            bottomRoundLayout.addView(bottomRoundDots[i]);

            bottomSelectedImages[i].setVisibility(View.GONE);
            bottomRoundDots[i].setVisibility(View.GONE);
        }

        // Bottom hand cards are 132 x 182 at 1280, each overlapping the previous card by half its
        // width. layoutCards and handleCardClick reuse the same numbers.
        int wdth5 = (screenHeight * 132) / 1280;
        int heigth5 = (wdth5 * 182 / 132);

        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth5, heigth5);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth5, heigth5);
                cardLayoutParams.leftMargin = -(wdth5 / 2);

            }

            bottomCards[i] = new ImageView(getApplicationContext());
            cardLayoutParams.gravity = Gravity.BOTTOM;
            bottomCards[i].setLayoutParams(cardLayoutParams);

            bottomUserCardLayout2.addView(bottomCards[i]);
            bottomCards[i].setOnClickListener(cardClickListener);
            bottomCards[i].setVisibility(View.GONE);

        }

        // The bottom row is 235/720 of screenWidth tall with a negative bottom margin of 45/720,
        // so its lower part sits below the screen edge.
        FrameLayout.LayoutParams bottomCardParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (screenWidth * 235) / 720,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottomCardParams.bottomMargin = -(screenWidth * 45) / 720;
        bottomUserCardLayout2.setLayoutParams(bottomCardParams);

        FrameLayout.LayoutParams leftCardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        leftCardParams.topMargin = (screenWidth * 120) / 720;
        leftUserCardLayout.setLayoutParams(leftCardParams);
        leftUserCardLayout.setVisibility(View.GONE);

        FrameLayout.LayoutParams rightCardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        rightCardParams.leftMargin = -(screenHeight * 20) / 1280;
        cardRow1.setLayoutParams(rightCardParams);

        FrameLayout.LayoutParams bottomRoundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
        bottomRoundParams.topMargin = (screenWidth * 10) / 720;
        bottomRoundLayout.setLayoutParams(bottomRoundParams);

        FrameLayout.LayoutParams leftRoundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        leftRoundParams.topMargin = (screenWidth * 10) / 720;
        dealRow.setLayoutParams(leftRoundParams);

        LinearLayout.LayoutParams discardParams = new LinearLayout.LayoutParams((screenHeight * 170) / 1280,
                (screenWidth * 78) / 720, 1f);
        exitText.setLayoutParams(discardParams);
        rankText.setLayoutParams(discardParams);
        handText.setLayoutParams(discardParams);

        LinearLayout.LayoutParams tableInfoParam = new LinearLayout.LayoutParams((screenHeight * 350) / 1280,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        opponentRow7.setLayoutParams(tableInfoParam);
        bidRow.setLayoutParams(tableInfoParam);
        exitLayout.setLayoutParams(tableInfoParam);

        LinearLayout.LayoutParams soundParam = new LinearLayout.LayoutParams((screenHeight * 150) / 1280,
                (screenWidth * 78) / 720, 1f);
        soundText.setLayoutParams(soundParam);
        vibrateText.setLayoutParams(soundParam);

        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (screenWidth * 125) / 720, Gravity.CENTER);
        countdownText.setLayoutParams(countdownParams);

        int buttonWidth = (screenHeight * 239) / 1280;
        FrameLayout.LayoutParams buttonRowParams = new FrameLayout.LayoutParams(buttonWidth,
                (buttonWidth * 47 / 239), Gravity.TOP | Gravity.LEFT);
        buttonRowParams.leftMargin = (screenHeight * 804) / 1280;
        buttonRowParams.topMargin = (screenWidth * 107) / 720;
        buttonRow.setLayoutParams(buttonRowParams);

        int w_bootvalueicon = (screenHeight * 48) / 1280;
        int h_bootvalueicon = (w_bootvalueicon * 44) / 48;
        bootIcon.setLayoutParams(new LinearLayout.LayoutParams(w_bootvalueicon, h_bootvalueicon));

        // magic box coins animation
        bannerFrame = (FrameLayout) findViewById(R.id.magic_box_frame);
        // All ten coins are created hidden; dealInitialCards positions and shows them.
        for (int i = 0; i < coinImages.length; i++) {

            coinImages[i] = new ImageView(getApplicationContext());
            coinImages[i].setImageResource(R.drawable.coin_icon);
            bannerFrame.addView(coinImages[i]);
            coinImages[i].setVisibility(View.GONE);
        }
        bannerImage = (ImageView) findViewById(R.id.middle_card);
        avatarIcon = (ImageView) findViewById(R.id.middle_card2);
        bannerImage.setVisibility(View.GONE);
        avatarIcon.setVisibility(View.GONE);
        ImageView rightCard = (ImageView) findViewById(R.id.right_card);
        ImageView leftCard = (ImageView) findViewById(R.id.left_card);
        bottomCard = (ImageView) findViewById(R.id.bottom_card);

        // The centre card (bannerImage and avatarIcon) is 110 x 168 at 1280. Its left margin is
        // 640 - 55 = 585 and its top margin point11 is 276 + 168 - 84 = 360, so at 720 its top
        // edge sits on the vertical middle.
        int boxwdth = (screenHeight * 110) / 1280;
        int boxheigth = (boxwdth * 168) / 110;
        int card_middle = screenHeight / 2;
        int card_left_til = boxwdth / 2;

        int card_leftMargin = card_middle - card_left_til;
        FrameLayout.LayoutParams point4 = new FrameLayout.LayoutParams(boxwdth, boxheigth);
        int point1 = (screenWidth - boxheigth) / 2;
        int point11 = point1 + boxheigth - (boxheigth / 2);
        FrameLayout.LayoutParams point2 = new FrameLayout.LayoutParams(boxwdth, boxheigth);
        point2.leftMargin = card_leftMargin;
        point2.topMargin = point11;
        bannerImage.setLayoutParams(point2);
        avatarIcon.setLayoutParams(point2);

        soundText.setTypeface(fontHolder.typeface);
        vibrateText.setTypeface(fontHolder.typeface);
        handText.setTypeface(fontHolder.typeface);
        exitText.setTypeface(fontHolder.typeface);
        rankText.setTypeface(fontHolder.typeface);

        soundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        vibrateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        handText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        exitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));

        int w6 = (screenHeight * 285) / 1280;
        int h6 = (w6 * 186) / 285;

        FrameLayout.LayoutParams mainFrameLayoutParams = new FrameLayout.LayoutParams(w6, h6, Gravity.CENTER);

        centerFrame.setLayoutParams(mainFrameLayoutParams);

        topFrame = (FrameLayout) findViewById(R.id.top_Frame);

        FrameLayout.LayoutParams dicLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

        dicLayoutParams.topMargin = (screenWidth * 20) / 720;
        dicLayoutParams.leftMargin = (screenHeight * 20) / 1280;
        dicLayoutParams.rightMargin = (screenHeight * 20) / 1280;

        topFrame.setLayoutParams(dicLayoutParams);

        LinearLayout.LayoutParams cardImage5Params = (LinearLayout.LayoutParams) cardImage5.getLayoutParams();
        int wdth_settingimg = (screenHeight * 84) / 1280;
        int heigth_settingimg = (wdth_settingimg * 83 / 74);
        cardImage5Params.width = wdth_settingimg;
        cardImage5Params.height = heigth_settingimg;

        LinearLayout.LayoutParams accmPointLayoutParams = (LinearLayout.LayoutParams) balanceText.getLayoutParams();
        int house_coinwdth = (screenHeight * 263) / 1280;
        int house_coinheigth = (house_coinwdth * 85) / 263;
        accmPointLayoutParams.width = house_coinwdth;
        accmPointLayoutParams.height = house_coinheigth;
        accmPointLayoutParams.leftMargin = (screenHeight * 20) / 1280;

        LinearLayout.LayoutParams cardLabel5Params = (LinearLayout.LayoutParams) cardLabel5.getLayoutParams();
        int house_wdth = (screenHeight * 204) / 1280;
        int house_heigth = (house_wdth * 65) / 204;
        cardLabel5Params.width = house_wdth;
        cardLabel5Params.height = house_heigth;
        cardLabel5Params.leftMargin = (screenHeight * 10) / 1280;
        cardLabel5.setVisibility(View.GONE);

        LinearLayout.LayoutParams dicFrameLayoutParams = (LinearLayout.LayoutParams) bottomFrame2.getLayoutParams();
        int wdth_coinbox = (screenHeight * 204) / 1280;
        int heigth_coinbox = (wdth_coinbox * 65) / 204;
        dicFrameLayoutParams.width = wdth_coinbox;
        dicFrameLayoutParams.height = heigth_coinbox;
        dicFrameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        dicFrameLayoutParams.rightMargin = dicFrameLayoutParams.leftMargin = (screenHeight * 10) / 1280;

        FrameLayout.LayoutParams cardImageParams = (FrameLayout.LayoutParams) cardImage.getLayoutParams();
        int wdth7 = (screenHeight * 48) / 1280;
        int heigth7 = (wdth7 * 48 / 48);
        cardImageParams.width = wdth7;
        cardImageParams.height = heigth7;
        cardImageParams.gravity = Gravity.CENTER_VERTICAL;
        cardImageParams.leftMargin = (screenHeight * 10) / 1280;

        cardLabel14.setPadding(GameUtils.scaleHeight(20), 0, 0, 0);
        FrameLayout.LayoutParams cardLabel14Params = (FrameLayout.LayoutParams) cardLabel14.getLayoutParams();
        cardLabel14Params.gravity = Gravity.CENTER;

        bottomFrame3 = (FrameLayout) findViewById(R.id.left_profile_linear);
        LinearLayout.LayoutParams bottomFrame3LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        bottomFrame3LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        bottomFrame3.setLayoutParams(bottomFrame3LayoutParams);

        discardRow = (LinearLayout) findViewById(R.id.left_user_linear);
        FrameLayout.LayoutParams discardRowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        discardRowParams.rightMargin = (screenHeight * 50) / 1280;
        discardRow.setLayoutParams(discardRowParams);

        bottomFrame = (FrameLayout) findViewById(R.id.left_extra_frm);
        FrameLayout.LayoutParams bottomFrameLayoutParams = (FrameLayout.LayoutParams) bottomFrame.getLayoutParams();
        int wdth10 = (screenHeight * 200) / 1280;
        int heigth10 = (wdth10 * 200 / 200);
        bottomFrameLayoutParams.width = wdth10;
        bottomFrameLayoutParams.height = heigth10;
        bottomFrameLayoutParams.gravity = Gravity.CENTER;
        // The ring size is the 160-px design value divided by 1.1, which is 145 px at 1280.
        // Setting progressRingParams below replaces the 150-px values written into the ring's old
        // params.
        double scaleImg = ((screenHeight * 160) / 1280 * 160 / 160);
        scaleImg = (double) scaleImg / (double) 1.1;

        FrameLayout.LayoutParams progressRingParams = new FrameLayout.LayoutParams((int) scaleImg, (int) scaleImg,
                Gravity.CENTER);
        cardImage7 = (ImageView) findViewById(R.id.left_user_progress_ring);
        FrameLayout.LayoutParams cardImage7LayoutParams = (FrameLayout.LayoutParams) cardImage7.getLayoutParams();
        int wdth11 = (screenHeight * 150) / 1280;
        int heigth11 = (wdth11 * 150 / 150);
        cardImage7LayoutParams.width = wdth11;
        cardImage7LayoutParams.height = heigth11;
        cardImage7LayoutParams.gravity = Gravity.CENTER;
        cardImage7.setLayoutParams(progressRingParams);

        FrameLayout.LayoutParams lftProfileImgLayoutParams = (FrameLayout.LayoutParams) leftProfileImage.getLayoutParams();
        int wdth12 = (screenHeight * 150) / 1280;
        int heigth12 = (wdth12 * 150 / 150);
        lftProfileImgLayoutParams.width = wdth12;
        lftProfileImgLayoutParams.height = heigth12;
        lftProfileImgLayoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams betTextParams = (FrameLayout.LayoutParams) betText.getLayoutParams();
        int wdth13 = (screenHeight * 70) / 1280;
        int heigth13 = (wdth13 * 70 / 70);
        betTextParams.width = wdth13;
        betTextParams.height = heigth13;
        betTextParams.topMargin = (screenWidth * 30) / 720;

        FrameLayout.LayoutParams headerTextParams = (FrameLayout.LayoutParams) headerText.getLayoutParams();
        int wdth14 = (screenHeight * 30) / 1280;
        int heigth14 = (wdth14 * 30 / 30);
        headerTextParams.width = wdth14;
        headerTextParams.height = heigth14;
        headerTextParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        headerTextParams.leftMargin = (screenHeight * 7) / 1280;

        DebugLog.appendAndSetText(DebugLog.builder(""), cardCount, headerText);

        cardRow1.bringToFront();
        headerText.bringToFront();

        headerText.setVisibility(View.GONE);

        System.out.println(DebugLog.builder("layout top btm left ").append(betText.getTop()).append("....left ")
                .append(betText.getLeft()).toString());

        LinearLayout.LayoutParams playerNameParams = (LinearLayout.LayoutParams) playerNameLabel
                .getLayoutParams();
        int m_username_top = -(screenWidth * 20) / 720;
        playerNameParams.topMargin = m_username_top;
        playerNameParams.gravity = Gravity.CENTER_HORIZONTAL;

        bottomProfileFrame = (FrameLayout) findViewById(R.id.bottom_profile_linear);
        LinearLayout.LayoutParams bottomProfileFrameLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        bottomProfileFrameLayoutParams.gravity = Gravity.CENTER;

        bottomProfileFrame.setLayoutParams(bottomProfileFrameLayoutParams);
        bottomProfileFrame.setOnClickListener(this);

        bottomUserLayout = (LinearLayout) findViewById(R.id.bottom_user_linear);
        FrameLayout.LayoutParams bottomUserParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bottomUserParams.leftMargin = (screenHeight * 50) / 1280;
        bottomUserLayout.setLayoutParams(bottomUserParams);

        bottomExtraFrame = (FrameLayout) findViewById(R.id.bottom_extra_frm);
        FrameLayout.LayoutParams bottomExtraFrameLayoutParams = (FrameLayout.LayoutParams) bottomExtraFrame.getLayoutParams();
        int wdth17 = (screenHeight * 200) / 1280;
        int heigth17 = (wdth17 * 200 / 200);
        bottomExtraFrameLayoutParams.width = wdth17;
        bottomExtraFrameLayoutParams.height = heigth17;
        bottomExtraFrameLayoutParams.gravity = Gravity.CENTER;
        double scaleImgx = ((screenHeight * 160) / 1280 * 160 / 160);
        scaleImgx = (double) scaleImgx / (double) 1.1;

        FrameLayout.LayoutParams progressRingParamsx = new FrameLayout.LayoutParams((int) scaleImgx, (int) scaleImgx,
                Gravity.CENTER);
        bottomProgressRing = (ImageView) findViewById(R.id.bottom_user_progress_ring);

        FrameLayout.LayoutParams bottomProgressRingLayoutParams = (FrameLayout.LayoutParams) bottomProgressRing.getLayoutParams();
        int wdth18 = (screenHeight * 150) / 1280;
        int heigth18 = (wdth18 * 150 / 150);
        bottomProgressRingLayoutParams.width = wdth18;
        bottomProgressRingLayoutParams.height = heigth18;
        bottomProgressRingLayoutParams.gravity = Gravity.CENTER;
        // Same 145-px ring as the left seat, built the same way.
        bottomProgressRing.setLayoutParams(progressRingParamsx);

        FrameLayout.LayoutParams avatarImageLayoutParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        int wdth19 = (screenHeight * 150) / 1280;
        int heigth19 = (wdth19 * 150 / 150);
        avatarImageLayoutParams.width = wdth19;
        avatarImageLayoutParams.height = heigth19;
        avatarImageLayoutParams.gravity = Gravity.CENTER;

        // An empty stored picture path uses the built-in profile image. Otherwise the file is
        // decoded, and an OutOfMemoryError leaves the image from the layout.
        if (PreferenceManager.getUserPicture().equals(""))
            avatarImage.setImageResource(PreferenceManager.getProfilePic());
        else {
            try {
                avatarImage.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            } catch (OutOfMemoryError e) {
            }
        }
        FrameLayout.LayoutParams scoreTextParams = (FrameLayout.LayoutParams) scoreText.getLayoutParams();
        int wdth8 = (screenHeight * 70) / 1280;
        int heigth8 = (wdth8 * 70 / 70);
        scoreTextParams.width = wdth8;
        scoreTextParams.height = heigth8;
        scoreTextParams.topMargin = (screenWidth * 30) / 720;
        LinearLayout.LayoutParams bottomNameParams = (LinearLayout.LayoutParams) bottomUserNameLabel
                .getLayoutParams();
        int m_username_top1 = -(screenWidth * 20) / 720;
        bottomNameParams.topMargin = m_username_top1;
        bottomNameParams.gravity = Gravity.CENTER_HORIZONTAL;
        // setupViews2 sets betAmount and settings.setIndex, and may open the out-of-chips dialog
        // when the balance is below 100.
        setupViews2();

        // Candidates must hold at least minimumCoins. Fewer than two results trigger one retry
        // with 5000 more, and in that case the player names, ids and opponent picture below are
        // not filled during this call.
        playerRecords = balanceStore.getOtherUsers(requestLimit, minimumCoins);
        Collections.shuffle(playerRecords);
        System.out.println(DebugLog.builder("errororororor .. 1 ").append(playerRecords).append("......")
                .append(playerRecords.size()).toString());

        if (playerRecords.size() < 2) {
            minimumCoins = minimumCoins + 5000;
            playerRecords = balanceStore.getOtherUsers(requestLimit, minimumCoins);
            Collections.shuffle(playerRecords);

            System.out.println("errororororor .. 1");
        } else {
            System.out.println("errororororor .. 2");
            bottomUserNameLabel
                    .setText(DebugLog.builder("").append(PreferenceManager.getShortName(PreferenceManager.getUserName())).toString());
            // my{user} card names
            cardMetadata.put("bottom_user_name", PreferenceManager.getUserName());
            cardMetadata.put("bottom_user_id", PreferenceManager.getUserID());

            if (PreferenceManager.getUserPicture().equals("")
                    || PreferenceManager.getUserPicture().equals("")) {
                avatarImage.setImageResource(PreferenceManager.getProfilePic());
            } else {
                try {
                    if (new File(PreferenceManager.getUserPicture()).exists()) {
                        try {
                            avatarImage.setImageDrawable(Drawable.createFromPath(
                                    PreferenceManager.getUserPicture()));
                        } catch (OutOfMemoryError e) {
                        }
                    } else
                        avatarImage.setImageResource(R.drawable.robo);
                } catch (Exception e) {
                    avatarImage.setImageResource(R.drawable.robo);
                }
            }

            // player left user
            playerNameLabel.setText(DebugLog.builder("").append(PreferenceManager.getShortName(
                    playerRecords.get(0).get(settings.nameKey))).toString());
            cardMetadata.put("left_user_name", String.valueOf(playerRecords.get(0).get(settings.nameKey)));
            cardMetadata.put("left_user_id", String.valueOf(playerRecords.get(0).get(settings.idSuffix)));
            // The stored image value is 1-based: "3" selects cardImageIds[2].
            int valueofImage = Integer.valueOf(playerRecords.get(0).get(settings.imageKey)).intValue() - 1;
            leftProfileImage.setImageResource(settings.cardImageIds[valueofImage]);
        }
        // Full-screen trump selection frame. dealRandomCards shows it when the user picks trump,
        // and the four suit buttons found below hide it again in onClick.
        adFrame = (FrameLayout) findViewById(R.id.hukamSelectionMainFrm);
        adFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        adFrame.setVisibility(View.INVISIBLE);
        balanceText.setEnabled(true);
        cardImage5.setEnabled(true);
        scoreLabel1 = (TextView) findViewById(R.id.txt_titlehukam);
        scoreLabel1.setTypeface(fontHolder.typeface);

        cardImage11 = (ImageView) findViewById(R.id.line_top);
        cardImage10 = (ImageView) findViewById(R.id.line_bottom);

        frameIcon = (ImageView) findViewById(R.id.btn_kali);
        charButton = (ImageView) findViewById(R.id.btn_char);
        bottomIcon = (ImageView) findViewById(R.id.btn_fully);
        lalButton = (ImageView) findViewById(R.id.btn_lal);
        FrameLayout btnFrm = (FrameLayout) findViewById(R.id.bkgfrm);

        // scaleProportional(348, 743, 348) is about 348 at 1280, so the selection box is 743 x
        // 348.
        int bkg_widt = scaleProportional(348, 743, 348);
        FrameLayout.LayoutParams hukamLayoutParams = new FrameLayout.LayoutParams(bkg_widt * 743 / 348, bkg_widt);
        hukamLayoutParams.gravity = Gravity.CENTER;
        btnFrm.setLayoutParams(hukamLayoutParams);

        FrameLayout lineOne = (FrameLayout) findViewById(R.id.ftop_line);
        int heighttop = scaleProportional(2, 743, 2);
        FrameLayout.LayoutParams lineOneLayoutParams = new FrameLayout.LayoutParams(heighttop * 743 / 2, heighttop);
        lineOneLayoutParams.gravity = Gravity.TOP|Gravity.CENTER;
        lineOne.setLayoutParams(lineOneLayoutParams);
        lineOne.setVisibility(View.GONE);

        FrameLayout lineTwo = (FrameLayout) findViewById(R.id.fbottom_line);
        int heightbotton =  scaleProportional(2, 743, 2);
        FrameLayout.LayoutParams lineTwoLayoutParams = new FrameLayout.LayoutParams(heightbotton * 743 / 2, heightbotton);
        lineTwoLayoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
        lineTwo.setLayoutParams(lineTwoLayoutParams);
        lineTwo.setVisibility(View.GONE);

        FrameLayout.LayoutParams line_1Params = (FrameLayout.LayoutParams) cardImage11.getLayoutParams(); // top
        // The top line is 345 x 8 at 720; width gets h_line1 and height gets w_line1.
        int w_line1 = (screenWidth * 8) / 720;
        int h_line1 = (w_line1 * 345) / 8;
        line_1Params.width = h_line1;
        line_1Params.height = w_line1;
        line_1Params.setMargins(0, scaleProportional(20, 8, 345), 0, 0);

        FrameLayout.LayoutParams line_2Params = (FrameLayout.LayoutParams) cardImage10.getLayoutParams(); // btm
        int w_line2 = (screenWidth * 2) / 720;
        int h_line2 = (w_line2 * 345) / 2;
        line_2Params.width = h_line2;
        line_2Params.height = w_line2;
        cardImage10.setVisibility(View.GONE);

        LinearLayout.LayoutParams lalParams = (LinearLayout.LayoutParams) lalButton.getLayoutParams();
        // The four suit buttons are 107-px squares at 720, and the first three have a 15/1280 gap
        // after them.
        int
                w_lalParams = (screenWidth * 107) / 720;
        int h_lalParams = (w_lalParams * 107) / 107;
        lalParams.width = h_lalParams;
        lalParams.height = w_lalParams;
        lalParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) bottomIcon.getLayoutParams();
        int
                w_bottomParams = (screenWidth * 107) / 720;
        int h_bottomParams = (w_bottomParams * 107) / 107;
        bottomParams.width = h_bottomParams;
        bottomParams.height = w_bottomParams;
        bottomParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) frameIcon.getLayoutParams();
        int
                w_frameParams = (screenWidth * 107) / 720;
        int h_frameParams = (w_frameParams * 107) / 107;
        frameParams.width = h_frameParams;
        frameParams.height = w_frameParams;
        frameParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams charParams = (LinearLayout.LayoutParams) charButton.getLayoutParams();
        int
                w_charParams = (screenWidth * 107) / 720;
        int h_charParams = (w_charParams * 107) / 107;
        charParams.width = h_charParams;
        charParams.height = w_charParams;

        // In onClick, each of these four buttons sets chosenOption to one suit letter before
        // calling playHukumAnimation.
        lalButton.setOnClickListener(this);
        frameIcon.setOnClickListener(this);
        charButton.setOnClickListener(this);
        bottomIcon.setOnClickListener(this);
    }

	/**
	 * Builds the six-row magic box panel and starts its countdown. Each row's views are fetched
	 * through DebugLog.findViewByName with a name built from the row index, and each row shows its
	 * duration and chip amount. Rows before the current magicBoxIndex read "Collected", and
	 * magicTimeLeft is then set from the saved paused time or from the current row's full
	 * duration.
	 */
	public final void initViews() {
		// magicBoxIndex is restored from the MAGIC_TIMER preference, or 0 when it is absent.
		// chipValues, bidValues and the label arrays are all indexed by it.
		settings.magicBoxIndex = PreferenceManager.prefs.getInt("MAGIC_TIMER", 0);
		bottomCardFrame = (FrameLayout) findViewById(R.id.pot_text);
		leftFrame = (FrameLayout) findViewById(R.id.magic_popup);
		leftFrame.setVisibility(View.INVISIBLE);
		cardImage13 = (ImageView) findViewById(R.id.pot_ring);
		cardImage12 = (ImageView) findViewById(R.id.pot_green_glow);
		magicTimeText = (TextView) findViewById(R.id.magic_time);

		for (int i = 0; i < chipLabelsA.length; i++) {
			// Row views are looked up with a name made from a prefix and the row index, such as
			// "pot_green_glow" + 2 for the third row.
			chipLabelsA[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
					"pot_green_glow" + i, "id");
			
			chipLabelsA[i].setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams set = (FrameLayout.LayoutParams) chipLabelsA[i]
					.getLayoutParams();
			set.width = settings.scaleHeight(89);
			set.height = scaleProportional(43, 89, 43);
			set.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
			set.topMargin = scaleProportional(4, 89, 43);
			set.rightMargin = settings.scaleHeight(4);
			

			chipLabelsB[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
					"pot_ring" + i, "id");
			
			chipLabelsB[i].setVisibility(View.INVISIBLE);
			set = (FrameLayout.LayoutParams) chipLabelsB[i]
					.getLayoutParams();
			set.width = settings.scaleHeight(56);
			set.height = scaleProportional(56, 56, 56);
			set.gravity = Gravity.LEFT;
			
			magicTimeTexts[i] = (TextView) DebugLog.findViewByName(this, getResources(),
					"magic_time" + i, "id");
			
			set = (FrameLayout.LayoutParams) magicTimeTexts[i].getLayoutParams();
			set.gravity = Gravity.CENTER;
			set.leftMargin = settings.scaleHeight(20);
			set.topMargin = settings.scaleWidth(3);
			magicTimeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(20));
			magicTimeTexts[i].setTypeface(fontHolder.typeface);
			// magicTimeLeft is borrowed here only to format each row's label, and is reset after the
			// loop.
			magicTimeLeft = bidValues[i];
			int minutes = magicTimeLeft / 60;
			int seconds = magicTimeLeft % 60;

			// Example: 300 s gives "05:00" and 7200 s gives "120:00", since %02d only pads and
			// never cuts digits.
			String timeFormatted = String.format("%02d:%02d", minutes, seconds);
			magicTimeTexts[i].setText("" + timeFormatted);

			coinTexts[i] = (TextView) DebugLog.findViewByName(this, getResources(),
					"txt_coin" + i, "id");
			
			LinearLayout.LayoutParams setParams = (LinearLayout.LayoutParams) coinTexts[i].getLayoutParams();
			setParams.gravity = Gravity.CENTER_VERTICAL;
			setParams.leftMargin = settings.scaleHeight(30);
			setParams.topMargin = settings.scaleWidth(5);
			coinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(25));
			coinTexts[i].setTypeface(fontHolder.typeface);
			coinTexts[i].setText(this.chipValues[i] + " Chips");
			
			cardFrames[i] = (FrameLayout) DebugLog.findViewByName(this, getResources(),
					"pot_text" + i, "id");
			cardFrames[i].setLayoutParams(new LinearLayout.LayoutParams(
					settings.scaleHeight(130), scaleProportional(56, 130, 56)));

			// Only five dividers exist, one between each pair of neighbouring rows.
			if (i < 5) {
				lineDividers[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
						"line0" + i, "id");
				
				LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) lineDividers[i]
						.getLayoutParams();
				lps.gravity = Gravity.CENTER_HORIZONTAL;
				lps.width = settings.scaleHeight(285);
				lps.height = scaleProportional(3, 285, 3);
				lps.topMargin = settings.scaleWidth(3);
			}
		
		}
		// magicTimeLeft is cleared after its use as scratch in the loop, before the real timer value
		// is chosen below.
		magicTimeLeft = 0;
		bottomCardFrame.setLayoutParams(new LinearLayout.LayoutParams(
				settings.scaleHeight(201), scaleProportional(86, 201, 86), 53));
		

		FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) cardImage13
				.getLayoutParams();
		lps.width = settings.scaleHeight(87);
		lps.height = scaleProportional(86, 87, 86);
		lps.gravity = Gravity.LEFT;

		lps = (FrameLayout.LayoutParams) cardImage12.getLayoutParams();

		lps.width = settings.scaleHeight(139);
		lps.height = scaleProportional(68, 139, 68);
		lps.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		lps.topMargin = scaleProportional(4, 139, 67);
		lps.rightMargin = settings.scaleHeight(4);
		
		lps = (FrameLayout.LayoutParams) magicTimeText.getLayoutParams();
		lps.gravity = Gravity.CENTER;
		lps.leftMargin = settings.scaleHeight(30);
		lps.topMargin = settings.scaleWidth(4);
		magicTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30));
		magicTimeText.setTypeface(fontHolder.typeface);
		
	
		 // The last argument, 53, is Gravity.TOP | Gravity.RIGHT, so the popup sits at the top
		 // right, offset by the margins set below.
		 lps = new FrameLayout.LayoutParams(
				settings.scaleHeight(336),
				scaleProportional(395, 336, 395), 53);
		lps.rightMargin = settings.scaleHeight(140);
		lps.topMargin = scaleProportional(110, 336, 395);
		leftFrame.setLayoutParams(lps);
		leftFrame.setPadding(settings.scaleHeight(20),
				settings.scaleWidth(20), 0, 0);
		
		// Tapping the current reward frame is handled by CollectButtonClick.
		bottomCardFrame.setOnClickListener(new CollectButtonClick(this));
		// Starts the timer from the full duration of the next uncollected reward, unless
		// pausedMagicMinutes and pausedMagicSeconds hold saved minutes and seconds. For example,
		// pausedMagicMinutes 3 and pausedMagicSeconds 15 give 195 seconds.
		magicTimeLeft = bidValues[settings.magicBoxIndex];
		// Collected rows keep that label: with magicBoxIndex 2, rows 0 and 1 read "Collected".
		if (settings.magicBoxIndex != 0) {
			for (int i = 0; i < settings.magicBoxIndex; i++) {
				coinTexts[i].setText("Collected");
			}
		}
		if (settings.pausedMagicMinutes == 0 && settings.pausedMagicSeconds == 0) {
			magicTimeLeft = bidValues[settings.magicBoxIndex];
		} else {
			magicTimeLeft = (settings.pausedMagicMinutes * 60) + settings.pausedMagicSeconds;
		}

		// The timer only starts when resumeEnabled is set; otherwise magicTimeLeft is prepared but
		// not counted down here.
		if (resumeEnabled)
			startTurnTimer();
	}
	
	/**
	 * Moves the turn indicator to a seat. 1 (defaultSlot) pulses the bottom ring, enables the
	 * bottom hand and may vibrate; 2 (maxPlayers) pulses the left ring and locks the bottom hand;
	 * 0 leaves both rings hidden. Both rings are stopped and hidden first, so at most one pulses.
	 */
	public final void highlightIndex(int index) {
		System.out.println("indexxxx ... " + index);

		if (bottomProgressRing.getAnimation() != null)
			bottomProgressRing.clearAnimation();

		if (cardImage7.getAnimation() != null)
			cardImage7.clearAnimation();

		bottomProgressRing.setVisibility(View.INVISIBLE);

		cardImage7.setVisibility(View.INVISIBLE);

		if (index == defaultSlot) {
			
					// This uses the same lastClickTime as taps, so SingleSlotCheckRunnable is
					// scheduled only when no tap or earlier check was accepted in the last second;
					// it then runs 900 ms later.
					if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
						lastClickTime = SystemClock.elapsedRealtime();
						new Handler().postDelayed(new SingleSlotCheckRunnable(this), 900);
					}
		
			enableSeats(0);
			// With a single card left, the cards just enabled are disabled again, although
			// enableSeats has already cleared their tint.
			if (isOnlyOneLeft()) {

				for (int i = 0; i < gameState.discardPile.size(); i++) {
					bottomCards[i].setEnabled(false);
				}
			}

			bottomProgressRing.setVisibility(View.VISIBLE);
			bottomProgressRing.startAnimation(shakeAnimation);

			// Vibrates for 500 ms only when the stored vibrate setting is on.
			if (PreferenceManager.isVibrate()) {
				Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(500); // 500 ms vibration
			}

		} else if (index == maxPlayers) {
			disableSeats();
			cardImage7.setVisibility(View.VISIBLE);
			cardImage7.startAnimation(shakeAnimation);
		}

		if (index == 0) {
			bottomProgressRing.setVisibility(View.INVISIBLE);
			cardImage7.setVisibility(View.INVISIBLE);
		}

	}
	
	/**
	 * Back toggles the side menu instead of closing the activity. super.onBackPressed is never
	 * called, so leaving goes through the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		adManager.playButtonClick();
		if (backMenuFrame.getVisibility() == View.GONE) {
			backMenuFrame.setVisibility(View.VISIBLE);
			backMenuFrame.startAnimation(slideAnimation);
			cardImage5.setEnabled(false);
		} else {
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
		}
	}

	
	/**
	 * Handles every view registered with this listener. Any tap first closes the magic box popup
	 * and the table info panel if either is open. A one-second guard then drops repeated taps, and
	 * only after that is the view matched. Views that match no branch end without further effect.
	 */
	@Override
	public void onClick(View view) {

		if (dismissLayer == view || leftFrame.getVisibility() == View.VISIBLE
				|| mainLayout.getVisibility() == View.VISIBLE) {
			leftFrame.setVisibility(View.INVISIBLE);

			mainLayout.setVisibility(View.INVISIBLE);
		}
	
				// Ignore taps that come within a second of the previous one.
				if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
					lastClickTime = SystemClock.elapsedRealtime();
				} else {
					return;
				}
		
		

		// The scoreboard button is outside the else-if chain below, so after showScoreboard it
		// falls to the final else and returns.
		if (view == actionButton) {
			adManager.playButtonClick();
			showScoreboard(false);

			
		}
		if (view == cardImage5) {
			adManager.playButtonClick();
			backMenuFrame.setVisibility(View.VISIBLE);
			backMenuFrame.startAnimation(slideAnimation);
			cardImage5.setEnabled(false);
			
		} else if (view == closeButton) {
			adManager.playButtonClick();
			
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
			return;
		} else if (view == exitButton || view == exitText) {
			adManager.playButtonClick();
			
			if (exitDialog3 != null || (exitDialog3 != null && exitDialog3.isShowing())) {
		        if (exitDialog3.isShowing()) {
		        	exitDialog3.dismiss();
		        }
		        exitDialog3 = null;
		    }
			exitDialog3 = new Dialog(this, R.style.Transparent);
			exitDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog3.setContentView(R.layout.dialog);
			exitDialog3.setCancelable(false);
			TextView tvTitle = (TextView) exitDialog3.findViewById(R.id.tvTitle);
			tvTitle.setPadding(settings.scaleHeight(20), settings.scaleWidth(20), settings.scaleHeight(20), settings.scaleWidth(20));
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(36));
			tvTitle.setTypeface(appFonts.typeface, Typeface.BOLD);
			tvTitle.setText("Confirm Exit");
			LinearLayout.LayoutParams linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.line).getLayoutParams();
			linePrm.height = settings.scaleWidth(4);
			linePrm.width = settings.scaleHeight(600);
			
			TextView tvMessage = (TextView) exitDialog3.findViewById(R.id.tvMessage);
			tvMessage.setTypeface(appFonts.typeface, Typeface.BOLD);
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(32));
			Button button1 = (Button) exitDialog3.findViewById(R.id.button1);
			button1.setTypeface(appFonts.typeface, Typeface.BOLD);
			button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(24));
			button1.setText("Yes");
			button1.setBackgroundResource(R.drawable.talsavo_green);
			Button button2 = (Button) exitDialog3.findViewById(R.id.button2);
			button2.setTypeface(appFonts.typeface, Typeface.BOLD);
			button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(24));
			button2.setText("No");
			button2.setBackgroundResource(R.drawable.talsavo_green);
			
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.button1).getLayoutParams();
			linePrm.height = settings.scaleWidth(60);
			linePrm.width = settings.scaleHeight(150);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.tvMessage).getLayoutParams();
			 linePrm.topMargin = settings.scaleWidth(30);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.llButtons).getLayoutParams();
			 linePrm.topMargin = settings.scaleWidth(30);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.button2).getLayoutParams();
			 linePrm.height = settings.scaleWidth(60);
			 linePrm.width = settings.scaleHeight(150);
			
			tvMessage.setText("Do you want to close the game?");
			button1.setOnClickListener(new ExitConfirmListener(this, exitDialog3));
			button2.setOnClickListener(new GameDialogDismissListener(this, exitDialog3));
			if (!isFinishing())
				exitDialog3.show();
			cardImage5.setEnabled(true);
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			return;
		}
		else if (view == bidImage || view == handText || view == handImage) {
			adManager.playButtonClick();

			Intent i = new Intent(getApplicationContext(), TalsavoHelpInfo.class);
					i.putExtra("DATA", false);
					startActivity(i);
					overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
					
		} else if (view == rankText || view == discardImage) {
			adManager.playButtonClick();
				backMenuFrame.setVisibility(View.GONE);
				backMenuFrame.startAnimation(fadeAnimation);
				mainLayout.setVisibility(View.VISIBLE);
				cardImage5.setEnabled(true);
				
				
				opponentText2.setText("" + settings.defaultSetName);
				bootAmountText.setText(""+betAmount);
				chipText.setText(""+settings.gameId);
			
				
				new Handler().postDelayed(new HideViewTask2(this), 4000);
				
					
				
		} else if (view == balanceText) {
			adManager.playButtonClick();

			return;
			
		} else if (view == bottomProfileFrame) {
			adManager.playButtonClick();
			Intent i = new Intent(this, TalsavoProfilescreen.class);
			i.putExtra("playing", true);
			startActivity(i);
			return;
		} else if (view == charButton) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				chosenOption = 'S';

			playHukumAnimation();
		} else if (view == frameIcon) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			

				chosenOption = 'K';

			playHukumAnimation();
		} else if (view == lalButton) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				chosenOption = 'L';

			playHukumAnimation();
		} else if (view == bottomIcon) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				chosenOption = 'F';

			playHukumAnimation();
		} else {
			return;
		}

		
	}

    /**
     * Sets up the table in a fixed order. The window, crash handler, fonts, sounds, database and
     * gameState all exist before any view setup runs. Ads start only when a network is available.
     * maxRounds becomes 2 and the stored win total is reset to 0 for this visit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playing_mode78);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        DebugLog.log(DebugLog.startLog("height ...").append(GameUtils.displayWidth).append(" width ... "), GameUtils.viewportHeight, System.out);

        balanceText_08 = (TextView) findViewById(R.id.txtTrump);


        fontHolder = new FontHolder(getAssets());

        /** intialize sound. */
        adManager = SoundEffects.getInstance(getApplicationContext());

        balanceStore = new UserDatabase(getApplicationContext());


        new ArrayList<String>();
        new ArrayList<String>();

        gameState = new CardGameState(this);
        appFonts=FormatSettings.getInstance();

        if (this.isNetworkAvailable()) {
            PreferenceManager.initAds(getApplicationContext());
        }
        maxRounds = 2;
        settings.gameId=78;
       PreferenceManager.setWinChips(0);
        // computeSizes fills anchorTop, cardStartX and the other positions that the deal
        // animations read later.
        computeSizes();
        // Any exception in these setup calls closes the screen rather than leaving it half
        // built. The delayed PostUiStateTask is scheduled only if all three finish.
        try {
            setupViews();
            initTableViews();
            initViews();
            Handler handler = new Handler();
            // PostUiStateTask goes onto the main thread's queue, so it cannot run before onCreate
            // returns and the dealtCards entries below are in place.
            handler.postDelayed(new PostUiStateTask(this), 1000);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // dealtCards starts with two "N" placeholders: slot 0 for the bottom seat's played card
        // and slot 1 for the opponent's.
        gameState.dealtCards.add("N");
        gameState.dealtCards.add("N");
        chipsDialog = new Dialog(this);
        chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chipsDialog.setCancelable(false);

    }



    /**
     * Handles taps in the withdraw dialog, where the user takes one card from the opponent and
     * gives one back. In mode 1, tapping opponent card i reveals it, adds it to history, re-sorts
     * the bottom row and flies the card to its new slot. Tapping bottom card i then gives that
     * card to the opponent at the taken card's position and swaps it out of discardPile.
     * PlayingModeTimerTask follows 1000 ms after the give.
     */
    public static void handleCardClick2(PlayingMode78 activity ,View v) {
        for (int i = 0; i < activity.bottomCards.length; i++) {
            // The loop runs over bottomCards.length (15) and tests each back card against the
            // tapped view.
            if (activity.mode == 1 && v == activity.backCardImages[i]) {
                for (int j = 0; j < activity.gameState.discardPile.size(); j++) {
                    activity.backCardImages[j].setEnabled(false);
                    activity.backCardImages[j].setColorFilter(activity.dimColor);
                }


                activity.backCardImages[i].setVisibility(View.GONE);
                String player_08card = activity.gameState.playerHand.get(i);
                activity.updateCardImage(activity.gameState.playerHand.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.playerHand.get(i));
                // Slot 15 becomes visible because history now holds one card more than the hand.
                activity.bottomCardImages[15].setVisibility(View.VISIBLE);
                // history is replaced by the regrouped list from formatSortedKeys, so index k
                // below is the sorted position.
                activity.gameState.history=activity.formatSortedKeys(activity.gameState.history);

                int id=0;
                for (int k = 0; k < activity.gameState.history.size(); k++) {

                    for (int l = 0; l < activity.gameState.cardCodes.length; l++) {

                        if (activity.gameState.history.get(k).contains(activity.gameState.cardCodes[l])) {

                            System.out.println("rand11111dvhbdhvbdhvbdh111111111om     " + k);
                            activity.cardParts = activity.gameState.history.get(k).split("-");
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.chosenOption))) {

                                activity.bottomCardImages[k].setImageResource(activity.gameState.hukumCardImages[l]);

                            } else {
                                activity.bottomCardImages[k].setImageResource(activity.gameState.defaultCardImages[l]);
                            }
                        }
                    }
                    // The taken card's new slot is hidden and its index kept in id as the target
                    // of the fly animation; if several entries match, the last one wins.
                    if (activity.gameState.history.get(k).contains(activity.gameState.playerHand.get(i))) {
                        activity.bottomCardImages[k].setVisibility(View.GONE);
                        id=k;
                    }
                }
                // applyCardChoice(0, ...) stores the taken card as cardNames[0] and its opponent
                // index in selectedCardValues[0], and enables the bottom row for the give.
                activity.applyCardChoice(0,activity.gameState.playerHand.get(i), i);
                TranslateAnimation translateAnimation_08 = new TranslateAnimation(0, (activity.getScreenX(activity.bottomCardImages[id])) - activity.getScreenX(activity.backCardImages[i]), 0, activity.getScreenY(activity.bottomCardImages[id]) - activity.getScreenY(activity.backCardImages[i]));
                translateAnimation_08.setDuration(1000);
                translateAnimation_08.setFillAfter(false);
                activity.backCardImages[i].startAnimation(translateAnimation_08);
                activity.backCardImages[i].setColorFilter(activity.clearColor);
                Animation.AnimationListener flip = new CardFlipAnimationListener(activity, i, id);
                translateAnimation_08.setAnimationListener(flip);

            }
        }
        // Second phase: tapping a bottom card gives that card away.
        for (int i = 0; i < activity.gameState.history.size(); i++) {
            if (v == activity.bottomCardImages[i]) {
                System.out.println("bhvhfbvhfbvhb .. " + i);
                activity.applyCardChoice(1, activity.gameState.history.get(i), i);
                activity.cardNames.set(1, activity.gameState.history.get(i));
                activity.selectedCardValues[1] = i;
                activity.updateCardImage(activity.cardNames.get(1), 1, activity.selectedCardValues[0]);
                activity.backCardImages[activity.selectedCardValues[0]].setVisibility(View.GONE);
                DebugLog.log(DebugLog.startLog("bhvhfbvhfbvhb2222  "), activity.cardNames.get(1), System.out);
                for (int k = 0; k < activity.gameState.playerHand.size(); k++) {
                    // Replaces the first bottom-hand entry equal to the given card with the taken
                    // card, which completes the swap in discardPile.
                    if (activity.gameState.discardPile.get(k).equals(activity.cardNames.get(1))) {
                        System.out.println(DebugLog.startLog("bhvhfbvhfbvhb2222  ").append(activity.gameState.discardPile.get(k).equals(activity.cardNames.get(1))).append("/......").append(activity.gameState.discardPile.get(k)).append(".....").append(activity.cardNames.get(1)).append(" ...").append(k));
                        activity.gameState.discardPile.set(k, activity.cardNames.get(0));
                        break;
                    }
                }
                if (activity.mode == 1) {
                    activity.gameState.playerHand.set(activity.selectedCardValues[0], activity.cardNames.get(1));
                    DebugLog.log(DebugLog.startLog("bhvhfbvhfbvhb2222  "), activity.gameState.playerHand.get(activity.selectedCardValues[0]), System.out);
                }
                // The tapped card animates toward the picked back card, and the reveal listener is
                // given that same index.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, (activity.getScreenX(activity.backCardImages[activity.selectedCardValues[0]]) - activity.getScreenX(activity.bottomCardImages[i])), 0, activity.getScreenY(activity.backCardImages[activity.selectedCardValues[0]]) - activity.getScreenY(activity.bottomCardImages[i]));
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(false);
                activity.bottomCardImages[i].startAnimation(translateAnimation);
                activity.bottomCardImages[i].setColorFilter(activity.clearColor);
                Animation.AnimationListener flip = new CardRevealAnimationListener(activity, activity.selectedCardValues[0]);
                translateAnimation.setAnimationListener(flip);
                Handler handler = new Handler();
                handler.postDelayed(new PlayingModeTimerTask(activity), 1000);
            }
        }
    }

    /**
     * Refresh action button_08.
     */
    public static void refreshActionButton(PlayingMode78 activity ) {
        // Enables the scoreboard button and starts play for whoever leads. turnIndex 0 gives the
        // bottom seat the turn. turnIndex 1 highlights the opponent, locks the bottom hand and
        // lets revealCard play the opponent's lead.
        activity.actionButton.setEnabled(true);
        activity.actionButton.setColorFilter(activity.clearColor);
        if (activity.gameState.turnIndex == 0) {
            activity.highlightIndex(1);
        } else if (activity.gameState.turnIndex == 1) {
            activity.highlightIndex(2);

            activity.disableSeats();
            activity.revealCard();

        }
    }

    /**
     * Chooses a card.
     */
    public static void chooseAiCard(PlayingMode78 activity ) {

        // Builds the opponent's reply to the bottom seat's lead in dealtCards[0]. Cards of the led
        // suit are gathered with their values, and scanning from the end of cardValues, the first
        // one that beats the lead (value above it and at most 14) is played. With no candidates it
        // plays a trump if it holds one. With one candidate that cannot beat the lead, it plays
        // the first led-suit card. Otherwise pickLowestContaining picks a led-suit card. The pick
        // is then flown or placed directly, and follow-up checks are posted.
        CardPicker picker = activity.gameState.playerPicker;
        String card_08;

        picker.count = 0;

        picker.resetCandidates(picker.cardValues, 1);
        picker.resetCandidates(picker.otherValues, 2);

        picker.tokens = (picker.state.dealtCards.get(0)).split("-");
        picker.primaryHand = picker.state.playerHand;
        int val = picker.state.getValue(picker.state.dealtCards.get(0));
        for (int i = 0; i < picker.state.playerHand.size(); i++) {

            if (picker.state.playerHand.get(i).contains(picker.state.getSuit(picker.state.dealtCards.get(0)))) {

                picker.cardValues[picker.count] = picker.state.getValue(picker.state.playerHand.get(i));
                picker.candidateCards[picker.count] = picker.state.playerHand.get(i);

                System.out.println("........//////-----contain cards " + picker.state.getValue(picker.state.playerHand.get(i)));
                picker.count++;

                if (picker.state.getValue(picker.state.playerHand.get(i)) == Integer.parseInt(picker.tokens[1]) + 13) {

                }
            }

        }

        // Every branch that settles on a card leaves this block with card_08 set.
        chosen:
        {
            picker.count = 0;

            // Scans from the last entry down, counting zero entries on the way. The first value
            // above val and at most 14 is played.
            for (int i = picker.cardValues.length - 1; i >= 0; i--) {

                if (picker.cardValues[i] == 0) {
                    picker.count++;
                }
                if (picker.cardValues[i] > val && picker.cardValues[i] <= 14) {

                    picker.state.dealtCards.set(1, picker.candidateCards[i]);
                    card_08 = picker.candidateCards[i];
                    break chosen;

                }
            }
            // When all fifteen scanned entries are zero, no card of the led suit was found. The
            // first card from the end of the hand that contains the trump letter is played.
            if (picker.count == 15) {

                picker.markFlag(1, picker.tokens[0]);
                picker.count = 0;

                for (int k = picker.state.playerHand.size() - 1; k >= 0; k--) {
                    if (!picker.state.playerHand.get(k).contains(String.valueOf(picker.state.trumpSuit))) {

                        DebugLog.log(DebugLog.startLog("................................djnvcjdnvcjdn ............").append(picker.count).append("..."), picker.state.playerHand.get(k), System.out);
                        picker.count++;
                    }
                    if (picker.state.playerHand.get(k).contains(String.valueOf(picker.state.trumpSuit))) {
                        picker.state.dealtCards.set(1, picker.state.playerHand.get(k));
                        card_08 = picker.state.playerHand.get(k);

                        break chosen;
                    }
                }
                DebugLog.log(DebugLog.startLog("................................djnvcjdnvcjdn ............"), picker.count, System.out);
                // picker.count now holds how many scanned hand entries lack the trump letter. Only
                // a count of exactly 10 uses pickLowestExcluding here; any other count recounts
                // the zero entries and falls through.
                if (picker.count == 10) {
                    try {

                        System.out.println("................................ssssssssssssssss ............" + picker.state.playerHand);
                        card_08 = picker.state.pickLowestExcluding(picker.state.playerHand, String.valueOf(picker.state.trumpSuit));
                        System.out.println("................................ssssssssssssssss ............" + card_08);
                        picker.state.dealtCards.set(1, card_08);
                        break chosen;

                    } catch (Exception e) {
                        System.out.println("................................ssssssssssssssss ............" + e);
                    }
                } else {
                    picker.count = 0;
                    for (int k : picker.cardValues) {
                        if (k == 0) {
                            picker.count++;
                        }

                    }
                    int cc = picker.count;
                }
            }
            // Fourteen zeros leave a single candidate that did not beat the lead. The first
            // led-suit card in the hand is played, or "N" if none is found.
            if (picker.count == 14) {

                for (int j = 0; j < picker.state.playerHand.size(); j++) {
                    if (picker.state.playerHand.get(j).contains(picker.state.getSuit(picker.state.dealtCards.get(0)))) {

                        picker.state.dealtCards.set(1, picker.state.playerHand.get(j));

                        card_08 = picker.state.playerHand.get(j);

                        break chosen;
                    }
                }
                picker.count = 0;
                card_08 = "N";
                break chosen;

            }

            // Every other case plays the card that pickLowestContaining chooses from the led suit.
            picker.state.dealtCards.set(1, picker.state.pickLowestContaining(picker.primaryHand, picker.state.getSuit(picker.state.dealtCards.get(0))));
            card_08 = picker.state.dealtCards.get(1);
        }

        System.out.println("........value ...."+card_08);
        int k=0;
        // k becomes the hand index of the chosen card, or the hand size if no entry contains it.
        for (; k < activity.gameState.playerHand.size(); k++) {
            if (activity.gameState.playerHand.get(k).contains(card_08)) {
                break;
            }

        }
        for (int l = 0; l < activity.gameState.cardCodes.length; l++) {

            if (card_08.contains(activity.gameState.cardCodes[l])) {
                System.out.println("card is gone or not ... " + k);
                // In the foreground the card flies to the table. In the background the same result
                // is applied at once: the image is set, the card is recorded in winningCards and
                // dealtCards[1], and its hand slot is replaced.
                if (activity.isAppInForeground()) {
                    activity.flyCardToCenter(k, l, card_08);
                } else {

                    if (card_08.contains(String.valueOf(activity.chosenOption))) {
                        activity.centerCard.setImageResource(activity.gameState.hukumCardImages[l]);
                    } else {
                        activity.centerCard.setImageResource(activity.gameState.defaultCardImages[l]);
                    }
                    activity.gameState.winningCards.add(activity.gameState.playerHand.get(k));
                    activity.gameState.dealtCards.set(1, activity.gameState.playerHand.get(k));

                    System.out.println(DebugLog.startLog("////// errorororor ..").append(activity.gameState.playerHand.get(k)).append(".....").append(k).append("..."));
                    // The "N" code marks the slot as played for isOnlyOneLeft and hasPendingCards.
                    activity.gameState.playerHand.set(k, ("N" + "-" + 50 + "-" + 0));
                    System.out.println(DebugLog.startLog("////// card is gone or not  .. 000     ").append(activity.gameState.playerHand).append("...............").append(k));
                }
                System.out.println("......btm.. VISIBILITI 3  FLAG 1");

                Handler handler = new Handler();
                handler.postDelayed(new PlayingModeStartCheck(activity), 1000);

            }
        }

        System.out.println("......btm.. VISIBILITI 3  FLAG 1");
        Handler handler = new Handler();
        // PlayingModeRetryCheck is posted on every call, in addition to one PlayingModeStartCheck
        // per matched code.
        handler.postDelayed(new PlayingModeRetryCheck(activity), 1000);
    }

    /**
     * Closes the scoreboard after a game and either starts a new game or leaves. The stored win
     * total moves by lastAwardedPoints, up when gameWon and down otherwise. With a fixed bet
     * (setIndex not 0) the user needs at least that many chips to continue; with setIndex 0 the
     * user needs at least 100. Otherwise the activity finishes, setIndex is cleared, and message
     * 7000 goes to the dashboard handler when one exists.
     */
    public static void finishRound( PlayingMode78 context,boolean won) {
        Message message=null;
        context.adManager.playButtonClick();
        context.roundActive = false;

        if (context.gameWon){
            PreferenceManager.setWinChips(PreferenceManager.getWinChips()+context.lastAwardedPoints);

        }
        else {
            PreferenceManager.setWinChips(PreferenceManager.getWinChips()-context.lastAwardedPoints);

        }

        context.dialogOpen = false;

        context.confirmDialog2.dismiss();
        if(context.settings.setIndex != 0){
            if(context.settings.setIndex<=PreferenceManager.getChips()){
                context.resetGame();

            }else {
                context.settings.setIndex=0;
                context.finish();
                message=new Message();
                message.what=7000;

                if(TalsavoDashBoard.handler!=null){
                    TalsavoDashBoard.handler.sendMessage(message);


                }
            }
        }
        else {
            if(100L<=PreferenceManager.getChips()){

                context.resetGame();
            }
            else {
                context.settings.setIndex=0;
                context.finish();
                message=new Message();
                message.what=7000;

                if(TalsavoDashBoard.handler!=null){
                    TalsavoDashBoard.handler.sendMessage(message);

                }
            }
        }


    }

    // --- Scoreboard Dialog ---

    public final void showScoreboard(boolean increment) {
        // Builds the scoreboard dialog for the current round. increment true means a round has
        // just ended: on the last round the dialog offers Back to Menu and Next Game and settles
        // the chips, and on earlier rounds it offers Continue. increment false is the mid-round
        // view opened from the scoreboard button and shows a close icon. Any scoreboard already
        // open is dismissed first.
        Dialog dialog = this.confirmDialog2;
        if (dialog != null && dialog.isShowing()) {
            this.confirmDialog2.dismiss();
        }
        this.confirmDialog2 = new Dialog(this, R.style.Transparent);
        // The no-title feature must be requested before setContentView.
        this.confirmDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.confirmDialog2.setContentView(R.layout.scoreboard_new78);
        this.confirmDialog2.setCancelable(true);
        // currentRound2 is the round on show, starting at the current round; updateScoreDisplay
        // reads it.
        this.currentRound2 = this.roundNumber;
        this.bottomAvatar = (RoundedImageView) this.confirmDialog2.findViewById(R.id.userBtm);
        this.leftAvatar = (RoundedImageView) this.confirmDialog2.findViewById(R.id.userLft);
        FrameLayout bkgFrame = (FrameLayout) this.confirmDialog2.findViewById(R.id.bkg_frame);
        this.pileFrame = (FrameLayout) this.confirmDialog2.findViewById(R.id.frmTop);
        this.dealFrame = (FrameLayout) this.confirmDialog2.findViewById(R.id.frame_table);
        this.playFrame = (FrameLayout) this.confirmDialog2.findViewById(R.id.frame_RoundBTNs);
        FrameLayout btnLayout = (FrameLayout) this.confirmDialog2.findViewById(R.id.btnLayout);
        this.teamText = (TextView) this.confirmDialog2.findViewById(R.id.title);
        this.cardLabel12 = (TextView) this.confirmDialog2.findViewById(R.id.txtTrump);
        this.cardLabel12.setVisibility(View.GONE);
        this.bottomPlayerName = (TextView) this.confirmDialog2.findViewById(R.id.nameBtm);
        this.leftPlayerName = (TextView) this.confirmDialog2.findViewById(R.id.nameLft);
        this.cardLabel11 = (TextView) this.confirmDialog2.findViewById(R.id.txtTricksMade);
        this.cardLabel7 = (TextView) this.confirmDialog2.findViewById(R.id.txtTrickBtm);
        this.cardLabel8 = (TextView) this.confirmDialog2.findViewById(R.id.txtTrickBtm1);
        this.cardLabel9 = (TextView) this.confirmDialog2.findViewById(R.id.txtTrickLft);
        this.cardLabel10 = (TextView) this.confirmDialog2.findViewById(R.id.txtTrickLft1);
        this.cardLabel3 = (TextView) this.confirmDialog2.findViewById(R.id.txtReqPoint);
        this.cardLabel4 = (TextView) this.confirmDialog2.findViewById(R.id.txtReqPointMSG);
        this.cardLabel1 = (TextView) this.confirmDialog2.findViewById(R.id.txtReqP_Btm);
        this.cardLabel2 = (TextView) this.confirmDialog2.findViewById(R.id.txtReqP_Lft);
        this.defText = (TextView) this.confirmDialog2.findViewById(R.id.txtDef);
        this.defBottomText = (TextView) this.confirmDialog2.findViewById(R.id.txtDefBTM);
        this.defLeftText = (TextView) this.confirmDialog2.findViewById(R.id.txtDefLFT);
        this.cardLabel6 = (TextView) this.confirmDialog2.findViewById(R.id.txtRoundNo);
        this.nextRoundButton = (TextView) this.confirmDialog2.findViewById(R.id.btnnextRound);
        this.dealText = (TextView) this.confirmDialog2.findViewById(R.id.btnNewGame);
        this.cardImage9 = (ImageView) this.confirmDialog2.findViewById(R.id.line1);
        this.cardImage6 = (ImageView) this.confirmDialog2.findViewById(R.id.imgclosescore);
        this.continueText = (TextView) this.confirmDialog2.findViewById(R.id.imgContinue);
        this.cardImage2 = (ImageView) this.confirmDialog2.findViewById(R.id.imgTrump);
        this.cardImage2.setVisibility(View.GONE);
        this.chipImage = (ImageView) this.confirmDialog2.findViewById(R.id.btnPre);
        this.continueButton = (ImageView) this.confirmDialog2.findViewById(R.id.btnNext);
        this.cardImage3 = (ImageView) this.confirmDialog2.findViewById(R.id.tagYou);
        this.bottomCrown = (ImageView) this.confirmDialog2.findViewById(R.id.imgWinCrownBTM);
        this.leftCrown = (ImageView) this.confirmDialog2.findViewById(R.id.imgWinCrownLFT);

        this.continueText.setTextSize(0, this.settings.scaleHeightFloat(25.0f));
        this.continueText.setTypeface(this.fontHolder.typeface);
        this.meldRow = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_1_1);
        this.pileRow = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_1_2);
        this.row1Right = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_1_3);
        this.row2Left = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_2_1);
        this.row2Middle = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_2_2);
        this.row2Right = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_2_3);
        this.row3Left = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_3_1);
        this.chipRow = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_3_2);
        this.opponentRow1 = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_3_3);
        this.opponentRow2 = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_4_1);
        this.opponentRow3 = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_4_2);
        this.opponentRow4 = (LinearLayout) this.confirmDialog2.findViewById(R.id.linLay_4_3);
        this.opponentRow5 = (LinearLayout) this.confirmDialog2.findViewById(R.id.lin_Lay_table);

        this.cardLabel4.setVisibility(View.GONE);
        this.cardLabel8.setVisibility(View.GONE);
        this.cardLabel10.setVisibility(View.GONE);

        if (increment) {
            // maxRounds - 1 is the last round, index 1 when maxRounds is 2.
            if (this.roundNumber == this.maxRounds - 1) {
                this.nextRoundButton.setText("Back to Menu");
                this.dealText.setText("Next Game");
                this.dealText.setVisibility(View.VISIBLE);
                this.continueText.setVisibility(View.GONE);
            } else {
                this.nextRoundButton.setTextSize(0, this.settings.scaleHeightFloat(25.0f));
                this.dealText.setVisibility(View.GONE);
                this.nextRoundButton.setVisibility(View.GONE);
                this.continueText.setVisibility(View.VISIBLE);
            }
        } else if (!increment) {
            this.nextRoundButton.setTextSize(0, this.settings.scaleHeightFloat(25.0f));
            this.dealText.setVisibility(View.GONE);
            this.nextRoundButton.setVisibility(View.GONE);
            this.cardImage6.setVisibility(View.VISIBLE);
        }

        // Avatar setup
        if (PreferenceManager.getUserPicture().equals("")) {
            this.bottomAvatar.setImageResource(PreferenceManager.getProfilePic());
        } else {
            try {
                if (new File(PreferenceManager.getUserPicture()).exists()) {
                    this.bottomAvatar.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
                } else {
                    this.bottomAvatar.setImageResource(R.drawable.robo);
                }
            } catch (Exception e) {
                this.bottomAvatar.setImageResource(R.drawable.robo);
            }
        }
        // The opponent avatar uses the same 1-based image key as setupViews.
        this.leftAvatar.setImageResource(this.settings.cardImageIds[Integer.valueOf(playerRecords.get(0).get(this.settings.imageKey)) - 1]);

        // Layout sizing for score dialog
        LinearLayout.LayoutParams pileFrameParams = (LinearLayout.LayoutParams) this.pileFrame.getLayoutParams();
        pileFrameParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        pileFrameParams.leftMargin = 1;
        pileFrameParams.topMargin = scaleToScreen(20);
        pileFrameParams.width = scaleWidth(911);

        FrameLayout.LayoutParams cardImage9Params = (FrameLayout.LayoutParams) this.cardImage9.getLayoutParams();
        cardImage9Params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        cardImage9Params.width = scaleWidth(880);
        cardImage9Params.height = scaleToScreen(8);
        // This topMargin replaces the 20-unit value set above, so the top frame sits 10 units
        // down.
        pileFrameParams.topMargin = scaleToScreen(10);

        FrameLayout.LayoutParams opponentRow5Params = (FrameLayout.LayoutParams) this.opponentRow5.getLayoutParams();
        opponentRow5Params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        FrameLayout.LayoutParams teamTextParams = (FrameLayout.LayoutParams) this.teamText.getLayoutParams();

        LinearLayout.LayoutParams dealFrameParams = (LinearLayout.LayoutParams) this.dealFrame.getLayoutParams();
        dealFrameParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        dealFrameParams.height = scaleToScreen(389);
        dealFrameParams.width = scaleWidth(911);

        FrameLayout.LayoutParams bottomAvatarParams = (FrameLayout.LayoutParams) this.bottomAvatar.getLayoutParams();
        bottomAvatarParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        bottomAvatarParams.height = scaleToScreen(114);
        bottomAvatarParams.width = scaleWidth(114);

        FrameLayout.LayoutParams cardImage3Params = (FrameLayout.LayoutParams) this.cardImage3.getLayoutParams();
        cardImage3Params.gravity = Gravity.TOP | Gravity.LEFT;
        cardImage3Params.height = scaleProportional(64, 64, 64);
        cardImage3Params.width = scaleWidth(64);

        FrameLayout.LayoutParams bottomCrownParams = (FrameLayout.LayoutParams) this.bottomCrown.getLayoutParams();
        bottomCrownParams.gravity = Gravity.TOP | Gravity.RIGHT;
        bottomCrownParams.height = scaleProportional(62, 64, 62);
        bottomCrownParams.width = scaleWidth(64);

        FrameLayout.LayoutParams leftCrownParams = (FrameLayout.LayoutParams) this.leftCrown.getLayoutParams();
        leftCrownParams.gravity = Gravity.TOP | Gravity.RIGHT;
        leftCrownParams.height = scaleProportional(62, 64, 62);
        leftCrownParams.width = scaleWidth(64);

        this.bottomCrown.setVisibility(View.GONE);
        this.leftCrown.setVisibility(View.GONE);

        FrameLayout.LayoutParams leftAvatarParams = (FrameLayout.LayoutParams) this.leftAvatar.getLayoutParams();
        leftAvatarParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        leftAvatarParams.height = scaleToScreen(114);
        leftAvatarParams.width = scaleWidth(114);

        LinearLayout.LayoutParams bottomPlayerNameParams = (LinearLayout.LayoutParams) this.bottomPlayerName.getLayoutParams();
        bottomPlayerNameParams.gravity = Gravity.CENTER;
        bottomPlayerNameParams.topMargin = scaleToScreen(10);

        LinearLayout.LayoutParams leftPlayerNameParams = (LinearLayout.LayoutParams) this.leftPlayerName.getLayoutParams();
        leftPlayerNameParams.gravity = Gravity.CENTER;
        leftPlayerNameParams.topMargin = scaleToScreen(10);

        FrameLayout.LayoutParams cardImage6Params = (FrameLayout.LayoutParams) this.cardImage6.getLayoutParams();
        cardImage6Params.gravity = Gravity.TOP | Gravity.RIGHT;
        cardImage6Params.width = scaleWidth(80);
        cardImage6Params.height = scaleToScreen(80);

        leftPlayerNameParams.topMargin = scaleToScreen(10);
        leftPlayerNameParams.rightMargin = scaleToScreen(10);

        FrameLayout.LayoutParams continueTextParams = (FrameLayout.LayoutParams) this.continueText.getLayoutParams();
        continueTextParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        continueTextParams.width = scaleWidth(196);
        continueTextParams.height = scaleToScreen(75);

        leftPlayerNameParams.rightMargin = scaleToScreen(10);

        LinearLayout.LayoutParams meldRowParams = (LinearLayout.LayoutParams) this.meldRow.getLayoutParams();
        meldRowParams.gravity = Gravity.CENTER_VERTICAL;
        meldRowParams.height = scaleToScreen(180);
        meldRowParams.width = scaleWidth(260);
        meldRowParams.leftMargin = scaleWidth(55);

        LinearLayout.LayoutParams pileRowParams = (LinearLayout.LayoutParams) this.pileRow.getLayoutParams();
        pileRowParams.gravity = Gravity.CENTER_VERTICAL;
        pileRowParams.height = scaleToScreen(180);
        pileRowParams.width = scaleWidth(260);

        LinearLayout.LayoutParams row1RightParams = (LinearLayout.LayoutParams) this.row1Right.getLayoutParams();
        row1RightParams.gravity = Gravity.CENTER_VERTICAL;
        row1RightParams.height = scaleToScreen(180);
        row1RightParams.width = scaleWidth(260);

        LinearLayout.LayoutParams row2LeftParams = (LinearLayout.LayoutParams) this.row2Left.getLayoutParams();
        row2LeftParams.gravity = Gravity.CENTER_VERTICAL;
        row2LeftParams.height = scaleToScreen(84);
        row2LeftParams.width = scaleWidth(260);
        row2LeftParams.leftMargin = scaleWidth(55);

        LinearLayout.LayoutParams row2MiddleParams = (LinearLayout.LayoutParams) this.row2Middle.getLayoutParams();
        row2MiddleParams.gravity = Gravity.CENTER_VERTICAL;
        row2MiddleParams.height = scaleToScreen(84);
        row2MiddleParams.width = scaleWidth(260);

        LinearLayout.LayoutParams row2RightParams = (LinearLayout.LayoutParams) this.row2Right.getLayoutParams();
        row2RightParams.gravity = Gravity.CENTER_VERTICAL;
        row2RightParams.height = scaleToScreen(84);
        row2RightParams.width = scaleWidth(260);

        LinearLayout.LayoutParams row3LeftParams = (LinearLayout.LayoutParams) this.row3Left.getLayoutParams();
        row3LeftParams.gravity = Gravity.CENTER_VERTICAL;
        row3LeftParams.height = scaleToScreen(60);
        row3LeftParams.width = scaleWidth(260);
        row3LeftParams.leftMargin = scaleWidth(55);

        LinearLayout.LayoutParams chipRowParams = (LinearLayout.LayoutParams) this.chipRow.getLayoutParams();
        chipRowParams.gravity = Gravity.CENTER_VERTICAL;
        chipRowParams.height = scaleToScreen(60);
        chipRowParams.width = scaleWidth(260);

        LinearLayout.LayoutParams opponentRow1Params = (LinearLayout.LayoutParams) this.opponentRow1.getLayoutParams();
        opponentRow1Params.gravity = Gravity.CENTER_VERTICAL;
        opponentRow1Params.height = scaleToScreen(60);
        opponentRow1Params.width = scaleWidth(260);

        LinearLayout.LayoutParams opponentRow2Params = (LinearLayout.LayoutParams) this.opponentRow2.getLayoutParams();
        opponentRow2Params.gravity = Gravity.CENTER_VERTICAL;
        opponentRow2Params.height = scaleToScreen(60);
        opponentRow2Params.width = scaleWidth(260);
        opponentRow2Params.leftMargin = scaleWidth(55);

        LinearLayout.LayoutParams opponentRow3Params = (LinearLayout.LayoutParams) this.opponentRow3.getLayoutParams();
        opponentRow3Params.gravity = Gravity.CENTER_VERTICAL;
        opponentRow3Params.height = scaleToScreen(60);
        opponentRow3Params.width = scaleWidth(260);

        LinearLayout.LayoutParams opponentRow4Params = (LinearLayout.LayoutParams) this.opponentRow4.getLayoutParams();
        opponentRow4Params.gravity = Gravity.CENTER_VERTICAL;
        opponentRow4Params.height = scaleToScreen(60);
        opponentRow4Params.width = scaleWidth(260);

        LinearLayout.LayoutParams playFrameParams = (LinearLayout.LayoutParams) this.playFrame.getLayoutParams();
        playFrameParams.gravity = Gravity.CENTER_HORIZONTAL;
        playFrameParams.topMargin = scaleToScreen(20);

        LinearLayout.LayoutParams chipImageParams = (LinearLayout.LayoutParams) this.chipImage.getLayoutParams();
        chipImageParams.gravity = Gravity.CENTER_VERTICAL;
        chipImageParams.height = scaleToScreen(66);
        chipImageParams.width = scaleWidth(65);

        LinearLayout.LayoutParams continueButtonParams = (LinearLayout.LayoutParams) this.continueButton.getLayoutParams();
        continueButtonParams.gravity = Gravity.CENTER_VERTICAL;
        continueButtonParams.height = scaleToScreen(66);
        continueButtonParams.width = scaleWidth(65);

        LinearLayout.LayoutParams cardLabel6Params = (LinearLayout.LayoutParams) this.cardLabel6.getLayoutParams();
        cardLabel6Params.gravity = Gravity.CENTER_VERTICAL;
        cardLabel6Params.leftMargin = scaleWidth(30);
        cardLabel6Params.rightMargin = scaleWidth(30);

        LinearLayout.LayoutParams nextRoundButtonParams = (LinearLayout.LayoutParams) this.nextRoundButton.getLayoutParams();
        nextRoundButtonParams.gravity = Gravity.CENTER;
        nextRoundButtonParams.width = scaleWidth(230);
        nextRoundButtonParams.height = scaleToScreen(75);
        nextRoundButtonParams.rightMargin = scaleWidth(25);

        LinearLayout.LayoutParams dealTextParams = (LinearLayout.LayoutParams) this.dealText.getLayoutParams();
        dealTextParams.gravity = Gravity.CENTER;
        dealTextParams.width = scaleWidth(230);
        dealTextParams.height = scaleToScreen(75);
        dealTextParams.leftMargin = scaleWidth(25);

        // Typography in score dialog
        this.teamText.setTypeface(this.fontHolder.typeface);
        this.teamText.setTextSize(0, this.settings.scaleHeightFloat(60.0f));
        this.cardLabel12.setTypeface(this.fontHolder.typeface);
        this.cardLabel12.setTextSize(0, this.settings.scaleHeightFloat(60.0f));
        this.bottomPlayerName.setTypeface(this.fontHolder.typeface);
        this.bottomPlayerName.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.leftPlayerName.setTypeface(this.fontHolder.typeface);
        this.leftPlayerName.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.cardLabel11.setTypeface(this.fontHolder.typeface);
        this.cardLabel11.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.cardLabel3.setTypeface(this.fontHolder.typeface);
        this.cardLabel3.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.cardLabel4.setTypeface(this.fontHolder.typeface);
        this.cardLabel4.setTextSize(0, this.settings.scaleHeightFloat(20.0f));
        this.defText.setTypeface(this.fontHolder.typeface);
        this.defText.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.cardLabel7.setTypeface(this.fontHolder.typeface);
        this.cardLabel7.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel8.setTypeface(this.fontHolder.typeface);
        this.cardLabel8.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel9.setTypeface(this.fontHolder.typeface);
        this.cardLabel9.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel10.setTypeface(this.fontHolder.typeface);
        this.cardLabel10.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel1.setTypeface(this.fontHolder.typeface);
        this.cardLabel1.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel2.setTypeface(this.fontHolder.typeface);
        this.cardLabel2.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.defBottomText.setTypeface(this.fontHolder.typeface);
        this.defBottomText.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.defLeftText.setTypeface(this.fontHolder.typeface);
        this.defLeftText.setTextSize(0, this.settings.scaleHeightFloat(35.0f));
        this.cardLabel6.setTypeface(this.fontHolder.typeface);
        this.cardLabel6.setTextSize(0, this.settings.scaleHeightFloat(45.0f));
        this.nextRoundButton.setTypeface(this.fontHolder.typeface);
        this.nextRoundButton.setTextSize(0, this.settings.scaleHeightFloat(30.0f));
        this.dealText.setTypeface(this.fontHolder.typeface);
        this.dealText.setTextSize(0, this.settings.scaleHeightFloat(30.0f));

        // Player names
        this.bottomPlayerName.setText(DebugLog.newBuilder("").append(this.bottomUserNameLabel.getText()).toString());
        this.leftPlayerName.setText(DebugLog.newBuilder("").append(this.playerNameLabel.getText()).toString());

        // Score values
        if (this.roundNumber >= 0 && this.roundNumber < this.maxRounds) {
            try {
                updateScoreDisplay(this.currentRound2);
            } catch (Exception e) {
            }
        }

        // Next is disabled while the current round is on show. The exception is the last round
        // after it ends, where Next is enabled.
        if (this.roundNumber == this.currentRound2) {
            this.continueButton.setEnabled(false);
        }
        if (this.roundNumber == this.maxRounds - 1 && increment) {
            this.continueButton.setEnabled(true);
        }

        this.cardImage6.setOnClickListener(new ModeToggleClickListener(this, increment));
        this.continueButton.setOnClickListener(new ModeNextClickListener(this, increment));
        this.chipImage.setOnClickListener(new ModePrevClickListener(this));
        this.continueText.setOnClickListener(new ModeSecondToggleClickListener(this, increment));
        this.dealText.setOnClickListener(new ModeResetClickListener(this, increment));
        this.nextRoundButton.setOnClickListener(new ModeFlagClickListener(this, increment));

        // Win/loss detection
        int sumBtm = 0, sumLft = 0;
        // Tricks made per seat are summed over all rounds from cardGrid: column 0 is the bottom
        // user and column 1 the opponent.
        for (int i = 0; i < this.maxRounds; i++) {
            sumBtm += gameState.cardGrid[i][0];
            sumLft += gameState.cardGrid[i][1];
        }

        // Settlement runs only when the last round (index maxRounds - 1) is shown with increment
        // true. It compares column 0 (bottom, the local user) with column 1 (left). On a win the
        // user gets twice the bet, e.g. bet 100 adds 200 chips, and the 7-8 win quest counter goes
        // up by one.
        if (this.maxRounds - 1 == this.roundNumber && sumBtm > sumLft && increment) {
            this.balanceStore.incrementWin78(PreferenceManager.getUserID());
            this.balanceStore.updateBigWon78(PreferenceManager.getUserID(), this.betAmount);
            this.balanceStore.adjustChips(PreferenceManager.getUserID(), this.betAmount * 2, true);
            PreferenceManager.setChips(PreferenceManager.getChips() + this.betAmount * 2);
            int wins = PreferenceManager.prefs.getInt("quest_whistwongame", 0) + 1;
            PreferenceManager.editor.putInt("quest_whistwongame", wins).commit();
            Handler handler = new Handler();
            handler.postDelayed(new ModeRefreshRunner(this), 3000L);
            this.gameWon = true;
            this.lastAwardedPoints = this.betAmount;
        } else if (this.maxRounds - 1 == this.roundNumber && sumBtm < sumLft && increment) {
            this.balanceStore.incrementWin78(this.playerRecords.get(0).get(this.settings.idSuffix));
            this.balanceStore.updateBigWon78(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount);
            this.balanceStore.adjustChips(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount * 2, true);
            Handler handler = new Handler();
            handler.postDelayed(new PlayingModeUiPoster(this), 3000L);
            this.gameWon = false;
            this.lastAwardedPoints = this.betAmount;
        } else if (this.maxRounds - 1 == this.roundNumber && sumBtm == sumLft && increment) {
            this.balanceStore.incrementWin78(this.playerRecords.get(0).get(this.settings.idSuffix));
            this.balanceStore.updateBigWon78(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount);
            this.balanceStore.adjustChips(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount, true);
            this.balanceStore.incrementWin78(PreferenceManager.getUserID());
            this.balanceStore.updateBigWon78(PreferenceManager.getUserID(), this.betAmount);
            this.balanceStore.adjustChips(PreferenceManager.getUserID(), this.betAmount, true);
            PreferenceManager.setChips(PreferenceManager.getChips() + this.betAmount);
            int wins = PreferenceManager.prefs.getInt("quest_whistwongame", 0) + 1;
            PreferenceManager.editor.putInt("quest_whistwongame", wins).commit();
            Handler handler = new Handler();
            handler.postDelayed(new ShowScorePanelsPoster(this), 3000L);
            this.gameWon = true;
            this.lastAwardedPoints = this.betAmount;
        }

        // LayoutAdjustPoster runs 3 s after every finished last round, whatever the outcome.
        if (increment && this.maxRounds - 1 == this.roundNumber) {
            Handler handler = new Handler();
            handler.postDelayed(new LayoutAdjustPoster(this), 3000L);
        }

        this.confirmDialog2.setCancelable(false);
        // saveIfNeeded may show an interstitial, but only at the end of a round.
        if (increment) {
            saveIfNeeded();
        }
        // FLAG_NOT_FOCUSABLE is set around show so the dialog window does not take focus
        // before the immersive flags are copied onto its decor view. Clearing it afterwards lets
        // the dialog receive input again.
        this.confirmDialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.confirmDialog2.show();
        DebugLog.setImmersive(this, this.confirmDialog2.getWindow().getDecorView());
        this.confirmDialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    // First tap selects a card, a second tap on the same card within the click guard plays it.
    public static void handleCardClick(PlayingMode78 mode, View view) {
        // Only the bottom card that is the tapped view is handled.
        for (int cardIndex = 0; cardIndex < mode.bottomCards.length; cardIndex++) {
            if (view != mode.bottomCards[cardIndex]) {
                continue;
            }
            // layoutCards first resets every bottom card's layout; the tapped card then gets fresh
            // params of the same size.
            mode.layoutCards();
            int cardWidth = mode.screenHeight * 132 / 1280;
            int cardHeight = cardWidth * 182 / 132;
            mode.bcparams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            if (cardIndex != 0) {
                mode.bcparams.leftMargin = -(cardWidth / 2);
            }
            mode.bottomCards[cardIndex].setLayoutParams(mode.bcparams);
            // Taps are ignored here while only one card is left.
            if (mode.isOnlyOneLeft()) {
                return;
            }
            // slot is the position in cardCodes whose code occurs in the tapped card's code. It
            // picks the image from cardImages or hukumCardImages.
            for (int slot = 0; slot < mode.gameState.cardCodes.length; slot++) {
                if (!mode.gameState.discardPile.get(cardIndex).contains(mode.gameState.cardCodes[slot])) {
                    continue;
                }
                // First tap: remember the card and show its selected picture.
                if (mode.selectCount == 0) {
                    mode.selectCount++;
                    mode.selectedCard = mode.gameState.discardPile.get(cardIndex);
                    mode.showCardImage(mode.selectedCard, cardIndex, slot);
                } else if (mode.selectedCard.equals(mode.gameState.discardPile.get(cardIndex))) {
                    if (SystemClock.elapsedRealtime() - mode.lastClickTime < 1000L) {
                        return;
                    }
                    mode.lastClickTime = SystemClock.elapsedRealtime();
                    mode.disableSeats();
                    mode.adManager.playThrowCard();
                    mode.bottomCards[cardIndex].setColorFilter(mode.clearColor);
                    mode.cardParts = mode.gameState.discardPile.get(cardIndex).split("-");
                    int image;
                    if (mode.cardParts[0].equalsIgnoreCase(String.valueOf(mode.chosenOption))) {
                        image = mode.gameState.hukumCardImages[slot];
                    } else {
                        image = mode.gameState.defaultCardImages[slot];
                    }
                    mode.bottomCards[cardIndex].setImageResource(image);
                    System.out.println("counter of screennnnsnsns ... 1");
                    mode.animateCardBack(cardIndex);
                    System.out.println("counter of screennnnsnsns ... 2");
                    new Handler().postDelayed(new SlotUpdateRunnable(new SingleSlotCheckRunnable(mode), cardIndex), 300L);
                } else {
                    int lastIndex = mode.firstPlayerIndex;
                    int lastSlot = mode.firstIndex;
                    mode.cardParts = mode.gameState.discardPile.get(lastIndex).split("-");
                    int image;
                    if (mode.cardParts[0].equalsIgnoreCase(String.valueOf(mode.chosenOption))) {
                        image = mode.gameState.hukumCardImages[lastSlot];
                    } else {
                        image = mode.gameState.defaultCardImages[lastSlot];
                    }
                    mode.bottomCards[lastIndex].setImageResource(image);
                    mode.selectCount = 1;
                    mode.selectedCard = mode.gameState.discardPile.get(cardIndex);
                    mode.showCardImage(mode.selectedCard, cardIndex, slot);
                }
            }
        }
    }

    // Throws a random card from the hand while throws are pending; otherwise settles the score.
    public static boolean runMatchStep(PlayingMode78 mode) {
        // While pendingThrows[0] is positive, one random bottom card is thrown toward
        // cardSlots2[5] along with the opponent's pickLowestExcluding choice, and one pending
        // throw is used up. With none pending, a nonzero adjustments[0] opens the withdraw dialog
        // in mode 1 and is then cleared. Otherwise CompleteScorePoster runs 800 ms later and false
        // is returned; the other two cases return true.
        int[] pendingThrows = mode.pendingThrows;
        boolean thrown = true;
        if (pendingThrows[0] != 0 && pendingThrows[0] > 0) {
            double random = Math.random();
            double size = mode.gameState.discardPile.size();
            String card = mode.gameState.discardPile.get((int) (random * size));
            // chosen is computed before the throw so that PlayingModeCardAnimation receives both
            // cards.
            String chosen = mode.gameState.pickLowestExcluding(mode.gameState.playerHand, String.valueOf(mode.chosenOption));
            for (int i = 0; i < mode.gameState.discardPile.size(); i++) {
                if (mode.gameState.discardPile.get(i).equals(card)) {
                    ScaleAnimation scaleAnim = new ScaleAnimation(
                            1.0f, 0.5f,
                            1.0f, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim.setDuration(1000L);
                    scaleAnim.setFillAfter(false);
                    AnimationSet cardAnimSet = new AnimationSet(true);
                    cardAnimSet.addAnimation(scaleAnim);
                    int slotX = mode.getScreenX(mode.cardSlots2[5]);
                    int cardX = mode.getScreenX(mode.bottomCards[i]);
                    // Target is cardSlots2[5], shifted by 35/1280 of the screen height and 40/720
                    // of the screen width. At 1280x720 that is 35 px and 40 px.
                    float translateX = slotX - (mode.screenHeight * 35 / 1280 + cardX);
                    int slotY = mode.getScreenY(mode.cardSlots2[5]);
                    int cardY = mode.getScreenY(mode.bottomCards[i]);
                    float translateY = slotY - (mode.screenWidth * 40 / 720 + cardY);
                    TranslateAnimation translateAnim = new TranslateAnimation(0.0f, translateX, 0.0f, translateY);
                    translateAnim.setDuration(1000L);
                    cardAnimSet.addAnimation(translateAnim);
                    cardAnimSet.setFillAfter(false);
                    mode.bottomCards[i].startAnimation(cardAnimSet);
                    cardAnimSet.setAnimationListener(new PlayingModeCardAnimation(mode, i, chosen, card));
                }
            }
            // Each call uses up at most one pending throw.
            mode.pendingThrows[0]--;
        } else if (mode.gameState.adjustments[0] != 0) {
            DebugLog.printWith(DebugLog.builder("need to complete score---------- ..44. "), mode.gameState.adjustments[0], System.out);
            int[] adjustments = mode.gameState.adjustments;
            mode.completeScore = adjustments[0];
            mode.showWithdrawDialog(1, adjustments[0]);
            mode.gameState.adjustments[0] = 0;
        } else {
            new Handler().postDelayed(new CompleteScorePoster(mode), 800L);
            thrown = false;
        }
        return thrown;
    }

    /**
     * Plays opponent card slotA onto the table: its back image grows to 1.7x while moving toward
     * centerCard over 300 ms. slotB is the cardCodes slot for the face picture and is handed with
     * the card to ModeCardRevealTask, which runs at 300 ms as the animation ends.
     */
    public final void flyCardToCenter(int slotA, int slotB, String card) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 1.7f,
                1.0f, 1.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillAfter(false);
        AnimationSet cardAnimSet = new AnimationSet(true);
        cardAnimSet.addAnimation(scaleAnim);
        int storeX = getScreenX(this.centerCard);
        int slotX = getScreenX(this.cardSlots2[slotA]);
        float translateX = DebugLog.interpolate(screenHeight, 20, 1280, slotX, storeX);
        int storeY = getScreenY(this.centerCard);
        int slotY = getScreenY(this.cardSlots2[slotA]);
        float translateY = DebugLog.interpolate(screenWidth, 27, 720, slotY, storeY);
        TranslateAnimation translateAnim = new TranslateAnimation(0.0f, translateX, 0.0f, translateY);
        translateAnim.setDuration(300);
        cardAnimSet.addAnimation(translateAnim);
        cardAnimSet.setFillAfter(false);
        System.out.println("////// card is gone or not  .. 000 animation .... " + slotA + "...");
        this.adManager.playThrowCard();
        this.cardSlots2[slotA].startAnimation(cardAnimSet);
        // cursor advances by one per played card but never past 14. The listener gets the value
        // from before the step, so the first card of a round gets 0.
        int previousCursor = this.cursor;
        if (previousCursor < 14) {
            this.cursor = previousCursor + 1;
        }
        cardAnimSet.setAnimationListener(new CardSlotAnimationListener(this, previousCursor));
        new Handler().postDelayed(new ModeCardRevealTask(this, card, slotB, slotA), 300);
    }

    /**
     * Returns value scaled by viewportHeight / 1280 through scaleWidth.
     */
    public static int getSlotOffset(PlayingMode78 mode, int value) {
        return mode.scaleWidth(value);
    }

    public static int getViewX(PlayingMode78 mode, ImageView view) {
        return mode.getScreenX(view);
    }

    public static long getLastClickTime(PlayingMode78 mode) {
        return mode.lastClickTime;
    }

    /**
     * Stores the given time and returns it unchanged.
     */
    public static long setLastClickTime(PlayingMode78 mode, long lastClickTime) {
        mode.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    /**
     * Returns confirmDialog, the magic box message dialog.
     */
    public static Dialog getWinDialog(PlayingMode78 mode) {
        return mode.confirmDialog;
    }

    public static LinearLayout getMainLayout(PlayingMode78 mode) {
        return mode.mainLayout;
    }

    public static ArrayList formatCardKeys(PlayingMode78 mode, ArrayList list) {
        return mode.formatSortedKeys(list);
    }

    /**
     * Deals a new hand through dealRandomCards.
     */
    public static void resetTurn(PlayingMode78 mode) {
        mode.dealRandomCards();
    }

    /**
     * Slides the centre card to a seat through moveCardToSlot.
     */
    public static void setTurnState(PlayingMode78 mode, int slot) {
        mode.moveCardToSlot(slot);
    }

    public static void animateScore(PlayingMode78 mode, int from, int to) {
        mode.animateScoreChange(from, to);
    }

    public static void updateCardStates(PlayingMode78 mode, int playerID, String cardLit) {
        mode.updateCardStates(playerID, cardLit);
    }

    /**
     * Opens the scoreboard, passing the flag as increment.
     */
    public static void setBoardEnabled(PlayingMode78 mode, boolean visible) {
        mode.showScoreboard(visible);
    }

    public static int getViewY(PlayingMode78 mode, ImageView view) {
        return mode.getScreenY(view);
    }

    public static Dialog exitDialog2Of(PlayingMode78 mode) {
        return mode.exitDialog2;
    }

    public static void animateCardBack(PlayingMode78 mode, int cardIndex) {
        mode.animateCardBack(cardIndex);
    }

    public static void onRoundFinishedFor(PlayingMode78 mode, boolean won) {
        mode.onRoundFinished(won);
    }

    public static boolean hasPendingTurn(PlayingMode78 mode) {
        return mode.hasPendingCards();
    }

    /**
     * Passes the index straight to highlightIndex.
     */
    public static void startCountdown(PlayingMode78 mode, int index) {
        mode.highlightIndex(index);
    }

    public static void clearSelection(PlayingMode78 mode) {
        mode.disableSeats();
    }

    /**
     * Fills the scoreboard with the rows of the given round index.
     */
    public static void onMatchFound(PlayingMode78 mode, int score) {
        mode.updateScoreDisplay(score);
    }

    /**
     * Runs animateScore from 0 up to value.
     */
    public static void hideCards(PlayingMode78 mode, int value) {
        mode.animateScore(value);
    }

    /**
     * Calls revealCard, which lets the opponent play a card.
     */
    public static void pauseGame(PlayingMode78 mode) {
        mode.revealCard();
    }

    public static void setupViews2For(PlayingMode78 mode) {
        mode.setupViews2();
    }

    public static void layoutCardsFor(PlayingMode78 mode) {
        mode.layoutCards();
    }

    /**
     * Calls recordRound to copy this round's counts into the score grids.
     */
    public static void startTimer(PlayingMode78 mode) {
        mode.recordRound();
    }

    /**
     * Calls finishTurn to resolve the trick on the table.
     */
    public static void showBoard(PlayingMode78 mode) {
        mode.finishTurn();
    }

    public static void showOutOfChipsDialogFor(PlayingMode78 mode) {
        mode.showOutOfChipsDialog();
    }

    /**
     * Credits the trick to seat p1 and returns where the played cards go. 0 (bottom) returns 10
     * and gives the bottom seat the turn while cards remain; 1 (opponent) returns 0 and highlights
     * the opponent. finishTurn passes the result to animateNextTurn, where 10 targets the bottom
     * ring and 0 the left ring. Any other value returns 10 without crediting anyone.
     */
    public final int switchPlayer(int p1) {
        if (p1 == 0) {
            updateChipCounts(p1);
            DebugLog.printWith(DebugLog.builder("Hath increment .....btm "), this.filledCounts[0], System.out);
            this.gameState.turnIndex = 0;
            if (hasPendingCards()) {
                highlightIndex(1);
            }
            return 10;
        } else if (p1 == 1) {
            updateChipCounts(p1);
            this.gameState.turnIndex = 1;
            System.out.println(DebugLog.builder("Hath increment .....top ").append(this.filledCounts[1]).toString());
            highlightIndex(2);
            return 0;
        } else {
            return 10;
        }
    }

    /**
     * Scales a 1280-base design size by the given width: 77 at width 1080 gives 64.
     */
    public int scaleWidth(int designWidthPx, int width) {
        return (width * designWidthPx) / 1280;
    }

    /**
     * Evaluated left to right in int arithmetic, so it comes close to designSizePx *
     * viewportHeight / 1280 but rounds down at each step. With viewportHeight 1000 and (348, 743,
     * 348) it gives 580, then 271, then 271.
     */
    public int scaleProportional(int designSizePx, int width, int height) {
        return GameUtils.viewportHeight * width / 1280 * height / width * designSizePx / height;
    }

    /**
     * Adds getLeft up the parent chain until the parent is the root view. These are layout
     * positions, so they are 0 before the first layout pass.
     */
    public final int getAbsoluteLeft(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }

    public final int getScreenX(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    // Normalises the special 15/16 cards to the trump suit, then groups the hand by suit
    // (S, F, L, K) with each group sorted in descending order.
    public final ArrayList<String> formatSortedKeys(ArrayList<String> input) {
        // The caller's list is changed in place, with its 15 and 16 codes rewritten and the list
        // sorted, even though a separate list is returned.
        String str;
        for (int i = 0; i < input.size(); i++) {
            if (input.get(i).contains("15")) {
                // cardCodes slots 9 and 1 are rewritten with the trump suit so that image lookups
                // through cardCodes match the rewritten codes. onRoundFinished and resetGame put
                // "L-15-0" and "K-16-0" back.
                this.gameState.cardCodes[9] = this.gameState.trumpSuit + "-15-0";
                str = this.gameState.cardCodes[9];
            } else if (input.get(i).contains("16")) {
                this.gameState.cardCodes[1] = this.gameState.trumpSuit + "-16-0";
                str = this.gameState.cardCodes[1];
            } else {
                continue;
            }
            input.set(i, str);
        }
        // The bottom hand is normalised the same way, whichever list was passed in.
        for (int i2 = 0; i2 < this.gameState.discardPile.size(); i2++) {
            if (this.gameState.discardPile.get(i2).contains("15")) {
                this.gameState.cardCodes[9] = this.gameState.trumpSuit + "-15-0";
                ArrayList<String> arrayList = this.gameState.discardPile;
                str = this.gameState.cardCodes[9];
                arrayList.set(i2, str);
            } else if (this.gameState.discardPile.get(i2).contains("16")) {
                this.gameState.cardCodes[1] = this.gameState.trumpSuit + "-16-0";
                ArrayList<String> arrayList2 = this.gameState.discardPile;
                str = this.gameState.cardCodes[1];
                arrayList2.set(i2, str);
            }
        }
        ArrayList<String> sortedCodes = new ArrayList<>();
        try {
            Collections.sort(input);
            String key_t;
            ArrayList<Integer> arrayList = new ArrayList<>();
            // Each code becomes a number by dropping the dashes and the suit letter, so "S-12-0"
            // becomes 120 and "S-9-0" becomes 90. After the descending sort, a 3-digit key is
            // split 2+1 and a 2-digit key 1+1, rebuilding "S-12-0" ahead of "S-9-0".
            for (int i3 = 0; i3 < input.size(); i3++) {
                if (input.get(i3).startsWith("S")) {
                    arrayList.add(Integer.valueOf(input.get(i3).replace("-", "").replace("S", "")));
                }
            }
            Collections.sort(arrayList);
            Collections.reverse(arrayList);
            for (int kk = 0; kk < arrayList.size(); kk++) {
                key_t = String.valueOf(arrayList.get(kk));
                if (key_t.length() == 3) {
                    sortedCodes.add("S" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("S" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            ArrayList<Integer> arrayList2 = new ArrayList<>();
            for (int i6 = 0; i6 < input.size(); i6++) {
                if (input.get(i6).startsWith("F")) {
                    arrayList2.add(Integer.valueOf(input.get(i6).replace("-", "").replace("F", "")));
                }
            }
            Collections.sort(arrayList2);
            Collections.reverse(arrayList2);
            for (int kk2 = 0; kk2 < arrayList2.size(); kk2++) {
                key_t = String.valueOf(arrayList2.get(kk2));
                if (key_t.length() == 3) {
                    sortedCodes.add("F" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("F" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            ArrayList<Integer> arrayList3 = new ArrayList<>();
            for (int i9 = 0; i9 < input.size(); i9++) {
                if (input.get(i9).startsWith("L")) {
                    arrayList3.add(Integer.valueOf(input.get(i9).replace("-", "").replace("L", "")));
                }
            }
            Collections.sort(arrayList3);
            Collections.reverse(arrayList3);
            for (int kk3 = 0; kk3 < arrayList3.size(); kk3++) {
                key_t = String.valueOf(arrayList3.get(kk3));
                if (key_t.length() == 3) {
                    sortedCodes.add("L" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("L" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            ArrayList<Integer> arrayList4 = new ArrayList<>();
            for (int i12 = 0; i12 < input.size(); i12++) {
                if (input.get(i12).startsWith("K")) {
                    arrayList4.add(Integer.valueOf(input.get(i12).replace("-", "").replace("K", "")));
                }
            }
            Collections.sort(arrayList4);
            Collections.reverse(arrayList4);
            for (int kk4 = 0; kk4 < arrayList4.size(); kk4++) {
                key_t = String.valueOf(arrayList4.get(kk4));
                if (key_t.length() == 3) {
                    sortedCodes.add("K" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("K" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
        } catch (Exception e) {
            System.out.println("right11     " + e);
        }
        return sortedCodes;
    }

    /**
     * Flies bottom card cardIndex toward backImage while it shrinks to 0.8x over 300 ms. The
     * offsets are 10/1280 and 25/720 of the screen, 10 px and 25 px at 1280x720. Fill-after is
     * off, so the card returns to its layout position when the animation ends.
     */
    public final void animateCardBack(int cardIndex) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillAfter(false);
        RotateAnimation rotateAnim = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(300);
        AnimationSet cardAnimSet = new AnimationSet(true);
        cardAnimSet.addAnimation(scaleAnim);
        int storeX = getScreenX(backImage);
        int slotX = getScreenX(bottomCards[cardIndex]);
        float translateX = (float) (storeX - (((screenHeight * 10) / 1280) + slotX));
        int storeY = getScreenY(backImage);
        int slotY = getScreenY(bottomCards[cardIndex]);
        float translateY = (float) (storeY - (((screenWidth * 25) / 720) + slotY));
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translateX,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translateY);
        translateAnim.setDuration(300);
        cardAnimSet.addAnimation(translateAnim);
        cardAnimSet.setFillAfter(false);
        bottomCards[cardIndex].startAnimation(cardAnimSet);
    }

    /**
     * Counts from pr to addedPoints over 500 ms through ModeAnimationTextListener, skipped when
     * allowAnim is false. ModeScoreRefreshTask is posted for 600 ms either way, just after the
     * count would end.
     */
    public final void animateScoreChange(int pr, int addedPoints) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(new Object[]{Integer.valueOf(pr), Integer.valueOf(addedPoints)});
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ModeAnimationTextListener(this));
        if (this.allowAnim) {
            valueAnimator.start();
        }
        new Handler().postDelayed(new ModeScoreRefreshTask(this), 600);
    }

    // For the bottom player, only cards matching the led suit stay enabled.
    public final void updateCardStates(int playerID, String cardLit) {
        // Every bottom card is enabled first, then cards without the led suit letter are disabled
        // and dimmed. If none match, enableSeats enables the whole hand again and clears its tint.
        // Only playerID 0 changes anything.
        for (int j = 0; j < this.gameState.discardPile.size(); j++) {
            if (playerID == 0) {
                this.bottomCards[j].setEnabled(true);
            }
        }
        int matches = 0;
        for (int i = 0; i < this.gameState.discardPile.size(); i++) {
            if (playerID == 0) {
                if (this.gameState.discardPile.get(i).contains(String.valueOf(cardLit))) {
                    matches++;
                } else {
                    this.bottomCards[i].setEnabled(false);
                    this.bottomCards[i].setColorFilter(this.dimColor);
                }
            }
        }
        if (matches == 0) {
            enableSeats(playerID);
        }
    }

	/**
	 * Records one side of the withdraw swap. Slot 0 stores the taken card and its opponent index,
	 * then enables and untints the bottom row for the give. Slot 1 stores the given card, shows it
	 * in the opponent row at the taken card's position and, in mode 1, writes it into playerHand
	 * at that position. cardNames must already hold two entries, which showWithdrawDialog adds.
	 */
	public final void applyCardChoice(int slotIndex, String cardName, int cardValue) {
		if (slotIndex == 0) {
			cardNames.set(0, cardName);
			selectedCardValues[0]=cardValue;
		    System.out.println(DebugLog.start("..-----------------").append(cardNames).toString());
		    for(int k=0; k<gameState.discardPile.size();k++)
					{
						bottomCardImages[k].setEnabled(true);
						bottomCardImages[k].setColorFilter(clearColor);
					}
		}
		if (slotIndex == 1) {
			cardNames.set(1, cardName);
			
			selectedCardValues[1]=cardValue;
			updateCardImage(cardNames.get(1), 1, selectedCardValues[0]);
			if(mode==1)
			{
				gameState.playerHand.set(selectedCardValues[0], cardNames.get(1));
			}
			
		}
	}
	
	/**
	 * Remembers which hand position and cardCodes slot are selected, then shows that card's
	 * selectedCardImages picture.
	 */
	public final void showCardImage(String cardName, int playerIndex, int deckIndex) {
		firstPlayerIndex=playerIndex;
		firstIndex=deckIndex;
		bottomCards[playerIndex]
			.setImageResource(gameState.selectedCardImages[firstIndex]);
	}

	/**
	 * Swaps two cards between the hands. Every bottom entry equal to tempCardName becomes
	 * newCardName, and every opponent entry equal to newCardName becomes tempCardName. If a code
	 * is missing from its hand, only the other half of the swap happens.
	 */
	public final void replaceCardName(String tempCardName,String newCardName){
		for(int i=0;i<gameState.discardPile.size();i++)
		{
			if(gameState.discardPile.get(i).equals(tempCardName))
			{
				gameState.discardPile.set(i, newCardName);
			}
		}
		for(int k=0;k<gameState.playerHand.size();k++){
			if(gameState.playerHand.get(k).equals(newCardName))
			{
				gameState.playerHand.set(k, tempCardName);
			}
		}
	}
	
	/**
	 * Checks whether any slot holds a card that is not marked "N" in both the
	 * discard pile and the player's hand.
	 *
	 * @return false when every slot is marked "N" in both lists, true otherwise.
	 */
	public final boolean hasPendingCards() {
		// playerHand must have at least as many entries as discardPile, since both lists are read
		// by the same index.
		int unfilledCount = 0;
		for (int i = 0; i < gameState.discardPile.size(); i++) {
			if (gameState.discardPile.get(i).contains("N") && gameState.playerHand.get(i).contains("N")) {
				unfilledCount += 1;
			}
		}
		return gameState.discardPile.size() != unfilledCount;
	}
	
	/** Scale a value laid out for a 720 base to the current display width */
	public final int scaleToScreen(int value) {
		// Example: 20 at a display width of 1080 gives 30.
		return GameUtils.displayWidth * value / 720;
	}

	/**
	 * Get absolute top position of a view relative to root.
	 */
	public final int getAbsoluteTop(View child) {
		if (child.getParent() == child.getRootView()) return child.getTop();
		return child.getTop() + getAbsoluteTop((View) child.getParent());
	}

	/**
	 * Get Y position of an ImageView on screen.
	 */
	public final int getScreenY(ImageView view) {
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		return loc[1];
	}

	/**
	 * Sizes the table info panel and keeps the three value labels that onClick fills:
	 * opponentText2 (set name), bootAmountText (bet) and chipText (game id). LayoutParams here
	 * means LinearLayout.LayoutParams. The points value stays hidden, and the panel starts
	 * invisible.
	 */
	public final void initTableViews(){
		ImageView dividerImage = (ImageView) findViewById(R.id.ivLineGti);
		LayoutParams dividerParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dividerParams.bottomMargin = GameUtils.scaleWidth(15);
		dividerImage.setLayoutParams(dividerParams);

		TextView titleLabel = (TextView) findViewById(R.id.tvTitleGti);
		titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		titleLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		titleLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView bootLabel = (TextView) findViewById(R.id.tvBootAmtGtiText);
		bootLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		bootLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		bootLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		bootAmountText = (TextView) findViewById(R.id.tvBootAmtGti);
		bootAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		bootAmountText.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		bootAmountText.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView deskLabel = (TextView) findViewById(R.id.tvTableNameGtiText);
		deskLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		deskLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		deskLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		opponentText2 = (TextView) findViewById(R.id.tvTableNameGti);
		opponentText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		opponentText2.setPadding(0, scaleToScreen(6), 0, 0);
		opponentText2.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView entryLabel = (TextView) findViewById(R.id.tvMinChipsGtiText);
		entryLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		entryLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		entryLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		chipText = (TextView) findViewById(R.id.tvMinChipsGti);
		chipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		chipText.setPadding(0, scaleToScreen(6), 0, 0);
		chipText.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView pointsLabel = (TextView) findViewById(R.id.tvPointsTextGti);
		pointsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		pointsLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		pointsLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		opponentText1 = (TextView) findViewById(R.id.tvPointsGti);
		opponentText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		opponentText1.setVisibility(View.GONE);
		opponentText1.setPadding(0, scaleToScreen(6), 0, 0);
		opponentText1.setTypeface(appFonts.typeface, Typeface.BOLD);

		mainLayout = (LinearLayout) findViewById(R.id.llTableInfo);
		mainLayout.setVisibility(View.INVISIBLE);
		mainLayout.setPadding(scaleWidth(60), 0, scaleWidth(60), 0);
	}
	 
	/**
	 * Builds the withdraw dialog: the opponent's 15 cards face down on top, the bottom hand face
	 * up below, and an empty sixteenth slot. mode is set from from_ first, so the opponent picture
	 * and prompt appear only for 1. history is reset to a copy of discardPile, and the bottom row
	 * stays disabled until a top card is picked through handleCardClick2. discardPile must hold at
	 * least 15 entries.
	 */
	public void showWithdrawDialog(int from_,int index){
		 this.mode=from_;
		 System.out.println("hukam uuuuuuuuuuuuuuuuuuuuuuuuu777777777");
			exitDialog2 = new Dialog(this, R.style.Transparent);
			exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog2.setContentView(R.layout.withdraw_card);
			FrameLayout mainLay = (FrameLayout) exitDialog2
					.findViewById(R.id.main_frm_withdraw);
			mainLay.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			CircularImageView userImg0 = (CircularImageView) exitDialog2
					.findViewById(R.id.user_image1);
			CircularImageView userImg1 = (CircularImageView) exitDialog2
					.findViewById(R.id.user_image2);
			
			LinearLayout.LayoutParams userImageParams = (LayoutParams) userImg0.getLayoutParams();
			userImageParams.width=screenHeight* 176/1280;
			userImageParams.height=userImageParams.width*176/176 ;
			
			 userImageParams = (LayoutParams) userImg1.getLayoutParams();
			userImageParams.width=screenHeight* 176/1280;
			userImageParams.height=userImageParams.width*176/176 ;
			
			if ("".equals(PreferenceManager.getUserPicture())) {
				userImg1.setImageResource(PreferenceManager.getProfilePic());
			} else {
				try{
				userImg1.setImageDrawable(Drawable.createFromPath(PreferenceManager
						.getUserPicture()));
				}catch(OutOfMemoryError e){}
			}
			if(mode==1)
			{
			try{
			String ID=playerRecords.get(0).get(settings.imageKey);
			userImg0.setImageResource(settings.cardImageIds[Integer.valueOf(ID)-1]);
			}catch(Exception e){}
			
			}
		
			bidFrame = (FrameLayout) exitDialog2.findViewById(R.id.frm_top);
			LinearLayout.LayoutParams frmParams = (LayoutParams) bidFrame.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			frmParams.height = frmParams.width*205/990;
			frmParams.leftMargin =  screenHeight*25/1280;

			FrameLayout bottomBidFrame = (FrameLayout) exitDialog2.findViewById(R.id.frm_bottom);
		    frmParams = (LayoutParams) bottomBidFrame.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			frmParams.height = frmParams.width*205/990;
			frmParams.leftMargin =  screenHeight*35/1280;

			LinearLayout leftCardLayout = (LinearLayout) exitDialog2.findViewById(R.id.cen_Layout);
			frmParams = (LayoutParams) leftCardLayout.getLayoutParams();
			frmParams.width = screenHeight*176/1280;
			frmParams.height = LayoutParams.WRAP_CONTENT;

		
			LinearLayout fmLayout = (LinearLayout) exitDialog2
					.findViewById(R.id.center_L_Layout);
			 frmParams = (LayoutParams) fmLayout.getLayoutParams();
			 frmParams.width = LayoutParams.WRAP_CONTENT;
			frmParams.height =screenHeight*990/1280*150/990;
			
			 fmLayout = (LinearLayout) exitDialog2
					.findViewById(R.id.ctr_bottom);
			 frmParams = (LayoutParams) fmLayout.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			frmParams.height = LayoutParams.WRAP_CONTENT;
			frmParams.gravity = Gravity.BOTTOM;

			frmParams.leftMargin =  screenHeight*35/1280;

			cardLabel13 = (TextView) exitDialog2.findViewById(R.id.turn_txt);
			opponentText7 = (TextView) exitDialog2.findViewById(R.id.selection_txt);
			
			LinearLayout.LayoutParams tvFrmPrms = (LayoutParams) cardLabel13.getLayoutParams();
			tvFrmPrms.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM;
			tvFrmPrms = (LayoutParams) opponentText7.getLayoutParams();
			tvFrmPrms.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM ;
			
			infoRow = (LinearLayout) exitDialog2.findViewById(R.id.top_user_card_linear);
    	    bottomUserCardLayout = (LinearLayout) exitDialog2.findViewById(R.id.bottom_user_card_linear);
			
			 seatText = (TextView) exitDialog2.findViewById(R.id.user_name);
			   bidText = (TextView) exitDialog2.findViewById(R.id.btm_user_name);
			   cardLabel13 = (TextView) exitDialog2.findViewById(R.id.turn_txt);
			   opponentText7 = (TextView) exitDialog2.findViewById(R.id.selection_txt); 

			 cardLabel13.setTypeface(fontHolder.typeface);
			 opponentText7.setTypeface(fontHolder.typeface);
			 seatText.setTypeface(fontHolder.typeface);
			 bidText.setTypeface(fontHolder.typeface);
			 
			 if(mode==1){
				 opponentText7.setText(DebugLog.start("Select a card from ").append(playerNameLabel.getText()).append("'s cards to withdraw card").toString());
				 seatText.setText(playerNameLabel.getText());
			 
			 }
			 bidText.setText(DebugLog.start("").append(PreferenceManager.getUserName()).toString());
			 
				opponentText7.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(35.0F));
				cardLabel13.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(35.0F));
				seatText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(30.0F));
				bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(30.0F));
			
		infoRow.setOnClickListener(this);
		bottomUserCardLayout.setOnClickListener(this);

   		infoRow.bringToFront();
   		bottomUserCardLayout.bringToFront();
	
   		 // Two placeholders make cardNames.set(0) and set(1) valid. Each call adds two more
   		 // entries, and set(0) and set(1) never reach those.
   		 cardNames.add(" ");
   		 cardNames.add(" ");
		 
   		 // Cards overlap by half their width
   		 int  w = screenHeight* 119/1280,h=w*180/119;
   		 LinearLayout.LayoutParams lParams;
         for(int i=0;i<15;i++){
        	 if(i==0){
        		 lParams = new LinearLayout.LayoutParams(w,  h);
        	 }else{
        		 lParams = new LinearLayout.LayoutParams(w,  h);
        		 lParams.leftMargin=-(w/2);
        	 }
        	 backCardImages[i]= new ImageView(getApplicationContext());
        	 backCardImages[i].setLayoutParams(lParams);
        	 backCardImages[i].setImageResource(R.drawable.back_card);
             infoRow.addView(backCardImages[i]);
             backCardImages[i].setOnClickListener(actionClickListener);
             backCardImages[i].setVisibility(View.VISIBLE);
             
             // Bottom and back cards share one params object, so both rows get the same size and
             // overlap.
             bottomCardImages[i]= new ImageView(getApplicationContext());
             bottomCardImages[i].setLayoutParams(lParams);
             bottomCardImages[i].setImageResource(R.drawable.back_card);
             bottomUserCardLayout.addView(bottomCardImages[i]);
             bottomCardImages[i].setOnClickListener(actionClickListener);
             bottomCardImages[i].setVisibility(View.VISIBLE);
             // updateCardImage with role 0 puts the face of discardPile entry i on
             // bottomCardImages[i].
             updateCardImage(gameState.discardPile.get(i), 0, i);
         }
         lParams = new LinearLayout.LayoutParams(w,  h);
   		 lParams.leftMargin=-(w/2);
         // Slot 15 has no picture and a half-width overlap; handleCardClick2 fills it when a card
         // is taken.
         bottomCardImages[15] = new ImageView(getApplicationContext());
         bottomCardImages[15].setLayoutParams(lParams);
         bottomUserCardLayout.addView(bottomCardImages[15]);
         bottomCardImages[15].setOnClickListener(actionClickListener);
         bottomCardImages[15].setVisibility(View.VISIBLE);

		 gameState.history.clear();
		    // The bottom row stays disabled and dimmed until a card is taken, and history gets the
		    // current hand in order.
		    for(int k=0; k<gameState.discardPile.size();k++)
			{
		    	bottomCardImages[k].setEnabled(false);
		    	bottomCardImages[k].setColorFilter(dimColor);
		    	gameState.history.add(gameState.discardPile.get(k));
			}


			exitDialog2.setCancelable(false);
			if (isFinishing() == false) {
			   
	             exitDialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	             exitDialog2.show();
	   			DebugLog.attach(this, exitDialog2.getWindow().getDecorView());

	             exitDialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}		
			
	}

	/**
	 * Finds the cardCodes entries whose code contains both the suit text and the value text, then
	 * sets the matching face on the opponent row (role 1) or the bottom row (role 0), using the
	 * trump picture when the suit is gameState.trumpSuit. If several entries match, the last one
	 * in cardCodes order sets the image.
	 */
	public final void updateCardImage(String cardCode, int role, int position) {
		String suitStr = gameState.getSuit(cardCode);
		int val = gameState.getValue(cardCode);
		for (int k = 0; k < gameState.defaultCardImages.length; k++) {
			if (gameState.cardCodes[k].contains(suitStr) && gameState.cardCodes[k].contains(String.valueOf(val))) {
				if (role == 1) {
					if (suitStr.contains(String.valueOf(gameState.trumpSuit)))
						backCardImages[position].setImageResource(gameState.hukumCardImages[k]);
					else
						backCardImages[position].setImageResource(gameState.defaultCardImages[k]);
				}
				if (role == 0) {
					if (suitStr.contains(String.valueOf(gameState.trumpSuit)))
						bottomCardImages[position].setImageResource(gameState.hukumCardImages[k]);
					else 
						bottomCardImages[position].setImageResource(gameState.defaultCardImages[k]);
				}
			}
		}
	}
	
	/**
	 * Handles the scoreboard's next step. When victory is true the round ends. After the last
	 * round the activity finishes and, if the dashboard handler exists, sends message 8888: arg1
	 * is the settled amount (0 if the bet was never taken) and arg2 is 0 for a win or tie, 100 for
	 * a loss. Otherwise the round state is cleared, the score grids are kept, and RoundStartPoster
	 * deals again after 1 s. When victory is false the scoreboard closes and the bottom seat gets
	 * its turn back, following the opponent's led suit if a card is on the table.
	 */
	public final void onRoundFinished(boolean victory) {
		if (victory) {
			confirmDialog2.dismiss();
			dialogOpen = false;
			roundNumber++;
			adManager.playButtonClick();
			if (roundNumber >= maxRounds) {
				dialogOpen = false;
				settings.setIndex = 0;
				finish();
				// saveIfNeeded still runs after finish(), because finish only schedules the close.
				saveIfNeeded();
									
				if (TalsavoDashBoard.handler != null) {

					Message msg = new Message();
					msg.what = 8888;
					if (balanceUpdated)
						msg.arg1 = lastAwardedPoints;
					else
						msg.arg1 = 0;
					if (gameWon)
						msg.arg2 = 0;
					else if (!gameWon)
						msg.arg2 = 100;
					TalsavoDashBoard.handler.sendMessage(msg);
				}
			} else {
				highlightIndex(0);
				autoStart = false;
				gameState.dealtCards.set(0, "N");
				gameState.dealtCards.set(1, "N");
				// Puts back the 16 and 15 codes that formatSortedKeys rewrote with the trump suit.
				gameState.cardCodes[1]="K-16-0";
				gameState.cardCodes[9]="L-15-0";
				cursor = 0;
				gameState.discardPile.clear();
				gameState.playerHand.clear();
				gameState.winningCards.clear();
				gameState.trumpSuit = 'N';
				chosenOption = 'N';
				gameState.handCounts[0] = 0;
				gameState.handCounts[1] = 0;
				gameState.handCounts[2] = 0;
				filledCounts[0] = 0;
				filledCounts[1] = 0;
				filledCounts[2] = 0;
				actionButton.setEnabled(false);
				actionButton.setColorFilter(dimColor);
				scoreText.setText("");
				betText.setText("");
				for (int k = 0; k < 15; k++) {
					bottomRoundDots[k].setVisibility(View.GONE);
					bottomSelectedImages[k].setVisibility(View.GONE);
				}
				layoutCards();
				// Refilling normalCardImages makes every card drawable again for dealRandomCards.
				for (int k = 0; k < gameState.normalCardImages.length; k++) {
					gameState.normalCardImages[k] = gameState.defaultCardImages[k];
				}
				// trumpAnimator must already exist here; playHukumAnimation creates it each round.
				trumpAnimator.cancel();
				hukumIcon.setImageResource(0);
				try {
					Handler handler = new Handler();
					handler.postDelayed(new RoundStartPoster(PlayingMode78.this), 1000);
				} catch (Exception e) {
				}
			}
		} else if (!victory) {
			dialogOpen = false;
			adManager.playButtonClick();
			confirmDialog2.dismiss();
			if(gameState.dealtCards.get(0).equals("N")&&gameState.dealtCards.get(1).equals("N"))
			{
				highlightIndex(1);
			}else if(gameState.dealtCards.get(0).equals("N")&&!gameState.dealtCards.get(1).equals("N"))
			{
				highlightIndex(1);
				updateCardStates(0, gameState.getSuit(gameState.dealtCards.get(1)));
			}
		}
	}
	
	/**
	 * Reads this process's importance through getMyMemoryState. chooseAiCard, revealCard and
	 * animateNextTurn skip their animations and apply the result directly when it is not
	 * IMPORTANCE_FOREGROUND.
	 */
	@SuppressLint("WrongConstant")
	public final boolean isAppInForeground() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// The importance of this app's own process tells whether it is in the foreground.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		ActivityManager.getMyMemoryState(info);
		return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	}

    /**
     * 1280-base scaling against viewportHeight: 114 at 1080 gives 96.
     */
    public final int scaleWidth(int size) {
        return GameUtils.viewportHeight * size / 1280;
    }

    /**
     * Only cards up to the bottom hand's size are touched.
     */
    public final void disableSeats() {

        for (int i = 0; i < gameState.discardPile.size(); i++) {
            bottomCards[i].setEnabled(false);
            bottomCards[i].setColorFilter(dimColor);
        }
    }

    /**
     * Counts bottom entries that contain no "N", the cards not yet played; the result is true only
     * for exactly one.
     */
    public final boolean isOnlyOneLeft() {
        int count = 0;
        for (int i = 0; i < gameState.discardPile.size(); i++) {

            if (!gameState.discardPile.get(i).contains("N"))
                count++;

        }

        if (count == 1)
            return true;
        else
            return false;
    }



    /**
     * Clears both table slots and sweeps the two played cards to the trick winner's ring. As
     * switchPlayer returns them, 10 means the bottom ring and 0 the left ring; any other index
     * uses offsets from anchorTop. In the foreground ModeAnimationListener continues after the
     * 400-ms move. In the background the images are cleared and the winner is highlighted at once.
     */
    public final void animateNextTurn(final int index) {
        gameState.dealtCards.set(0, "N");
        gameState.dealtCards.set(1, "N");
        disableSeats();
        adManager.playHathComing();
        int leftPos = centerCard.getLeft();
        int topPos = centerCard.getTop();
        // Fallback offsets, used when the index is neither 10 nor 0
        int leftOffset = anchorTop - centerCard.getLeft();
        int topOffset = anchorTop - centerCard.getLeft();

        System.out.println("next turn ...." + index);

        if (index == 10) {
            leftOffset = getScreenX(bottomProgressRing);
            topOffset = getScreenY(bottomProgressRing);
        } else if (index == 0) {
            leftOffset = getScreenX(cardImage7);
            topOffset = getScreenY(cardImage7);
        }

        final TranslateAnimation moveCurrentCard = new TranslateAnimation(
                0.0f, leftOffset - getScreenX(centerCard),
                0.0f, topOffset - getScreenY(centerCard));
        moveCurrentCard.setDuration(400);
        moveCurrentCard.setFillAfter(false);

        TranslateAnimation moveBackCard = new TranslateAnimation(
                0.0f, leftOffset - getScreenX(backImage), 0.0f, topOffset - getScreenY(backImage));
        moveBackCard.setDuration(400);
        moveBackCard.setFillAfter(false);

        if (isAppInForeground()) {
            centerCard.startAnimation(moveCurrentCard);
            backImage.startAnimation(moveBackCard);

            moveCurrentCard.setAnimationListener(new ModeAnimationListener(this, index));


        } else {
            centerCard.setImageResource(0);
            backImage.setImageResource(0);
            if (index == 10) {
                highlightIndex(1);
            } else if (index == 0) {
                highlightIndex(2);

            }
        }

    }

    /**
     * True only with an active, connected network. onCreate and saveIfNeeded skip ads without one.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Only pos 0, the bottom hand, is affected; any other pos does nothing.
     */
    public final void enableSeats(int pos) {
        for (int i = 0; i < gameState.discardPile.size(); i++) {

            if (pos == 0) {
                bottomCards[i].setEnabled(true);
                bottomCards[i].setColorFilter(clearColor);
            }

        }
    }

    /**
     * Cancels any running timer first so that only one ticks at a time. With magicTimeLeft = 6 it
     * runs for 6000 ms, ticking each second. If creating or starting the timer throws, the error
     * is only printed and countDownTimer stays null.
     */
    public final void startTurnTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            int timerDuration = magicTimeLeft * 1000;
            // CollectCountdownTimer2 receives this activity. start() returns the same timer, which
            // is kept so that onPause can cancel it.
            CollectCountdownTimer2 timerTask = new CollectCountdownTimer2(this, timerDuration, 1000);
            countDownTimer = timerTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts from 0 to points over 500 ms through ModeAnimationUpdater. ModeEmptyPoster is posted
     * for 600 ms, just after the count ends.
     */
    public final void animateScore(int points) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, points);
        valueAnimator.setDuration(500);
        ModeAnimationUpdater listener = new ModeAnimationUpdater(this);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.start();
        ModeEmptyPoster poster = new ModeEmptyPoster(this);
        new android.os.Handler().postDelayed(poster, 500 + 100);
    }

    /**
     * Shows a non-cancelable "Out of Chips" dialog in which only Free Chips
     * (ExitDialogClickListener) and the close icon (GameDialogDismissListener) are visible. The
     * second button is hidden but still wired.
     */
    public final void showOutOfChipsDialog() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        Dialog exitDialog = new Dialog(this, R.style.Transparent);
        exitDialog.setContentView(R.layout.activity_dialog_threebutton);
        exitDialog.setCancelable(false);

        TextView title = exitDialog.findViewById(R.id.dialog_title1);
        title.setTypeface(fontHolder.typeface);
        TextView dialogMessage = exitDialog.findViewById(R.id.dialog_message1);
        dialogMessage.setTypeface(fontHolder.typeface);
        TextView confirmButton = exitDialog.findViewById(R.id.dialog_btn11);
        TextView playOnlineButton = exitDialog.findViewById(R.id.dialog_btn21);
        TextView dialogCancel = exitDialog.findViewById(R.id.dialog_btn31);
        ImageView cancel = exitDialog.findViewById(R.id.closeimg);
        cancel.setVisibility(View.VISIBLE);

        confirmButton.setTypeface(fontHolder.typeface);
        playOnlineButton.setTypeface(fontHolder.typeface);

        playOnlineButton.setVisibility(View.GONE);
        dialogCancel.setVisibility(View.GONE);


        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        playOnlineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_frame11).getLayoutParams();
        params1.height = GameUtils.scaleWidth(360);
        params1.width = GameUtils.scaleHeight(600);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_line1).getLayoutParams();
        params2.height = GameUtils.scaleWidth(2);
        params2.width = GameUtils.scaleHeight(400);

        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_linear1).getLayoutParams();
        buttonParams.bottomMargin = GameUtils.scaleWidth(30);
        params2.bottomMargin = GameUtils.scaleWidth(10);

        LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_btn11).getLayoutParams();
        confirmParams.width = GameUtils.scaleHeight(152);
        confirmParams.height = GameUtils.scaleWidth(60);
        LinearLayout.LayoutParams onlineParam = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_btn21).getLayoutParams();
        onlineParam.width = GameUtils.scaleHeight(200);
        onlineParam.height = GameUtils.scaleWidth(65);
        FrameLayout.LayoutParams dialogCancelParam = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.closeimg).getLayoutParams();
        dialogCancelParam.width = GameUtils.scaleHeight(70);
        dialogCancelParam.height = GameUtils.scaleWidth(70);
        dialogCancelParam.gravity = Gravity.TOP | Gravity.RIGHT;

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_title1).getLayoutParams();
        titleParams.topMargin = GameUtils.scaleWidth(30);
        confirmButton.setText("Free Chips");
        confirmButton.setVisibility(View.VISIBLE);
        title.setText("Out of Chips");
        dialogMessage.setText("You Don't have enough chips to play game.");
        dialogMessage.setPadding(50, 0, 50, 0);


        confirmButton.setOnClickListener(new ExitDialogClickListener(this, exitDialog));

        playOnlineButton.setOnClickListener(new ExitConfirmListener(this, exitDialog));

        cancel.setOnClickListener(new GameDialogDismissListener(this, exitDialog));
        if (!isFinishing())
            exitDialog.show();
    }

    /**
     * Resolves a trick from the two cards in dealtCards. Trumps are counted first: with two trumps
     * the higher value (the second dash part) wins, and with one its owner wins. With none, the
     * suit led by seat turnIndex decides the same way among cards of that suit. A seat win goes
     * through switchPlayer; equal values give 0 and change no count. The result drives
     * animateNextTurn and, 500 ms later, BoardSyncTask.
     */
    public final void finishTurn() {
        System.out.println("utterere        counter2222222");
        try {
            System.out.println("utterererere ... " + gameState.dealtCards);
            // Count the played cards of the chosen suit; the loop counter is reused as the result
            int pos;
            for (pos = 0; pos < gameState.dealtCards.size(); pos++) {
                if (gameState.dealtCards.get(pos).contains(String.valueOf(chosenOption))) {
                    System.out.println("////////...........  " + gameState.dealtCards.get(pos) + "....." + String.valueOf(chosenOption));
                    // Example with trump 'L': "L-9-0" against "K-12-0" has one trump, in slot 0,
                    // so switchPlayer(0) credits the bottom seat and returns 10.
                    lastPlayedIndex++;
                }
            }

            if (lastPlayedIndex == 2) {

                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");

                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);

                    System.out.println("////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i));
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1]) {
                    pos = switchPlayer(0);
                } else if (gameState.suitCounts[0] < gameState.suitCounts[1]) {
                    pos = switchPlayer(1);
                } else {
                    pos = 0;
                }
            } else if (lastPlayedIndex == 1) {
                if (gameState.dealtCards.get(0).contains(String.valueOf(chosenOption))) {
                    pos = switchPlayer(0);
                } else if ((gameState.dealtCards.get(1).contains(String.valueOf(chosenOption)))) {
                    pos = switchPlayer(1);
                } else {
                    pos = 0;
                }
            } else if (lastPlayedIndex == 0) {
                // The led suit is the first part of the leader's card, such as 'K' from "K-12-0".
                cardSuitNames = gameState.dealtCards.get(gameState.turnIndex).split("-");
                System.out.println("/////////     seat indexxxx   " + cardSuitNames[0] + "...." + cardSuitNames[1]);

                // The leader's own card always matches its suit, so this count is 1 or 2.
                for (pos = 0; pos < gameState.dealtCards.size(); pos++) {
                    if (gameState.dealtCards.get(pos).contains(cardSuitNames[0])) {
                        lastPlayedIndex++;

                    }
                }

                if (lastPlayedIndex == 2) {

                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        cardParts = gameState.dealtCards.get(i).split("-");

                        gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);

                        System.out.println("////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i));
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1]) {
                        pos = switchPlayer(0);
                    } else if (gameState.suitCounts[0] < gameState.suitCounts[1]) {
                        pos = switchPlayer(1);
                    } else {
                        pos = 0;
                    }
                    lastPlayedIndex = 0;
                } else if (lastPlayedIndex == 1) {
                    if (gameState.dealtCards.get(0).contains(cardSuitNames[0])) {
                        pos = switchPlayer(0);
                    } else if ((gameState.dealtCards.get(1).contains(cardSuitNames[0]))) {
                        pos = switchPlayer(1);
                    } else {
                        pos = 0;
                    }
                    lastPlayedIndex = 0;

                }

            }


            // lastPlayedIndex is cleared on every path so the next trick counts from 0.
            lastPlayedIndex = 0;
            animateNextTurn(pos);

            android.os.Handler handler = new android.os.Handler();
            BoardSyncTask boardSyncTask = new BoardSyncTask(this, pos);
            handler.postDelayed(boardSyncTask, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a trick for seat player and recolours its markers. Below the target, the next marker
     * turns red; at or past the target, one more marker is shown in green. Example: with a target
     * of 8 and 8 tricks already won, the ninth marker (index 8) appears green and the text reads
     * 9/8. Markers exist only for indices 0-14.
     */
    public final void updateChipCounts(int player) {
        if (player == 0) {
            if (filledCounts[player] < lastCounts[player]) {
                bottomRoundDots[filledCounts[player]].setImageResource(R.drawable.round_red);
                filledCounts[player]++;
                System.out.println("Hath increment  if  " + filledCounts[player]);

            } else if (filledCounts[player] >= lastCounts[player]) {
                bottomRoundDots[filledCounts[player]].setImageResource(R.drawable.round_green);
                bottomRoundDots[filledCounts[player]].setVisibility(View.VISIBLE);
                filledCounts[player]++;
                System.out.println("Hath increment else if  " + filledCounts[player]);
            }
        } else if (player == 1) {
            if (filledCounts[player] < lastCounts[player]) {
                bottomSelectedImages[filledCounts[player]].setImageResource(R.drawable.round_red);
                filledCounts[player]++;
            } else if (filledCounts[player] >= lastCounts[player]) {
                bottomSelectedImages[filledCounts[player]].setImageResource(R.drawable.round_green);
                bottomSelectedImages[filledCounts[player]].setVisibility(View.VISIBLE);
                filledCounts[player]++;
            }
        }

        scoreText.setText(filledCounts[0] + "/" + lastCounts[0]);
        betText.setText(filledCounts[1] + "/" + lastCounts[1]);

    }


    /**
     * Fills the scoreboard for round index round. It shows each seat's target (countGrid), tricks
     * made (cardGrid) and their difference, with "+" in front when more tricks were made than the
     * target: a target of 8 with 10 made shows +2, and with 6 made shows -2. When currentRound2
     * equals maxRounds it shows totals over all rounds instead.
     */
    public final void updateScoreDisplay(int round) {
        if (roundNumber != currentRound2)
            continueButton.setEnabled(true);

        System.out.println("xoxoxoxox ...sss " + gameState.cardGrid[0][0] + "..." + gameState.cardGrid[0][1] + "..." + gameState.cardGrid[0][2] + "... ");
        System.out.println("xoxoxoxox ...sss " + gameState.countGrid[0][0] + "..." + gameState.countGrid[0][1] + "..." + gameState.countGrid[0][2] + "... ");
        if (currentRound2 != maxRounds) {
            cardLabel6.setText("Round " + (currentRound2 + 1));
            cardLabel1.setText("" + gameState.countGrid[round][0]);
            cardLabel2.setText("" + gameState.countGrid[round][1]);
            cardLabel7.setText("" + gameState.cardGrid[round][0]);
            cardLabel9.setText("" + gameState.cardGrid[round][1]);

            int previousRound = round + 1 - 1;

            if (gameState.countGrid[previousRound][0] == gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            } else if (gameState.countGrid[previousRound][0] > gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            } else if (gameState.countGrid[previousRound][0] < gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("+" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            }

            if (gameState.countGrid[previousRound][1] == gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            } else if (gameState.countGrid[previousRound][1] > gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            } else if (gameState.countGrid[previousRound][1] < gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("+" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            }


        } else {

            cardLabel6.setText("Final Score");

            // Totals over all rounds
            int totalScore1 = 0, totalScore2 = 0, cardTotal = 0, countTotal = 0;
            for (int i = 0; i < maxRounds; i++) {
                totalScore1 = totalScore1 + gameState.cardGrid[i][0];
                cardTotal = cardTotal + gameState.cardGrid[i][1];
                totalScore2 = totalScore2 + gameState.countGrid[i][0];
                countTotal = countTotal + gameState.countGrid[i][1];
            }






            cardLabel1.setText("" + totalScore2);
            cardLabel2.setText("" + countTotal);
            cardLabel7.setText("" + totalScore1);
            cardLabel9.setText("" + cardTotal);



            // Totals are compared with 15: 17 tricks against a combined target of 15 shows +2, 13
            // shows -2, and exactly 15 shows 0.
            if (totalScore1 == 15) {
                defBottomText.setText("" + (totalScore2 - totalScore1));

            } else if (15 > totalScore1) {
                defBottomText.setText("" + (totalScore1 - totalScore2));

            } else if (15 < totalScore1) {
                defBottomText.setText("+" + (totalScore1 - totalScore2));

            }



            if (15 == cardTotal) {
                defLeftText.setText("" + (countTotal - cardTotal));

            } else if (15 > cardTotal) {
                defLeftText.setText("" + (cardTotal - countTotal));

            } else if (15 < cardTotal) {
                defLeftText.setText("+" + (cardTotal - countTotal));

            }

        }

    }

    /**
     * Only shows an interstitial. With a network, no ad-removal purchase and a loaded ad, it shows
     * one tagged "playing78" and starts loading the next.
     */
    public void saveIfNeeded() {
        if (isNetworkAvailable()) {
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

    /**
     * Flips the stored sound or vibrate setting and its icon. The stored value is toggled rather
     * than read from the check state; the two stay in step because setupViews starts each box from
     * the same preference.
     */
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean paramBoolean) {
        if (compoundButton == soundCheckBox) {
            if (PreferenceManager.isSound()) {
                PreferenceManager.setSound(false);
                soundIcon.setImageResource(R.drawable.icnsoundoff);
            } else if (!PreferenceManager.isSound()) {
                PreferenceManager.setSound(true);
                soundIcon.setImageResource(R.drawable.icnsoundon);
            }
        } else if (compoundButton == autoPlayCheckBox) {
            if (PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(false);
                trickImage.setImageResource(R.drawable.icnvibrationoff);
            } else if (!PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(true);
                trickImage.setImageResource(R.drawable.icnvibrationon);
            }
        }
    }

    /**
     * After the first pause, resumeEnabled stays false, so every later onResume takes the restart
     * path. countDownTimer is cancelled but stays non-null, which is what onResume checks.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Marks the activity as paused so onResume restarts the timer. The timer's progress is
        // parked in pausedMagicMinutes/pausedMagicSeconds.
        resumeEnabled = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();

            settings.pausedMagicMinutes = magicMinutes;
            settings.pausedMagicSeconds = magicSeconds;
        }

    }

    /**
     * Refreshes the balance, restores the trump choice frame if its dialog was up, recomputes
     * positions, and rebuilds an open scoreboard with autoStart as its increment flag. On the
     * first resume after onCreate, resumeEnabled is still true, so the timer started by initViews
     * is left running.
     */
    @Override
    public void onResume() {
        super.onResume();

        balanceText.setText("" + settings.chipFormat.format(PreferenceManager.getChips()));

        if (trumpDialogShown) {

            trumpDialog.dismiss();
            adFrame.setVisibility(View.VISIBLE);
            balanceText.setEnabled(false);
            cardImage5.setEnabled(false);
        }
        computeSizes();
        if (dialogOpen) {

            confirmDialog2.dismiss();
            showScoreboard(autoStart);
        }
        if (!resumeEnabled) {
            if (countDownTimer != null) {
                // The countdown continues from the seconds left in magicTimeLeft, and the parked
                // values are then cleared.
                startTurnTimer();
                settings.pausedMagicMinutes = 0;
                settings.pausedMagicSeconds = 0;
            }

        }

    }

    /**
     * Starts a new game on the same screen. It clears the hands, trump, trick counts and both
     * score grids, sets roundNumber back to 0, and posts PostUiStateTask after 1 s, as onCreate
     * does. If clearing the grids throws, it stops before the round reset and the repost.
     */
    public final void resetGame() {
        highlightIndex(0);
        turnCount = 0;
        gameState.dealtCards.set(0, "N");
        gameState.dealtCards.set(1, "N");

        gameState.cardCodes[1] = "K-16-0";
        gameState.cardCodes[9] = "L-15-0";

        gameState.discardPile.clear();
        gameState.playerHand.clear();
        gameState.winningCards.clear();

        gameState.trumpSuit = 'N';
        chosenOption = 'N';
        gameState.handCounts[0] = 0;
        gameState.handCounts[1] = 0;
        gameState.handCounts[2] = 0;
        filledCounts[0] = 0;
        filledCounts[1] = 0;
        filledCounts[2] = 0;
        actionButton.setEnabled(false);
        actionButton.setColorFilter(dimColor);

        countdownText.setText("");
        countdownSeconds = 5;
        betText.setText("");
        headerText.setText("");

        for (int itr = 0; itr < 15; itr++) {
            bottomRoundDots[itr].setVisibility(View.GONE);
            bottomSelectedImages[itr].setVisibility(View.GONE);
        }
        layoutCards();
        for (int k = 0; k < gameState.normalCardImages.length; k++) {
            gameState.normalCardImages[k] = gameState.defaultCardImages[k];
        }

        trumpAnimator.cancel();
        hukumIcon.setImageResource(0);

        try {
            for (int i = 0; i < maxRounds; i++) {
                for (int j = 0; j < 2; j++) {
                    gameState.cardGrid[i][j] = 0;
                    gameState.countGrid[i][j] = 0;
                }
            }
        } catch (Exception e) {
            System.out.println("dnchjdncdjc " + e);
            return;
        }

        try {
            roundNumber = 0;
            new Handler().postDelayed(new PostUiStateTask(this), 1000);

        } catch (Exception e) {
        }

    }

    // Lets the computer pick a card from its hand and play it to the table.
    public final void revealCard() {
        // pickFromList chooses the opponent's lead, and the card's hand index is found as in
        // chooseAiCard. In the foreground, the first matching cardCodes slot flies the card and
        // the loop stops. Otherwise every match applies the play directly and posts ModeStarter.
        // PlayingModeStartTask is posted after 1 s in every case.
        String value = gameState.playerPicker.pickFromList(gameState.playerHand, 78);
        System.out.println("........value ...." + value);
        int parentposition = 0;
        for (parentposition = 0; parentposition < gameState.playerHand.size(); parentposition++) {

            if (gameState.playerHand.get(parentposition).contains(value)) {
                break;
            }
        }
        for (int i = 0; i < gameState.cardCodes.length; i++) {
            if (value.contains(gameState.cardCodes[i])) {
                // In the foreground flyCardToCenter plays the card. Otherwise the play is applied
                // directly without animation.
                if (isAppInForeground()) {
                    flyCardToCenter(parentposition, i, value);
                    break;
                } else {
                    if (value.contains(String.valueOf(chosenOption))) {
                        centerCard.setImageResource(gameState.hukumCardImages[i]);
                    } else {
                        centerCard.setImageResource(gameState.defaultCardImages[i]);
                    }
                    gameState.winningCards.add(gameState.playerHand.get(parentposition));
                    gameState.dealtCards.set(1, gameState.playerHand.get(parentposition));

                    System.out.println("////// errorororor .." + gameState.playerHand.get(parentposition) + "....." + parentposition + "...");

                    gameState.playerHand.set(parentposition, "N-50-0");

                    System.out.println("////// card is gone or not  .. 000     " + gameState.playerHand + "..............." + parentposition);
                    new Handler().postDelayed(new ModeStarter(this), 1000);
                }
            }
        }
        new Handler().postDelayed(new PlayingModeStartTask(this), 1000);
    }

    /**
     * Resets every bottom card to 132 x 182 at 1280 with a half-width overlap. Gravity 80 is
     * Gravity.BOTTOM.
     */
    public final void layoutCards() {
        final int cardWidth = this.screenHeight * 132 / 1280;
        final int cardHeight = cardWidth * 182 / 132;
        for (int i = 0; i < 15; ++i) {
            if (i == 0) {
                this.cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            } else {
                this.cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                this.cardParams.leftMargin = -(cardWidth / 2);
            }
            this.cardParams.gravity = 80;
            bottomCards[i].setLayoutParams(this.cardParams);
        }
    }

    /**
     * Derives table positions from the screen size. At 1280x720, cardWidth is 132 and cardHeight
     * 182, iconSize is 59, bidAmount is 88, anchorTop and roundIndex are 184, and cardStartX is
     * 1280 - 182 - 88 = 1010. cardOffsets[0] is 241 and each next offset is about 73 more (314,
     * 387, ...). The loop returns once all ten offsets are filled.
     */
    public final void computeSizes() {
        int cardWidth = screenHeight * 132 / 1280;
        int cardHeight = cardWidth * 182 / 132;

        iconSize = screenHeight * 59 / 1280;
        int smallIconSize = iconSize * 49 / 59;
        double bidWidth = 1.0 * cardWidth / 1.5;
        bidAmount = (int) bidWidth;
        anchorTop = (int) (1.0 * (screenWidth / 2) - 1.33 * cardWidth);
        int k = screenHeight / 2;
        int m = screenWidth / 2;
        int n = cardWidth / 2;
        int halfWidth = screenHeight / 2;
        cardStartX = (int) (1.0 * (screenHeight - cardHeight) - bidWidth);
        roundIndex = anchorTop;
        int i1 = screenHeight / 2;
        int i2 = screenWidth / 2;
        int i3 = cardHeight / 5;
        cardOffsets[0] = (int) (1.0 * screenHeight / 5.3);
        int j = 1;
        while (true) {
            if (j >= cardOffsets.length) {
                return;
            }
            int firstOffset = cardOffsets[0];
            double step = j;
            double width = (1.0D * cardWidth);
            cardOffsets[j] = (int) (width / 1.8D * step + 1.0D * firstOffset);
            j += 1;
        }
    }

    /**
     * Copies handCounts and lastCounts (the targets) into row roundNumber of the score grids;
     * roundNumber must be below their row count. dealRandomCards calls it once the targets are
     * set.
     */
    public final void recordRound() {
        gameState.cardGrid[roundNumber][0] = gameState.handCounts[0];
        gameState.cardGrid[roundNumber][1] = gameState.handCounts[1];
        gameState.countGrid[roundNumber][0] = lastCounts[0];
        gameState.countGrid[roundNumber][1] = lastCounts[1];
    }

    /**
     * Styles the top labels and fixes betAmount. A nonzero settings.setIndex is used as the bet.
     * Otherwise, with at least 100 chips, one of three bets is picked at random from the band that
     * a tenth of the balance falls into and stored back in setIndex. Below 100 chips the
     * out-of-chips dialog opens and betAmount stays 0.
     */
    public final void setupViews2() {
        balanceText.setTypeface(fontHolder.typeface);
        betText.setTypeface(fontHolder.typeface);
        countdownText.setTypeface(fontHolder.typeface);
        countdownText.setText("");
        balanceText.setText("" + settings.chipFormat.format(PreferenceManager.getChips()));

        betAmount = settings.setIndex;
        System.out.println("check intent with mode if ...." + settings.setIndex);

        if (settings.setIndex == 0) {
            System.out.println("check intent with mode if ...." + settings.setIndex);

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

                // Example: 20000 chips give a tenth of 2000, inside (1500, 5000], so the bet is
                // 1500, 3250 or 5000. A balance of 100-999 has a tenth under 100, matches no band,
                // and falls back to 500 when chips are at least 500, else to 100.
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
                settings.setIndex = betAmount;

            } else {
                showOutOfChipsDialog();
            }
        }

        scoreText.setTypeface(fontHolder.typeface);
        bottomUserNameLabel.setTypeface(fontHolder.typeface);
        headerText.setTypeface(fontHolder.typeface);
        playerNameLabel.setTypeface(fontHolder.typeface);
        betText.setTypeface(fontHolder.typeface);
        bottomUserNameLabel.setText(PreferenceManager.getUserName());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes are raw pixels from scaleHeightFloat.
        bootValueText.setTextSize(0, settings.scaleHeightFloat(10.0F));
        bottomUserNameLabel.setTextSize(0, settings.scaleHeightFloat(30.0F));
        balanceText.setTextSize(0, settings.scaleHeightFloat(30.0F));
        betText.setTextSize(0, settings.scaleHeightFloat(25.0F));
        playerNameLabel.setTextSize(0, settings.scaleHeightFloat(30.0F));
        scoreText.setTextSize(0, settings.scaleHeightFloat(30.0F));
        countdownText.setTextSize(0, settings.scaleHeightFloat(30.0F));

    }

    /**
     * Applies chosenOption as trump. With 'N', the selection frame is shown and the top buttons
     * are locked; for a suit letter, its icon is set. In every case the icon then spins around Y
     * once every 3.6 s without end, gameState.trumpSuit takes the choice, the centre card slides
     * to the bottom seat, and ScoreCheckStarter runs after 2 s.
     */
    public final void playHukumAnimation() {


        if (chosenOption == 'N') {
            adFrame.setVisibility(View.VISIBLE);
            balanceText.setEnabled(false);
            cardImage5.setEnabled(false);
        }

        if (chosenOption == 'S') {
            hukumIcon.setImageResource(R.drawable.hukum_chircut_icon);
        } else if (chosenOption == 'L') {
            hukumIcon.setImageResource(R.drawable.hukum_heart_icon);
        } else if (chosenOption == 'K') {
            hukumIcon.setImageResource(R.drawable.hukum_kali_icon);
        } else if (chosenOption == 'F') {
            hukumIcon.setImageResource(R.drawable.hukum_fully_icon);
        }

        hukumIcon.setVisibility(View.VISIBLE);

        trumpAnimator = ObjectAnimator.ofFloat(hukumIcon, "rotationY", new float[]{0.0F, 360.0F});
        trumpAnimator.setDuration(3600L);
        // -1 is ValueAnimator.INFINITE, so the spin never stops by itself; onRoundFinished and
        // resetGame cancel it.
        trumpAnimator.setRepeatCount(-1);

        trumpAnimator.setInterpolator(new LinearInterpolator());
        trumpAnimator.start();
        gameState.trumpSuit = chosenOption;
        moveCardToSlot(1);

        new Handler().postDelayed(new ScoreCheckStarter(this), 2000);
    }
}
