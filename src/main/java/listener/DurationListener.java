package listener;

/**
 * Told the time per photo that CustomDuration's ruler was released on, in seconds (2 to 15).
 */
public interface DurationListener {
    void onDurationChanged(int seconds);
}
