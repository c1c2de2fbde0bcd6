/*
 * Wraps the ic_my_team_manager_rating_item_layout resource, whose LinearLayout root is itself
 * exposed as llManagerRating alongside one text view. bind reuses the root for that field and
 * looks up only the text view by ID. The inflate overloads feed into bind as in the other
 * bindings.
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

public final class IcMyTeamManagerRatingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llManagerRating;

  @NonNull
  public final AppCompatTextView tvSelfRatingItemText;

  private IcMyTeamManagerRatingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llManagerRating, @NonNull AppCompatTextView tvSelfRatingItemText) {
    this.rootView = rootView;
    this.llManagerRating = llManagerRating;
    this.tvSelfRatingItemText = tvSelfRatingItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyTeamManagerRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyTeamManagerRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ic_my_team_manager_rating_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyTeamManagerRatingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for llManagerRating: the root is cast directly. So a missing child ID
      // cannot occur for it, but a root of another type throws ClassCastException before
      // tvSelfRatingItemText is checked.
      LinearLayout llManagerRating = (LinearLayout) rootView;
      id = R.id.tvSelfRatingItemText;
      AppCompatTextView tvSelfRatingItemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRatingItemText == null) {
        break missingId;
      }

      return new IcMyTeamManagerRatingItemLayoutBinding((LinearLayout) rootView, llManagerRating,
          tvSelfRatingItemText);
    }
    // Only tvSelfRatingItemText can be named here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
