package com.draromex.education.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draromex.utillib.activity.BaseFragment;

import app.media.Preferences;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class FrameFragment extends BaseFragment {

    private Disposable longPressDisposable;
    private Disposable repeatDisposable;
    private Vibrator vibrator;

    protected abstract View getCaptureButton();

    protected abstract void setRecording(boolean recording);

    protected abstract void setZoomInPressed();

    protected abstract void setZoomInNormal();

    protected abstract void setZoomOutPressed();

    protected abstract void setZoomOutNormal();

    protected abstract View getSwitchButton();

    protected abstract View getStartButton();

    protected abstract View getPauseButton();

    protected abstract View getZoomInButton();

    protected abstract View getZoomOutButton();

    protected abstract View getTab1Button();

    protected abstract View getTab2Button();

    protected abstract View getTab3Button();

    protected abstract View getTab4Button();

    protected abstract View getFlashButton();

    private void onSettingsClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).openSettings();
    }

    private void onModeClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressRecord();
    }

    private void onModeAltClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressRecord();
    }

    private void onStartClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressStart();
    }

    private void onTab1Click(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressCaptureStart();
    }

    private void onTab2Click(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressCaptureStop();
    }

    private void onTab3Click(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressFlash();
    }

    private void onCaptureClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressTakePhoto();
    }

    private void onGalleryClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).toggleGallery();
    }

    @Override
    public void onDestroyView() {
        cancelLongPress();
        cancelRepeat();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        getTab4Button().setOnClickListener(this::onGalleryClick);
        getSwitchButton().setOnClickListener(this::onSettingsClick);
        getFlashButton().setOnClickListener(this::onModeClick);
        getPauseButton().setOnClickListener(this::onModeAltClick);
        getStartButton().setOnClickListener(this::onStartClick);
        getTab1Button().setOnClickListener(this::onTab1Click);
        getTab2Button().setOnClickListener(this::onTab2Click);
        getTab3Button().setOnClickListener(this::onTab3Click);
        getCaptureButton().setOnClickListener(this::onCaptureClick);

        // A short tap zooms once; holding the button starts repeated zoom steps.
        getZoomInButton().setOnTouchListener(new View.OnTouchListener() {
            private void repeatZoomInStep() {
                vibrateIfEnabled();
                ((MainActivity) requireActivity()).pressZoomIn();
            }

            private void startRepeatZoomIn() {
                startRepeat(this::repeatZoomInStep);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        vibrateIfEnabled();
                        setZoomInPressed();
                        startLongPress(this::startRepeatZoomIn);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setZoomInNormal();
                        cancelLongPress();
                        if (repeatDisposable == null) {
                            v.performClick();
                            ((MainActivity) requireActivity()).pressZoomIn();
                        } else {
                            cancelRepeat();
                        }
                        return true;
                }
                return false;
            }
        });

        getZoomOutButton().setOnTouchListener(new View.OnTouchListener() {
            private void repeatZoomOutStep() {
                vibrateIfEnabled();
                ((MainActivity) requireActivity()).pressZoomOut();
            }

            private void startRepeatZoomOut() {
                startRepeat(this::repeatZoomOutStep);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        vibrateIfEnabled();
                        setZoomOutPressed();
                        startLongPress(this::startRepeatZoomOut);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setZoomOutNormal();
                        cancelLongPress();
                        if (repeatDisposable == null) {
                            v.performClick();
                            ((MainActivity) requireActivity()).pressZoomOut();
                        } else {
                            cancelRepeat();
                        }
                        return true;
                }
                return false;
            }
        });

        ((MainActivity) requireActivity()).restoreCameraFrame();
    }

    private void startLongPress(FrameAction frameAction) {
        cancelLongPress();

        longPressDisposable = Observable.timer(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> frameAction.run());
    }

    private void startRepeat(FrameAction frameAction) {
        cancelRepeat();

        repeatDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> frameAction.run());
    }

    private void cancelLongPress() {
        if (longPressDisposable != null && !longPressDisposable.isDisposed()) {
            longPressDisposable.dispose();
        }
        longPressDisposable = null;
    }

    private void cancelRepeat() {
        if (repeatDisposable != null && !repeatDisposable.isDisposed()) {
            repeatDisposable.dispose();
        }
        repeatDisposable = null;
    }

    private void vibrateIfEnabled() {
        if (Preferences.getZhen()) {
            vibrator.vibrate(50);
        }
    }

    @FunctionalInterface
    interface FrameAction {
        void run();
    }
}
