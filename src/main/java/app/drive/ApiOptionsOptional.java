package app.drive;

/**
 * Marker for options that may be omitted. addApi passes null for these.
 */
public interface ApiOptionsOptional extends ApiOptions {
}
