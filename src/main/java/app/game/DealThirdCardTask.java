/*
 * Using the owning task's activity, posts a throttled update, advances the level by one, then
 * calls applyCardKey with 0 and the third dealt card's suit; dealtCards needs at least three
 * entries.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class DealThirdCardTask implements Runnable {

   public final PostGameStartTask owner;

   public DealThirdCardTask(PostGameStartTask owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.activity.postThrottledUpdate();
      Playing_Activity.advanceLevel(this.owner.activity, 1);
      Playing_Activity activity = this.owner.activity;
      CardGameState state = activity.gameState;
      Playing_Activity.applyCardKey(activity, 0, state.getSuit(state.dealtCards.get(2)));
   }
}
