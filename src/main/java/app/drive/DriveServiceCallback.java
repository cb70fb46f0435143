package app.drive;

/**
 * Callback of the file service. Declares no members, so implementing it imposes no methods.
 */
public interface DriveServiceCallback {

}
