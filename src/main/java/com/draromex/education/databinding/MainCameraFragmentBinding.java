/*
 * Binds the main_camera_fragment layout: it inflates the layout, then resolves eleven required
 * children into public final fields under a ConstraintLayout root: a MyGLCameraView, an image
 * view, an inner ConstraintLayout, a LinearLayoutCompat, a RecyclerView, a seek bar and five text
 * views. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind checks ids in a fixed order and stops at the first absent one, so the exception
 * names only that view even if later ones are missing too. All fields are final and set once in
 * the constructor.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.gl.MyGLCameraView;
import com.zhicheng.lofi.R;

public final class MainCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyGLCameraView cameraView;

  @NonNull
  public final AppCompatImageView iv1;

  /**
   * Nested ConstraintLayout found inside the root, separate from the root held in rootView;
   * getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout layoutAdjust;

  @NonNull
  public final LinearLayoutCompat layoutImage;

  @NonNull
  public final RecyclerView rvAdjust;

  @NonNull
  public final AppCompatSeekBar sbAdjust;

  @NonNull
  public final MaterialTextView tvAdjust;

  @NonNull
  public final MaterialTextView tvClose;

  @NonNull
  public final MaterialTextView tvDaoshu;

  @NonNull
  public final MaterialTextView tvFlash;

  @NonNull
  public final MaterialTextView tvVideo;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private MainCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGLCameraView cameraView, @NonNull AppCompatImageView iv1,
      @NonNull ConstraintLayout layoutAdjust, @NonNull LinearLayoutCompat layoutImage,
      @NonNull RecyclerView rvAdjust, @NonNull AppCompatSeekBar sbAdjust,
      @NonNull MaterialTextView tvAdjust, @NonNull MaterialTextView tvClose,
      @NonNull MaterialTextView tvDaoshu, @NonNull MaterialTextView tvFlash,
      @NonNull MaterialTextView tvVideo) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.iv1 = iv1;
    this.layoutAdjust = layoutAdjust;
    this.layoutImage = layoutImage;
    this.rvAdjust = rvAdjust;
    this.sbAdjust = sbAdjust;
    this.tvAdjust = tvAdjust;
    this.tvClose = tvClose;
    this.tvDaoshu = tvDaoshu;
    this.tvFlash = tvFlash;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters only; attachment is a separate step below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.main_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCameraFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.camera_view;
      // The lookup's type is inferred from this declaration, so a view with this id but a
      // different class fails with ClassCastException rather than yielding null.
      MyGLCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout_adjust;
      ConstraintLayout layoutAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjust == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayoutCompat layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.rv_adjust;
      RecyclerView rvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjust == null) {
        break missingId;
      }

      id = R.id.sb_adjust;
      AppCompatSeekBar sbAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sbAdjust == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      MaterialTextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MaterialTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_daoshu;
      MaterialTextView tvDaoshu = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoshu == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      MaterialTextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_video;
      MaterialTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new MainCameraFragmentBinding((ConstraintLayout) rootView, cameraView, iv1,
          layoutAdjust, layoutImage, rvAdjust, sbAdjust, tvAdjust, tvClose, tvDaoshu, tvFlash,
          tvVideo);
    }
    // For example, if camera_view through tv_close are present but tv_daoshu is not, id was last
    // set to R.id.tv_daoshu before the break, and that name is what the message reports; tv_flash
    // and tv_video are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
