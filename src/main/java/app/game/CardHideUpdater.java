/*
 * Moves one card from rejectedCards to the middle of the table: its image goes on midCard, it is
 * appended to winningCards and placed in dealtCards slot 2, its rejectedCards entry is overwritten
 * and its bottom view is hidden.
 */
package app.game;

import android.widget.ImageView;

import com.talsavo.doteenpanch.Playing_Activity;

public class CardHideUpdater implements Runnable {
    public final Playing_Activity activity;
    public final String key;
    public final int index;
    public final int position;

    public CardHideUpdater(Playing_Activity activity, String key, int index, int position) {
        this.activity = activity;
        this.key = key;
        this.index = index;
        this.position = position;
    }

    @Override
    public void run() {
        // key is searched for the trump suit as a substring, so the trump image set is used when
        // the key contains it; index picks the image inside either set.
        if (this.key.contains(String.valueOf(this.activity.trumpSuit))) {
            this.activity.midCard.setImageResource(this.activity.gameState.hukumCardImages[this.index]);
        } else {
            this.activity.midCard.setImageResource(this.activity.gameState.defaultCardImages[this.index]);
        }
        this.activity.gameState.winningCards.add(this.activity.gameState.rejectedCards.get(this.position));
        this.activity.gameState.dealtCards.set(2, this.activity.gameState.rejectedCards.get(this.position));
        String message = "////// errorororor .." + this.activity.gameState.rejectedCards.get(this.position) + "....." + this.position + "...";
        // Overwritten, not removed, so later positions keep their indices; the card must be read
        // before this line.
        this.activity.gameState.rejectedCards.set(this.position, "N-50-0");
        // Position 0 becomes INVISIBLE and keeps its layout space; other positions become GONE and
        // collapse.
        if (this.position == 0) {
            this.activity.bottomCardViews[this.position].setVisibility(4);
        } else {
            this.activity.bottomCardViews[this.position].setVisibility(8);
        }
    }
}
