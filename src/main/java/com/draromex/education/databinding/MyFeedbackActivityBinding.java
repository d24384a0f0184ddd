/*
 * Collects the ten child views of the my_feedback_activity layout into one object with final
 * fields under a ConstraintLayout root: two edit texts, a radio group, three radio buttons, a
 * toolbar and three text views. inflate produces the root and passes it to bind, which looks up
 * each id in a fixed order and constructs the object only when all are found. The first absent id
 * ends the search and is reported in the exception, so callers never receive a binding with a null
 * field.
 */
package com.draromex.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.zhicheng.lofi.R;

public final class MyFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * The three radio buttons are bound from ids rb_1, rb_2 and rb_3, and tvOne from tv_1, so the
   * layout ids do not match the field names.
   */
  @NonNull
  public final MaterialRadioButton rbOne;

  @NonNull
  public final MaterialRadioButton rbTwo;

  @NonNull
  public final MaterialRadioButton rbThree;

  /**
   * Fetched by its own lookup, independent of the radio buttons, and bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvOne;

  @NonNull
  public final MaterialTextView tvCommit;

  @NonNull
  public final MaterialTextView tvTop;

  private MyFeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContact, @NonNull AppCompatEditText etInput,
      @NonNull MaterialRadioButton rbOne, @NonNull MaterialRadioButton rbTwo,
      @NonNull MaterialRadioButton rbThree, @NonNull RadioGroup rg, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvOne, @NonNull MaterialTextView tvCommit,
      @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etInput = etInput;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rbThree = rbThree;
    this.rg = rg;
    this.toolbar = toolbar;
    this.tvOne = tvOne;
    this.tvCommit = tvCommit;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout root. The root is then
    // added to the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rb_1;
      MaterialRadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_2;
      MaterialRadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rb_3;
      MaterialRadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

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

      id = R.id.tv_commit;
      MaterialTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Every lookup above returned a view, so all ten arguments are non-null. A root other than
      // ConstraintLayout fails the cast.
      return new MyFeedbackActivityBinding((ConstraintLayout) rootView, etContact, etInput, rbOne,
          rbTwo, rbThree, rg, toolbar, tvOne, tvCommit, tvTop);
    }
    // With et_contact and et_input present but rb_1 missing, id holds R.id.rb_1 and the remaining
    // seven ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
