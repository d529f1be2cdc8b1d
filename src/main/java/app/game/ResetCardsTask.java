/*
 * When run, calls processTurnStep with 0 on the activity held by its CardRevealTask2 owner.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ResetCardsTask implements Runnable {
    public final CardRevealTask2 owner;

    public ResetCardsTask(CardRevealTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Playing_Activity.processTurnStep(this.owner.activity, 0);
    }
}
