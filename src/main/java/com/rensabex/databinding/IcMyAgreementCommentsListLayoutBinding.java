/*
 * Wraps the ic_my_agreement_comments_list_layout resource, a LinearLayout root holding two text
 * views that are looked up by ID and kept as final fields. Both inflate overloads end in bind, so
 * every instance is built only after all lookups succeed. A missing view raises an exception
 * instead of producing a partly filled binding.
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

public final class IcMyAgreementCommentsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentDate;

  @NonNull
  public final AppCompatTextView tvComments;

  private IcMyAgreementCommentsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCommentDate, @NonNull AppCompatTextView tvComments) {
    this.rootView = rootView;
    this.tvCommentDate = tvCommentDate;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by hand below while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.ic_my_agreement_comments_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementCommentsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the message below can name it.
    missingId: {
      id = R.id.tvCommentDate;
      AppCompatTextView tvCommentDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatTextView tvComments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      return new IcMyAgreementCommentsListLayoutBinding((LinearLayout) rootView, tvCommentDate,
          tvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
