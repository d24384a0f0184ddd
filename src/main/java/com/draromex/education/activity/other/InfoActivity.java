/*
 * Shows a static information screen: it inflates its layout under a light status bar, and its
 * toolbar back arrow acts like the system back action; it reads and writes no stored state.
 */
package com.draromex.education.activity.other;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.draromex.education.databinding.InfoActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

public class InfoActivity extends BaseActivity {

    private InfoActivityBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLightStatusBar(true);

        binding = InfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        // Routes the toolbar arrow through onBackPressed, so it behaves the same as the device
        // back button.
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

}
