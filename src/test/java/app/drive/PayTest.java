package app.drive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.PlayBillingStandIn;

import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.CohesionPlugin;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    public static class Host extends Activity {
        GooglePlayIapHelper iap;

        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            iap.onActivityResult2(requestCode, resultCode, data);
        }
    }

    List<String> calls = new ArrayList<>();
    PlayBillingStandIn billing;
    Host host;

    @Before
    public void setUp() {
        billing = PlayBillingStandIn.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    void start(String payKey) {
        CohesionPlugin plugin = (CohesionPlugin) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CohesionPlugin.class}, (p, m, args) -> {
                    calls.add(m.getName() + " " + args[0]);
                    return null;
                });
        host.iap = new GooglePlayIapHelper(host, plugin);
        host.iap.sendDeveloperInfo(payKey);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static KeyPair keys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        return g.generateKeyPair();
    }

    static String encoded(KeyPair k) {
        return Base64.encodeToString(k.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    @Test
    public void unpaidPurchaseEndsInError() throws Exception {
        start(encoded(keys()));
        host.iap.launchPurchaseFlow("coins100");
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("payResultError"));
    }

    @Test
    public void noNetworkFailsAtOnce() throws Exception {
        start(encoded(keys()));
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        host.iap.launchPurchaseFlow("coins100");
        assertEquals(List.of("payResultError Network Unreachable"), calls);
        assertNull(shadowOf(host).getLastIntentSenderRequest());
    }

    @Test
    public void paidPurchaseIsConsumedAndReported() throws Exception {
        KeyPair k = keys();
        billing.setPaid(k.getPrivate());
        start(encoded(k));
        host.iap.launchPurchaseFlow("coins100");
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(List.of("payResultSuccess coins100"), calls);
        assertEquals(List.of("coins100"), billing.consumed);
    }

    @Test
    public void badSignatureIsAnError() throws Exception {
        billing.setPaid(keys().getPrivate());
        start(encoded(keys()));
        host.iap.launchPurchaseFlow("coins100");
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("payResultError"));
        assertTrue(billing.consumed.isEmpty());
    }

    @Test
    public void resultForAnotherRequestCodeIsLeftAlone() throws Exception {
        KeyPair k = keys();
        billing.setPaid(k.getPrivate());
        start(encoded(k));
        host.iap.launchPurchaseFlow("coins100");
        assertFalse(host.iap.onActivityResult2(273, Activity.RESULT_CANCELED, new Intent()));
        assertTrue(calls.isEmpty());
        PlayBillingStandIn.finishPurchaseScreen(host);
        assertEquals(List.of("payResultSuccess coins100"), calls);
    }
}
