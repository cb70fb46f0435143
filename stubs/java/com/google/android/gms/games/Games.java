package com.google.android.gms.games;

import android.content.Intent;

/** TEMP placeholder (stand-in for the games service) until the real stand-in lands: only the members GameCohesionSDK calls. */
public final class Games {
	public static final class Leaderboards {
		public static void submitScore(Object apiClient, String leaderboardId, long score) {
		}

		public static Intent getAllLeaderboardsIntent(Object apiClient) {
			return new Intent();
		}

		public static Intent getLeaderboardIntent(Object apiClient, String leaderboardId) {
			return new Intent();
		}
	}
}
