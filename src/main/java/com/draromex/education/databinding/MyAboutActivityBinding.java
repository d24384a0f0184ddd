/*
 * Holds typed references to the thirteen child views of the my_about_activity layout plus its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind walks the ids in a fixed
 * order and stops at the first one it cannot find, so a returned instance has all thirteen fields
 * set. The root must be a ConstraintLayout because bind casts it.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

public final class MyAboutActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAgreement;

  @NonNull
  public final MaterialTextView tvCheckVersion;

  @NonNull
  public final MaterialTextView tvCompany;

  @NonNull
  public final MaterialTextView tvContact;

  @NonNull
  public final MaterialTextView tvFeedback;

  @NonNull
  public final MaterialTextView tvIcp;

  @NonNull
  public final MaterialTextView tvPing;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvVersion;

  /**
   * Typed as plain View, so the lookup of v_feedback accepts whatever view class the layout uses
   * there.
   */
  @NonNull
  public final View vFeedback;

  private MyAboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatImageView ivLogo,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAgreement,
      @NonNull MaterialTextView tvCheckVersion, @NonNull MaterialTextView tvCompany,
      @NonNull MaterialTextView tvContact, @NonNull MaterialTextView tvFeedback,
      @NonNull MaterialTextView tvIcp, @NonNull MaterialTextView tvPing,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvVersion,
      @NonNull View vFeedback) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvCheckVersion = tvCheckVersion;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvFeedback = tvFeedback;
    this.tvIcp = tvIcp;
    this.tvPing = tvPing;
    this.tvTop = tvTop;
    this.tvVersion = tvVersion;
    this.vFeedback = vFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does not attach, so the caller must attach getRoot() itself for
    // the views to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because with attach set the inflater
    // returns the parent rather than the layout root. The parent here only shapes layout
    // parameters, and the root is added explicitly below.
    View root = inflater.inflate(R.layout.my_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAboutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The field type is the androidx Toolbar, so the view with id toolbar must be that class or
      // a subclass, or the assignment fails with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MaterialTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      MaterialTextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_company;
      MaterialTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      MaterialTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      MaterialTextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_ping;
      MaterialTextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_feedback;
      View vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point, so every argument is non-null, and only the
      // root cast can still fail.
      return new MyAboutActivityBinding((ConstraintLayout) rootView, ivFeedback, ivLogo, toolbar,
          tvAgreement, tvCheckVersion, tvCompany, tvContact, tvFeedback, tvIcp, tvPing, tvTop,
          tvVersion, vFeedback);
    }
    // id is the last one tried. With the first eight views present and tv_icp absent, the message
    // names tv_icp, and tv_ping through v_feedback are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
