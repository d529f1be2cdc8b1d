package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * The card-click listener of the play screen: a tap on a hand card selects it, a second tap plays it.
 */
public class PlayingActivityClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public PlayingActivityClickListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Playing_Activity.onCardSlotClicked(this.activity, view);
    }
}
