package app.game;

import android.os.Handler;
import android.os.Message;

import com.talsavo.doteenpanch.TalsavoQuestAchivement;

/**
 * Message 2043 (a reward claimed; arg1 1 daily, 0 lifetime; obj the chips) redraws the quest
 * list, whose claimed row QuestAdapter.onRewardClaimed has already read again.
 */
public class QuestClaimHandler implements Handler.Callback {
    public final TalsavoQuestAchivement screen;

    public QuestClaimHandler(TalsavoQuestAchivement screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2043) {
            screen.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
