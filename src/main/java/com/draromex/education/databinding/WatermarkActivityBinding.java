/*
 * Looks up the views of the watermark_activity layout once and keeps them in typed final fields,
 * so callers reach each view without their own findViewById calls and casts. A binding comes from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly on a root
 * that is already inflated. bind resolves all 42 child ids in a fixed order and throws on the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor,
 * which just stores the views. getRoot then returns the root view so the caller can place it on
 * screen.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

/**
 * Implements the ViewBinding contract, whose one required member is getRoot. Being final with a
 * private constructor, instances can only come from the static bind, directly or through inflate.
 */
public final class WatermarkActivityBinding implements ViewBinding {
  /**
   * Private, unlike the child views, and exposed only through getRoot. Its declared type matches
   * the cast made in bind, so getRoot can return ConstraintLayout without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once, from the lookups in a single bind call. A
   * binding therefore never mixes views from two inflations, and the fields cannot be reassigned
   * later.
   */
  @NonNull
  public final AppCompatImageView ivChk0;

  @NonNull
  public final AppCompatImageView ivChk1;

  @NonNull
  public final AppCompatImageView ivChk2;

  @NonNull
  public final AppCompatImageView ivDatetime1;

  @NonNull
  public final AppCompatImageView ivDatetime2;

  @NonNull
  public final AppCompatImageView ivInfo1;

  @NonNull
  public final AppCompatImageView ivShow1;

  @NonNull
  public final AppCompatImageView ivShow2;

  @NonNull
  public final AppCompatImageView ivTag1;

  @NonNull
  public final AppCompatImageView ivTag2;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayoutCompat layoutList;

  @NonNull
  public final ConstraintLayout layoutShow0;

  @NonNull
  public final ConstraintLayout layoutShow1;

  @NonNull
  public final ConstraintLayout layoutShow2;

  @NonNull
  public final ConstraintLayout layoutTag0;

  @NonNull
  public final ConstraintLayout layoutTag1;

  @NonNull
  public final ConstraintLayout layoutTag2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv11;

  @NonNull
  public final MaterialTextView tv21;

  @NonNull
  public final MaterialTextView tvDate1;

  @NonNull
  public final MaterialTextView tvDate2;

  @NonNull
  public final MaterialTextView tvInfo1;

  @NonNull
  public final MaterialTextView tvSubtitle0;

  @NonNull
  public final MaterialTextView tvSubtitle1;

  @NonNull
  public final MaterialTextView tvSubtitle2;

  @NonNull
  public final MaterialTextView tvTime1;

  @NonNull
  public final MaterialTextView tvTime2;

  @NonNull
  public final MaterialTextView tvTitle0;

  @NonNull
  public final MaterialTextView tvTitle1;

  @NonNull
  public final MaterialTextView tvTitle2;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvWatermark1;

  @NonNull
  public final MaterialTextView tvWatermark2;

  /**
   * These five are typed as plain View, so callers get only View methods unless they cast. For the
   * same reason, bind accepts any view class under these ids.
   */
  @NonNull
  public final View v11;

  @NonNull
  public final View v12;

  @NonNull
  public final View v13;

  @NonNull
  public final View v21;

  @NonNull
  public final View v22;

