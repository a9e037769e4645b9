/*
 * Callback interface with a single no-argument notification, onReady.
 */
package app.rewarded;

public interface Listener {
    void onReady();
}
