package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the binder interface of the Play billing service: the calls BillingHelper makes.
 * A service implements Stub; asInterface gives the service of an in-process binder (null for any
 * other binder, as this stand-in has no cross-process proxy).
 */
public interface BillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** A bundle with RESPONSE_CODE and, when it is 0, BUY_INTENT (a PendingIntent of the purchase screen). */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements BillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.BillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BillingService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof BillingService ? (BillingService) local : null;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
