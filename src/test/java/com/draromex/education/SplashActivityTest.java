package com.draromex.education;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.dialog.MyAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunShowsTheAgreementDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyAgreementDialog);
        assertTrue(dialog.isShowing());
    }
}
