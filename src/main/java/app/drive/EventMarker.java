/*
 * Declares no members, so types implement it only as a marker.
 */
package app.drive;

public interface EventMarker {

}
