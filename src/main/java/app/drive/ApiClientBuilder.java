/*
 * Builds an ApiClientImpl from typed options: buildClient asks the subclass's createBundle to turn
 * the options into a Bundle, then passes that Bundle, the context, looper, client settings and
 * both connection callbacks to the new client. createClient is the untyped entry point inherited
 * from AbstractClientBuilder and only forwards to buildClient.
 */
package app.drive;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public abstract class ApiClientBuilder<O extends ApiOptions> extends AbstractClientBuilder {
	protected abstract Bundle createBundle(O options);

	public ApiClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
		Bundle bundle = this.createBundle(options);
		return new ApiClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener, bundle);
	}

	@Override
	public ApiClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
		// The cast to O is unchecked; at runtime only the erased bound ApiOptions is tested.
		return this.buildClient(context, looper, clientSettings, (O) options, connectionCallbacks, onConnectionFailedListener);
	}
}
