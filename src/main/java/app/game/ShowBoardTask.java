/*
 * When run, calls advanceLevel with 0 and then redraw, in that order, on the activity held by its
 * CardRevealTask2 owner.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ShowBoardTask implements Runnable {
    public final CardRevealTask2 owner;

    public ShowBoardTask(CardRevealTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Playing_Activity.advanceLevel(this.owner.activity, 0);
        Playing_Activity.redraw(this.owner.activity);
    }
}
