/*
 * Handles the result of the background delete started by GallaryFragment.onDeleteClicked. It
 * drives the fragment's loading indicator, error message, selection mode and list reload from that
 * result.
 */
package com.draromex.education.activity.main.content;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteObserver implements Observer<Integer> {

    final GallaryFragment fragment;

    DeleteObserver(GallaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        fragment.compositeDisposable.add(d);
        fragment.showLoading();
    }

    @Override
    public void onNext(@NonNull Integer integer) {
        fragment.hideLoading();

        // Leaving selection mode before loadItems hides the delete controls, and the reload then
        // drops the deleted rows from the grid.
        fragment.selectionMode = false;
        fragment.refreshSelectionState();
        fragment.loadItems();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        fragment.hideLoading();
        fragment.showMessage(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
