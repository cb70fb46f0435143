package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/**
 * Stand-in for the sign-in service's answer: the sign-in result and, on success, the account
 * resolution. Only the members our client calls.
 */
public final class SignInResponse {
    private final ConnectionResult result;
    private final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult result, ResolveAccountResponse resolveAccountResponse) {
        this.result = result;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    /** The account resolution that came with a successful sign-in. */
    public ResolveAccountResponse zzFP() {
        return resolveAccountResponse;
    }

    /** The sign-in result. */
    public ConnectionResult zzqY() {
        return result;
    }
}
