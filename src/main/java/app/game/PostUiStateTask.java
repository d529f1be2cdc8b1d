/*
 * Moves work onto the UI thread by posting a ModeStartTask built from this task to the mode.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class PostUiStateTask implements Runnable {

   public final PlayingMode78 mode;

   public PostUiStateTask(PlayingMode78 mode) {
      this.mode = mode;
   }

   @Override
   public void run() {
      this.mode.runOnUiThread(new ModeStartTask(this));
   }
}
