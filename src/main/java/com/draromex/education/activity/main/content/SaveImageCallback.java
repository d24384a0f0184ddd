/*
 * Reports the result of MediaSaver.saveImage back to GallaryFragment. The loading indicator is
 * shown once the save subscribes and hidden on either result; success reloads the grid and an
 * error shows its message.
 */
package com.draromex.education.activity.main.content;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import app.media.MediaSaver;

class SaveImageCallback implements MediaSaver.MediaSaveCallback {

    final GallaryFragment fragment;

    SaveImageCallback(GallaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

        fragment.hideLoading();
        fragment.loadItems();
    }

    @Override
    public void onError(@NonNull String msg) {
        fragment.hideLoading();
        fragment.showMessage(msg);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        fragment.showLoading();
        // Registered so the fragment's compositeDisposable holds the save subscription.
        fragment.compositeDisposable.add(d);
    }
}
