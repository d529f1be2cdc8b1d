/*
 * Shows the dashboard countdown as mm:ss, so 125 seconds shows 02:05. At zero or below, the text
 * is left unchanged.
 */
package app.game;

public class ShowTimeTask implements Runnable {
    public final BoardCountdown owner;

    public ShowTimeTask(BoardCountdown outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        if (owner.board.countdownSeconds > 0) {
            int minutes = owner.board.countdownSeconds / 60;
            int seconds = owner.board.countdownSeconds % 60;
            owner.board.timerText.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }
}
