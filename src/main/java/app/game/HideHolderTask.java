package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

public class HideHolderTask implements Runnable {
    public final MessageTimerTask holder;

    public HideHolderTask(MessageTimerTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Hides the message text, then shows the user's turn indicator.
        holder.activity.messageText.setVisibility(View.INVISIBLE);
        Playing_Activity.advanceLevel(holder.activity, 1);
    }
}
