/*
 * Callback with one path for a result and one for a failure Status.
 */
package app.drive;

import com.google.android.gms.common.api.Status;

public interface ResultOrFailureCallback<R> {
	public void onResult(R result);
	public void onFailure(Status status);
}
