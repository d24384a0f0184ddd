/*
 * Binds the views of my_feedback_list_activity to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id. bind then returns the holder,
 * or throws when a child is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhicheng.lofi.R;

/**
 * Holds my_feedback_list_activity's views: the empty view, the refresh layout, the list and the toolbar.
 */
public final class MyFeedbackListActivityBinding implements ViewBinding {
  /**
   * The layout's top view, cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  private MyFeedbackListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEmpty, @NonNull SwipeRefreshLayout srl, @NonNull RecyclerView rv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.srl = srl;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only sizes the root's layout params, and the inflater
    // returns the root itself rather than the parent, which is what bind needs. addView does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_feedback_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackListActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it at the first absent view. For
    // example, if srl is missing, rv and toolbar are never searched, and the message ends with
    // srl's resource name.
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new MyFeedbackListActivityBinding((ConstraintLayout) rootView, ivEmpty, srl, rv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
