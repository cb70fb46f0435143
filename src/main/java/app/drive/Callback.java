/*
 * Declares no methods, so implementing it only adds this type.
 */
package app.drive;

public interface Callback {

}
