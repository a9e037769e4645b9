package navigation;

/**
 * Told when the calendar must be drawn again (after the day offset changed).
 */
public interface NavigationCallback {
    /**
     * It takes no arguments, so the implementer redraws from its own state.
     */
    void showCalendar();
}
