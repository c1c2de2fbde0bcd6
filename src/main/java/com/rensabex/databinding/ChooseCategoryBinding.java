/*
 * Binds the choose category layout: a LinearLayout root with two ImageViews, a RadioGroup and
 * seven CustomRadioButtons. bind looks up all ten children in a fixed order and throws a
 * NullPointerException naming the first missing id. A layout change that drops or renames any of
 * them therefore fails at bind time rather than at first use. The inflate overloads create the
 * layout, optionally attach it to a parent, and bind it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.rensabex.R;
import com.rensabex.customview.CustomRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ChooseCategoryBinding {
  private final LinearLayout rootView;

  public final ImageView collapselist;

  public final ImageView collapselist2;

  /**
   * The group is bound separately from the radio buttons. bind does not check that the buttons sit
   * inside the group, only that each id exists under the root.
   */
  public final RadioGroup radioGroup1;

  /**
   * This and the six radio button fields after it are each bound to their own id and cast to
   * CustomRadioButton. A view of another type under any of these ids makes bind throw
   * ClassCastException.
   */
  public final CustomRadioButton rbDownloadCourses;

  public final CustomRadioButton rbElearning;

  public final CustomRadioButton rbFavouritecourses;

  public final CustomRadioButton rbNewCourses;

  public final CustomRadioButton rbRecentcourses;

  public final CustomRadioButton rbTagline;

  public final CustomRadioButton rbTraining;

  private ChooseCategoryBinding(LinearLayout rootView, ImageView collapselist,
      ImageView collapselist2, RadioGroup radioGroup1, CustomRadioButton rbDownloadCourses,
      CustomRadioButton rbElearning, CustomRadioButton rbFavouritecourses,
      CustomRadioButton rbNewCourses, CustomRadioButton rbRecentcourses, CustomRadioButton rbTagline,
      CustomRadioButton rbTraining) {
    this.rootView = rootView;
    this.collapselist = collapselist;
    this.collapselist2 = collapselist2;
    this.radioGroup1 = radioGroup1;
    this.rbDownloadCourses = rbDownloadCourses;
    this.rbElearning = rbElearning;
    this.rbFavouritecourses = rbFavouritecourses;
    this.rbNewCourses = rbNewCourses;
    this.rbRecentcourses = rbRecentcourses;
    this.rbTagline = rbTagline;
    this.rbTraining = rbTraining;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChooseCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: collapselist, collapselist2, radioGroup1, then the seven
      // buttons from download courses to training. When several ids are missing, the first in this
      // order is the one reported.
      id = R.id.collapselist;
      ImageView collapselist = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapselist == null) {
        break missingId;
      }

      id = R.id.collapselist2;
      ImageView collapselist2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collapselist2 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rb_download_courses;
      CustomRadioButton rbDownloadCourses =
          (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDownloadCourses == null) {
        break missingId;
      }

      id = R.id.rb_elearning;
      CustomRadioButton rbElearning = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbElearning == null) {
        break missingId;
      }

      id = R.id.rb_favouritecourses;
      CustomRadioButton rbFavouritecourses =
          (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFavouritecourses == null) {
        break missingId;
      }

      id = R.id.rb_new_courses;
      CustomRadioButton rbNewCourses = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNewCourses == null) {
        break missingId;
      }

      id = R.id.rb_recentcourses;
      CustomRadioButton rbRecentcourses =
          (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRecentcourses == null) {
        break missingId;
      }

      id = R.id.rb_tagline;
      CustomRadioButton rbTagline = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTagline == null) {
        break missingId;
      }

      id = R.id.rb_training;
      CustomRadioButton rbTraining = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbTraining == null) {
        break missingId;
      }

      // All ten references passed here are non-null, since every null lookup leaves the block
      // before this point.
      return new ChooseCategoryBinding((LinearLayout) rootView, collapselist, collapselist2,
          radioGroup1, rbDownloadCourses, rbElearning, rbFavouritecourses, rbNewCourses,
          rbRecentcourses, rbTagline, rbTraining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChooseCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout parameters,
    // while the addView call below decides whether it is attached.
    View root = inflater.inflate(R.layout.choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
