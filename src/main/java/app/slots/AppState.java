package app.slots;

/**
 * What the dashboard hands the slot machine before starting it: listener, the chips bridge
 * (app.game.DashboardPrefsBridge), and activeScreen, which takes "Buy Now" (app.game.GameController).
 */
public class AppState {
    private static AppState instance;

    public Object listener;
    public Object activeScreen;

    public static AppState getInstance() {
        if (instance == null)
            instance = new AppState();
        return instance;
    }
}
