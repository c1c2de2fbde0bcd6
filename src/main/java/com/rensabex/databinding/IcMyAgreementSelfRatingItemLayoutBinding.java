/*
 * Wraps the ic_my_agreement_self_rating_item_layout resource, a LinearLayout root containing a
 * single text view. Inflation and binding follow the same path as the other bindings: inflate
 * builds the tree, then bind finds tvSelfRatingItemText by ID. If that text view is absent, bind
 * throws instead of returning.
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

public final class IcMyAgreementSelfRatingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelfRatingItemText;

  private IcMyAgreementSelfRatingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSelfRatingItemText) {
    this.rootView = rootView;
    this.tvSelfRatingItemText = tvSelfRatingItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyAgreementSelfRatingItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, because there is no parent and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyAgreementSelfRatingItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView. With false, the caller must add
    // getRoot itself.
    View root = inflater.inflate(R.layout.ic_my_agreement_self_rating_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyAgreementSelfRatingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the only ID that can appear in the exception is
    // tvSelfRatingItemText.
    missingId: {
      id = R.id.tvSelfRatingItemText;
      AppCompatTextView tvSelfRatingItemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRatingItemText == null) {
        break missingId;
      }

      // The root is cast directly. A root that is not a LinearLayout throws ClassCastException.
      return new IcMyAgreementSelfRatingItemLayoutBinding((LinearLayout) rootView,
          tvSelfRatingItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
