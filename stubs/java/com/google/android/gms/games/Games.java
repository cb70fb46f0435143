/*
 * Builds the games API, whose client binds the games service, and runs leaderboard calls through a
 * connected GoogleApiClient.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.GamesService;

import app.drive.AbstractClientBuilder;
import app.drive.Api;
import app.drive.ApiCall;
import app.drive.ClientKey;
import app.drive.ClientSettings;
import app.drive.ConnectionCallbacks;
import app.drive.GmsClient;
import app.drive.GoogleApiClient;
import app.drive.NoOptions;
import app.drive.OnConnectionFailedListener;

/**
 * Stand-in for the games API: API, whose client binds the games service of the Play services app,
 * and the leaderboard calls, made through a connected GoogleApiClient.
 */
public final class Games {
    static final ClientKey<GamesClient> CLIENT_KEY = new ClientKey<>();

    /**
     * API carries NoOptions here, unlike Play services' Games.API, whose options type is
     * Games.GamesOptions.
     */
    public static final Api<NoOptions> API = new Api<>("Games.API", new AbstractClientBuilder<GamesClient, NoOptions>() {
        @Override
        public GamesClient createClient(Context context, Looper looper, ClientSettings clientSettings, NoOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            return new GamesClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }
    }, CLIENT_KEY);

    private Games() {
    }

    public static final class Leaderboards {
        private Leaderboards() {
        }

        /** Sends the score to the games service; the client must be connected. */
        public static void submitScore(GoogleApiClient apiClient, final String leaderboardId, final long score) {
            apiClient.execute(new ApiCall<Status, GamesClient>(CLIENT_KEY, apiClient) {
                @Override
                protected void execute(GamesClient client) throws RemoteException {
                    client.service().submitScore(leaderboardId, score);
                    setResult(new Status(0));
                }

                @Override
                protected Status createFailedResult(Status status) {
                    return status;
                }
            });
        }

        public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
            try {
                return apiClient.getClient(CLIENT_KEY).service().getLeaderboardIntent(leaderboardId);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
            try {
                return apiClient.getClient(CLIENT_KEY).service().getAllLeaderboardsIntent();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class GamesClient extends GmsClient<GamesService> {
        GamesClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            super(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
        }

        GamesService service() throws RemoteException {
            return getService();
        }

        @Override
        protected String getStartServiceAction() {
            return GamesService.START_ACTION;
        }

        @Override
        protected String getServiceDescriptor() {
            return GamesService.DESCRIPTOR;
        }

        @Override
        protected GamesService createServiceInterface(IBinder binder) {
            // queryLocalInterface gives null for a binder from another process, so only an
            // in-process service works here, unlike Play services, which wraps a remote binder in
            // a proxy.
            return (GamesService) binder.queryLocalInterface(GamesService.DESCRIPTOR);
        }
    }
}
