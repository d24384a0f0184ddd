/*
 * Robolectric tests drive MainActivity against a StubServer started through TestServer. They check
 * the periodic device heartbeat and the update flow: the version dialog, the download, the install
 * intent, and an enforced update that closes the app when cancelled. setUp grants camera and audio
 * permission and starts the server before any activity is built. tearDown clears every RxJava hook
 * and stops the server, so each test starts with default schedulers and a fresh server. Waits go
 * through TestServer.waitUntil, which keeps idling the main looper while the app's background
 * network calls complete.
 */
package com.draromex.education;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.draromex.education.activity.main.MainActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zhicheng.lofi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import device.DeviceUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityServerTest {

    /**
     * The Robolectric application; its shadow records the services the app starts and holds the
     * granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Granted before MainActivity is set up, so the activity finds both permissions already
        // held at creation.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Undoes the computation-scheduler hook installed by the heartbeat test; without this,
        // later tests would keep running timers on a TestScheduler nobody advances.
        RxJavaPlugins.reset();
        TestServer.stop();
    }

    @Test
    public void heartbeatReportsTheDeviceEveryMinute() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The handler is installed before the activity is built, so the heartbeat timer it creates
        // runs on this virtual clock. The timer fires only when the clock is advanced, which is
        // why the device list is still empty just after setup.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The expected report joins device id, brand, model and SDK level with '|', and the server
        // must list it verbatim among its devices.
        String heartbeat = DeviceUtil.getDeviceId() + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT;
        assertTrue(server.getDevices().isEmpty());

        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        // Advancing by one minute fires the timer, but the request itself travels over the real
        // network, so the test polls rather than asserting at once.
        TestServer.waitUntil(() -> server.getDevices().contains(heartbeat));
    }

    @Test
    public void newerVersionOpensTheDialogAndDownloadsTheUpdate() throws Exception {
        // createTempFile adds random digits after the prefix and then ".apk"; the downloaded copy
        // is expected in the cache dir under exactly this generated file name.
        Path apk = Files.createTempFile("lofi-1.12", ".apk");
        Files.write(apk, new byte[]{1, 2, 3, 4, 5});
        // Offers version 1.12, not enforced (false), with notes "修复问题", and serves this five-byte
        // file as the package.
        server.offerVersion("1.12", false, "修复问题", apk);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        VersionDialog dialog = (VersionDialog) ShadowDialog.getLatestDialog();
        // The message puts version, enforcement type (false shows as "非强制") and notes on three
        // lines, in that order.
        assertEquals("新版本：1.12\n类型：非强制\n更新内容：修复问题", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();

        // Clicking update asks FileDownloader to start its service, and Robolectric only records
        // that request. The test therefore builds the service from the recorded intent and
        // delivers a start command so the download actually runs.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        // The installer intent is started only after the download finishes, so the test waits for
        // it before reading it.
        TestServer.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The bytes the server served must equal the file written to the app cache dir.
        assertArrayEquals(Files.readAllBytes(apk), Files.readAllBytes(new File(app.getCacheDir(), apk.getFileName().toString()).toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingAnEnforcedUpdateClosesTheApp() throws Exception {
        // Enforced is true and the notes are empty; the package file is never downloaded because
        // the dialog is cancelled.
        server.offerVersion("2.0", true, "", Files.createTempFile("lofi-2.0", ".apk"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
