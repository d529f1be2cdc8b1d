/*
 * Runnable wrapper that closes the daily bonus screen by calling its finish method.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

public class FinishBonusTask implements Runnable {

   public final TalsavoDailyBonus bonus;

   public FinishBonusTask(TalsavoDailyBonus bonus) {
      this.bonus = bonus;
   }

   @Override
   public void run() {
      this.bonus.finish();
   }
}
