/*
 * For each discard pile entry, makes the card back at the same index visible and enabled and sets
 * clearColor as its filter. cardback_img must hold at least that many views.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

public class ShowCardsTask implements Runnable {
    public final Playing_Activity activity;

    public ShowCardsTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int j = 0; j < activity.gameState.discardPile.size(); j++) {
            activity.cardback_img[j].setVisibility(View.VISIBLE);
            activity.cardback_img[j].setEnabled(true);
            activity.cardback_img[j].setColorFilter(activity.clearColor);
        }
    }
}
