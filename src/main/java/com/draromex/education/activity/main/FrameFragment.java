/*
 * Base class for the camera control frame: subclasses supply their views and image swaps, while
 * this class wires each button to a MainActivity action in onViewCreated and runs the zoom
 * press-and-hold logic. Each click vibrates when the preference allows and then calls into the
 * hosting activity, which does the camera or gallery work. Both zoom buttons share one hold timer
 * and one repeat stream, held in the two Disposable fields. onDestroyView disposes both fields, so
 * no timer calls the activity after the view is gone. The host must be a MainActivity, since every
 * handler casts to it.
 */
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

    /**
     * Pending 700 ms hold timer; null when no press is waiting.
     */
    private Disposable longPressDisposable;
    /**
     * Running repeat stream; non-null means a hold has turned into repeated zooming, which the
     * release handler uses to skip the single tap zoom.
     */
    private Disposable repeatDisposable;
    /**
     * Fetched in onViewCreated, so vibrateIfEnabled must not run before then.
     */
    private Vibrator vibrator;

    protected abstract View getMenuButton();

    protected abstract void setPhotoMode(boolean photoMode);

    protected abstract void setZoomInPressed();

    protected abstract void setZoomInNormal();

    protected abstract void setZoomOutPressed();

    protected abstract void setZoomOutNormal();

    protected abstract View getSettingButton();

    protected abstract View getStartButton();

    protected abstract View getModeAltButton();

    protected abstract View getZoomInButton();

    protected abstract View getZoomOutButton();

    protected abstract View getTimerButton();

    protected abstract View getFlashButton();

    protected abstract View getLensButton();

    protected abstract View getGalleryButton();

    protected abstract View getModeButton();

    /**
     * Every click handler vibrates first and then forwards to MainActivity, which ignores these
     * presses while the gallery is shown, except the settings and gallery ones.
     */
    private void onSettingsClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).openSettings();
    }

    private void onModeClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressMode();
    }

    private void onModeAltClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressMode();
    }

    private void onStartClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressStart();
    }

    private void onTimerClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressTimer();
    }

    private void onFlashClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressFlash();
    }

    private void onLensClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressLens();
    }

    private void onMenuClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).pressMenu();
    }

    private void onGalleryClick(View v) {
        vibrateIfEnabled();
        ((MainActivity) requireActivity()).toggleGallery();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so a pending hold or repeat cannot fire after the view is
        // destroyed and call the activity.
        cancelLongPress();
        cancelRepeat();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        getGalleryButton().setOnClickListener(this::onGalleryClick);
        getSettingButton().setOnClickListener(this::onSettingsClick);
        getModeButton().setOnClickListener(this::onModeClick);
        getModeAltButton().setOnClickListener(this::onModeAltClick);
        getStartButton().setOnClickListener(this::onStartClick);
        getTimerButton().setOnClickListener(this::onTimerClick);
        getFlashButton().setOnClickListener(this::onFlashClick);
        getLensButton().setOnClickListener(this::onLensClick);
        getMenuButton().setOnClickListener(this::onMenuClick);

        // A short tap zooms once; holding the button starts repeated zoom steps.
        getZoomInButton().setOnTouchListener(new View.OnTouchListener() {
            // Runs on each repeat tick, vibrating and zooming in by one step.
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
                        // Returning true on down claims the gesture so the later up or cancel
                        // event reaches this listener; the pressed image shows at once and the 700
                        // ms hold timer starts.
                        vibrateIfEnabled();
                        setZoomInPressed();
                        startLongPress(this::startRepeatZoomIn);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setZoomInNormal();
                        cancelLongPress();
                        // Null here means the hold never reached 700 ms, so the touch counts as a
                        // tap, with one click and one zoom step; a cancel is treated the same way.
                        // Example: a release at 400 ms cancels the timer and zooms once. A release
                        // at 1100 ms finds the repeat running, which has already zoomed at about
                        // 700 and 1000 ms, and only stops it.
                        if (repeatDisposable == null) {
                            v.performClick();
                            ((MainActivity) requireActivity()).pressZoomIn();
                        } else {
                            cancelRepeat();
                        }
                        return true;
                }
                // Move and other events are not consumed.
                return false;
            }
        });

        // Mirror of the zoom-in listener, using the zoom-out images and pressZoomOut.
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

    /**
     * Cancels any earlier timer first, so a second down cannot leave two timers alive; the action
     * runs on the main thread because it touches views and the activity.
     */
    private void startLongPress(FrameAction frameAction) {
        cancelLongPress();

        longPressDisposable = Observable.timer(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> frameAction.run());
    }

    private void startRepeat(FrameAction frameAction) {
        cancelRepeat();

        // The zero initial delay fires the first step as soon as the hold is recognised, then
        // every 300 ms until cancelled. Since both buttons share this one field, starting a repeat
        // stops any other.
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

    /**
     * Resetting to null matters: the next release uses null to tell a tap from a hold.
     */
    private void cancelRepeat() {
        if (repeatDisposable != null && !repeatDisposable.isDisposed()) {
            repeatDisposable.dispose();
        }
        repeatDisposable = null;
    }

    /**
     * Vibrates for 50 ms only when Preferences.getZhen() returns true.
     */
    private void vibrateIfEnabled() {
        if (Preferences.getZhen()) {
            vibrator.vibrate(50);
        }
    }

    /**
     * Callback type for the delayed and repeated zoom actions.
     */
    @FunctionalInterface
    interface FrameAction {
        void run();
    }
}
