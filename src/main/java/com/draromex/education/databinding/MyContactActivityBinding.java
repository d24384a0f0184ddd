/*
 * Gives typed access to the nine child views of the my_contact_activity layout, a toolbar, six
 * text views and two plain views, under a ConstraintLayout root. Both inflate overloads inflate
 * that layout and end in bind, which fetches the views in a fixed order and builds the object only
 * when every one is present. A single missing id stops the search and raises an exception naming
 * that id, so no partly filled instance is returned.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

public final class MyContactActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from id tv_1 rather than an id named after the field, and tvTwo likewise comes from
   * tv_2.
   */
  @NonNull
  public final MaterialTextView tvOne;

  @NonNull
  public final MaterialTextView tvTwo;

  @NonNull
  public final MaterialTextView tvCopy;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvWeixin;

  /**
   * These plain View fields are bound from v_1 and v_2, and any view class in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View vOne;

  @NonNull
  public final View vTwo;

  private MyContactActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvOne, @NonNull MaterialTextView tvTwo,
      @NonNull MaterialTextView tvCopy, @NonNull MaterialTextView tvTime,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvWeixin, @NonNull View vOne,
      @NonNull View vTwo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvCopy = tvCopy;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvWeixin = tvWeixin;
    this.vOne = vOne;
    this.vTwo = vTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand afterward, so the returned binding wraps the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyContactActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      MaterialTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      MaterialTextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.v_1;
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_2;
      View vTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTwo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new MyContactActivityBinding((ConstraintLayout) rootView, toolbar, tvOne, tvTwo,
          tvCopy, tvTime, tvTop, tvWeixin, vOne, vTwo);
    }
    // getResourceName turns the stored int id back into its resource name for the message. For
    // example, a layout holding toolbar, tv_1 and tv_2 but lacking tv_copy reports tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
