package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class CountdownTask2 implements Runnable {
    public final Playing_Activity activity;

    public CountdownTask2(Playing_Activity playing_Activity) {
        this.activity = playing_Activity;
    }

    @Override
    public void run() {
        Playing_Activity playing_Activity = activity;
        // Each run lowers pendingRejectValue, the cards still owed, by one; at zero or below the
        // dialog closes, logged cards are revealed, and if the turn is over every board card is
        // disabled and dimmed.
        playing_Activity.pendingRejectValue--;
        if (activity.pendingRejectValue <= 0) {
            activity.exitDialog.dismiss();
            Playing_Activity.revealLoggedCards(activity);
            if (Playing_Activity.isTurnOver(activity)) {
                for (int i = 0; i < activity.gameState.discardPile.size(); i++) {
                    activity.Closecard_img[i].setEnabled(false);
                    activity.Closecard_img[i].setColorFilter(activity.dimColor);
                }
            }
        }
    }
}
