/*
 * Binds the inflated tree of agreement_dialog to typed fields. inflate creates the root, and bind
 * searches for the disagree button, the text and the agree button in that order. It builds the
 * holder, or throws naming the first view it cannot find.
 */
package com.draromex.utillib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

/**
 * Holds agreement_dialog's views: the text and the agree and disagree buttons.
 */
public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialButton btnAgree;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is null.
   */
  private AgreementDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDisagree, @NonNull MaterialTextView tvContent, @NonNull MaterialButton btnAgree) {
    this.rootView = rootView;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.btnAgree = btnAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToRoot false the inflater
    // returns the root itself. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the first missing view. For example, a
    // layout without tv_content stops before btn_agree is searched, and the message ends with
    // tv_content's resource name.
    missingId: {
      id = R.id.btn_disagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new AgreementDialogBinding((ConstraintLayout) rootView, btnDisagree, tvContent, btnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
