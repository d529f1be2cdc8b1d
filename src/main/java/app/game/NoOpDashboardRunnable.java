/*
 * Runnable that does nothing; the dashboard passed to its constructor is not kept.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class NoOpDashboardRunnable implements Runnable {
   public NoOpDashboardRunnable(TalsavoDashBoard dashboard) {
   }

   @Override
   public void run() {
   }
}
