/*
 * Extends EventMarker without adding any members, giving only a narrower type.
 */
package app.drive;

public interface ChangeMarker extends EventMarker{

}
