/*
 * Marker for options that addApiWithOptions requires to be non-null.
 */
package app.drive;

public interface ApiOptionsRequired extends ApiOptions {
}
