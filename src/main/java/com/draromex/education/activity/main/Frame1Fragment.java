package com.draromex.education.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.education.databinding.MainFrame1FragmentBinding;
import com.zhicheng.lofi.R;

public class Frame1Fragment extends FrameFragment {

    private MainFrame1FragmentBinding binding;

    @Override
    protected View getCaptureButton() {
        return binding.menuIcon;
    }

    @Override
    protected void setRecording(boolean recording) {
        if (recording) {
            binding.imageModeIcon.setVisibility(View.VISIBLE);
            binding.videoModeIcon.setVisibility(View.GONE);
            binding.startIcon.setImageResource(R.mipmap.kezi1_start_image);
        } else {
            binding.imageModeIcon.setVisibility(View.GONE);
            binding.videoModeIcon.setVisibility(View.VISIBLE);
            binding.startIcon.setImageResource(R.mipmap.kezi1_start_video);
        }
    }

    @Override
    protected void setZoomInPressed() {
        binding.zoomTeleIcon.setImageResource(R.mipmap.kezi1_zoom_t_pressed);
    }

    @Override
    protected void setZoomInNormal() {
        binding.zoomTeleIcon.setImageResource(R.mipmap.kezi1_zoom_t_normal);
    }

    @Override
    protected void setZoomOutPressed() {
        binding.zoomWideIcon.setImageResource(R.mipmap.kezi1_zoom_w_pressed);
    }

    @Override
    protected void setZoomOutNormal() {
        binding.zoomWideIcon.setImageResource(R.mipmap.kezi1_zoom_w_normal);
    }

    @Override
    protected View getSwitchButton() {
        return binding.settingIcon;
    }

    @Override
    protected View getStartButton() {
        return binding.startIcon;
    }

    @Override
    protected View getPauseButton() {
        return binding.topIcon;
    }

    @Override
    protected View getZoomInButton() {
        return binding.zoomTeleIcon;
    }

    @Override
    protected View getZoomOutButton() {
        return binding.zoomWideIcon;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainFrame1FragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View getTab1Button() {
        return binding.daoshuIcon;
    }

    @Override
    protected View getTab2Button() {
        return binding.flashIcon;
    }

    @Override
    protected View getTab3Button() {
        return binding.frontIcon;
    }

    @Override
    protected View getTab4Button() {
        return binding.galleryIcon;
    }

    @Override
    protected View getFlashButton() {
        return binding.topIcon;
    }
}
