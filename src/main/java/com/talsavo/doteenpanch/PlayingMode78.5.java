package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import app.game.CardFlipAnimationListener;
import app.game.CardGameState;
import app.game.CardPicker;
import app.game.CardRevealAnimationListener;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.PlayingModeRetryCheck;
import app.game.PlayingModeStartCheck;
import app.game.PlayingModeTimerTask;
import app.game.PostUiStateTask;
import app.game.SoundEffects;
import app.game.UserDatabase;

import crash.CrashHandler;
import java.util.ArrayList;

public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /** The action button_08. */
    public ImageView handImage,centerCard, bannerImage, actionButton_08;

    /** Current play mode. */
    public int  mode = 0;

    /** The sound manager. */
    public SoundEffects adManager;

    /** Background frames. */
    public FrameLayout leftFrame_08, topFrame_08, centerFrame_08, bottomFrame_08, bottomFrame2_08, rightFrame_08;

    /** database helper. */
    public UserDatabase balanceStore;

    /** Card animation. */
    public ObjectAnimator cardAnimator;

    /** Selected card names. */
    public ArrayList<String> cardNames = new ArrayList<>();


    public TextView  balanceText_08, betText;
    /**
     * Added to or subtracted from the win-chips total in finishRound.
     */
    public int lastAwardedPoints=0;

    public TextView  playerNameLabel;

    public boolean gameWon=false;

    /** Card image views. */
    public ImageView[] bottomCards = new ImageView[15],backCardImages_08=new ImageView[15],bottomCardImages=new ImageView[16];
    public int bidAmount, pairCount,anchorTop;

    public int roundIndex;

    /** The selected card values. */
    public int[] selectedCardValues = new int[2];

    public CountDownTimer countDownTimer;

    public Dialog  chipsDialog, pauseDialog, confirmDialog2, exitDialog, exitDialog2;

    /** The is showing exit dialog. */
    public boolean dialogOpen = false;

    /**
     * A grey filter at alpha 150 of 255, used to dim cards that cannot be picked.
     */
    public int dimColor=Color.argb(150, 77, 77, 77);

    /** The font holder. */
    public FontHolder fontHolder;


    public String[] cardParts = new String[5];
    /**
     * Fully transparent, so applying it as a color filter removes the dimming.
     */
    public int clearColor = Color.argb(0, 0, 0, 0);


    public CheckBox autoPlayCheckBox, soundCheckBox;
    /*Slide Animation*/
    public Animation slideAnimation;

    /*Hukum Suit*/
    public char chosenOption='N';
    public boolean roundActive=false;

    public GameUtils settings = GameUtils.getInstance();

    /*Game State*/
    public CardGameState gameState;

    /*Game Settings*/
    public FormatSettings appFonts;

    /**
     * maxRounds is replaced with 2 in onCreate.
     */
    public int maxRounds = 3, dealCount;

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
        // Overrides the field default of 3.
        maxRounds = 2;
        settings.gameId=78;
       // Win chips start at zero for each session. finishRound then adds or subtracts each round's
       // points.
       PreferenceManager.setWinChips(0);
        computeSizes();
        // Any exception in these setup calls is swallowed. The delayed PostUiStateTask is
        // scheduled only if all three finish.
        try {
            setupViews();
            initTableViews();
            initViews();
            Handler handler = new Handler();
            handler.postDelayed(new PostUiStateTask(this), 1000);

        } catch (Exception e) {

        }
        // chooseAiCard reads dealtCards index 0 and calls set on index 1. Both slots must exist
        // first, because ArrayList.set throws for an index past the end.
        gameState.dealtCards.add("N");
        gameState.dealtCards.add("N");
        chipsDialog = new Dialog(this);
        chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The chips dialog cannot be dismissed with the back button.
        chipsDialog.setCancelable(false);

    }



    public static void handleCardClick2(PlayingMode78 activity ,View v) {
        for (int i = 0; i < activity.bottomCards.length; i++) {
            if (activity.mode == 1 && v == activity.backCardImages_08[i]) {
                // Every back card up to the discard pile's size is dimmed and disabled, so only
                // one card can be picked per turn.
                for (int j = 0; j < activity.gameState.discardPile.size(); j++) {
                    activity.backCardImages_08[j].setEnabled(false);
                    activity.backCardImages_08[j].setColorFilter(activity.dimColor);
                }


                activity.backCardImages_08[i].setVisibility(View.GONE);
                String player_08card = activity.gameState.playerHand.get(i);
                activity.updateCardImage(activity.gameState.playerHand.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.playerHand.get(i));
                activity.bottomCardImages[15].setVisibility(View.VISIBLE);
                // history is re-sorted after the new card is added. The loop below therefore finds
                // the card's new position, and id keeps the last matching index.
                activity.gameState.history=activity.formatSortedKeys(activity.gameState.history);

                int id=0;
                for (int k = 0; k < activity.gameState.history.size(); k++) {

                    for (int l = 0; l < activity.gameState.cardCodes.length; l++) {

                        if (activity.gameState.history.get(k).contains(activity.gameState.cardCodes[l])) {

                            System.out.println("rand11111dvhbdhvbdhvbdh111111111om     " + k);
                            activity.cardParts = activity.gameState.history.get(k).split("-");
                            // The first "-"-separated token is the suit. Cards of the chosen suit
                            // use the hukum image set.
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.chosenOption))) {

                                activity.bottomCardImages[k].setImageResource(activity.gameState.hukumCardImages[l]);

                            } else {
                                activity.bottomCardImages[k].setImageResource(activity.gameState.defaultCardImages[l]);
                            }
                        }
                    }
                    if (activity.gameState.history.get(k).contains(activity.gameState.playerHand.get(i))) {
                        activity.bottomCardImages[k].setVisibility(View.GONE);
                        id=k;
                    }
                }
                activity.applyCardChoice(0,activity.gameState.playerHand.get(i), i);
                // The card slides from its back-card position to its new slot id. Because
                // fillAfter is false, the view snaps back when the animation ends, and the flip
                // listener handles what follows.
                TranslateAnimation translateAnimation_08 = new TranslateAnimation(0, (activity.getScreenX(activity.bottomCardImages[id])) - activity.getScreenX(activity.backCardImages_08[i]), 0, activity.getScreenY(activity.bottomCardImages[id]) - activity.getScreenY(activity.backCardImages_08[i]));
                translateAnimation_08.setDuration(1000);
                translateAnimation_08.setFillAfter(false);
                activity.backCardImages_08[i].startAnimation(translateAnimation_08);
                activity.backCardImages_08[i].setColorFilter(activity.clearColor);
                Animation.AnimationListener flip = new CardFlipAnimationListener(activity, i, id);
                translateAnimation_08.setAnimationListener(flip);

            }
        }
        // Tapping a card already in history swaps it with the selected hand card. cardNames index
        // 1 takes the tapped card, and the matching discard entry is replaced with cardNames index
        // 0.
        for (int i = 0; i < activity.gameState.history.size(); i++) {
            if (v == activity.bottomCardImages[i]) {
                System.out.println("bhvhfbvhfbvhb .. " + i);
                activity.applyCardChoice(1, activity.gameState.history.get(i), i);
                activity.cardNames.set(1, activity.gameState.history.get(i));
                activity.selectedCardValues[1] = i;
                activity.updateCardImage(activity.cardNames.get(1), 1, activity.selectedCardValues[0]);
                activity.backCardImages_08[activity.selectedCardValues[0]].setVisibility(View.GONE);
                DebugLog.log(DebugLog.startLog("bhvhfbvhfbvhb2222  "), activity.cardNames.get(1), System.out);
                for (int k = 0; k < activity.gameState.playerHand.size(); k++) {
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
                // The tapped card animates toward back card 3, and the reveal listener is given
                // that same index.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, (activity.getScreenX(activity.backCardImages_08[3]) - activity.getScreenX(activity.bottomCardImages[i])), 0, activity.getScreenY(activity.backCardImages_08[3]) - activity.getScreenY(activity.bottomCardImages[i]));
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(false);
                activity.bottomCardImages[i].startAnimation(translateAnimation);
                activity.bottomCardImages[i].setColorFilter(activity.clearColor);
                Animation.AnimationListener flip = new CardRevealAnimationListener(activity, 3);
                translateAnimation.setAnimationListener(flip);
                Handler handler = new Handler();
                // The one-second delay matches the 1000 ms animation above.
                handler.postDelayed(new PlayingModeTimerTask(activity), 1000);
            }
        }
    }

    /**
     * Refresh action button_08.
     */
    public static void refreshActionButton(PlayingMode78 activity ) {
        activity.actionButton_08.setEnabled(true);
        activity.actionButton_08.setColorFilter(activity.clearColor);
        // Turn 0 highlights seat 1. Turn 1 highlights seat 2 and reveals the card. Any other turn
        // only re-enables the action button.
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

        CardPicker picker = activity.gameState.cardPicker;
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

            for (int i = picker.cardValues.length - 1; i >= 0; i--) {

                if (picker.cardValues[i] == 0) {
                    picker.count++;
                }
                // Takes the first candidate, from the end, whose value beats the lead card's value
                // and is at most 14. With a lead value of 9, a candidate of 11 qualifies and 16
                // does not.
                if (picker.cardValues[i] > val && picker.cardValues[i] <= 14) {

                    picker.state.dealtCards.set(1, picker.candidateCards[i]);
                    card_08 = picker.candidateCards[i];
                    break chosen;

                }
            }
            // Reached only when no candidate qualified and fifteen zero entries were counted. The
            // lead suit is then flagged, and the hand is searched for a trump card.
            if (picker.count == 15) {

                picker.markFlag(1, picker.tokens[0]);
                picker.count = 0;

                // Walks the hand from the end, so the last trump card in the hand is chosen.
                // Non-trump cards seen before it are counted.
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
                // Ten counted non-trump cards and no trump means the lowest card outside the trump
                // suit is played. If that lookup throws, count stays at 10 and control falls
                // through to the lead-suit fallback below.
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
                    // The zero tally is recomputed here, so the test below sees the candidate
                    // count again rather than the non-trump count.
                    picker.count = 0;
                    for (int k : picker.cardValues) {
                        if (k == 0) {
                            picker.count++;
                        }

                    }
                    int cc = picker.count;
                }
            }
            // Exactly fourteen zero entries means a single lead-suit value was recorded. The first
            // lead-suit card in the hand is played, or "N" if none is found.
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

            // Fallback: play the lowest lead-suit card from primaryHand, which was set to
            // playerHand above.
            picker.state.dealtCards.set(1, picker.state.pickLowestContaining(picker.primaryHand, picker.state.getSuit(picker.state.dealtCards.get(0))));
            card_08 = picker.state.dealtCards.get(1);
        }

        System.out.println("........value ...."+card_08);
        int k=0;
        // k ends at the first hand slot whose card contains card_08.
        for (; k < activity.gameState.playerHand.size(); k++) {
            if (activity.gameState.playerHand.get(k).contains(card_08)) {
                break;
            }

        }
        for (int l = 0; l < activity.gameState.cardCodes.length; l++) {

            if (card_08.contains(activity.gameState.cardCodes[l])) {
                System.out.println("card is gone or not ... " + k);
                if (activity.isAppInForeground()) {
                    activity.applyCardChoiceAt(k, l, card_08);
                } else {

                    if (card_08.contains(String.valueOf(activity.chosenOption))) {
                        activity.centerCard.setImageResource(activity.gameState.hukumCardImages[l]);
                    } else {
                        activity.centerCard.setImageResource(activity.gameState.defaultCardImages[l]);
                    }
                    activity.gameState.winningCards.add(activity.gameState.playerHand.get(k));
                    activity.gameState.dealtCards.set(1, activity.gameState.playerHand.get(k));

                    System.out.println(DebugLog.startLog("////// errorororor ..").append(activity.gameState.playerHand.get(k)).append(".....").append(k).append("..."));
                    // The played slot is overwritten with a placeholder instead of being removed.
                    // This keeps the hand size and the slot indices stable for the image arrays.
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
        // The retry check is always posted one second later, whether or not a card code matched.
        handler.postDelayed(new PlayingModeRetryCheck(activity), 1000);
    }

    public static void finishRound( PlayingMode78 context,boolean won) {
        Message message=null;
        context.adManager.playSound();
        context.roundActive = false;

        // Win or loss is read from the gameWon field, not the won argument. lastAwardedPoints is
        // added to the win-chips total on a win and subtracted otherwise.
        if (context.gameWon){
            PreferenceManager.setWinChips(PreferenceManager.getWinChips()+context.lastAwardedPoints);

        }
        else {
            PreferenceManager.setWinChips(PreferenceManager.getWinChips()-context.lastAwardedPoints);

        }

        context.dialogOpen = false;

        context.confirmDialog2.dismiss();
        // A non-zero setIndex is the chip threshold for another round. Otherwise the threshold is
        // 100 chips. For example, setIndex 500 with 400 chips ends the activity, and setIndex 0
        // with 150 chips starts a new round.
        if(context.settings.setIndex != 0){
            if(context.settings.setIndex<=PreferenceManager.getChips()){
                context.resetGame();

            }else {
                // setIndex is cleared before finishing, so the next session falls back to the
                // 100-chip threshold.
                context.settings.setIndex=0;
                context.finish();
                message=new Message();
                // Message 7000 goes to the dashboard only if its handler is set. With no handler,
                // the activity just finishes.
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
}
