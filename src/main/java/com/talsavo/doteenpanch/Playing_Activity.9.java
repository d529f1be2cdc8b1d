package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.SoundEffects;
import app.game.RoundFinishPoster;
import app.game.DebouncedClickListener;
import app.game.ActivityRefreshTask;
import app.game.CardFlipEndListener;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.BaseActivity;
import app.game.CardGameState;

import com.github.siyamed.shapeimageview.CircularImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public TextView selection_txt;
    public ImageView closeButton;
    public TextView turn_txt;
    public TextView txt_score_down;
    public TextView txt_score_left;
    public TextView txt_score_right;
    public TextView leftName;
    public TextView rightName;
    public ObjectAnimator timerAnimator;
    public CountDownTimer countDownTimer;
    public SoundEffects boardView;
    public FontHolder fontHolder;
    public CardGameState gameState;
    public int player_no;
    public Animation rotate;
    public CheckBox checkBox;
    public FrameLayout frm_Board;
    public LinearLayout top_user_card_linear;
    public Dialog selectPlayerDialog;
    public Animation blinkAnimation;
    public LinearLayout bottom_user_card_linear;
    public int current_player;
    public Dialog exitDialog;
    public Dialog bootDialog;
    public FrameLayout frm_top;
    public FrameLayout frm_bottom;
    public TextView btm_user_name;
    public int turn_count;
    public FrameLayout footer_frame;
    public FrameLayout center;
    public FrameLayout frm_cli;
    public TextView user_name;
    public ImageView hukum_img;
    public View.OnClickListener cardClickListener = new DebouncedClickListener(this);
    /**
     * Only indices 0–9 of cardback_img and 0–10 of Closecard_img are created, in
     * showWithdrawDialog.
     */
    public ImageView[] cardback_img = new ImageView[15];
    public ImageView[] Closecard_img = new ImageView[15];
    public boolean dealDone = false;
    public boolean isBusy = false;
    public int color_white = Color.argb(150, 77, 77, 77);
    public ImageView[] cardSlot = new ImageView[15];
    public ImageView[] game_counter = new ImageView[10];
    public int[] pendingCards = {0, 0};
    public int pendingRejectValue = 0;
    public int player_option = 0;
    public int color_blue = Color.argb(0, 0, 0, 0);
    public int[] countercurrent = new int[3];
    public char hukum_theme = 'N';
    public boolean cardSelected = false;
    public ImageView[] black = new ImageView[10];
    public GameUtils utils = GameUtils.getInstance();
    public ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
    public ImageView[] blackcounter = new ImageView[10];
    public int current_pose = 0;
    public int counter = 3;
    /**
     * All layout sizes here are proportions of a 1280-unit reference applied to this value.
     */
    public final int screenwidth = GameUtils.viewportHeight;
    public ArrayList<String> cutCard = new ArrayList<String>();
    public int positionScale = 0;
    public int[] dealPositions = {0, 0};
    public int lastDealIndex = 0;
    public boolean bootFailed = false;

    /**
     * Rebuilds the withdraw dialog for player 1 (left name, result[0]) or player 2 (right name,
     * result[1]). It replaces exitDialog and the turn_txt, selection_txt, card-row and card-image
     * fields, so earlier references to them become stale.
     */
    public void showWithdrawDialog(int playerIndex, int scoreValue) {
        player_option = playerIndex;

        exitDialog = new Dialog(this, R.style.Transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.withdraw_card);
        FrameLayout frm_main = (FrameLayout) exitDialog.findViewById(R.id.main_frm_withdraw);
        FrameLayout.LayoutParams params33 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frm_main.setLayoutParams(params33);

        CircularImageView withdrawCard = (CircularImageView) exitDialog.findViewById(R.id.user_image1);
        CircularImageView msgUserPic = (CircularImageView) exitDialog.findViewById(R.id.user_image2);
        LinearLayout.LayoutParams params19 = (LinearLayout.LayoutParams) withdrawCard.getLayoutParams();
        // Width and height are equal, so both avatars are square: 264x264 at viewportHeight 1920.
        params19.width = screenwidth * 176 / 1280;
        params19.height = params19.width * 176 / 176;
        params19 = (LinearLayout.LayoutParams) msgUserPic.getLayoutParams();
        params19.width = screenwidth * 176 / 1280;
        params19.height = params19.width * 176 / 176;
        // With no stored picture path, the built-in profile image is used. An OutOfMemoryError
        // while decoding the file leaves the picture unset rather than crashing.
        if (PreferenceManager.getUserPicture() == "") {
            msgUserPic.setImageResource(PreferenceManager.getProfilePic());
        } else {
            try {
                msgUserPic.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            } catch (OutOfMemoryError e) {
            }
        }
        // imgDisAndRiv holds a 1-based card number: "5" selects cardArray[4]. For player 1, any
        // parse or index failure leaves the image empty. Any other playerIndex leaves it empty
        // too.
        if (playerIndex == 1) {
            try {
                withdrawCard.setImageResource(utils.cardArray[Integer.valueOf(result.get(0)
                        .get(utils.imgDisAndRiv)) - 1]);
            } catch (Exception ex) {
            }
        } else if (playerIndex == 2) {
            withdrawCard.setImageResource(utils.cardArray[Integer.valueOf(result.get(1)
                    .get(utils.imgDisAndRiv)) - 1]);
        }

        FrameLayout header = (FrameLayout) exitDialog.findViewById(R.id.frm_top);
        params19 = (LinearLayout.LayoutParams) header.getLayoutParams();
        params19.width = screenwidth * 690 / 1280;
        // Header frames keep a 690:216 ratio. At 1920, that is 1035 wide and 324 high.
        params19.height = params19.width * 216 / 690;
        header = (FrameLayout) exitDialog.findViewById(R.id.frm_bottom);
        params19 = (LinearLayout.LayoutParams) header
                .getLayoutParams();
        params19.width = screenwidth * 690 / 1280;
        params19.height = params19.width * 216 / 690;
        LinearLayout rCenter = (LinearLayout) exitDialog
                .findViewById(R.id.cen_Layout);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = screenwidth * 176 / 1280;
        params19.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        rCenter = (LinearLayout) exitDialog
                .findViewById(R.id.center_L_Layout);
        // The height is computed through h1, so rounding happens twice. At 1920, h1 = 1050 and the
        // height is 225.
        int h1 = (int) (screenwidth * 700 / 1280);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params19.height = h1 * 150 / 700;

        rCenter = (LinearLayout) exitDialog.findViewById(R.id.ctr_bottom);
        params19 = (LinearLayout.LayoutParams) rCenter
                .getLayoutParams();
        params19.width = screenwidth * 720 / 1280;
        params19.gravity = Gravity.BOTTOM;
        params19.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params19.leftMargin = screenwidth * 35 / 1280;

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

            selection_txt.setText("Select a card from " + leftName.getText() + "'s cards to withdraw card");
            user_name.setText(leftName.getText());

        } else if (playerIndex == 2) {
            selection_txt.setText("Select a card from " + rightName.getText() + "'s cards to withdraw card");
            user_name.setText(rightName.getText());
        }

        btm_user_name.setText(PreferenceManager.getUserName() + "");


        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels from scaleHeightFloat.
        selection_txt.setTextSize(0, utils.scaleHeightFloat(30.0F));
        turn_txt.setTextSize(0, utils.scaleHeightFloat(30.0F));
        user_name.setTextSize(0, utils.scaleHeightFloat(30.0F));
        btm_user_name.setTextSize(0, utils.scaleHeightFloat(30.0F));


        top_user_card_linear.setOnClickListener(this);
        bottom_user_card_linear.setOnClickListener(this);

        top_user_card_linear.bringToFront();
        bottom_user_card_linear.bringToFront();


        // Two blank entries are appended on every call. cutCard is not cleared here.
        cutCard.add(" ");
        cutCard.add(" ");

        // Card size is 119x180 on a 1280 reference. For example, with viewportHeight 1920, w = 178
        // and h = 178 * 180 / 119 = 269.
        int w = screenwidth * 119 / 1280;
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
                cardback_img[i].setOnClickListener(cardClickListener);
                cardback_img[i].setVisibility(View.VISIBLE);

                Closecard_img[i] = new ImageView(getApplicationContext());
                Closecard_img[i].setLayoutParams(lp_img);
                Closecard_img[i].setImageResource(R.drawable.back_card);
                bottom_user_card_linear.addView(Closecard_img[i]);
                Closecard_img[i].setOnClickListener(cardClickListener);
                Closecard_img[i].setVisibility(View.VISIBLE);

                set2(gameState.discardPile.get(i), 0, i);

            } else {

                lp_img = new LinearLayout.LayoutParams(w, h);
                // A negative left margin of half a card makes each card overlap the previous one,
                // so half of each shows. Only the first card, at i == 0, has no margin, so the fan
                // starts at the row's edge.
                lp_img.leftMargin = -(w / 2);
                cardback_img[i] = new ImageView(getApplicationContext());
                cardback_img[i].setLayoutParams(lp_img);
                cardback_img[i].setImageResource(R.drawable.back_card);
                top_user_card_linear.addView(cardback_img[i]);
                cardback_img[i].setOnClickListener(cardClickListener);
                cardback_img[i].setVisibility(View.VISIBLE);


                Closecard_img[i] = new ImageView(getApplicationContext());
                Closecard_img[i].setLayoutParams(lp_img);
                Closecard_img[i].setImageResource(R.drawable.back_card);
                bottom_user_card_linear.addView(Closecard_img[i]);
                Closecard_img[i].setOnClickListener(cardClickListener);
                Closecard_img[i].setVisibility(View.VISIBLE);

                set2(gameState.discardPile.get(i), 0, i);
            }

        }

        // An 11th bottom slot with the same overlap and no image. It is the one slot the loop
        // below leaves enabled when the pile holds 10 cards.
        lp_img = new LinearLayout.LayoutParams(w, h);

        lp_img.leftMargin = -(w / 2);

        Closecard_img[10] = new ImageView(getApplicationContext());
        Closecard_img[10].setLayoutParams(lp_img);
        bottom_user_card_linear.addView(Closecard_img[10]);
        Closecard_img[10].setOnClickListener(cardClickListener);
        Closecard_img[10].setVisibility(View.VISIBLE);


        // history is rebuilt to match discardPile exactly, in the same order.
        gameState.history.clear();

        // Every bottom card already on the discard pile is greyed and disabled, so only slots at
        // index discardPile.size() or higher stay clickable. The pile must hold at most 11
        // entries, because only Closecard_img[0..10] exist.
        for (int m = 0; m < gameState.discardPile.size(); m++) {

            Closecard_img[m].setEnabled(false);
            Closecard_img[m].setColorFilter(color_white);

            gameState.history.add(gameState.discardPile.get(m));
        }

        // Back cannot dismiss it; the user has to pick a card.
        exitDialog.setCancelable(false);

        // The window is non-focusable while it is shown and its decor is styled, then made
        // focusable again, so showing it does not take focus from the activity window before
        // styling. The isFinishing check avoids showing a dialog on an activity whose window is
        // going away.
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
     * Paints the card image for id: status 1 paints cardback_img (top), status 0 paints
     * Closecard_img (bottom), and any other status paints nothing. Codes match by substring, so if
     * several cardCodes contain both the suit and the value, the last one wins. Trump-suit cards
     * get the hukum artwork. cardCodes must be at least as long as defaultCardImages.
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
     * isBoat true ends a round. current_pose counts finished rounds against counter: starting at 0
     * with counter 3, the third call ends the game.
     */
    public final void completegame(boolean isBoat) {
        if (isBoat) {
            bootDialog.dismiss();
            isBusy = false;
            current_pose++;
            boardView.playButtonClick();

            if (current_pose < counter) {

                // More rounds remain: reset the board for the next one
                showIndicator(0);

                cardSelected = false;
                // "N" marks an empty play slot, and 'N' marks no trump. The branches for isBoat
                // false depend on these markers.
                gameState.dealtCards.set(0, "N");
                gameState.dealtCards.set(1, "N");
                gameState.dealtCards.set(2, "N");

                gameState.cardCodes[9] = "K-16-0";
                gameState.cardCodes[9] = "L-15-0";

                gameState.discardPile.clear();
                gameState.playedCards.clear();
                gameState.rejectedCards.clear();
                gameState.winningCards.clear();
                gameState.trumpSuit = 'N';
                hukum_theme = 'N';
                gameState.handCounts[0] = 0;
                gameState.handCounts[1] = 0;
                gameState.handCounts[2] = 0;
                countercurrent[0] = 0;
                countercurrent[1] = 0;
                countercurrent[2] = 0;

                txt_score_down.setText("");
                txt_score_left.setText("");
                txt_score_right.setText("");

                closeButton.setEnabled(false);
                closeButton.setColorFilter(color_white);

                for (int i = 0; i < 10; i++) {

                    game_counter[i].setVisibility(View.INVISIBLE);
                    black[i].setVisibility(View.INVISIBLE);
                    blackcounter[i].setVisibility(View.INVISIBLE);

                }

                layoutIcons();

                // Restores normal card artwork from the defaults, undoing any trump theming from
                // the last round.
                for (int i = 0; i < gameState.normalCardImages.length; i++) {

                    gameState.normalCardImages[i] = gameState.defaultCardImages[i];
                }

                timerAnimator.cancel();

                hukum_img.setImageResource(0);
                try
                {
                    // The board refresh runs 1 s later. A failure to post is ignored, so the reset
                    // above still stands.
                    new Handler().postDelayed(new ActivityRefreshTask(Playing_Activity.this), 1000);
                }
                catch (Exception e){}

            } else {

                // Last round played: close the game and report back to the dashboard
                isBusy = false;
                utils.setIndex = 0;
                finish();
                showInterstitialIfNeeded();
                // Message 8888 reports to the dashboard. When a deal happened, arg1 is
                // lastDealIndex and arg2 is 0 if the boot failed or 100 otherwise. Without a deal,
                // arg1 and arg2 both stay 0.
                if (TalsavoDashBoard.handler != null) {

                    Message mess1 = new Message();
                    mess1.what = 8888;

                    if (dealDone){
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
            isBusy = false;
            boardView.playButtonClick();

            bootDialog.dismiss();

            // Cards are re-enabled only while dealtCards[0] is still "N". With no cards down, play
            // is open. Otherwise the suit to follow comes from slot 2 when it is the only card
            // down, or from slot 1 when slots 1 and 2 both hold cards. Once slot 0 holds a card,
            // nothing further happens.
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
     * Does one pending step per call and returns true while work remains. The order is: deal
     * position 0, then 1, then the pending card counts, then player scores, which open the
     * withdraw dialog. Each handled value is zeroed, so the next call moves on. When nothing is
     * left, RoundFinishPoster is posted after 800 ms and false is returned.
     */
    public final boolean canCompleteScore() {

        // Trace text; it is built but never logged
        new StringBuilder("need to complete score---------2222     ").append(dealPositions[0]).append(" ....")
                .append(dealPositions[1]).toString();

        if (dealPositions[0] != 0) {
            positionScale = dealPositions[0];


            moveCardsBetweenSlots(1);

            dealPositions[0] = 0;
            return true;
        } else if (dealPositions[1] != 0) {

            positionScale = dealPositions[1];

            moveCardsBetweenSlots(2);
            dealPositions[1] = 0;
            return true;
        } else if (pendingCards[0] != 0 && pendingCards[0] > 0) {

            animateRandomCard(1);
            pendingCards[0] = pendingCards[0] - 1;
            return true;
        } else if (pendingCards[1] != 0 && pendingCards[1] > 0) {
            animateRandomCard(2);
            pendingCards[1] = pendingCards[1] - 1;
            return true;
        }

        new StringBuilder("need to complete score---------- ..44. ").append(gameState.playerScores[0]).append("....")
                .append(gameState.playerScores[1]).toString();

        if (gameState.playerScores[0] != 0) {

            new StringBuilder("need to complete score---------- ..44. ").append(gameState.playerScores[0]).toString();
            // The score is kept in pendingRejectValue before being zeroed, because the dialog does
            // not store it.
            pendingRejectValue = gameState.playerScores[0];
            showWithdrawDialog(1, gameState.playerScores[0]);

            gameState.playerScores[0] = 0;

            return true;
        } else if (gameState.playerScores[1] != 0) {
            pendingRejectValue = gameState.playerScores[1];
            showWithdrawDialog(2, gameState.playerScores[1]);
            gameState.playerScores[1] = 0;

            return true;
        } else {
            new Handler().postDelayed(new RoundFinishPoster(this), 800);
            return false;
        }
    }

    /**
     * Scales a length from the 1280 reference. drapy(119) is 178 at viewportHeight 1920.
     */
    public final int drapy(int x) {
        return (GameUtils.viewportHeight * x) / 1280;
    }


    // Disabling cards
    public final void disablePlayerCards() {
        // Only slots below discardPile.size() are greyed. color_white is a semi-transparent grey,
        // and cardSlot must be filled up to that size.
        for (int i = 0; i < gameState.discardPile.size(); i++) {
            cardSlot[i].setEnabled(false);

            cardSlot[i].setColorFilter(color_white); // Dark filter
        }
    }


    public final void animateCardMove(int sourceIndex, int targetIndex) {

        // The translation is the screen-space gap from the top source card to the bottom target
        // slot. With fillAfter false, the view returns to its place when the animation ends.
        TranslateAnimation animate = new TranslateAnimation(0.0f,
                getScreenX(Closecard_img[targetIndex])
                        - getScreenX(cardback_img[sourceIndex]), 0.0f,
                getScreenY(Closecard_img[targetIndex])
                        - getScreenY(cardback_img[sourceIndex]));
        animate.setDuration(1000);
        animate.setFillAfter(false);
        cardback_img[sourceIndex].startAnimation(animate);
        // color_blue is fully transparent, so this filter removes the grey dimming.
        cardback_img[sourceIndex].setColorFilter(color_blue);
        animate.setAnimationListener(new CardFlipEndListener(this, sourceIndex, targetIndex));


    }


    /**
     * Compares the package of the first running task's top activity with this app's package. An
     * empty task list would throw at get(0).
     */
    public final boolean isAppInForeground() {
        final ActivityManager activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningTaskInfo> services = activityManager
                .getRunningTasks(Integer.MAX_VALUE);
        if (services.get(0).topActivity.getPackageName().toString()
                .equalsIgnoreCase(this.getPackageName().toString())) {
            return true;
        }
        return false;
    }

}
