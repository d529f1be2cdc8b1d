/*
 * Builds the quest list's rows from parallel arrays that all share one row index, so every array
 * needs at least questIds.length entries. getView inflates a fresh row for each position and wires
 * it by its finished and claimable flags. After a claim, onRewardClaimed overwrites that row's
 * entries in place from the daily or lifetime store. saveNotice then rewrites the notice flag from
 * the claimable array. Each claimable row that is drawn replaces selectedItem, so it always holds
 * the most recently drawn pulsing button.
 */
package app.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoQuestAchivement;

import java.util.function.UnaryOperator;

/**
 * The rows of the quest screen: title, detail, progress against the tier target and reward. A
 * claimable row's button pulses and claims through ItemClickListener; a finished row takes no
 * touches.
 */
public class QuestAdapter extends BaseAdapter {

    /** The claim button that pulses, with its two chained animations. */
    public static class SelectedItem {
        public View itemView;
        /**
         * Started at once in getView; blinkAnimator is handed to its ChainedAnimatorListener to
         * follow it.
         */
        public ObjectAnimator scaleAnimator;
        public AnimatorSet blinkAnimator;
    }

    /**
     * These arrays are kept as passed in; entry i of each describes the same row, and
     * onRewardClaimed writes into them.
     */
    public final long[] rewardChips;
    public final String[] details;
    public final String[] labels;
    public final int[] questIds;
    public final int[] progressValues;
    public final int[] targets;
    public final boolean[] claimable;
    public final boolean[] finished;
    public final String[] rewardTitles;
    /**
     * Chooses the preference key saveNotice writes: QUEST_NOTI when true, ACHIVEMENT_NOTI
     * otherwise.
     */
    public final boolean dailyMode;
    public final TalsavoQuestAchivement activity;
    public final QuestDailyData dailyData;
    public final QuestLifetimeData achievementData;
    public final GameUtils gameUtils = GameUtils.getInstance();
    public final SoundEffects clickSound;
    /** The chips that a daily claim reports with message 2043: the reward itself. */
    public final UnaryOperator<Long> bonusCalculator = UnaryOperator.identity();
    /**
     * Replaced by every claimable row getView builds.
     */
    public SelectedItem selectedItem;
    /**
     * Package-private and zero until set; other code reaches it through the static accessors
     * below.
     */
    long lastClickTime;

    public QuestAdapter(long[] rewardChips, String[] details, String[] labels, int[] questIds, int[] progressValues,
                        int[] targets, boolean[] claimable, TalsavoQuestAchivement activity, boolean dailyMode,
                        boolean[] finished, String[] rewardTitles) {
        this.rewardChips = rewardChips;
        this.details = details;
        this.labels = labels;
        this.questIds = questIds;
        this.progressValues = progressValues;
        this.targets = targets;
        this.claimable = claimable;
        this.activity = activity;
        this.dailyMode = dailyMode;
        this.finished = finished;
        this.rewardTitles = rewardTitles;
        this.dailyData = activity.questStore;
        this.achievementData = activity.achievementStore;
        this.clickSound = SoundEffects.getInstance(activity.getApplicationContext());
        // Called at construction so the stored notice flag matches the claimable array from the
        // start.
        saveNotice();
    }

    /** Keeps NotifyUser's quest or achievement notice on while a row can still be claimed. */
    void saveNotice() {
        boolean ready = false;
        for (boolean c : claimable) {
            // OR over every entry: true as soon as one row is claimable, and false for an empty
            // array.
            ready |= c;
        }
        // commit writes synchronously through PreferenceManager's shared static editor.
        PreferenceManager.editor.putBoolean(dailyMode ? "QUEST_NOTI" : "ACHIVEMENT_NOTI", ready).commit();
    }

    public static long getLastClickTime(QuestAdapter panel) {
        return panel.lastClickTime;
    }

    public static void setLastClickTime(QuestAdapter panel, long time) {
        panel.lastClickTime = time;
    }

    public static UserDatabase getChipsUpdater(QuestAdapter panel) {
        // Opens a new UserDatabase on each call, so the caller owns closing it.
        return new UserDatabase(panel.activity);
    }

    /** The claimed "Remove Ads" achievement: the games already skip their ads once the purchase flag is set. */
    public static void applyRemoveAds(QuestAdapter panel) {
    }

    /** Reads the claimed row again from its store; the screen redraws on message 2043. */
    public static void onRewardClaimed(QuestAdapter panel, int questId, boolean daily, int index) {
        // The daily argument, not dailyMode, picks the store here; questId is the store key and
        // index the row position.
        if (daily) {
            QuestDailyData data = panel.dailyData;
            panel.rewardChips[index] = data.getCurrentReward(questId);
            panel.progressValues[index] = data.getEffectiveTarget(questId);
            panel.targets[index] = data.getNextReward(questId);
            panel.claimable[index] = data.isClaimable(questId);
            panel.finished[index] = data.isCompleted(questId);
        } else {
            QuestLifetimeData data = panel.achievementData;
            panel.rewardChips[index] = data.getRewardAmount(questId);
            panel.progressValues[index] = data.getEffectiveProgress(questId);
            panel.targets[index] = data.getNextReward(questId);
            panel.claimable[index] = data.isAvailable(questId);
            panel.finished[index] = data.isFinished(questId);
        }
        // Recomputed after the arrays change, so claiming the last claimable row turns the notice
        // off.
        panel.saveNotice();
    }

    @Override
    public int getCount() {
        // The row count comes from questIds alone.
        return questIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are only their positions; the row data lives in the parallel arrays.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The passed-in view is ignored and a new row is inflated each time, so listeners and
        // animations start fresh per row.
        View row = activity.getLayoutInflater().inflate(R.layout.quest_list_item, parent, false);
        ((TextView) row.findViewById(R.id.quest_title)).setText(rewardTitles[i]);
        ((TextView) row.findViewById(R.id.quest_detail)).setText(details[i]);
        ((TextView) row.findViewById(R.id.quest_progress)).setText(labels[i] + " " + progressValues[i] + "/" + targets[i]);
        ((TextView) row.findViewById(R.id.quest_reward)).setText(gameUtils.chipFormat.format(rewardChips[i]));
        TextView claim = (TextView) row.findViewById(R.id.quest_claim);
        claim.setText(finished[i] ? "Done" : "Claim");
        claim.setEnabled(claimable[i]);
        // Finished is tested first. A row flagged both finished and claimable therefore gets no
        // claim listener and no pulse, although its button stays enabled.
        if (finished[i]) {
            row.setOnTouchListener(new TouchConsumer(this));
        } else if (claimable[i]) {
            claim.setOnClickListener(new ItemClickListener(this, i));
            selectedItem = new SelectedItem();
            selectedItem.itemView = claim;
            // The button width grows to 115% and back over 600 ms. The blink then dims alpha to
            // 0.4 and back over 800 ms, repeating 3 more times for four cycles in all.
            selectedItem.scaleAnimator = ObjectAnimator.ofFloat(claim, "scaleX", 1f, 1.15f, 1f).setDuration(600);
            ObjectAnimator blink = ObjectAnimator.ofFloat(claim, "alpha", 1f, 0.4f, 1f).setDuration(800);
            blink.setRepeatCount(3);
            selectedItem.blinkAnimator = new AnimatorSet();
            selectedItem.blinkAnimator.play(blink);
            selectedItem.scaleAnimator.addListener(new ChainedAnimatorListener(this, selectedItem.blinkAnimator));
            selectedItem.scaleAnimator.start();
        }
        return row;
    }
}
