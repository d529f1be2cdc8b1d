/*
 * Moves one card from tableCards onto the first card view: the trump or default image is chosen by
 * whether key contains the trump suit, the card is appended to winningCards, stored in dealtCards
 * slot 1, its tableCards entry is overwritten, and its left-row cell is hidden.
 */
package app.game;

import android.widget.ImageView;

import com.talsavo.doteenpanch.Playing_Activity;

public class CardImageUpdater implements Runnable {
    public final Playing_Activity activity;
    public final String key;
    public final int index;
    public final int position;

    public CardImageUpdater(Playing_Activity activity, String key, int index, int position) {
        this.activity = activity;
        this.key = key;
        this.index = index;
        this.position = position;
    }

    @Override
    public void run() {
        if (this.key.contains(String.valueOf(this.activity.trumpSuit))) {
            this.activity.firstCardView.setImageResource(this.activity.gameState.hukumCardImages[this.index]);
        } else {
            this.activity.firstCardView.setImageResource(this.activity.gameState.defaultCardImages[this.index]);
        }
        // The card is read for winningCards and dealtCards before the overwrite below, since after
        // it the entry holds only "N-50-0".
        this.activity.gameState.winningCards.add(this.activity.gameState.tableCards.get(this.position));
        this.activity.gameState.dealtCards.set(1, this.activity.gameState.tableCards.get(this.position));
        String message = "////// errorororor .." + this.activity.gameState.tableCards.get(this.position) + "....." + this.position + "...";
        String visibilityMessage = "......btm.. VISIBILITI 3 " + this.activity.gameState.tableCards.get(this.position);
        // Replacing in place keeps tableCards the same length, so every position that other code
        // holds still points at the same cell.
        this.activity.gameState.tableCards.set(this.position, "N-50-0");
        // Cell 0 becomes INVISIBLE and keeps its space so the row does not shift; any other cell
        // becomes GONE.
        if (this.position == 0) {
            this.activity.leftRowCells[this.position].setVisibility(4);
        } else {
            this.activity.leftRowCells[this.position].setVisibility(8);
        }
    }
}
