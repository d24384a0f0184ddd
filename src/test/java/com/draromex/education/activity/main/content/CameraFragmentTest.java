/*
 * Tests drive the camera screen inside MainActivity. They cover the adjust panel, zoom buttons
 * that repeat while held, the flash, timer, lens and photo/video toggles, the shutter countdown,
 * and vibration. They also check that a captured frame and finished recordings are saved through
 * the MediaStoreStandIn provider. setUp installs a TestScheduler as RxJava's computation scheduler
 * and registers the provider under MediaStore's authority. It then grants the permissions and
 * builds the activity. Because of the TestScheduler, timers advance only through tick, and each
 * tick also idles the main looper so posted UI work runs. NATIVE graphics mode gives bitmaps real
 * pixels, which the capture test inspects.
 */
package com.draromex.education.activity.main.content;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.video.RecordEvents;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.education.TestServer;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.gl.MyGLCameraView;
import com.zhicheng.lofi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.media.Preferences;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import media.MediaStoreStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The virtual clock for the RxJava timers used by the countdown and zoom repeat; only tick
     * moves it.
     */
    private final TestScheduler clock = new TestScheduler();
    private MainActivity main;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the fragment's timers are created on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Registering the provider under MediaStore's authority makes the app's media inserts and
        // the test's queries reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
    }

    private void touch(int id, int action) {
        // Sends one event straight to the view, pressed at (1, 1) with down time 0 and the current
        // uptime, bypassing any parent.
        main.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /**
     * Finds the first fragment in main and then its child hosted in layout_frame_content. The cast
     * fails if that container holds anything else, so tests that navigate away keep their own
     * reference.
     */
    private CameraFragment camera() {
        return (CameraFragment) main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.layout_frame_content);
    }

    /**
     * Advancing virtual time fires due timers. Idling the main looper then runs the UI updates
     * they posted back to the main thread.
     */
    private void tick(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void adjustPanelStoresAndAppliesTheValue() throws Exception {
        tap(R.id.iv_menu);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_adjust).getVisibility());
        RecyclerView list = main.findViewById(R.id.rv_adjust);
        // The list binds its items after layout, so the test waits until the item at position 1
        // exists.
        TestServer.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SeekBar seekBar = main.findViewById(R.id.sb_adjust);
        // The second adjust item starts at progress 50 on a fresh install.
        assertEquals(50, seekBar.getProgress());

        // Calls the listener directly with fromUser true. Progress 80 is stored as 0.6, applied to
        // the camera view's temperature, and shown as "80%".
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 80, true);
        assertEquals(0.6f, Preferences.getSewen(), 0.001f);
        assertEquals(0.6f, main.<MyGLCameraView>findViewById(R.id.camera_view).temperature, 0.001f);
        assertEquals("80%", main.<TextView>findViewById(R.id.tv_adjust).getText().toString());
        tap(R.id.tv_close);
        assertEquals(View.GONE, main.findViewById(R.id.layout_adjust).getVisibility());
    }

    @Test
    public void zoomStepsOnTapAndRepeatsWhileHeldWithinRange() throws Exception {
        Preferences.setZhen(false);
        touch(R.id.iv_zoom_w, MotionEvent.ACTION_DOWN);
        touch(R.id.iv_zoom_w, MotionEvent.ACTION_UP);
        // Zooming out from 0 leaves the value at 0, the lower bound.
        assertEquals(0f, Preferences.getShijiao(), 0f);
        touch(R.id.iv_zoom_t, MotionEvent.ACTION_DOWN);
        tick(400);
        Thread.sleep(150);
        touch(R.id.iv_zoom_t, MotionEvent.ACTION_UP);
        // A 400 ms press gives one 0.1 step on press and no repeat.
        assertEquals(0.1f, Preferences.getShijiao(), 0.001f);

        touch(R.id.iv_zoom_t, MotionEvent.ACTION_DOWN);
        tick(700);
        tick(600);
        Thread.sleep(150);
        touch(R.id.iv_zoom_t, MotionEvent.ACTION_UP);
        // A hold of 1300 ms of virtual time moves the value from 0.1 to 0.4, three steps.
        assertEquals(0.4f, Preferences.getShijiao(), 0.001f);
        tick(900);
        // After release, 900 more ms change nothing, so ACTION_UP stops the repeat.
        assertEquals(0.4f, Preferences.getShijiao(), 0.001f);
        touch(R.id.iv_zoom_w, MotionEvent.ACTION_DOWN);
        tick(400);
        Thread.sleep(150);
        touch(R.id.iv_zoom_w, MotionEvent.ACTION_UP);
        // A short press on iv_zoom_w takes one 0.1 step back down.
        assertEquals(0.3f, Preferences.getShijiao(), 0.001f);
    }

    @Test
    public void flashTimerLensAndModeAreStoredAndShown() throws Exception {
        tap(R.id.iv_flash);
        // One tap turns the flash on (1) and updates its label.
        assertEquals(1, Preferences.getFlash());
        assertEquals("闪光灯：开", main.<TextView>findViewById(R.id.tv_flash).getText().toString());
        tap(R.id.iv_daoshu);
        // One tap sets a 3-second countdown and announces it in a toast.
        assertEquals(3, Preferences.getDaoshu());
        assertEquals("倒计时：3秒", ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_front);
        assertTrue(Preferences.getFront());

        ImageView shutter = main.findViewById(R.id.iv_start);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_image_mode).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_video_mode).getVisibility());
        // The shutter drawable's resource id shows the current mode; iv_top toggles to video and
        // back.
        assertEquals(R.mipmap.kezi1_start_image, shadowOf(shutter.getDrawable()).getCreatedFromResId());
        tap(R.id.iv_top);
        assertEquals(View.GONE, main.findViewById(R.id.iv_image_mode).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_video_mode).getVisibility());
        assertEquals(R.mipmap.kezi1_start_video, shadowOf(shutter.getDrawable()).getCreatedFromResId());
        tap(R.id.iv_top);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_image_mode).getVisibility());
    }

    @Test
    public void shutterCountsDownFirst() throws Exception {
        Preferences.setDaoshu(3);
        tap(R.id.iv_start);
        TextView count = main.findViewById(R.id.tv_daoshu);
        // The countdown starts showing 3 without any tick.
        assertEquals("3", count.getText().toString());
        tick(1000);
        assertEquals("2", count.getText().toString());
        tick(2000);
        assertEquals(View.GONE, count.getVisibility());
        // After 3 s the count view hides and the shutter fires. Robolectric provides no camera, so
        // the app shows its "camera unavailable" toast.
        assertEquals("相机不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibratesOnlyWhenTheSettingIsOn() {
        tap(R.id.iv_flash);
        // Vibration is on by default, so a flash tap vibrates; ShadowVibrator.reset clears that
        // state before the setting is turned off.
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
        ShadowVibrator.reset();
        Preferences.setZhen(false);
        tap(R.id.iv_flash);
        assertFalse(shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void capturedFrameIsMirroredWatermarkedAndSaved() throws Exception {
        // Drops the TestScheduler so saving runs on real background threads; waitUntil polls for
        // the toast.
        RxJavaPlugins.reset();
        Preferences.setWatermarkIndex(2);
        Preferences.setFront(true);
        // Front lens with mirroring on means the saved image should be flipped horizontally.
        Preferences.setJingxiang(true);
        Bitmap frame = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        // Paints a white block at x 0–39, y 0–99 on the black 240×160 frame; after the flip it
        // should lie at x 200–239.
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 100; y++) {
                frame.setPixel(x, y, Color.WHITE);
            }
        }
        camera().onPhotoCaptured(frame);
        TestServer.waitUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        Bitmap saved;
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Saved photos get a display name starting "CM1_", and the image file is decoded from
            // the DATA path the provider recorded.
            assertTrue(row.getString(row.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)).startsWith("CM1_"));
            saved = BitmapFactory.decodeFile(row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
        }
        assertEquals(240, saved.getWidth());
        // Pixel (230, 50) is white after mirroring, while (10, 50) is dark, so the block really
        // moved.
        assertTrue(Color.red(saved.getPixel(230, 50)) > 200);
        assertTrue(Color.red(saved.getPixel(10, 50)) < 40);
        // Counts reddish pixels (red above 150, blue below 120) in the bottom-right area x
        // 120–239, y 120–159. The frame is black there, so any such pixel comes from watermark 2.
        int stamped = 0;
        for (int x = 120; x < 240; x++) {
            for (int y = 120; y < 160; y++) {
                stamped += Color.red(saved.getPixel(x, y)) > 150 && Color.blue(saved.getPixel(x, y)) < 120 ? 1 : 0;
            }
        }
        assertTrue(stamped > 10);
    }

    @Test
    public void finishedRecordingIsSavedAlsoAfterLeavingTheCamera() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Collects RxJava errors that no subscriber received; asserting the list empty at the end
        // turns a failed save after leaving the camera into a test failure.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The IO scheduler becomes trampoline, so saving runs inside onRecordEvent on the test
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CameraFragment camera = camera();
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        // Feeds a finished-recording event directly; tick(0) runs the UI work posted afterwards,
        // such as the toast and hiding tv_video.
        camera.onRecordEvent(RecordEvents.finished(clip), clip, app);
        tick(0);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.tv_video).getVisibility());

        // Opening the gallery removes the camera fragment; the kept reference must still save the
        // clip, using the app context passed in.
        tap(R.id.iv_gallary);
        tick(0);
        assertFalse(camera.isAdded());
        camera.onRecordEvent(RecordEvents.finished(clip), clip, app);
        tick(0);
        try (Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Both finished events produced a video row, including the one handled after the
            // fragment was removed.
            assertEquals(2, rows.getCount());
        }
        assertEquals(new ArrayList<>(), errors);
    }
}
