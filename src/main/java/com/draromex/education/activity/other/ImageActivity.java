/*
 * Shows one image full screen in a zoomable view. start stores the address in the "url" extra, and
 * onCreate reads it back, loads it with Glide and then requests an interstitial ad.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.draromex.education.databinding.ImageActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.zhicheng.lofi.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import ad.AdManager;

/**
 * 大图界面
 */
public class ImageActivity extends BaseActivity {

    private ImageActivityBinding binding;

    /**
     * The "url" key written here is the only input onCreate reads, so any change to it must be
     * made in both places.
     */
    public static void start(@NonNull Context context, @NonNull String uri) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", uri);
        context.startActivity(intent);
    }

    private void showAd() {
        AdManager.getInstance().showInterstitial(this, 1, new AdManager.AdListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The display type is set before the load, so the image is scaled to fit the screen as
        // soon as it arrives.
        binding.ivt.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        String url = getIntent().getStringExtra("url");
        // Glide ties the request to this activity's lifecycle. The placeholder shows while the
        // image loads, and the error image replaces it if the load fails.
        Glide.with(this)
            .load(url)
            .placeholder(R.mipmap.all_image_place)
            .error(R.mipmap.all_image_error)
            .into(binding.ivt);

        // The ad is requested only after the layout and the image load are set up.
        showAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
