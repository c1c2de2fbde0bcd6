/*
 * Binds the views of the my_training_requirement_parent_raw layout: a dropdown icon, a title row,
 * a FilterRecyclerView and a title text. Both inflate overloads build the view tree and pass its
 * root to bind, which finds each view by id and wraps them with the root in one immutable holder.
 * A binding refers only to the view tree it was built from.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.FilterRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class MyTrainingRequirementParentRawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FilterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvTitle;

  private MyTrainingRequirementParentRawBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDropdown, @NonNull LinearLayout llTitle,
      @NonNull FilterRecyclerView recyclerView, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTrainingRequirementParentRawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the XML root's layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTrainingRequirementParentRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately below, so bind receives the layout's own root and not the parent that inflating
    // with attach set to true would return.
    View root = inflater.inflate(R.layout.my_training_requirement_parent_raw, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTrainingRequirementParentRawBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so when several views are absent the error names
      // the first one in this order. For example, iv_dropdown is reported before ll_title.
      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FilterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all four children were found.
      return new MyTrainingRequirementParentRawBinding((LinearLayout) rootView, ivDropdown, llTitle,
          recyclerView, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
