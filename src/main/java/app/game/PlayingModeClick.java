/*
 * Sends each click to PlayingMode78.handleCardClick together with the clicked view.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

public class PlayingModeClick implements View.OnClickListener {
    public final PlayingMode78 mode;

    public PlayingModeClick(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        PlayingMode78.handleCardClick(this.mode, view);
    }
}
