/*
 * A tap first passes a one-second guard, then raises the stored chip total and sends the same
 * reward to the chips updater. In daily mode it adds quest progress and sends arg1 1 with the
 * bonusCalculator result. Otherwise it may grant ad removal, marks the quest claimed and sends
 * arg1 0 with the plain reward. onRewardClaimed runs last in both modes.
 */
package app.game;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;
import com.talsavo.doteenpanch.TalsavoQuestAchivement;

/**
 * Claims reward item index on a QuestAdapter: credits its chips, stops the item's animations,
 * records the claim and sends message 2043 to both screens.
 */
public class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final QuestAdapter owner;

    public ItemClickListener(QuestAdapter outer, int index) {
        this.owner = outer;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The click sound plays even for taps that the guard below then drops.
        owner.clickSound.play();
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - QuestAdapter.getLastClickTime(owner) < 1000) {
            return;
        }
        // The time is stored before any work is done, so a tap less than 1000 ms after this one is
        // dropped.
        QuestAdapter.setLastClickTime(owner, SystemClock.elapsedRealtime());
        QuestAdapter panel = owner;
        // startTime holds the new total, so 500 chips plus a reward of 100 gives 600, which
        // setChips then saves.
        panel.gameUtils.startTime = PreferenceManager.getChips() + panel.rewardChips[index];
        PreferenceManager.setChips(panel.gameUtils.startTime);
        QuestAdapter.getChipsUpdater(owner).adjustChips(PreferenceManager.getUserID(), owner.rewardChips[index], true);
        // Each animation on the selected row is checked for null before it is cleared or
        // cancelled.
        if (owner.selectedItem.itemView.getAnimation() != null)
            owner.selectedItem.itemView.clearAnimation();
        if (owner.selectedItem.scaleAnimator != null)
            owner.selectedItem.scaleAnimator.cancel();
        if (owner.selectedItem.blinkAnimator != null) {
            owner.selectedItem.blinkAnimator.cancel();
        }
        if (owner.dailyMode) {
            QuestDailyData questDailyData = owner.dailyData;
            int quest = owner.questIds[index];
            questDailyData.addProgress(quest, owner.progressValues[index]);
            Message message2 = new Message();
            message2.arg1 = 1;
            message2.obj = String.valueOf(owner.bonusCalculator.apply(owner.rewardChips[index]));

            message2.what = 2043;
            // A separate copy is needed because an Android Message that has been sent cannot be
            // sent to a second handler.
            Message message3 = new Message();
            message3.copyFrom(message2);
            if (TalsavoDashBoard.handler != null) {
                TalsavoDashBoard.handler.sendMessage(message2);
            }
            if (TalsavoQuestAchivement.handler != null) {
                TalsavoQuestAchivement.handler.sendMessage(message3);
            }
        } else {
            // Only the exact title "Remove Ads" writes the claim flag and applies ad removal.
            if (owner.rewardTitles[index].equals("Remove Ads")) {
                // commit writes the flag at once, before applyRemoveAds runs.
                PreferenceManager.editor.putBoolean("get_remove_ad_claim", true).commit();
                String logText = "_KKKKKK   >> . > > > > > > > > > > > > > > > > > > > > > > > > > > > > > "
                        + PreferenceManager.prefs.getBoolean("get_remove_ad_claim", false);
                QuestAdapter.applyRemoveAds(owner);
            }
            owner.achievementData.markClaimed(owner.questIds[index]);
            Message message4 = new Message();
            message4.arg1 = 0;
            message4.obj = String.valueOf(owner.rewardChips[index]);
            message4.what = 2043;
            Message message5 = new Message();
            message5.copyFrom(message4);
            if (TalsavoDashBoard.handler != null) {
                TalsavoDashBoard.handler.sendMessage(message4);
            }
            if (TalsavoQuestAchivement.handler != null) {
                TalsavoQuestAchivement.handler.sendMessage(message5);
            }
        }
        QuestAdapter target = owner;
        QuestAdapter.onRewardClaimed(target, target.questIds[index], owner.dailyMode, index);
    }
}
