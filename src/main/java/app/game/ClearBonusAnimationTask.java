/*
 * Stops whatever animation the daily bonus chip button is running, skipping the call when no
 * animation is attached.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

public class ClearBonusAnimationTask implements Runnable {

   public final TalsavoDailyBonus bonus;

   public ClearBonusAnimationTask(TalsavoDailyBonus bonus) {
      this.bonus = bonus;
   }

   @Override
   public void run() {
      if(this.bonus.btnChip.getAnimation() != null) {
         this.bonus.btnChip.clearAnimation();
      }

   }
}
