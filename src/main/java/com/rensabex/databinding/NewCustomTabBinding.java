/*
 * Binds the new_custom_tab layout: a LinearLayout root with a tag label, a font-icon text view,
 * two image indicators and a text view. bind resolves the five children by id in a fixed order. It
 * either wraps them in a holder or throws, naming the first id not found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome;

import androidx.viewbinding.ViewBindings;

public final class NewCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctNewTagTab;

  /**
   * This field is typed MyTextViewFontAwesome, not ImageView. The view with id iv_icon_current
   * must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MyTextViewFontAwesome ivIconCurrent;

  @NonNull
  public final ImageView ivRedAll;

  @NonNull
  public final ImageView ivWarring;

  @NonNull
  public final TextView tvTab;

  private NewCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctNewTagTab, @NonNull MyTextViewFontAwesome ivIconCurrent,
      @NonNull ImageView ivRedAll, @NonNull ImageView ivWarring, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ctNewTagTab = ctNewTagTab;
    this.ivIconCurrent = ivIconCurrent;
    this.ivRedAll = ivRedAll;
    this.ivWarring = ivWarring;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.new_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCustomTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If ct_new_tag_tab and tv_tab are both absent,
      // only ct_new_tag_tab appears in the error.
      id = R.id.ct_new_tag_tab;
      CustomTextView ctNewTagTab = ViewBindings.findChildViewById(rootView, id);
      if (ctNewTagTab == null) {
        break missingId;
      }

      id = R.id.iv_icon_current;
      MyTextViewFontAwesome ivIconCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCurrent == null) {
        break missingId;
      }

      id = R.id.iv_red_all;
      ImageView ivRedAll = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAll == null) {
        break missingId;
      }

      id = R.id.iv_warring;
      ImageView ivWarring = ViewBindings.findChildViewById(rootView, id);
      if (ivWarring == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      // Declared as a plain TextView, so any TextView subclass under tv_tab satisfies this lookup.
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after all five children were
      // located.
      return new NewCustomTabBinding((LinearLayout) rootView, ctNewTagTab, ivIconCurrent, ivRedAll,
          ivWarring, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
