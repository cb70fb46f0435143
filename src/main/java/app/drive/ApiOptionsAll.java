/*
 * Marker that combines the required and optional options contracts.
 */
package app.drive;

public interface ApiOptionsAll extends ApiOptionsRequired, ApiOptionsOptional{
}
