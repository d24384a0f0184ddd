/*
 * Tests follow SplashActivity at startup: the agreement dialog, registering with the server, and
 * moving on to MainActivity. Startup must still reach MainActivity when the server is down, and
 * must wait while there is no network, resuming once a connectivity broadcast arrives. Success is
 * read from the app's stored state: AppConfig.appId set from the server's reply and the agreement
 * flag in Preferences. setUp clears appId, which is static and can therefore outlive a test. Each
 * test starts the server only if it needs one.
 */
package com.draromex.education;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.MainActivity;
import com.zhicheng.lofi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.media.Preferences;
import config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Cleared so a value left by an earlier test cannot satisfy the appId assertions or hide a
        // failed registration.
        AppConfig.appId = null;
    }

    @After
    public void tearDown() {
        // Safe to call when the test never started a server, because TestServer.stop does nothing
        // when no server is held.
        TestServer.stop();
    }

    /**
     * Uses peek rather than get, so the launch intent stays queued while waitUntil polls this
     * check repeatedly.
     */
    private static boolean startedMain(SplashActivity splash) {
        Intent next = shadowOf(splash).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void agreeingReportsTheDeviceAndOpensMain() throws Exception {
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no agreement stored yet, the splash shows the agreement dialog; accepting it starts
        // registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        TestServer.waitUntil(() -> startedMain(splash));
        // The server's reply sets appId, which this test expects to be "1".
        assertEquals("1", AppConfig.appId);
        assertEquals(true, Preferences.getAgree());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withTheServerDownStartupStillOpensMain() throws Exception {
        // With agreement already stored, no dialog appears; with no server started, registration
        // fails, yet MainActivity still opens and appId stays null.
        Preferences.setAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TestServer.waitUntil(() -> startedMain(splash));
        assertNull(AppConfig.appId);
    }

    @Test
    public void withoutNetworkInitWaitsForTheNetwork() throws Exception {
        TestServer.start();
        Preferences.setAgree(true);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash show the "network unavailable" toast and hold off
        // on init.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("网络不可用，请先连接网络！", ShadowToast.getTextOfLatestToast());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's network info alone notifies nobody. The broadcast is what lets the
        // splash resume init, register, and open MainActivity.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestServer.waitUntil(() -> startedMain(splash));
        assertEquals("1", AppConfig.appId);
    }
}
