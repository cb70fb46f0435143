package com.google.android.gms.games.internal;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the games service interface of the Play services app: keeps leaderboard scores and
 * gives the intents of its leaderboard screens.
 */
public interface GamesService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";
    /** The action that binds the games service's broker. */
    String START_ACTION = "com.google.android.gms.games.service.START";
    /** The screens' actions and the extra that names the leaderboard. */
    String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
    String EXTRA_LEADERBOARD_ID = "leaderboardId";

    void submitScore(String leaderboardId, long score) throws RemoteException;

    Intent getLeaderboardIntent(String leaderboardId) throws RemoteException;

    Intent getAllLeaderboardsIntent() throws RemoteException;
}
