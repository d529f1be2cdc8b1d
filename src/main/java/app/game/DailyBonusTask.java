/*
 * Moves onto the bonus activity's UI thread and runs DailyBonusAnimationTask there, which reaches
 * the activity through this task's bonusActivity.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

public class DailyBonusTask implements Runnable {
    public final TalsavoDailyBonus bonusActivity;

    public DailyBonusTask(TalsavoDailyBonus bonusActivity) {
        this.bonusActivity = bonusActivity;
    }

    @Override
    public void run() {
        this.bonusActivity.runOnUiThread(new DailyBonusAnimationTask(this));
    }
}
