/*
 * Empty base type that PendingResult.then returns.
 */
package app.drive;

public abstract class TransformedResult<R extends Result> {
}
