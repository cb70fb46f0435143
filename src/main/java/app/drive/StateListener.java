/*
 * Listener pair for start and stop notifications; neither method takes arguments.
 */
package app.drive;

public interface StateListener {
    void onStart();

    void onStop();
}
