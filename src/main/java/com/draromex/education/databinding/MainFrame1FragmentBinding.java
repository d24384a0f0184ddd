/*
 * Binds the main_frame1_fragment layout: a ConstraintLayout root with twenty required children
 * held in public final fields, among them eleven AppCompatImageViews, three AnimImageViews, a
 * LinearLayoutCompat, a FrameLayout and four plain Views. Both inflate overloads pass the new root
 * to bind, and bind looks the children up in the order the fields are declared, giving up at the
 * first id not found. The constructor is private, so every instance has passed those checks and
 * none of its fields is null.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draromex.utillib.widget.AnimImageView;
import com.zhicheng.lofi.R;

public final class MainFrame1FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDaoshu;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivFront;

  /**
   * AnimImageView, like ivSetting and ivStart, is a widget class rather than an AppCompat one;
   * bind's typed lookup requires the inflated view to be that class.
   */
  @NonNull
  public final AnimImageView ivGallary;

  @NonNull
  public final AppCompatImageView ivImageMode;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AnimImageView ivSetting;

  @NonNull
  public final AnimImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivVideoMode;

  @NonNull
  public final AppCompatImageView ivZoomBar;

  @NonNull
  public final AppCompatImageView ivZoomBg;

  @NonNull
  public final AppCompatImageView ivZoomT;

  @NonNull
  public final AppCompatImageView ivZoomW;

  @NonNull
  public final LinearLayoutCompat layoutBtn;

  @NonNull
  public final FrameLayout layoutFrameContent;

  /**
   * Declared as plain View, so bind accepts any view type under v_bottom; the same holds for
   * vLeft, vRight and vTop.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTop;

  /**
   * Parameter order must match the argument list at the end of bind; all twenty views plus the
   * root are passed by position, and several share a type, so swapping two AppCompatImageView
   * arguments would compile but bind fields to the wrong views.
   */
  private MainFrame1FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDaoshu, @NonNull AppCompatImageView ivFlash,
      @NonNull AppCompatImageView ivFront, @NonNull AnimImageView ivGallary,
      @NonNull AppCompatImageView ivImageMode, @NonNull AppCompatImageView ivMenu,
      @NonNull AnimImageView ivSetting, @NonNull AnimImageView ivStart,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivVideoMode,
      @NonNull AppCompatImageView ivZoomBar, @NonNull AppCompatImageView ivZoomBg,
      @NonNull AppCompatImageView ivZoomT, @NonNull AppCompatImageView ivZoomW,
      @NonNull LinearLayoutCompat layoutBtn, @NonNull FrameLayout layoutFrameContent,
      @NonNull View vBottom, @NonNull View vLeft, @NonNull View vRight, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivDaoshu = ivDaoshu;
    this.ivFlash = ivFlash;
    this.ivFront = ivFront;
    this.ivGallary = ivGallary;
    this.ivImageMode = ivImageMode;
    this.ivMenu = ivMenu;
    this.ivSetting = ivSetting;
    this.ivStart = ivStart;
    this.ivTop = ivTop;
    this.ivVideoMode = ivVideoMode;
    this.ivZoomBar = ivZoomBar;
    this.ivZoomBg = ivZoomBg;
    this.ivZoomT = ivZoomT;
    this.ivZoomW = ivZoomW;
    this.layoutBtn = layoutBtn;
    this.layoutFrameContent = layoutFrameContent;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFrame1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout parameters and left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFrame1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent; the manual addView below keeps that result for bind.
    View root = inflater.inflate(R.layout.main_frame1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFrame1FragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id holds the
    // lookup that failed and nothing after it has run.
    missingId: {
      id = R.id.iv_daoshu;
      AppCompatImageView ivDaoshu = ViewBindings.findChildViewById(rootView, id);
      if (ivDaoshu == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_front;
      AppCompatImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_gallary;
      AnimImageView ivGallary = ViewBindings.findChildViewById(rootView, id);
      if (ivGallary == null) {
        break missingId;
      }

      id = R.id.iv_image_mode;
      AppCompatImageView ivImageMode = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMode == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AnimImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AnimImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_video_mode;
      AppCompatImageView ivVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMode == null) {
        break missingId;
      }

      id = R.id.iv_zoom_bar;
      AppCompatImageView ivZoomBar = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomBar == null) {
        break missingId;
      }

      id = R.id.iv_zoom_bg;
      AppCompatImageView ivZoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomBg == null) {
        break missingId;
      }

      id = R.id.iv_zoom_t;
      AppCompatImageView ivZoomT = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomT == null) {
        break missingId;
      }

      id = R.id.iv_zoom_w;
      AppCompatImageView ivZoomW = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomW == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayoutCompat layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_frame_content;
      FrameLayout layoutFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameContent == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_top;
      // v_top is the last of twenty checks; if only it is missing, all nineteen earlier lookups
      // still run before the break and the message names v_top alone.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching getRoot's declared type;
      // a different root type fails here with ClassCastException.
      return new MainFrame1FragmentBinding((ConstraintLayout) rootView, ivDaoshu, ivFlash, ivFront,
          ivGallary, ivImageMode, ivMenu, ivSetting, ivStart, ivTop, ivVideoMode, ivZoomBar,
          ivZoomBg, ivZoomT, ivZoomW, layoutBtn, layoutFrameContent, vBottom, vLeft, vRight, vTop);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // iv_zoom_t is reported with an entry ending id/iv_zoom_t rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
