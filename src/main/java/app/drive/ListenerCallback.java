package app.drive;

/**
 * A notification to hand to a listener of type L. releaseData frees what the notification holds
 * once it is no longer needed.
 */
public interface ListenerCallback<L> {
    void notifyListener(L listener);

    void releaseData();
}
