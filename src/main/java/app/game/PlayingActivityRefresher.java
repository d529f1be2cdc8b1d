package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingActivityRefresher implements Runnable {
	public final RoundBannerTask holder;

	public PlayingActivityRefresher(RoundBannerTask roundBannerTask) {
		holder = roundBannerTask;
	}

	/**
	 * Reaches the Playing_Activity through holder.roundTask.bannerTask.activity and resets its round.
	 */
	@Override
	public void run() {
		Playing_Activity.resetRound(holder.roundTask.bannerTask.activity);
	}
}