  private WatermarkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk0, @NonNull AppCompatImageView ivChk1,
      @NonNull AppCompatImageView ivChk2, @NonNull AppCompatImageView ivDatetime1,
      @NonNull AppCompatImageView ivDatetime2, @NonNull AppCompatImageView ivInfo1,
      @NonNull AppCompatImageView ivShow1, @NonNull AppCompatImageView ivShow2,
      @NonNull AppCompatImageView ivTag1, @NonNull AppCompatImageView ivTag2,
      @NonNull ConstraintLayout layout0, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayoutCompat layoutList,
      @NonNull ConstraintLayout layoutShow0, @NonNull ConstraintLayout layoutShow1,
      @NonNull ConstraintLayout layoutShow2, @NonNull ConstraintLayout layoutTag0,
      @NonNull ConstraintLayout layoutTag1, @NonNull ConstraintLayout layoutTag2,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tv11, @NonNull MaterialTextView tv21,
      @NonNull MaterialTextView tvDate1, @NonNull MaterialTextView tvDate2,
      @NonNull MaterialTextView tvInfo1, @NonNull MaterialTextView tvSubtitle0,
      @NonNull MaterialTextView tvSubtitle1, @NonNull MaterialTextView tvSubtitle2,
      @NonNull MaterialTextView tvTime1, @NonNull MaterialTextView tvTime2,
      @NonNull MaterialTextView tvTitle0, @NonNull MaterialTextView tvTitle1,
      @NonNull MaterialTextView tvTitle2, @NonNull MaterialTextView tvTop,
      @NonNull MaterialTextView tvWatermark1, @NonNull MaterialTextView tvWatermark2,
      @NonNull View v11, @NonNull View v12, @NonNull View v13, @NonNull View v21,
      @NonNull View v22) {
    // Plain assignments with no checks or copies; all validation has already happened in bind.
    this.rootView = rootView;
    this.ivChk0 = ivChk0;
    this.ivChk1 = ivChk1;
    this.ivChk2 = ivChk2;
    this.ivDatetime1 = ivDatetime1;
    this.ivDatetime2 = ivDatetime2;
    this.ivInfo1 = ivInfo1;
    this.ivShow1 = ivShow1;
    this.ivShow2 = ivShow2;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutList = layoutList;
    this.layoutShow0 = layoutShow0;
    this.layoutShow1 = layoutShow1;
    this.layoutShow2 = layoutShow2;
    this.layoutTag0 = layoutTag0;
    this.layoutTag1 = layoutTag1;
    this.layoutTag2 = layoutTag2;
    this.toolbar = toolbar;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvInfo1 = tvInfo1;
    this.tvSubtitle0 = tvSubtitle0;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTop = tvTop;
    this.tvWatermark1 = tvWatermark1;
    this.tvWatermark2 = tvWatermark2;
    this.v11 = v11;
    this.v12 = v12;
    this.v13 = v13;
    this.v21 = v21;
    this.v22 = v22;
  }

  /**
   * Returns the same object that bind received, narrowed to ConstraintLayout by the cast done when
   * the binding was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against. The caller must attach getRoot() to the screen themselves, for example through
   * setContentView.
   */
  @NonNull
  public static WatermarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static WatermarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. A non-null parent still lets
    // the inflater build layout params for the root, and the attach happens separately below.
    View root = inflater.inflate(R.layout.watermark_activity, parent, false);
    // Attaching here, rather than through the inflater, means root is the inflated layout itself
    // and not the parent. That keeps bind's cast of root to ConstraintLayout valid in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path out of inflate ends in bind. A layout missing a required id therefore fails here
    // with bind's exception, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout holding all 42 ids somewhere below it. A missing id
   * throws NullPointerException, and a root of another class throws ClassCastException at the cast
   * in the return.
   */
  @NonNull
  public static WatermarkActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps past the return to the error code after the block. Reaching
    // that code therefore always means a lookup failed. The label and the later String local share
    // the name missingId, which Java allows because labels and variables are separate namespaces.
    missingId: {
      // Because id is overwritten before each lookup and never after a failure, it names the first
      // view missing. For example, if iv_chk_0 and iv_chk_1 are found but iv_chk_2 is not, id
      // stays R.id.iv_chk_2 and no later lookup runs.
      id = R.id.iv_chk_0;
      // findChildViewById searches the views below rootView at any depth and returns null when the
      // id is absent. The generic result is cast to the local's type, so a view of another class
      // under this id throws ClassCastException here, not the null check's error.
      AppCompatImageView ivChk0 = ViewBindings.findChildViewById(rootView, id);
      // A null here stops all further lookups. Only the first absent id is ever reported, even if
      // several are missing.
      if (ivChk0 == null) {
        break missingId;
      }

      id = R.id.iv_chk_1;
      AppCompatImageView ivChk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk1 == null) {
        break missingId;
      }

      id = R.id.iv_chk_2;
      AppCompatImageView ivChk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk2 == null) {
        break missingId;
      }

      id = R.id.iv_datetime_1;
      AppCompatImageView ivDatetime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatetime1 == null) {
        break missingId;
      }

      id = R.id.iv_datetime_2;
      AppCompatImageView ivDatetime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatetime2 == null) {
        break missingId;
      }

      id = R.id.iv_info_1;
      AppCompatImageView ivInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo1 == null) {
        break missingId;
      }

      id = R.id.iv_show_1;
      AppCompatImageView ivShow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShow1 == null) {
        break missingId;
      }

      id = R.id.iv_show_2;
      AppCompatImageView ivShow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShow2 == null) {
        break missingId;
      }

      id = R.id.iv_tag_1;
      AppCompatImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.iv_tag_2;
      AppCompatImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      // The same find, check and break pattern repeats for the containers. Their order only
      // decides which id is reported when more than one is absent.
      id = R.id.layout_0;
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayoutCompat layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_show_0;
      ConstraintLayout layoutShow0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow0 == null) {
        break missingId;
      }

      id = R.id.layout_show_1;
      ConstraintLayout layoutShow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow1 == null) {
        break missingId;
      }

      id = R.id.layout_show_2;
      ConstraintLayout layoutShow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow2 == null) {
        break missingId;
      }

      id = R.id.layout_tag_0;
      ConstraintLayout layoutTag0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag0 == null) {
        break missingId;
      }

      id = R.id.layout_tag_1;
      ConstraintLayout layoutTag1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag1 == null) {
        break missingId;
      }

      id = R.id.layout_tag_2;
      ConstraintLayout layoutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      MaterialTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      MaterialTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      MaterialTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      MaterialTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      MaterialTextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_0;
      MaterialTextView tvSubtitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle0 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      MaterialTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      MaterialTextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      MaterialTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      MaterialTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title_0;
      MaterialTextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      MaterialTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      MaterialTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_watermark_1;
      MaterialTextView tvWatermark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark1 == null) {
        break missingId;
      }

      id = R.id.tv_watermark_2;
      MaterialTextView tvWatermark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark2 == null) {
        break missingId;
      }

      // These locals are plain View, so the implicit cast cannot fail. For these ids only absence
      // is an error.
      id = R.id.v_1_1;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v_1_2;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v_1_3;
      View v13 = ViewBindings.findChildViewById(rootView, id);
      if (v13 == null) {
        break missingId;
      }

      id = R.id.v_2_1;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.v_2_2;
      View v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null. The cast of rootView is the single
      // check on the root's own class.
      return new WatermarkActivityBinding((ConstraintLayout) rootView, ivChk0, ivChk1, ivChk2,
          ivDatetime1, ivDatetime2, ivInfo1, ivShow1, ivShow2, ivTag1, ivTag2, layout0, layout1,
          layout2, layoutList, layoutShow0, layoutShow1, layoutShow2, layoutTag0, layoutTag1,
          layoutTag2, toolbar, tv11, tv21, tvDate1, tvDate2, tvInfo1, tvSubtitle0, tvSubtitle1,
          tvSubtitle2, tvTime1, tvTime2, tvTitle0, tvTitle1, tvTitle2, tvTop, tvWatermark1,
          tvWatermark2, v11, v12, v13, v21, v22);
    }
    // Converts the failing id back to its resource name, of the form package:id/iv_chk_2, so the
    // message names the view rather than a number. getResourceName throws
    // Resources.NotFoundException if the id itself is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here, not a checked exception, so callers of bind and inflate
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
