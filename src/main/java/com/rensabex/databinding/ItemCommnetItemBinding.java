/*
 * Binds the item_commnet_item layout to typed final fields. These are a circular profile image, a
 * rating bar and four CustomTextViews, with the LinearLayout root also exposed as linearBg. Both
 * inflate overloads end in bind. bind looks up the six children by id and reuses the root for
 * linearBg. It returns a fully filled binding or throws with the first missing id's name.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;

public final class ItemCommnetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivProfilePicture;

  /**
   * Same instance as the root; bind assigns it from the root view rather than looking it up, so it
   * can never be missing.
   */
  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final ScaleRatingBar rating;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvEdit;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Private; rootView and linearBg always receive the same object from bind.
   */
  private ItemCommnetItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivProfilePicture, @NonNull LinearLayout linearBg,
      @NonNull ScaleRatingBar rating, @NonNull CustomTextView tvComment,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvEdit,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.ivProfilePicture = ivProfilePicture;
    this.linearBg = linearBg;
    this.rating = rating;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommnetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommnetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the branch below attaches when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_commnet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommnetItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which id is reported. If the rating bar and tv_name are both
    // missing, the error names rating, because its check breaks first.
    missingId: {
      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture =
          (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // Cast after the profile image lookup, so a wrong root type throws ClassCastException only
      // when iv_profile_picture exists; otherwise the missing-view error comes first.
      LinearLayout linearBg = (LinearLayout) rootView;

      id = R.id.rating;
      // ScaleRatingBar is from an external rating bar library. A different widget under this id
      // throws ClassCastException here instead of the missing-view error.
      ScaleRatingBar rating = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      CustomTextView tvComment = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextView tvDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The four text views share one type and are told apart only by id, so swapped ids in the
      // layout go unnoticed by these checks.
      id = R.id.tv_edit;
      CustomTextView tvEdit = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCommnetItemBinding((LinearLayout) rootView, ivProfilePicture, linearBg, rating,
          tvComment, tvDate, tvEdit, tvName);
    }
    // id still holds the value from the check that broke out. For example, with tv_edit absent,
    // the message ends in id/tv_edit after getResourceName expands it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
