/*
 * Counts a dashboard timer down and shows the time on each tick. When it ends, it zeroes the
 * board's seconds, swaps the coin target image, starts its bounce animation and marks the board as
 * animating.
 */
package app.game;

import android.os.CountDownTimer;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class BoardCountdown extends CountDownTimer {

	public final TalsavoDashBoard board;

	public BoardCountdown(TalsavoDashBoard dashBoard, long timerInSeconds,
			long interval) {
		super(timerInSeconds, interval); 
		this.board = dashBoard;  
	}

	@Override
	public void onFinish() {
		board.countdownSeconds = 0;
		board.coinTarget.setBackgroundResource(R.drawable.magic_desh2);
		board.coinTarget.startAnimation(TalsavoDashBoard.getBounceAnimation(board));
		board.isAnimating =true;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The check stops the count at zero, so an extra tick never drives it negative.
		if(board.countdownSeconds>0){
			board.countdownSeconds--;
		}
		board.runOnUiThread(new ShowTimeTask(this));
	} 


}
