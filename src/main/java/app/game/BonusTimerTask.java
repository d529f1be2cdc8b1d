package app.game;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

import java.util.TimerTask;

/**
 * The daily bonus chip count-up: each run adds increment to the screen's collectTime and shows it
 * on the chip button.
 */
public class BonusTimerTask extends TimerTask {

   public final TalsavoDailyBonus bonus;
   public final long increment;

   public BonusTimerTask(TalsavoDailyBonus bonus, long increment) {
      this.bonus = bonus;
      this.increment = increment;
   }

   @Override
   public void run() {
      TalsavoDailyBonus.setCollectTime(this.bonus, TalsavoDailyBonus.getCollectTime(this.bonus) + this.increment);
      this.bonus.runOnUiThread(new BonusButtonTextUpdater(this));
   }
}
