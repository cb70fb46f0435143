package app.drive;

/**
 * Waits on a connection of the sign-in client; cancelled when that attempt ends.
 */
public interface SignInConnectionListener {
    void cancel();
}
