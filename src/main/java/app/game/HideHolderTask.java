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
        // Hides the message text, then marks slot 1 on the activity reached through two owner
        // links.
        holder.owner.owner.activity.messageText.setVisibility(View.INVISIBLE);
        Playing_Activity.markSlot(holder.owner.owner.activity, 1);
    }
}
