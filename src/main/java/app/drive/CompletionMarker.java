/*
 * Adds nothing to EventMarker and only gives a narrower marker type.
 */
package app.drive;

public interface CompletionMarker extends EventMarker{

}
