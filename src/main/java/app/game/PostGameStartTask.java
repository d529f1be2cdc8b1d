package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * PostGameStartTask — posts a {@link DealThirdCardTask} to the UI thread.
 */
public class PostGameStartTask implements Runnable {

   public final Playing_Activity activity;

   public PostGameStartTask(Playing_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      // Whatever thread calls run, DealThirdCardTask is queued for the UI thread.
      this.activity.runOnUiThread(new DealThirdCardTask(this));
   }
}
