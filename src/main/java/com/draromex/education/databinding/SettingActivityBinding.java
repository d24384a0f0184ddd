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
 * Holds setting_activity's views: the banner (f), the mirror (h) and vibrate (j) switches, the toolbar (k) and the rows.
 */
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final SwitchMaterial h;

  @NonNull
  public final SwitchMaterial j;

  @NonNull
  public final Toolbar k;

  @NonNull
  public final MaterialTextView o;

  @NonNull
  public final MaterialTextView p;

  @NonNull
  public final MaterialTextView r;

  @NonNull
  public final MaterialTextView s;

  @NonNull
  public final MaterialTextView x;

  private SettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout f, @NonNull SwitchMaterial h, @NonNull SwitchMaterial j, @NonNull Toolbar k, @NonNull MaterialTextView o, @NonNull MaterialTextView p, @NonNull MaterialTextView r, @NonNull MaterialTextView s, @NonNull MaterialTextView x) {
    this.rootView = rootView;
    this.f = f;
    this.h = h;
    this.j = j;
    this.k = k;
    this.o = o;
    this.p = p;
    this.r = r;
    this.s = s;
    this.x = x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_banner;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.sw_jingxiang;
      SwitchMaterial h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.sw_zhen;
      SwitchMaterial j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      MaterialTextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      MaterialTextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      return new SettingActivityBinding((ConstraintLayout) rootView, f, h, j, k, o, p, r, s, x);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
