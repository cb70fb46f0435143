/*
 * Object that holds resources it gives up when release is called.
 */
package app.drive;

public interface Releasable {
    void release();
}
