package app.drive;

/**
 * Marker for options that may be omitted. addApi2 passes null for these.
 */
public interface ApiOptionsOptional extends ApiOptions {
}
