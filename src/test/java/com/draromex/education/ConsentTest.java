/*
 * Tests the consent flow SplashActivity shows on first launch: an agreement dialog whose disagree
 * button leads to a second dialog, where disagreeing again finishes the activity with no agreement
 * stored and agreeing stores it so a later launch shows no dialog; the agreement text holds two
 * links that start the agreement and policy pages.
 */
package com.draromex.education;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.draromex.education.activity.MyContractActivity;
import com.draromex.education.activity.SplashActivity;
import com.draromex.education.dialog.MyAgreementDialog;
import com.draromex.education.dialog.MyOnDisagreeDialog;
import com.zhicheng.lofi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.media.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void disagreeingTwiceClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        // A first refusal does not close the app; it leads to a MyOnDisagreeDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyOnDisagreeDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Finishing must leave no agreement stored in Preferences.
        assertFalse(Preferences.getAgree());
    }

    @Test
    public void agreeingInTheSecondDialogIsStoredAndNotAskedAgain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(Preferences.getAgree());

        // Clearing the recorded dialogs lets the null check see only what the second launch shows,
        // while the stored agreement carries over from the first.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theLinksOpenTheAgreementAndThePolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MyAgreementDialog dialog = (MyAgreementDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans; the first is taken as the agreement link and the second as
        // the policy link.
        assertEquals(2, links.length);

        links[0].onClick(text);
        // Each intent is read right after its own click, since every call takes the next recorded
        // start.
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        links[1].onClick(text);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyContractActivity.class.getName(), agreement.getComponent().getClassName());
        // Only the agreement intent is opened as a page; the policy intent is checked by its title
        // and url extras alone.
        MyContractActivity page = Robolectric.buildActivity(MyContractActivity.class, agreement).setup().get();
        assertEquals("file:///android_asset/agreement.html", shadowOf(page.<android.webkit.WebView>findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("用户协议", page.<TextView>findViewById(R.id.tv_top).getText().toString());
        assertEquals("隐私政策", policy.getStringExtra("title"));
        assertEquals("file:///android_asset/privacy.html", policy.getStringExtra("url"));
    }
}
