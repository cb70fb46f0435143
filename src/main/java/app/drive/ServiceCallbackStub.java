package app.drive;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback binder handed to the Play services broker with a service request; the broker
 * answers through it.
 */
public abstract class ServiceCallbackStub extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    protected ServiceCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The answer to a service request: a status code (0 = granted), the API's service binder when
     * granted, and extras (a failure's resolution under "pendingIntent").
     */
    public abstract void onPostInitComplete(int status, IBinder binder, Bundle bundle);

    public abstract void onAccountValidationComplete(int status, Bundle bundle);
}
