/*
 * Empty class that implements DriveServiceCallback and adds no members.
 */
package app.drive;

public class EventCallbackStub implements DriveServiceCallback {
}
