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

    /**
     * Shown by the host activity; a fragment that has left it, such as one whose recording is
     * saved after it was replaced, shows none.
     */
    public void showMessage(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
