package com.talsavo.doteenpanch;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CardRevealAnimListener;
import app.game.core.CardSwapTask;
import java.util.ArrayList;

/**
 * Game screen for card picking. Hand, history and slot views are parallel 15-entry arrays indexed
 * by card position.
 */
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public Dialog exit_dialog;
    public CountDownTimer countDownTimer;
    public FrameLayout cards_layout;
    public CardGameState gameState;
    public int card_count;
    public Dialog info_dialog;
    public int pendingCount;
    public Dialog result_dialog;
    public int turnCount;
    public int roundCount;
    public ImageView[] handCardViews = new ImageView[15];
    public ImageView[] historyCardViews = new ImageView[15];
    public int disabledTint = Color.argb(150, 77, 77, 77);
    public ImageView[] slotViews = new ImageView[15];
    /**
     * Index 0 is the hand slot and index 1 the history position. A history click only writes index
     * 1 and reads index 0.
     */
    public int[] swapIndexes = new int[2];
    public int selectionMode = 0;
    public int clearTint = Color.argb(0, 0, 0, 0);
    public char hukumSuit = 'N';
    public String[] cardParts = new String[5];
    /**
     * Entry 0 is the outgoing card and entry 1 the incoming one. The history click calls set(1,
     * ...), so the list needs at least two entries by then.
     */
    public ArrayList<String> swapCards = new ArrayList<>();

    /**
     * Mode 1 picks from tableCards and mode 2 from rejectedCards. Any other mode leaves only the
     * history-click branch active.
     */
    public static void handleCardClick(final Playing_Activity activity, View view2) {
        // The bound comes from slotViews, so handCardViews must be at least as long as slotViews.
        for (int i = 0; i < activity.slotViews.length; i++) {
            if (activity.selectionMode == 1 && view2 == activity.handCardViews[i]) {
                // Disables and greys the first discardPile.size() hand views. A pile larger than
                // 15 would overrun the array.
                for (int i2 = 0; i2 < activity.gameState.discardPile.size(); i2++) {
                    activity.handCardViews[i2].setEnabled(false);
                    activity.handCardViews[i2].setColorFilter(activity.disabledTint);
                }
                activity.handCardViews[i].setVisibility(View.GONE);
                activity.gameState.tableCards.get(i);
                activity.placeCard(activity.gameState.tableCards.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.tableCards.get(i));
                activity.historyCardViews[10].setVisibility(View.VISIBLE);
                // The history is sorted before images are rebound, so view i7 always shows the
                // sorted entry i7.
                activity.gameState.history = activity.sortCards(activity.gameState.history);
                int i6 = 0;
                for (int i7 = 0; i7 < activity.gameState.history.size(); i7++) {
                    int i8 = 0;
                    while (i8 < activity.gameState.cardCodes.length) {
                        // Matching uses contains, and every matching code rebinds the image. If an
                        // entry contains two codes, the one later in cardCodes decides.
                        if (activity.gameState.history.get(i7).contains(activity.gameState.cardCodes[i8])) {
                            new StringBuilder("rand11111dvhbdhvbdhvbdh111111111om     ").append(i7);
                            activity.cardParts = activity.gameState.history.get(i7).split("-");
                            // The suit is the text before the first "-", compared to hukumSuit
                            // ignoring case.
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.hukumSuit))) {
                                activity.historyCardViews[i7].setImageResource(activity.gameState.hukumCardImages[i8]);
                            } else {
                                activity.historyCardViews[i7].setImageResource(activity.gameState.defaultCardImages[i8]);
                            }
                        }
                        i8++;
                    }
                    // Hides the view now holding the added card. With duplicates the last index
                    // wins, and the index stays 0 if nothing matches.
                    if (activity.gameState.history.get(i7).contains(activity.gameState.tableCards.get(i))) {
                        activity.historyCardViews[i7].setVisibility(View.GONE);
                        i6 = i7;
                    }
                }
                activity.recordMove(0, activity.gameState.tableCards.get(i), i);
                // Passes the hand slot and the card's position in the sorted history.
                activity.onCardPicked(i, i6);
            }
            if (activity.selectionMode == 2 && view2 == activity.handCardViews[i]) {
                for (int i9 = 0; i9 < activity.gameState.discardPile.size(); i9++) {
                    activity.handCardViews[i9].setEnabled(false);
                    activity.handCardViews[i9].setColorFilter(activity.disabledTint);
                }
                activity.handCardViews[i].setVisibility(View.GONE);
                activity.gameState.rejectedCards.get(i);
                activity.placeCard(activity.gameState.rejectedCards.get(i), 1, i);
                activity.gameState.history.add(activity.gameState.rejectedCards.get(i));
                activity.historyCardViews[10].setVisibility(View.VISIBLE);
                activity.gameState.history = activity.sortCards(activity.gameState.history);
                int i10 = 0;
                for (int i11 = 0; i11 < activity.gameState.history.size(); i11++) {
                    int i12 = 0;
                    while (i12 < activity.gameState.cardCodes.length) {
                        if (activity.gameState.history.get(i11).contains(activity.gameState.cardCodes[i12])) {
                            new StringBuilder("rand11111dvhbdhvbdhvbdh111111111om     ").append(i11);
                            activity.cardParts = activity.gameState.history.get(i11).split("-");
                            if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.hukumSuit))) {
                                activity.historyCardViews[i11].setImageResource(activity.gameState.hukumCardImages[i12]);
                            } else {
                                activity.historyCardViews[i11].setImageResource(activity.gameState.defaultCardImages[i12]);
                            }
                        }
                        i12++;
                    }
                    if (activity.gameState.history.get(i11).contains(activity.gameState.rejectedCards.get(i))) {
                        activity.historyCardViews[i11].setVisibility(View.GONE);
                        i10 = i11;
                    }
                }
                activity.recordMove(0, activity.gameState.rejectedCards.get(i), i);
                activity.onCardPicked(i, i10);
            }
        }
        // A click on a history card swaps it into the hand slot picked before
        for (int i13 = 0; i13 < activity.gameState.history.size(); i13++) {
            if (view2 == activity.historyCardViews[i13]) {
                new StringBuilder("bhvhfbvhfbvhb .. ").append(i13);
                activity.recordMove(1, activity.gameState.history.get(i13), i13);
                activity.swapCards.set(1, activity.gameState.history.get(i13));
                activity.swapIndexes[1] = i13;
                activity.placeCard(activity.swapCards.get(1), 1, activity.swapIndexes[0]);
                activity.handCardViews[activity.swapIndexes[0]].setVisibility(View.GONE);
                new StringBuilder("bhvhfbvhfbvhb2222  ").append(activity.swapCards.get(1));
                int i14 = 0;
                while (true) {
                    // Only the first discardPile match is replaced, and the scan stops at
                    // tableCards.size().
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
                if (activity.selectionMode == 1) {
                    activity.gameState.tableCards.set(activity.swapIndexes[0], activity.swapCards.get(1));
                    StringBuilder sb2 = new StringBuilder("bhvhfbvhfbvhb2222  ");
                    sb2.append(activity.gameState.tableCards.get(activity.swapIndexes[0]));
                } else if (activity.selectionMode == 2) {
                    activity.gameState.rejectedCards.set(activity.swapIndexes[0], activity.swapCards.get(1));
                }
                // The offset is the difference of the view coordinates. For example, a hand card
                // at x=300 and a history card at x=100 give dx=200, moving toward hand slot 3.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                        (float) (getViewX(activity, activity.handCardViews[3]) - getViewX(activity, activity.historyCardViews[i13])), 0.0f,
                        (float) (getViewY(activity, activity.handCardViews[3]) - getViewY(activity, activity.historyCardViews[i13])));
                translateAnimation.setDuration(1000);
                // With fillAfter false, the view returns to its place when the animation ends.
                translateAnimation.setFillAfter(false);
                activity.historyCardViews[i13].startAnimation(translateAnimation);
                activity.historyCardViews[i13].setColorFilter(activity.clearTint);
                translateAnimation.setAnimationListener(new CardRevealAnimListener(activity, 3));
                // The 1000 ms delay equals the animation duration, so the swap task runs as the
                // movement finishes.
                new Handler().postDelayed(new CardSwapTask(activity), 1000);
            }
        }
    }

}
