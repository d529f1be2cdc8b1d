/*
 * Posts a throttled update, advances the activity's level by one, then calls applyCardKey with 0
 * and the suit of the second dealt card; dealtCards must hold at least two entries.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class DealSecondCardTask implements Runnable {

   public final Playing_Activity activity;

   public DealSecondCardTask(Playing_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.postThrottledUpdate();
      Playing_Activity.advanceLevel(this.activity, 1);
      Playing_Activity activity = this.activity;
      CardGameState state = activity.gameState;
      Playing_Activity.applyCardKey(activity, 0, state.getSuit(state.dealtCards.get(1)));
   }
}
