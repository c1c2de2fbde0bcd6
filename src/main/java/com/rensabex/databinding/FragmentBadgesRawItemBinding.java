/*
 * Binds the fragment_badges_raw_item layout: a CardView root holding a CircularImageView, a
 * RelativeLayout and two CustomTextViews. bind checks that all four views exist before any binding
 * is made, and throws a NullPointerException naming the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBadgesRawItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularImageView ivMyBadges;

  @NonNull
  public final RelativeLayout llHeaderText;

  @NonNull
  public final CustomTextView tvBadgeName;

  @NonNull
  public final CustomTextView tvBadgePoints;

  /**
   * Fields are final and assigned once here, so a binding always refers to the same four views and
   * root.
   */
  private FragmentBadgesRawItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView ivMyBadges, @NonNull RelativeLayout llHeaderText,
      @NonNull CustomTextView tvBadgeName, @NonNull CustomTextView tvBadgePoints) {
    this.rootView = rootView;
    this.ivMyBadges = ivMyBadges;
    this.llHeaderText = llHeaderText;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgePoints = tvBadgePoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgesRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is the CardView itself. It is added to parent only when
    // attachToParent is true; a null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_badges_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesRawItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call. id then holds the last id tried, which
    // is the one that returned null.
    missingId: {
      id = R.id.iv_my_badges;
      CircularImageView ivMyBadges = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyBadges == null) {
        break missingId;
      }

      id = R.id.ll_header_text;
      RelativeLayout llHeaderText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      CustomTextView tvBadgeName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tv_badge_points;
      CustomTextView tvBadgePoints = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePoints == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if bind is given a tree with
      // another root type.
      return new FragmentBadgesRawItemBinding((CardView) rootView, ivMyBadges, llHeaderText,
          tvBadgeName, tvBadgePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
