package wheel.support.adapters;

/**
 * The type of a wheel's adapter.
 */
public interface WheelViewAdapter {
}
