/*
 * Binds the activity_home_nav_menu_raw_item layout, whose root is a LinearLayout holding a
 * RelativeLayout, an icon ImageView, a nested LinearLayout and a CustomTextView. The two inflate
 * overloads produce the view tree and pass it to bind. bind finds the four children in declaration
 * order and either returns a fully populated instance or throws, naming the first ID it could not
 * find.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeNavMenuRawItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type is RelativeLayout, matching the cast applied to the drawer_layout view in
   * bind.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivNavIcon;

  @NonNull
  public final LinearLayout llSelectionView;

  /**
   * Typed as the app's own CustomTextView, so the view under tv_menu_name must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final CustomTextView tvMenuName;

  private ActivityHomeNavMenuRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout drawerLayout, @NonNull ImageView ivNavIcon,
      @NonNull LinearLayout llSelectionView, @NonNull CustomTextView tvMenuName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivNavIcon = ivNavIcon;
    this.llSelectionView = llSelectionView;
    this.tvMenuName = tvMenuName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNavMenuRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNavMenuRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_nav_menu_raw_item, parent, false);
    // Because the inflate call above always passes false, the view returned there is the layout's
    // own root and not the parent, which is the view bind must search and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNavMenuRawItemBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      RelativeLayout drawerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_layout);
      if (drawerLayout == null) {
        id = R.id.drawer_layout;
        break missingId;
      }

      ImageView ivNavIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_nav_icon);
      if (ivNavIcon == null) {
        id = R.id.iv_nav_icon;
        break missingId;
      }

      LinearLayout llSelectionView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_selection_view);
      if (llSelectionView == null) {
        id = R.id.ll_selection_view;
        break missingId;
      }

      CustomTextView tvMenuName = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tv_menu_name);
      if (tvMenuName == null) {
        id = R.id.tv_menu_name;
        break missingId;
      }

      // Only reached once all four lookups have succeeded, so no field of the result is null.
      return new ActivityHomeNavMenuRawItemBinding((LinearLayout) rootView, drawerLayout, ivNavIcon,
          llSelectionView, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
