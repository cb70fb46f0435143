/*
 * Exposes its Bundle field through getBundle as an ApiOptionsAll implementation.
 */
package app.drive;

import android.os.Bundle;

public class BundleHolder implements ApiOptionsAll {
	private Bundle bundle;

	public Bundle getBundle() {
		return this.bundle;
	}
}
