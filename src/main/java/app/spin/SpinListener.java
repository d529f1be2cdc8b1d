package app.spin;

/** What the spin wheel reports to: the chips won on a spin. */
public interface SpinListener {
    void onAddCoins(int coins);
}
