package com.draromex.utillib.activity;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the fragments: the host activity's loading view, messages, and the subscriptions that
 * end with the fragment's view.
 */
public class BaseFragment extends Fragment {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void showLoading() {
        ((BaseActivity) requireActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) requireActivity()).hideLoading();
    }

    public void showMessage(String message) {
        ((BaseActivity) requireActivity()).showToast(message);
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
