/*
 * Wraps the ic_my_agreement_comments_list_layout_for_manager resource, a LinearLayout root with
 * three text views for a comment date, the comment text and a rating. Callers either inflate the
 * layout or hand an existing root to bind. bind checks the three IDs in a fixed order, fills the
 * final fields only when all are present, and otherwise throws with the resource name of the first
 * missing one.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcMyAgreementCommentsListLayoutForManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentDateForManager;

  @NonNull
  public final AppCompatTextView tvCommentsForManager;

  @NonNull
  public final AppCompatTextView tvRating;

  private IcMyAgreementCommentsListLayoutForManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCommentDateForManager,
      @NonNull AppCompatTextView tvCommentsForManager, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.tvCommentDateForManager = tvCommentDateForManager;
    this.tvCommentsForManager = tvCommentsForManager;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutForManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutForManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below rather than to the inflater. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ic_my_agreement_comments_list_layout_for_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutForManagerBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first null. If both tvCommentsForManager and tvRating were absent,
    // the break happens at tvCommentsForManager and only that ID is reported.
    missingId: {
      id = R.id.tvCommentDateForManager;
      AppCompatTextView tvCommentDateForManager = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDateForManager == null) {
        break missingId;
      }

      id = R.id.tvCommentsForManager;
      AppCompatTextView tvCommentsForManager = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsForManager == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException after all three lookups have passed.
      return new IcMyAgreementCommentsListLayoutForManagerBinding((LinearLayout) rootView,
          tvCommentDateForManager, tvCommentsForManager, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
