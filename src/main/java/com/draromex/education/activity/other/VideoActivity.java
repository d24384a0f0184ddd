/*
 * Plays one video from an address. start stores it in the "url" extra, and onCreate reads it back,
 * hands it to the VideoView, starts playback and then requests an interstitial ad.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.education.databinding.VideoActivityBinding;
import com.draromex.utillib.activity.BaseActivity;

import ad.AdManager;

/**
 * 播放视频界面
 */
public class VideoActivity extends BaseActivity {

    private VideoActivityBinding binding;

    /**
     * The "url" key written here must match the one onCreate reads. The caller's context launches
     * the screen.
     */
    public static void start(@NonNull Context context, @NonNull String uri) {
        Intent intent = new Intent(context, VideoActivity.class);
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

        setLightStatusBar(true);

        binding = VideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String url = getIntent().getStringExtra("url");
        // The MediaController gives the VideoView its play, pause and seek bar.
        MediaController mediaController = new MediaController(this);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(Uri.parse(url));
        // Playback is requested right after the URI is set; the VideoView begins playing once the
        // video is prepared.
        binding.videoView.start();

        showAd();
    }

}
