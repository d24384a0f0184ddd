/*
 * Binds the inflated tree of setting_activity to typed fields. inflate produces the root, and bind
 * looks up the nine required children in a fixed order. It either returns a holder for them or
 * throws, naming the first one it could not find.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

/**
 * Holds setting_activity's views: the banner, the mirror and vibrate switches, the toolbar and the rows.
 */
public final class SettingActivityBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to this type, so a layout with a different
   * root fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final SwitchMaterial swJingxiang;

  @NonNull
  public final SwitchMaterial swZhen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAbout;

  @NonNull
  public final MaterialTextView tvFeedback;

  @NonNull
  public final MaterialTextView tvWatermark;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvContract;

  /**
   * Private, so instances come only from bind after all nine lookups have found a view, which
   * keeps every field non-null.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutBanner, @NonNull SwitchMaterial swJingxiang, @NonNull SwitchMaterial swZhen, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAbout, @NonNull MaterialTextView tvFeedback, @NonNull MaterialTextView tvWatermark, @NonNull MaterialTextView tvTime, @NonNull MaterialTextView tvContract) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.swJingxiang = swJingxiang;
    this.swZhen = swZhen;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvWatermark = tvWatermark;
    this.tvTime = tvTime;
    this.tvContract = tvContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and attachToRoot false, so it returns
    // the layout root itself. addView attaches it afterwards, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first absent view.
    // For example, with tv_about missing, tv_feedback through tv_contract are never searched and
    // the message carries tv_about's resource name.
    missingId: {
      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.sw_jingxiang;
      SwitchMaterial swJingxiang = ViewBindings.findChildViewById(rootView, id);
      if (swJingxiang == null) {
        break missingId;
      }

      id = R.id.sw_zhen;
      SwitchMaterial swZhen = ViewBindings.findChildViewById(rootView, id);
      if (swZhen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      MaterialTextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      MaterialTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SettingActivityBinding((ConstraintLayout) rootView, layoutBanner, swJingxiang, swZhen, toolbar, tvAbout, tvFeedback, tvWatermark, tvTime, tvContract);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
