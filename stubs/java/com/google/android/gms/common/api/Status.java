package com.google.android.gms.common.api;

import android.app.PendingIntent;

import app.drive.Result;

/**
 * Stand-in for the Play services call status: a status code (0 = success, 8 = internal error,
 * 15 = timeout), a message and an optional resolution intent. It is its own Result.
 */
public final class Status implements Result {
    /** Internal error, given to calls that cannot run now. */
    public static final Status zzagE = new Status(8);
    /** Timeout, given to calls whose wait ran out. */
    public static final Status zzagF = new Status(15);

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
