/*
 * Refreshes the chip button text of the owning timer task's daily bonus screen, formatting the
 * value through that screen's settings.
 */
package app.game;

import android.widget.Button;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDailyBonus;

public class BonusButtonTextUpdater implements Runnable {

   public final BonusTimerTask owner;

   public BonusButtonTextUpdater(BonusTimerTask owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      long collectTime = TalsavoDailyBonus.getCollectTime(this.owner.bonus);
      TalsavoDailyBonus bonus = this.owner.bonus;
      long chips;
      Button button;
      GameUtils settings;
      // When the collect-time value is at or below settings.startTime, that same value is
      // formatted onto the button; above it, the stored chip count from PreferenceManager is shown
      // instead.
      if(collectTime <= bonus.settings.startTime) {
         button = bonus.btnChip;
         TalsavoDailyBonus current = this.owner.bonus;
         settings = current.settings;
         chips = TalsavoDailyBonus.getCollectTime(current);
         button.setText("" + settings.formatChips(chips));
      } else {
         button = bonus.btnChip;
         settings = this.owner.bonus.settings;
         chips = PreferenceManager.getChips();
         button.setText("" + settings.formatChips(chips));
      }

   }
}
