/*
 * Binds a manager_rating_type_layout tree whose root is a LinearLayout holding one required title
 * text view. The inflate methods create the tree and call bind, which looks up the title by id and
 * throws a NullPointerException naming that id if it is absent.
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

public final class ManagerRatingTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRatingType;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ManagerRatingTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRatingType, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llRatingType = llRatingType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerRatingTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerRatingTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so root is the layout's own top
    // view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.manager_rating_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerRatingTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as llRatingType with no id lookup. llRatingType and getRoot()
      // therefore return the same LinearLayout, and this step can fail only with a
      // ClassCastException.
      LinearLayout llRatingType = (LinearLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ManagerRatingTypeLayoutBinding((LinearLayout) rootView, llRatingType, tvTitle);
    }
    // Reached only when tvTitle was not found; id still holds R.id.tvTitle, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
