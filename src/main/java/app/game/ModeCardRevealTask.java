/*
 * Plays the card at position in the player's hand onto the center card. The trump or default image
 * at index is chosen by whether text contains chosenOption. The card is then recorded as a winning
 * card, put into dealtCards slot 1, and its hand slot is given the empty placeholder. Debug output
 * is printed before and after.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

import java.io.PrintStream;

import app.util.DebugLog;

public class ModeCardRevealTask implements Runnable {
    public final int index;
    public final int position;
    public final PlayingMode78 mode;

    public final String text;

    /**
     * i selects the image from the tables, while i2 is the position in playerHand.
     */
    public ModeCardRevealTask(PlayingMode78 mode, String string, int i, int i2) {
        this.mode = mode;
        this.text = string;
        this.index = i;
        this.position = i2;
    }

    @Override
    public void run() {
        if (text.contains(String.valueOf(mode.chosenOption))) {
            mode.centerCard.setImageResource(mode.gameState.hukumCardImages[index]);
        } else {
            mode.centerCard.setImageResource(mode.gameState.defaultCardImages[index]);
        }
        // Both reads must come before the placeholder set below, which overwrites this hand entry.
        mode.gameState.winningCards.add(mode.gameState.playerHand.get(position));
        mode.gameState.dealtCards.set(1, mode.gameState.playerHand.get(position));
        System.out.println(DebugLog.builder("////// errorororor ..").append(mode.gameState.playerHand.get(position)).append(".....").append(position).append("...").toString());
        // the played card's slot is replaced by the empty placeholder
        mode.gameState.playerHand.set(position, "N-50-0");
        PrintStream printStream = System.out;
        DebugLog.appendAndPrint(DebugLog.builder("////// card is gone or not  .. 000     ").append(mode.gameState.playerHand).append("..............."), position, printStream);
    }
}
