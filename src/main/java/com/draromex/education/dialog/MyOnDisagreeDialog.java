/*
 * Shows a follow-up consent prompt built the same way as the agreement dialog: a dimmed window the
 * user cannot cancel, body text with clickable links to the agreement and privacy screens, and two
 * buttons. onCreate sets up the window, the text and the button listeners. Each button dismisses
 * the dialog and then reports to the DisagreeCallback passed in, leaving it to the caller to
 * decide what follows either answer.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.draromex.education.activity.MyContractActivity;
import com.draromex.utillib.databinding.OnDisagreeDialogBinding;

public class MyOnDisagreeDialog extends AppCompatDialog {
    private OnDisagreeDialogBinding binding;
    private final DisagreeCallback listener;

    public MyOnDisagreeDialog(@NonNull Context context, @NonNull MyOnDisagreeDialog.DisagreeCallback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 点击同意按钮
     */
    private void onAgreeClick(View view) {
        // Dismissal comes first so that any window the callback opens is not stacked under this
        // dialog.
        dismiss();
        this.listener.onAgree();
    }

    /**
     * 点击不同意按钮
     */
    private void onDisagreeClick(View view) {
        dismiss();
        this.listener.onDisagree();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnDisagreeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clearing the window background lets the layout's own root define the dialog's shape.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);
        // FLAG_DIM_BEHIND applies the 0.7 dimAmount set above, and without the flag that attribute
        // has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        // Both cancel paths are off, so the dialog closes only through the buttons and one of the
        // two callback methods runs.
        setCancelable(false);

        SpannableString clickText1 = new SpannableString("《用户协议》");
        clickText1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyContractActivity.startAgreement(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#5286b8"));
            }
        }, 0, clickText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString clickText2 = new SpannableString("《隐私政策》");
        clickText2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MyContractActivity.startPrivacy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#5286b8"));
            }
        }, 0, clickText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The sentence is assembled in pieces so that only the two bracketed titles carry spans,
        // and the plain segments around them stay ordinary text.
        binding.tvContent.setText("为了给您提供服务，请您仔细阅读并理解");
        binding.tvContent.append(clickText1);
        binding.tvContent.append("和");
        binding.tvContent.append(clickText2);
        binding.tvContent.append("。只有当您同意上述条款后，我们才能继续提供全部功能。");
        // This is required for the spans to receive taps. A tap then calls
        // MyContractActivity.startAgreement or startPrivacy with this dialog's context.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnAgree.setOnClickListener(this::onAgreeClick);
        binding.btnDisagree.setOnClickListener(this::onDisagreeClick);
    }

    public interface DisagreeCallback {
        /**
         * 不同意
         */
        void onDisagree();

        /**
         * 同意
         */
        void onAgree();
    }
}
