package com.draromex.education.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.education.databinding.MyContactActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

/**
 * The contact details; copy puts the WeChat id on the clipboard.
 */
public class MyContactActivity extends BaseActivity {

    private MyContactActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyContactActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = MyContactActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.tvCopy.setOnClickListener(this::onCopyClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCopyClicked(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("weixin", binding.tvWeixin.getText()));
        showToast("微信号已复制");
    }
}
