/*
 * A Handler callback that consumes no message: handleMessage always returns false, so the Handler
 * goes on to its own handling.
 */
package app.game;

import android.os.Handler;
import android.os.Message;

import com.talsavo.doteenpanch.TalsavoDailyBonus;

public class DailyBonusHandlerCallback
implements Handler.Callback {
   public DailyBonusHandlerCallback(TalsavoDailyBonus talsavoDailyBonus) {
   }

   @Override
   public boolean handleMessage(Message message) {
       return false;
   }
}
