/*
 * Marks the daily bonus as collected in preferences by advancing its day counter, storing the
 * collect day and the current day of month, and zeroing pending chips, then closes the screen.
 */
package app.game;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDailyBonus;

import java.util.Calendar;

public class DailyBonusCollectTask implements Runnable {

   public final TalsavoDailyBonus bonus;

   public DailyBonusCollectTask(TalsavoDailyBonus bonus) {
      this.bonus = bonus;
   }

   @Override
   public void run() {
      ++this.bonus.settings.roundIndex;
      // roundIndex wraps from 6 back to 0, so it cycles through seven values; a stored 6 becomes 7
      // and resets to 0.
      if(this.bonus.settings.roundIndex > 6) {
         this.bonus.settings.roundIndex = 0;
      }

      PreferenceManager.setDbCollected(true);
      PreferenceManager.setDbCount(this.bonus.settings.roundIndex);
      int playerCount = this.bonus.settings.playerCount;
      PreferenceManager.editor.putInt("DB_COLLECT_DAY", playerCount).commit();
      PreferenceManager.setDbDate(Calendar.getInstance().get(Calendar.DATE));
      PreferenceManager.editor.putInt("PendingChips", 0).commit();
      this.bonus.finish();
   }
}
