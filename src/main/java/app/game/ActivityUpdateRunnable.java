/*
 * When run, calls Playing_Activity.hideSlot with 0; SlotRevealRunnable posts it one second after
 * advancing the level.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityUpdateRunnable implements Runnable {
   public final SlotRevealRunnable reveal;

   public ActivityUpdateRunnable(SlotRevealRunnable slotRevealRunnable) {
     this.reveal = slotRevealRunnable;
   }

   @Override
   public void run() {
     Playing_Activity.hideSlot(this.reveal.slotCheck.activity, 0);
   }
}
