package com.talsavo.doteenpanch;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.ScoreOkClickListener;
import app.game.DialogDismissListener;
import app.game.RateAppListener;
import app.game.UserDatabase;
import app.game.GameUtils;
import app.game.BaseActivity;
import app.game.FormatSettings;
import app.game.CardGameState;
import java.util.ArrayList;

/**
 * Game screen that deals cards into three piles, sets per-side counter limits, and shows the chips
 * and rate dialogs.
 */
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{


    public ImageView actionButton, leftIcon, chipsImage, arrowIcon;
    public TextView bottomScoreText, leftScoreText, rightScoreText, backLabel;
    public Dialog infoDialog, confirmDialog;

    public Animation blinkAnimation;
    public UserDatabase preferenceHelper;
    public FormatSettings fontHolder2;
    public CardGameState gameState;
    public int pointsMultiplier, initIndex, pointsBase, indexOffset;
    public FrameLayout overlayLayout;
    public FrameLayout bottomFrame, backgroundFrame;
    public FrameLayout cardContainerP;
    public FrameLayout cardContainerS;
    public Dialog chipsDialog = null;
    /**
     * Selects the dealing layout in dealCards; only 235 and 78 place cards.
     */
    public int cardSlotCount = 0;

    public ImageView[] bidCardImages = new ImageView[6];
    public ImageView[] leftMarkers = new ImageView[6];
    public ArrayList<Integer> drawnValues = new ArrayList<>();
    /**
     * Fifteen slots cover the 15-card discard pile used when cardSlotCount is 78.
     */
    public ImageView[] cardSlots = new ImageView[15];
    public ImageView[] bottomRoundImages = new ImageView[10];
    /**
     * Indexed 0 bottom, 1 left, 2 right, matching the three score labels.
     */
    public int[] counterCurrent = new int[3];
    public int[] counterLimits = new int[3];
    /**
     * Stays 'N' until a left- or right-side opening sets it in dealCards.
     */
    public char trumpSuit = 'N';

    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] counterDotsTwo = new ImageView[10];
    public GameUtils screenScaler = GameUtils.getInstance();
    /**
     * Indexed by screenScaler.scoreA, so that value must stay within 0..5.
     */
    public int[] betOptions = {100, 250, 500, 1000, 2500, 5000};

    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView[] counterDotsThree = new ImageView[10];
    public int activePlayer = 0;

    public static void showChipsDialog(final Playing_Activity activity)
    {
        // Any existing chips dialog is dismissed if showing and dropped, so only one instance is
        // ever held in chipsDialog.
        if (activity.chipsDialog != null || activity.chipsDialog != null && activity.chipsDialog.isShowing())
        {
            if (activity.chipsDialog.isShowing())
            {
                activity.chipsDialog.dismiss();
            }
            activity.chipsDialog = null;
        }
        activity.chipsDialog = new Dialog(activity, R.style.Transparent);
        activity.chipsDialog.requestWindowFeature(1);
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
        // scoreA indexes betOptions, so it must be 0..5. For example, scoreA 2 shows "500 Chips
        // Added...".
        tvMessage.setText(activity.betOptions[activity.screenScaler.scoreA] + " Chips Added...");
        btnOk.setOnClickListener(new ScoreOkClickListener(activity));
        if (!activity.isFinishing())
        {

            // The window is made non-focusable while it is shown so that showing it does not bring
            // back the system bars. Immersive mode is applied to its decor view, then focus is
            // restored so the OK button can be used.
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
            activity.leftMarkers[i].setVisibility(4);
            activity.bidCardImages[i].setVisibility(4);
        }
        // scoreA must be 0..5 to fit the six-element marker arrays. All six markers are hidden
        // first, so exactly one marker and one bid card stay visible.
        activity.leftMarkers[activity.screenScaler.scoreA].setVisibility(0);
        activity.bidCardImages[activity.screenScaler.scoreA].setVisibility(0);
    }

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
        activity.infoDialog.requestWindowFeature(1);
        // The animation style is set on the window attributes before the content is attached.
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
        // tvTitle is set up again with the second font even though it was hidden above; tvTitle1
        // is the visible title.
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
        // 53 is Gravity.TOP | Gravity.RIGHT, which pins the close button to the top-right corner.
        lytparams.gravity = 53;
        lytparams.height = activity.screenScaler.scaleWidth(70);
        lytparams.width = activity.screenScaler.scaleHeight(70);
        imgCloseButton.setVisibility(0);
        imgCloseButton.setOnClickListener(new DialogDismissListener(activity));
        Button btnExit = (Button) activity.infoDialog.findViewById(R.id.button2);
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
        // The non-focusable flag is set only while the activity is not finishing.
        if (!activity.isFinishing())
        {
            activity.infoDialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        }
        activity.infoDialog.show();

        DebugLog.applyImmersive(activity, activity.infoDialog.getWindow().getDecorView());
        activity.infoDialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
    }

    public final void dealCards()
    {

        int drawCursor = 0;
        // Draws 30 cards; a slot that was already drawn is retried without advancing the cursor.
        while (drawCursor >= 0 && drawCursor < 30){
            double randomf = Math.random();
            int ran2 = (int)(randomf * (double)this.gameState.normalCardImages.length);
            if (this.gameState.normalCardImages[ran2] != 0){
                DebugLog.buildLog("............i....", drawCursor, "....ran1 val....", ran2, " ,,,").append(this.gameState.normalCardImages[ran2]).toString();
                // drawnValues is only appended to here, so it keeps growing across calls.
                this.drawnValues.add(this.gameState.normalCardImages[ran2]);
                // With cardSlotCount 235 the 30 cards split 10/10/10 into discardPile, tableCards
                // and rejectedCards. With 78 they split 15/15 into discardPile and tableCards. Any
                // other value still consumes cards and records them in drawnValues, but fills no
                // pile.
                if (this.cardSlotCount == 235) {
                    if (drawCursor >= 0 && drawCursor < 10) {
                        this.cardSlots[drawCursor].setImageResource(this.gameState.normalCardImages[ran2]);
                        this.cardSlots[drawCursor].setVisibility(0);
                        this.cardSlots[drawCursor].setEnabled(false);
                        this.gameState.discardPile.add(this.gameState.cardCodes[ran2]);
                        new StringBuilder().append("..........!!!.....").append(this.gameState.discardPile).toString();
                    } else if (drawCursor >= 10 && drawCursor < 20) {
                        // A failure here skips both the view update and the add to tableCards, so
                        // that pile can end up with fewer than 10 cards.
                        try {
                            this.leftRowCells[calcPoints(drawCursor, 101)].setVisibility(0);
                            this.gameState.tableCards.add(this.gameState.cardCodes[ran2]);
                            new StringBuilder().append("..........!!!left.....").append(this.gameState.tableCards).toString();
                        } catch (Exception e) {
                            new StringBuilder().append("errororor ").append(e).toString();
                        }
                    } else if (drawCursor >= 20 && drawCursor < 30) {
                        try {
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
                // Zeroing marks the entry as used, so a later random hit on it is retried.
                this.gameState.normalCardImages[ran2] = 0;

            }else {
                drawCursor--;
            }
            drawCursor++;
        }

        // While the user has fewer than five recorded games, three swapEverCount calls run after
        // dealing: two against tableCards and one against rejectedCards.
        if (this.preferenceHelper.getPlayedCount(PreferenceManager.getUserID()) < 5)
        {
            swapEverCount(1, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.tableCards));
            swapEverCount(1, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.tableCards));
            swapEverCount(2, this.gameState.pickRandomLowest(this.gameState.discardPile), this.gameState.pickHighest(this.gameState.rejectedCards));
        }

        // Positions 5..9 of all three rows are hidden after every deal, whichever layout was used.
        for (int i = 5; i < 10; i++)
        {
            this.leftRowCells[i].setVisibility(8);
            this.cardSlots[i].setVisibility(8);
            this.bottomCardViews[i].setVisibility(8);
        }
        // rndValues is {0, 1, 2}, so rndValues[hs1] always equals hs1 and exactly one of the three
        // branches below runs.
        int[] rndValues = new int[]{0, 1,2};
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


        // Counter index 0 is bottom, 1 is left and 2 is right. The opening side gets a limit of 5
        // and the next two get 3 and 2, so the limits always total 10.
        if (rndValues[hs1] == 0)
        {
            this.counterLimits[0] = 5;
            this.counterLimits[1] = 3;
            this.counterLimits[2] = 2;
            // Each label shows "current/limit", such as "0/5", using whatever counterCurrent
            // already holds.
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[0]).append("/"), this.counterLimits[0], this.bottomScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[1]).append("/"), this.counterLimits[1], this.leftScoreText);
            DebugLog.setCounterText(new StringBuilder().append(this.counterCurrent[2]).append("/"), this.counterLimits[2], this.rightScoreText);
            // randomv is still 0 here, so the bottom side takes the turn.
            this.gameState.turnIndex = randomv;
            int i = 0;
            // Each dot row has 10 views; a limit of at most 5 shows that many yellow dots and
            // hides the rest.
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
            saveState();
            // When the bottom side opens, no trump is chosen here. The overlay is shown and the
            // back and action controls are disabled instead.
            this.overlayLayout.setVisibility(0);
            this.backLabel.setEnabled(false);
            this.actionButton.setEnabled(false);
        }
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
            // When the left side opens, the trump comes from tableCards and is stored before the
            // state is saved.
            this.trumpSuit = dominantSuit(this.gameState.tableCards);
            saveState();
            startHukumAnimation();
        }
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
            // When the right side opens, the trump comes from rejectedCards.
            this.trumpSuit = dominantSuit(this.gameState.rejectedCards);
            saveState();
            startHukumAnimation();
        }
    }

}
