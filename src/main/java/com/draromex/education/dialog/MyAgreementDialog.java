/*
 * Shows a dimmed consent dialog that the user cannot cancel, with body text linking to the user
 * agreement and privacy policy screens and two buttons that report the user's choice. onCreate
 * inflates the layout, styles the window, builds the linked text and wires the buttons. Each
 * button handler dismisses the dialog first and then calls the matching method of the callback
 * passed to the constructor, so the caller decides what agreeing or refusing leads to.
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
import com.draromex.utillib.databinding.AgreementDialogBinding;

public class MyAgreementDialog extends AppCompatDialog {
    private AgreementDialogBinding binding;
    /**
     * Required at construction; each button tap calls one of its methods after the dialog has been
     * dismissed.
     */
    private final AgreementCallback listener;

    public MyAgreementDialog(@NonNull Context context, @NonNull AgreementCallback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 点击同意按钮
     */
    private void onAgreeClick(View view) {
        // Dismissing before notifying means the dialog is already closing when the callback runs,
        // so the callback can open another window or finish the activity.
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
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clearing the window's default background leaves only the inflated layout visible, while
        // the dim settings below darken the screen behind it by a 0.7 dim amount.
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With both cancel paths turned off, neither an outside touch nor the back key closes the
        // dialog, so the user can only leave it through the two buttons.
        setCanceledOnTouchOutside(false);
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

        // append switches the TextView to an editable buffer that keeps the spans, so the two
        // bracketed titles stay clickable inside the running sentence.
        binding.tvContent.setText("请您务必仔细阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。你可阅读");
        binding.tvContent.append(clickText1);
        binding.tvContent.append("和");
        binding.tvContent.append(clickText2);
        binding.tvContent.append("了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan text, and neither
        // link would open its screen.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnAgree.setOnClickListener(this::onAgreeClick);
        binding.btnDisagree.setOnClickListener(this::onDisagreeClick);
    }

    public interface AgreementCallback {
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
