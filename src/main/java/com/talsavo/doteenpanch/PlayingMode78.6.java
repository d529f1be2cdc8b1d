package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.LayoutAdjustPoster;
import app.game.ModeFlagClickListener;
import app.game.ModeNextClickListener;
import app.game.ModePrevClickListener;
import app.game.ModeRefreshRunner;
import app.game.ModeResetClickListener;
import app.game.ModeSecondToggleClickListener;
import app.game.ModeToggleClickListener;
import app.game.PlayingModeUiPoster;
import app.game.ShowScorePanelsPoster;
import app.game.UserDatabase;
import app.util.DebugLog;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for this mode. The score dialog's view fields are public and are reassigned each time
 * showScoreboard builds a new dialog.
 */
public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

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
    public TextView playerNameSource;
    public TextView playerNameLabel;
    public ImageView cardImage3;
    public LinearLayout meldRow, pileRow, row1Right, row2Left, row2Middle, row2Right, row3Left, chipRow,
            opponentRow1, opponentRow2, opponentRow3, opponentRow4, opponentRow5;
    public FrameLayout dealFrame, pileFrame, playFrame, bottomFrame2;
    public RoundedImageView bottomAvatar, leftAvatar;
    public ImageView continueButton;
    public ImageView chipImage;
    public ImageView bottomCrown, leftCrown;
    public ObjectAnimator cardAnimator;
    public Animation shakeAnimation;

    // State fields
    public int betAmount = 0;
    public int bidAmount;
    public int cardStartX;
    public int currentRound2 = 0;
    public int roundNumber = 0;
    /**
     * Round indexes run 0 to maxRounds - 1. Index 2 is the final round that triggers settlement.
     */
    public int maxRounds = 3;
    public int lastAwardedPoints = 0;
    /**
     * This is also true after a tie, not only after a win.
     */
    public boolean gameWon = false;

    public Dialog confirmDialog;
    public Dialog confirmDialog2;

    public CardGameState gameState;
    public GameUtils settings = GameUtils.getInstance();
    public FontHolder fontHolder;
    public UserDatabase balanceStore;
    /**
     * Entry 0 supplies the left player's image key and id.
     */
    public ArrayList<HashMap<String, String>> playerRecords = new ArrayList<>();

    // --- Scoreboard Dialog ---

    public final void showScoreboard(boolean increment) {
        // Any earlier scoreboard is dismissed first so that dialogs do not stack. Every view field
        // below is then rebound to the new dialog's views.
        Dialog dialog = this.confirmDialog2;
        if (dialog != null && dialog.isShowing()) {
            this.confirmDialog2.dismiss();
        }
        this.confirmDialog2 = new Dialog(this, R.style.Transparent);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
        this.confirmDialog2.requestWindowFeature(1);
        this.confirmDialog2.setContentView(R.layout.scoreboard_new78);
        this.confirmDialog2.setCancelable(true);
        // The round shown in the dialog starts at the current round. The navigation listeners
        // below work from this value.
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
        // The trump label and image are hidden in this scoreboard.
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

        // Text size unit 0 is TypedValue.COMPLEX_UNIT_PX, so every size in this method is in
        // pixels scaled to screen height.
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

        // These secondary labels are hidden in this layout, though they still get typefaces and
        // sizes below.
        this.cardLabel4.setVisibility(View.GONE);
        this.cardLabel8.setVisibility(View.GONE);
        this.cardLabel10.setVisibility(View.GONE);

        // With increment on the last round, the dialog offers menu and next-game buttons. On an
        // earlier round it shows only the continue text. Without increment it is a view-only
        // scoreboard closed with the close image.
        if (increment) {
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
        // The image key value is 1-based, e.g. "3" picks cardImageIds[2]. playerRecords must be
        // non-empty and the value numeric, or this line throws.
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
        // This replaces the top margin of 20 set a few lines above. The pile frame ends with a
        // margin of 10.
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

        // Both crowns start hidden on every build of the dialog.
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
        this.bottomPlayerName.setText(DebugLog.newBuilder("").append(this.playerNameSource.getText()).toString());
        this.leftPlayerName.setText(DebugLog.newBuilder("").append(this.playerNameLabel.getText()).toString());

        // Score values
        if (this.roundNumber >= 0 && this.roundNumber < this.maxRounds) {
            try {
                updateScoreDisplay(this.currentRound2);
            } catch (Exception e) {
            }
        }

        // currentRound2 was set to roundNumber at the top of this method, so this holds on every
        // call. The next button therefore always starts disabled and is enabled only by the check
        // below.
        if (this.roundNumber == this.currentRound2) {
            this.continueButton.setEnabled(false);
        }
        // The next button is enabled only on the last round with increment true.
        if (this.roundNumber == this.maxRounds - 1 && increment) {
            this.continueButton.setEnabled(true);
        }

        // Each listener receives the increment flag so it can act on the same mode this dialog was
        // built in.
        this.cardImage6.setOnClickListener(new ModeToggleClickListener(this, increment));
        this.continueButton.setOnClickListener(new ModeNextClickListener(this, increment));
        this.chipImage.setOnClickListener(new ModePrevClickListener(this));
        this.continueText.setOnClickListener(new ModeSecondToggleClickListener(this, increment));
        this.dealText.setOnClickListener(new ModeResetClickListener(this, increment));
        this.nextRoundButton.setOnClickListener(new ModeFlagClickListener(this, increment));

        // Win/loss detection
        int sumBtm = 0, sumLft = 0;
        // This sums every one of the maxRounds rows, including rounds not yet played. cardGrid
        // must have at least maxRounds rows with two columns, or this throws.
        for (int i = 0; i < this.maxRounds; i++) {
            sumBtm += gameState.cardGrid[i][0];
            sumLft += gameState.cardGrid[i][1];
        }

        // Settlement runs only when the last round (index maxRounds - 1) is shown with increment
        // true. It compares column 0 (bottom, the local user) with column 1 (left). On a win the
        // user gets twice the bet, e.g. bet 100 adds 200 chips, and the quest counter goes up by
        // one.
        if (this.maxRounds - 1 == this.roundNumber && sumBtm > sumLft && increment) {
            this.balanceStore.registerGame(PreferenceManager.getUserID());
            this.balanceStore.addBet(PreferenceManager.getUserID(), this.betAmount);
            this.balanceStore.addWin(PreferenceManager.getUserID(), this.betAmount * 2, true);
            PreferenceManager.setChips(PreferenceManager.getChips() + this.betAmount * 2);
            int wins = PreferenceManager.getQuestWongame() + 1;
            PreferenceManager.editor.putInt("quest_whistwongame", wins).commit();
            // new Handler() binds to the calling thread's looper, so this method must run on a
            // thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new ModeRefreshRunner(this), 3000L);
            this.gameWon = true;
            // lastAwardedPoints is set to the bet in all three outcomes, not to the amount
            // actually credited.
            this.lastAwardedPoints = this.betAmount;
        } else if (this.maxRounds - 1 == this.roundNumber && sumBtm < sumLft && increment) {
            this.balanceStore.registerGame(this.playerRecords.get(0).get(this.settings.idSuffix));
            this.balanceStore.addBet(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount);
            this.balanceStore.addWin(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount * 2, true);
            Handler handler = new Handler();
            handler.postDelayed(new PlayingModeUiPoster(this), 3000L);
            this.gameWon = false;
            this.lastAwardedPoints = this.betAmount;
        } else if (this.maxRounds - 1 == this.roundNumber && sumBtm == sumLft && increment) {
            this.balanceStore.registerGame(this.playerRecords.get(0).get(this.settings.idSuffix));
            this.balanceStore.addBet(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount);
            this.balanceStore.addWin(this.playerRecords.get(0).get(this.settings.idSuffix), this.betAmount, true);
            this.balanceStore.registerGame(PreferenceManager.getUserID());
            this.balanceStore.addBet(PreferenceManager.getUserID(), this.betAmount);
            this.balanceStore.addWin(PreferenceManager.getUserID(), this.betAmount, true);
            PreferenceManager.setChips(PreferenceManager.getChips() + this.betAmount);
            int wins = PreferenceManager.getQuestWongame() + 1;
            PreferenceManager.editor.putInt("quest_whistwongame", wins).commit();
            Handler handler = new Handler();
            handler.postDelayed(new ShowScorePanelsPoster(this), 3000L);
            this.gameWon = true;
            this.lastAwardedPoints = this.betAmount;
        }

        // This is posted after the outcome runner with the same 3 s delay on the same thread's
        // looper, so it runs no earlier than that runner. Keep it after the settlement block if
        // that order matters.
        if (increment && this.maxRounds - 1 == this.roundNumber) {
            Handler handler = new Handler();
            handler.postDelayed(new LayoutAdjustPoster(this), 3000L);
        }

        // This overrides setCancelable(true) from the top of the method, so the back key cannot
        // dismiss the scoreboard.
        this.confirmDialog2.setCancelable(false);
        // Progress is saved only when the dialog follows a finished round, not when it is opened
        // just for viewing.
        if (increment) {
            saveIfNeeded();
        }
        this.confirmDialog2.show();
        // FLAG_NOT_FOCUSABLE (8) is set around show so the dialog window does not take focus
        // before the immersive flags are copied onto its decor view. Clearing it afterwards lets
        // the dialog receive input again.
        this.confirmDialog2.getWindow().setFlags(8, 8);
        this.confirmDialog2.show();
        DebugLog.setImmersive(this, this.confirmDialog2.getWindow().getDecorView());
        this.confirmDialog2.getWindow().clearFlags(8);
    }

}
