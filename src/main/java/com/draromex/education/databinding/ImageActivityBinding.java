/*
 * Inflates the image_activity layout and holds typed references to its root ConstraintLayout, the
 * zoomable ImageViewTouch and the Toolbar. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the holder or throws, so every public field is non-null
 * once an instance exists.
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

import com.zhicheng.lofi.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ImageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewTouch ivt;

  @NonNull
  public final Toolbar toolbar;

  private ImageActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageViewTouch ivt,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivt = ivt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout parameters; attaching is
    // done by hand below, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivt;
      ImageViewTouch ivt = ViewBindings.findChildViewById(rootView, id);
      if (ivt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException rather than with the missing-view exception.
      return new ImageActivityBinding((ConstraintLayout) rootView, ivt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
