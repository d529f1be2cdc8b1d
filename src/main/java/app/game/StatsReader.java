/*
 * Runnable holding a dashboard UI task; its run reads the chip count from that dashboard's
 * appConfig.
 */
package app.game;

public class StatsReader implements Runnable {
	public final DashBoardUiTask dashBoard;

	public StatsReader(DashBoardUiTask dashBoardUiTask) {
		dashBoard = dashBoardUiTask;
	}

	@Override
	public void run() {
		long personChipInt = dashBoard.dashBoard.appConfig.chipCount;
	}
}
