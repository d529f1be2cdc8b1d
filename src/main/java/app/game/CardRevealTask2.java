/*
 * Plays one card from the discard pile onto the dealer view. It shows the trump image or the
 * default image for that card, records its code as a winning card and puts it into dealtCards slot
 * 0. Then it hides the card's slot and swaps in the empty placeholder. Slots 1 and 2 of dealtCards
 * then decide what is scheduled next on a Handler: reset the cards, show the board or hide the
 * panel. selectionCount is cleared at the end.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import app.util.DebugLog;
import com.talsavo.doteenpanch.Playing_Activity;

public class CardRevealTask2 implements Runnable {
    public final int index;
    public final int position;
    public final Playing_Activity activity;

    public CardRevealTask2(Playing_Activity activity, int position, int index) {
        this.activity = activity;
        // The second argument becomes index, the slot in discardPile and cardSlots. The third
        // becomes position, the entry in the image tables and cardCodes.
        this.index = position;
        this.position = index;
    }

    @Override
    public void run() {
        DebugLog.builder("..................").append(activity.gameState.discardPile.get(index)).append("........").append(activity.gameState.cardCodes[position]).append("........").append(index).append("....length ").append(position).toString();
        // A card string such as "N-50-0" splits into "N", "50" and "0". Its first part is compared
        // with trumpSuit, ignoring case, to pick the trump image.
        activity.cardParts = activity.gameState.discardPile.get(index).split("-");
        if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
            activity.dealerView.setImageResource(activity.gameState.hukumCardImages[position]);
        } else {
            activity.dealerView.setImageResource(activity.gameState.defaultCardImages[position]);
        }
        activity.gameState.winningCards.add(activity.gameState.cardCodes[position]);
        activity.gameState.dealtCards.set(0, activity.gameState.discardPile.get(index));
        // Slot 0 keeps its layout space as INVISIBLE, while any other slot is taken out of layout
        // with GONE.
        if (index == 0) {
            activity.cardSlots[index].setVisibility(View.INVISIBLE);
        } else {
            activity.cardSlots[index].setVisibility(View.GONE);
        }

        // the played card's slot is replaced by the empty placeholder
        try {
            activity.gameState.discardPile.set(index, "N-50-0");
        } catch (Exception e) {
            String rrrr = "NULL POINTER EXCEPTION   rrrr.............." + e;
        }

        DebugLog.builder("rrrrrrrrrrrrrrrrrrr").append(activity.gameState.discardPile).append("........").append(index).append("....length ").append(activity.cardSlots.length).toString();
        try {
            // Slots 1 and 2 both "N": advance to level 2 and reset after 1000 ms. All three slots
            // filled: show the board after 500 ms. Only slot 1 "N": advance to level 2 and hide
            // the panel after 1000 ms. Any other combination schedules nothing.
            if (activity.gameState.dealtCards.get(1) == "N" && activity.gameState.dealtCards.get(2) == "N") {
                Playing_Activity.advanceLevel(activity, 2);
                new Handler().postDelayed(new ResetCardsTask(this), 1000);
            } else if (activity.gameState.dealtCards.get(1) != "N" && activity.gameState.dealtCards.get(2) != "N" && activity.gameState.dealtCards.get(0) != "N") {
                new Handler().postDelayed(new ShowBoardTask(this), 500);
            } else if (activity.gameState.dealtCards.get(1) == "N" && activity.gameState.dealtCards.get(2) != "N") {
                Playing_Activity.advanceLevel(activity, 2);
                new Handler().postDelayed(new HidePanelTask(this), 1000);
            }
        } catch (Exception e) {
        }
        // Runs whichever branch was taken, even when the check above threw.
        activity.selectionCount = 0;
    }
}
