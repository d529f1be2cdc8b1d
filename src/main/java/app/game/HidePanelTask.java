/*
 * When run, calls hideSlot with slot 0 on the activity held by its CardRevealTask2 owner.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class HidePanelTask implements Runnable {
    public final CardRevealTask2 owner;

    public HidePanelTask(CardRevealTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Playing_Activity.hideSlot(this.owner.activity, 0);
    }
}
