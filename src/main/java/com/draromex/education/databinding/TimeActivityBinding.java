/*
 * Holds typed references to the views of the time_activity layout, so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required child by resource ID in a fixed order and
 * passes all of them to the private constructor. A binding is built only when every lookup finds a
 * view; the first absent ID stops the search and is named in a NullPointerException. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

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

public final class TimeActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind, and is non-null
   * whenever bind returns normally.
   */
  @NonNull
  public final AppCompatImageView ivChk0;

  @NonNull
  public final AppCompatImageView ivChk1;

  @NonNull
  public final AppCompatImageView ivDatetime1;

  @NonNull
  public final AppCompatImageView ivTag0;

  @NonNull
  public final AppCompatImageView ivTag1;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayoutCompat layoutList;

  @NonNull
  public final ConstraintLayout layoutShow0;

  @NonNull
  public final ConstraintLayout layoutShow1;

  @NonNull
  public final ConstraintLayout layoutTag0;

  @NonNull
  public final ConstraintLayout layoutTag1;

  /**
   * Unlike most neighbours this is a TextClock, so clock-specific API is available on it directly
   * without a cast.
   */
  @NonNull
  public final TextClock tcDatetime0;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv12hour0;

  @NonNull
  public final MaterialTextView tv12hour1;

  @NonNull
  public final MaterialTextView tv24hour0;

  @NonNull
  public final MaterialTextView tv24hour1;

  @NonNull
  public final MaterialTextView tvDatetime1;

  @NonNull
  public final MaterialTextView tvDatetimeTag1;

  @NonNull
  public final MaterialTextView tvDatetimeValue1;

  @NonNull
  public final MaterialTextView tvSubtitle0;

  @NonNull
  public final MaterialTextView tvSubtitle1;

  @NonNull
  public final MaterialTextView tvTitle0;

  @NonNull
  public final MaterialTextView tvTitle1;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Declared as plain View, so only generic View API is reachable through this field and the four
   * that follow.
   */
  @NonNull
  public final View v00;

  @NonNull
  public final View v01;

  @NonNull
  public final View v10;

  @NonNull
  public final View v11;

  @NonNull
  public final View v21;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. The parameter
   * order must match the argument order in bind's return statement. Many parameters share a type,
   * so a swap would still compile but wire the wrong view to a field.
   */
  private TimeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk0, @NonNull AppCompatImageView ivChk1,
      @NonNull AppCompatImageView ivDatetime1, @NonNull AppCompatImageView ivTag0,
      @NonNull AppCompatImageView ivTag1, @NonNull ConstraintLayout layout0,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayoutCompat layoutList,
      @NonNull ConstraintLayout layoutShow0, @NonNull ConstraintLayout layoutShow1,
      @NonNull ConstraintLayout layoutTag0, @NonNull ConstraintLayout layoutTag1,
      @NonNull TextClock tcDatetime0, @NonNull Toolbar toolbar, @NonNull MaterialTextView tv12hour0,
      @NonNull MaterialTextView tv12hour1, @NonNull MaterialTextView tv24hour0,
      @NonNull MaterialTextView tv24hour1, @NonNull MaterialTextView tvDatetime1,
      @NonNull MaterialTextView tvDatetimeTag1, @NonNull MaterialTextView tvDatetimeValue1,
      @NonNull MaterialTextView tvSubtitle0, @NonNull MaterialTextView tvSubtitle1,
      @NonNull MaterialTextView tvTitle0, @NonNull MaterialTextView tvTitle1,
      @NonNull MaterialTextView tvTop, @NonNull View v00, @NonNull View v01, @NonNull View v10,
      @NonNull View v11, @NonNull View v21) {
    this.rootView = rootView;
    this.ivChk0 = ivChk0;
    this.ivChk1 = ivChk1;
    this.ivDatetime1 = ivDatetime1;
    this.ivTag0 = ivTag0;
    this.ivTag1 = ivTag1;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layoutList = layoutList;
    this.layoutShow0 = layoutShow0;
    this.layoutShow1 = layoutShow1;
    this.layoutTag0 = layoutTag0;
    this.layoutTag1 = layoutTag1;
    this.tcDatetime0 = tcDatetime0;
    this.toolbar = toolbar;
    this.tv12hour0 = tv12hour0;
    this.tv12hour1 = tv12hour1;
    this.tv24hour0 = tv24hour0;
    this.tv24hour1 = tv24hour1;
    this.tvDatetime1 = tvDatetime1;
    this.tvDatetimeTag1 = tvDatetimeTag1;
    this.tvDatetimeValue1 = tvDatetimeValue1;
    this.tvSubtitle0 = tvSubtitle0;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTop = tvTop;
    this.v00 = v00;
    this.v01 = v01;
    this.v10 = v10;
    this.v11 = v11;
    this.v21 = v21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and the caller must place it
   * in a window or container itself.
   */
  @NonNull
  public static TimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards. This makes the returned view the
    // layout's own root rather than the parent, which bind needs for its ConstraintLayout cast. A
    // non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.time_activity, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so bind can also be used on a tree inflated
    // elsewhere, as long as it comes from this layout.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, or the cast in the return statement
   * throws ClassCastException.
   */
  @NonNull
  public static TimeActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Labeled block used for early exit: any failed lookup breaks out to the error path, while
    // full success returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.iv_chk_0;
      // findChildViewById searches the descendants of rootView, and null means no view with this
      // ID exists there. Example: if iv_chk_0 is absent, the break leaves id equal to
      // R.id.iv_chk_0, and the exception names that resource.
      AppCompatImageView ivChk0 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk0 == null) {
        break missingId;
      }

      id = R.id.iv_chk_1;
      AppCompatImageView ivChk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk1 == null) {
        break missingId;
      }

      id = R.id.iv_datetime_1;
      AppCompatImageView ivDatetime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatetime1 == null) {
        break missingId;
      }

      id = R.id.iv_tag_0;
      AppCompatImageView ivTag0 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag0 == null) {
        break missingId;
      }

      id = R.id.iv_tag_1;
      AppCompatImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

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

      id = R.id.tc_datetime_0;
      TextClock tcDatetime0 = ViewBindings.findChildViewById(rootView, id);
      if (tcDatetime0 == null) {
        break missingId;
      }

      // Same pattern as every check here: id is set before each lookup, so the error path always
      // reports the most recent, failing ID.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_12hour_0;
      MaterialTextView tv12hour0 = ViewBindings.findChildViewById(rootView, id);
      if (tv12hour0 == null) {
        break missingId;
      }

      id = R.id.tv_12hour_1;
      MaterialTextView tv12hour1 = ViewBindings.findChildViewById(rootView, id);
      if (tv12hour1 == null) {
        break missingId;
      }

      id = R.id.tv_24hour_0;
      MaterialTextView tv24hour0 = ViewBindings.findChildViewById(rootView, id);
      if (tv24hour0 == null) {
        break missingId;
      }

      id = R.id.tv_24hour_1;
      MaterialTextView tv24hour1 = ViewBindings.findChildViewById(rootView, id);
      if (tv24hour1 == null) {
        break missingId;
      }

      id = R.id.tv_datetime_1;
      MaterialTextView tvDatetime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime1 == null) {
        break missingId;
      }

      id = R.id.tv_datetime_tag_1;
      MaterialTextView tvDatetimeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimeTag1 == null) {
        break missingId;
      }

      id = R.id.tv_datetime_value_1;
      MaterialTextView tvDatetimeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimeValue1 == null) {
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

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The last five lookups are typed as View, so any view class with these IDs passes, unlike
      // the earlier ones that assign to a specific widget type.
      id = R.id.v_0_0;
      View v00 = ViewBindings.findChildViewById(rootView, id);
      if (v00 == null) {
        break missingId;
      }

      id = R.id.v_0_1;
      View v01 = ViewBindings.findChildViewById(rootView, id);
      if (v01 == null) {
        break missingId;
      }

      id = R.id.v_1_0;
      View v10 = ViewBindings.findChildViewById(rootView, id);
      if (v10 == null) {
        break missingId;
      }

      id = R.id.v_1_1;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v_2_1;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      // Reached only when all 31 child lookups succeeded; the root itself is cast, not looked up.
      return new TimeActivityBinding((ConstraintLayout) rootView, ivChk0, ivChk1, ivDatetime1,
          ivTag0, ivTag1, layout0, layout1, layoutList, layoutShow0, layoutShow1, layoutTag0,
          layoutTag1, tcDatetime0, toolbar, tv12hour0, tv12hour1, tv24hour0, tv24hour1, tvDatetime1,
          tvDatetimeTag1, tvDatetimeValue1, tvSubtitle0, tvSubtitle1, tvTitle0, tvTitle1, tvTop, v00,
          v01, v10, v11, v21);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // identifies the view by name instead of an opaque integer. This local String reuses the
    // label's name, which compiles because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, lets callers treat every returned binding as
    // complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
