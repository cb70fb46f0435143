package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

import app.drive.ResolvedAccount;

/**
 * Stand-in for the sign-in service's account resolution: its result, the resolved account and
 * whether to save it and to grant offline access. Only the members our client calls.
 */
public final class ResolveAccountResponse {
    private final ConnectionResult result;
    private final ResolvedAccount account;
    private final boolean saveDefaultAccount;
    private final boolean offlineAccess;

    public ResolveAccountResponse(ConnectionResult result, ResolvedAccount account, boolean saveDefaultAccount, boolean offlineAccess) {
        this.result = result;
        this.account = account;
        this.saveDefaultAccount = saveDefaultAccount;
        this.offlineAccess = offlineAccess;
    }

    /** The resolved account. */
    public ResolvedAccount zzqX() {
        return account;
    }

    /** The result of the resolution. */
    public ConnectionResult zzqY() {
        return result;
    }

    /** Whether the account is to be saved as the default one. */
    public boolean zzqZ() {
        return saveDefaultAccount;
    }

    /** Whether offline access was granted. */
    public boolean zzra() {
        return offlineAccess;
    }
}
