/*
 * Empty class that implements Callback and adds no members.
 */
package app.drive;

public class DriveCallbackStub implements Callback {
}
