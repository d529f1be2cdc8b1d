package app.game;

/**
 * The screen that takes the slot machine's "Buy Now" (too few chips). The dashboard implements it
 * and sets itself as app.slots.AppState's activeScreen before it starts the slot machine.
 */
public interface GameController {
    void onConfirm();
}
