/*
 * Robolectric tests of the about, contact and info screens: the about screen's version label and
 * the activity each row starts, a version check that first gives the up-to-date toast and then,
 * with a newer version offered, a VersionDialog, the contact screen's copy button filling the
 * clipboard and showing a toast, and the info screen's image.
 */
package com.draromex.education;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.draromex.education.activity.MyAboutActivity;
import com.draromex.education.activity.MyContactActivity;
import com.draromex.education.activity.MyContractActivity;
import com.draromex.education.activity.MyFeedbackListActivity;
import com.draromex.education.activity.other.InfoActivity;
import com.draromex.utillib.dialog.VersionDialog;
import com.zhicheng.lofi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @After
    public void tearDown() {
        // Runs after each test, including the ones that never start the server.
        TestServer.stop();
    }

    private static String next(MyAboutActivity about, int row) {
        about.findViewById(row).performClick();
        // getNextStartedActivity consumes the recorded start, so each call sees the start caused
        // by its own click.
        return shadowOf(about).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aboutShowsTheVersionAndItsRowsLeadOn() throws Exception {
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class).setup().get();
        assertEquals("版本 1.11", about.<TextView>findViewById(R.id.tv_version).getText().toString());
        assertEquals(MyContactActivity.class.getName(), next(about, R.id.tv_contact));
        assertEquals(MyContractActivity.class.getName(), next(about, R.id.tv_agreement));
        assertEquals(MyFeedbackListActivity.class.getName(), next(about, R.id.tv_feedback));

        // Started with no version offered, so the check must report the app as current.
        TestServer.start();
        about.findViewById(R.id.tv_check_version).performClick();
        TestServer.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The server is started again with a newer version and an empty temp APK offered; the
        // second check must end in a VersionDialog.
        TestServer.start().offerVersion("1.12", false, "", Files.createTempFile("lofi", ".apk"));
        about.findViewById(R.id.tv_check_version).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    @Test
    public void copyPutsTheWeixinIdOnTheClipboard() {
        MyContactActivity contact = Robolectric.buildActivity(MyContactActivity.class).setup().get();
        contact.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the first item of the primary clip.
        assertEquals("lofi_camera", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoOpensWithItsImage() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // A non-null drawable shows the image is set once setup has finished.
        assertNotNull(info.<android.widget.ImageView>findViewById(R.id.iv_info).getDrawable());
    }
}
