package com.draromex.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.education.databinding.MyContractActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

/**
 * Shows the user agreement or the privacy policy, both shipped with the app.
 */
public class MyContractActivity extends BaseActivity {

    private MyContractActivityBinding binding;

    public static void start(Context context) {
        startAgreement(context);
    }

    /**
     * Opens the user agreement.
     */
    public static void startAgreement(Context context) {
        open(context, "用户协议", "file:///android_asset/agreement.html");
    }

    /**
     * Opens the privacy policy.
     */
    public static void startPrivacy(Context context) {
        open(context, "隐私政策", "file:///android_asset/privacy.html");
    }

    private static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, MyContractActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = MyContractActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        binding.tvTop.setText(getIntent().getStringExtra("title"));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
