/*
 * Posted 800 ms after a reveal animation ends; runs prepareCardWithdrawal on the activity held by
 * its CardRevealAnimListener owner.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class DelayedBoardTask implements Runnable {
    public final CardRevealAnimListener owner;

    public DelayedBoardTask(CardRevealAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Playing_Activity.prepareCardWithdrawal(this.owner.activity);
    }
}
