/*
 * Settings screen that sends taps to the watermark, time, feedback-list, contract and about
 * screens. Two switches write straight through to the Jingxiang and Zhen values in Preferences. A
 * banner ad is loaded into layoutBanner on create, and the ad object handed back by AdManager is
 * kept only so onDestroy can release it.
 */
package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.draromex.education.activity.other.TimeActivity;
import com.draromex.education.activity.other.WatermarkActivity;
import com.draromex.education.databinding.SettingActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import app.media.Preferences;

import ad.AdManager;

import util.DateUtils;

public class SettingActivity extends BaseActivity {

    private SettingActivityBinding binding;

    private TTNativeExpressAd bannerAd;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        binding.tvWatermark.setOnClickListener(this::onWatermarkClicked);
        binding.tvTime.setOnClickListener(this::onTimeClicked);

        // Each switch gets its stored value before its listener is attached, so this initial
        // setChecked does not write the same value back to Preferences.
        binding.swJingxiang.setChecked(Preferences.getJingxiang());
        binding.swJingxiang.setOnCheckedChangeListener(SettingActivity::onMirrorToggled);
        binding.tvFeedback.setOnClickListener(this::onFeedbackClicked);
        binding.tvContract.setOnClickListener(this::onContractClicked);
        binding.tvAbout.setOnClickListener(this::onAboutClicked);

        binding.swZhen.setChecked(Preferences.getZhen());
        binding.swZhen.setOnCheckedChangeListener(SettingActivity::onVibrateToggled);

        loadBanner();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onWatermarkClicked(View view) {
        WatermarkActivity.start(this);
    }

    private void onTimeClicked(View view) {
        TimeActivity.start(this);
    }

    /**
     * Static because it uses no activity state; the new checked value is saved as soon as the
     * switch changes.
     */
    private static void onMirrorToggled(CompoundButton compoundButton, boolean checked) {
        Preferences.setJingxiang(checked);
    }

    private void onFeedbackClicked(View view) {
        MyFeedbackListActivity.start(this);
    }

    private void onContractClicked(View view) {
        MyContractActivity.start(this);
    }

    private void onAboutClicked(View view) {
        MyAboutActivity.start(this);
    }

    private static void onVibrateToggled(CompoundButton compoundButton, boolean checked) {
        Preferences.setZhen(checked);
    }
    
    /**
     * The slot id is the class's simple name plus "-banner". The ad spans the screen minus 17dp on
     * each side and keeps a 300:45 ratio. On a 1080px screen at 3x density, 17dp is 51px, so the
     * width is 978px and the height is 978/300*45 = 146.7, cut to 146.
     */
    private void loadBanner() {
        String slotId = SettingActivity.class.getSimpleName() + "-banner";
        int screenWidth = DateUtils.getScreenWidth(this);
        int adWidth = screenWidth - DateUtils.dpToPx(this, 17.0F) * 2;
        AdManager.getInstance().loadBanner(this, binding.layoutBanner, adWidth, (int) (adWidth / 300f * 45), slotId, ad -> bannerAd = ad);
    }

    @Override
    protected void onDestroy() {
        // bannerAd is set only when AdManager's callback fires, so it is still null here if no ad
        // was delivered.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
