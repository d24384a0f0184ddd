/*
 * Collects the views of the main_gallary_fragment layout into one object with a final, non-null
 * field per view. Both inflate overloads inflate the layout and end in bind, and bind can also
 * take a root inflated elsewhere. bind looks up seven child views in a fixed order and builds an
 * instance only once all seven are found, so every field of a returned instance is set. The first
 * id that cannot be found stops the search with an exception instead.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zhicheng.lofi.R;

/**
 * Fields are final and set once in the private constructor, so bind is the only way to obtain an
 * instance.
 */
public final class MainGallaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnImport;

  @NonNull
  public final MaterialButton btnQuan;

  @NonNull
  public final AppCompatImageView ivNodata;

  @NonNull
  public final RecyclerView rvImage;

  private MainGallaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnImport,
      @NonNull MaterialButton btnQuan, @NonNull AppCompatImageView ivNodata,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnImport = btnImport;
    this.btnQuan = btnQuan;
    this.ivNodata = ivNodata;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGallaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGallaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the parent only supplies layout parameters, and attaching is
    // done by hand below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_gallary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGallaryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_import;
      MaterialButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_quan;
      MaterialButton btnQuan = ViewBindings.findChildViewById(rootView, id);
      if (btnQuan == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      AppCompatImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new MainGallaryFragmentBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnDelete, btnImport, btnQuan, ivNodata, rvImage);
    }
    // This is reached only through a break, so id still holds the failing lookup. If btn_back and
    // btn_cancel are found but btn_delete is not, the message names btn_delete and the later ids
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
