/*
 * Runnable that calls advanceLevel with 3 and then processTurnStep with 1 on the held activity, in
 * that order.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingActivityStarter implements Runnable {
	public final Playing_Activity activity;

	public PlayingActivityStarter(Playing_Activity playing_Activity) {
		activity = playing_Activity;
	}

	@Override
	public void run() {
		Playing_Activity.advanceLevel(activity, 3);
		Playing_Activity.processTurnStep(activity, 1);
	}
}
