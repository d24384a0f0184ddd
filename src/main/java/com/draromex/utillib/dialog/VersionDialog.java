/*
 * Shows a message with update and cancel buttons. showMessage stores the text before show, so
 * onCreate finds it when it fills the view on first show. Each button closes the dialog, then
 * calls its Callback method.
 */
package com.draromex.utillib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.zhicheng.lofi.R;

/**
 * Tells of a new version: update or cancel, each reported through Callback.
 */
public class VersionDialog extends AppCompatDialog {

    private final Callback callback;
    private String message;

    public VersionDialog(@NonNull Context context, @NonNull Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void showMessage(String message) {
        this.message = message;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_dialog);
        // Back presses and outside touches do not close it, so the user leaves through one of the
        // two buttons.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the callback runs.
            dismiss();
            callback.onUpdate();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }

    public interface Callback {
        void onUpdate();

        void onCancel();
    }
}
