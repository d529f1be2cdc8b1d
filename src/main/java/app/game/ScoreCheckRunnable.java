/*
 * Checks the previous round's scores on the UI thread and decides whether play continues. Row
 * roundNumber - 1 of cardGrid is compared with the same row of countGrid. When roundNumber is
 * outside 1 to maxRounds - 1, or both columns match, only refreshActionButton runs. Otherwise, if
 * one column is over its target and the other under, the smaller gap is stored. The selection is
 * then cleared, and runMatchStep is reached a second later through ScoreCheckPoster and
 * GameStartStep. Any exception is caught and printed.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.PlayingMode78;

public class ScoreCheckRunnable implements Runnable {
    public final ScoreCheckStarter starter;

    public ScoreCheckRunnable(ScoreCheckStarter parent) {
        this.starter = parent;
    }

    @Override
    public void run() {
        try {
            // Cards are shown before any check, so they appear even when the round test ends the
            // step early.
            PlayingMode78.showSelectedCards(starter.mode);
            // Keeps roundNumber - 1 a valid row: roundNumber 0 would index row -1, and only rounds
            // 1 to maxRounds - 1 go on to the comparison.
            if (starter.mode.roundNumber <= 0 || starter.mode.roundNumber >= starter.mode.maxRounds) {
                PlayingMode78.refreshActionButton(starter.mode);
                return;
            } else if (starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0] == starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0] && starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1] == starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]) {
                PlayingMode78.refreshActionButton(starter.mode);
                System.out.println(new StringBuilder().append("need to complete score .11.. ").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]).toString());
            } else {
                // In this case dif1 is negative and dif2 positive, so their magnitudes are compared.
                // Scores 7,3 against targets 5,5 give pendingThrows[0] = 2.
                if (starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0] > starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0] && starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1] < starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]) {
                    System.out.println(new StringBuilder().append("need to complete score .22.. ").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]).toString());
                    int dif1 = starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0] - starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0];
                    int dif2 = starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1] - starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1];
                    // The three branches store the smaller magnitude, and equal gaps give that
                    // shared value; scores 8,4 against 5,5 give dif1 -3, dif2 1 and
                    // pendingThrows[0] = 1.
                    if (Math.abs(dif2) == Math.abs(dif1)) {
                        starter.mode.pendingThrows[0] = Math.abs(dif2);
                    } else if (Math.abs(dif2) <= Math.abs(dif1)) {
                        if (Math.abs(dif2) < Math.abs(dif1)) {
                            starter.mode.pendingThrows[0] = Math.abs(dif2);
                        }
                    } else {
                        starter.mode.pendingThrows[0] = Math.abs(dif1);
                    }
                }
                // In the mirror case dif3 is positive and diff4 negative, so their magnitudes are
                // compared. Scores 3,7 against targets 5,5 give completeScore = 2.
                if (starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0] < starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0] && starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1] > starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]) {
                    // completeScore starts at 0, and each of the three comparisons below writes
                    // the smaller gap both to it and to gameState.adjustments[0]; scores 2,6
                    // against 5,5 give 1.
                    starter.mode.completeScore = 0;
                    int dif3 = starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0] - starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0];
                    int diff4 = starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1] - starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1];
                    if (Math.abs(dif3) == Math.abs(diff4)) {
                        starter.mode.completeScore = Math.abs(dif3);
                        starter.mode.gameState.adjustments[0] = starter.mode.completeScore;
                    }
                    if (Math.abs(dif3) > Math.abs(diff4)) {
                        starter.mode.completeScore = Math.abs(diff4);
                        starter.mode.gameState.adjustments[0] = starter.mode.completeScore;
                    }
                    if (Math.abs(dif3) < Math.abs(diff4)) {
                        starter.mode.completeScore = Math.abs(dif3);
                        starter.mode.gameState.adjustments[0] = starter.mode.completeScore;
                    }

                    System.out.println(new StringBuilder().append("need to comp1111111111lete score------ .22.. ").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][0]).append("....").append(starter.mode.gameState.cardGrid[starter.mode.roundNumber - 1][1]).append("....").append(starter.mode.gameState.countGrid[starter.mode.roundNumber - 1][1]).append(".....////////////////......").append(starter.mode.completeScore).toString());
                }
                // Reached on every mismatch, even when both columns are over or both under their
                // targets, as with 6,6 against 5,5, where neither pendingThrows nor completeScore
                // changes.
                PlayingMode78.clearSelection(starter.mode);
                // The Handler is created here on the UI thread, so ScoreCheckPoster runs on the
                // main looper after 1000 ms.
                new Handler().postDelayed(new ScoreCheckPoster(this), 1000);
            }
        } catch (Exception e) {
            // Catches any exception, including an index outside the grids, so the check ends with
            // a printed message instead of propagating.
            System.out.println("errorororor " + e);
        }
    }
}
