/*
 * Root marker type for per-API options; it has no members.
 */
package app.drive;

public interface ApiOptions {
}
