package app.drive;

/**
 * Told when a call's result id is no longer needed.
 */
interface ResultReleaseListener {
    void release(Integer resultId);
}
