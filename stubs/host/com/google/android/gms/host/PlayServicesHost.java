package com.google.android.gms.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.drive.ApiAvailability;
import app.drive.BinderInterfaceFactory;
import app.drive.ServiceConnectionManager;
import app.drive.ServiceCallbackStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Play services app under Robolectric: the package com.google.android.gms in the
 * package manager, and its broker, which our client gets when it binds an API's start intent and
 * which hands out that API's service. It grants every request unless told to fail with a code (and
 * a resolution).
 */
public final class PlayServicesHost {
    public static final String PACKAGE = "com.google.android.gms";

    private static final Map<String, IBinder> services = new ConcurrentHashMap<>();
    private static final Broker broker = new Broker();
    private static volatile int failureCode;
    private static volatile Bundle failureResolution;
    private static volatile int refusals;

    private PlayServicesHost() {
    }

    /** Installs the app, with no services and granting requests. */
    public static void install() {
        Application application = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = ApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        shadowOf(application.getPackageManager()).installPackage(info);
        services.clear();
        failureCode = 0;
        failureResolution = null;
        refusals = 0;
        // Each test is a new app process: our client's process-wide binding manager starts anew,
        // bound to this test's application.
        ReflectionHelpers.setStaticField(ServiceConnectionManager.class, "instance", null);
    }

    /** Serves an API: binding its start action gives the broker, which hands out the service. */
    public static void addService(String startAction, IBinder service) {
        services.put(startAction, service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(startAction).setPackage(PACKAGE), new ComponentName(PACKAGE, startAction), broker);
    }

    /** From now on every service request fails with this code; 0 grants them again. */
    public static void failWith(int code) {
        failWith(code, null);
    }

    /** As failWith(code), each failure carrying this resolution bundle. */
    public static void failWith(int code, Bundle resolution) {
        failureCode = code;
        failureResolution = resolution;
    }

    /** How many service requests were refused. */
    public static int getRefusals() {
        return refusals;
    }

    private static final class Broker extends Binder implements BinderInterfaceFactory.ServiceBroker {
        Broker() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void getService(ServiceCallbackStub callbacks, String serviceAction, String packageName, String[] scopes, Bundle extras) {
            IBinder service = services.get(serviceAction);
            int code = failureCode != 0 ? failureCode : service == null ? 1 : 0;
            if (code != 0) {
                refusals++;
            }
            callbacks.onPostInitComplete(code, code == 0 ? service : null, failureResolution);
        }
    }

    /** The sample API service: echoes what it is sent. */
    public interface SampleService extends IInterface {
        String DESCRIPTOR = "com.google.android.gms.host.ISampleService";

        String echo(String text);
    }

    public static final class SampleServiceBinder extends Binder implements SampleService {
        public SampleServiceBinder() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public String echo(String text) {
            return text;
        }
    }
}
