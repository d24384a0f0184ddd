/*
 * Supplies one concrete layout for the camera control frame: it inflates its binding in
 * onCreateView and gives the base class the views to wire and the images to swap, while
 * FrameFragment attaches the listeners and drives the state changes. The binding has to exist
 * before any getter runs. That holds because FrameFragment calls the button getters only from
 * onViewCreated.
 */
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

    /**
     * Set in onCreateView and read by every getter and image setter below, so none of them may run
     * before the view is inflated.
     */
    private MainFrame1FragmentBinding binding;

    @Override
    protected View getMenuButton() {
        return binding.ivMenu;
    }

    @Override
    protected void setPhotoMode(boolean photoMode) {
        // Photo mode shows the image-mode icon, hides the video one and switches the start button
        // to its image variant; false does the reverse. MainActivity passes the flag it gets from
        // the camera's mode toggle.
        if (photoMode) {
            binding.ivImageMode.setVisibility(View.VISIBLE);
            binding.ivVideoMode.setVisibility(View.GONE);
            binding.ivStart.setImageResource(R.mipmap.kezi1_start_image);
        } else {
            binding.ivImageMode.setVisibility(View.GONE);
            binding.ivVideoMode.setVisibility(View.VISIBLE);
            binding.ivStart.setImageResource(R.mipmap.kezi1_start_video);
        }
    }

    @Override
    protected void setZoomInPressed() {
        // The base class shows the pressed image on touch down and the normal one again on release
        // or cancel.
        binding.ivZoomT.setImageResource(R.mipmap.kezi1_zoom_t_pressed);
    }

    @Override
    protected void setZoomInNormal() {
        binding.ivZoomT.setImageResource(R.mipmap.kezi1_zoom_t_normal);
    }

    @Override
    protected void setZoomOutPressed() {
        binding.ivZoomW.setImageResource(R.mipmap.kezi1_zoom_w_pressed);
    }

    @Override
    protected void setZoomOutNormal() {
        binding.ivZoomW.setImageResource(R.mipmap.kezi1_zoom_w_normal);
    }

    @Override
    protected View getSettingButton() {
        return binding.ivSetting;
    }

    @Override
    protected View getStartButton() {
        return binding.ivStart;
    }

    /**
     * This is the same view that getModeButton returns, so the base class sets two click listeners
     * on it and the later one, onModeAltClick, stays in effect; both call pressMode.
     */
    @Override
    protected View getModeAltButton() {
        return binding.ivTop;
    }

    @Override
    protected View getZoomInButton() {
        return binding.ivZoomT;
    }

    @Override
    protected View getZoomOutButton() {
        return binding.ivZoomW;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainFrame1FragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only delegates: the base class wires the listeners here and asks the activity to put the
        // camera content back.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected View getTimerButton() {
        return binding.ivDaoshu;
    }

    @Override
    protected View getFlashButton() {
        return binding.ivFlash;
    }

    @Override
    protected View getLensButton() {
        return binding.ivFront;
    }

    @Override
    protected View getGalleryButton() {
        return binding.ivGallary;
    }

    @Override
    protected View getModeButton() {
        return binding.ivTop;
    }
}
