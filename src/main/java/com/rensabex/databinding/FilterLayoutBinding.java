/*
 * Binds the filter layout to public final fields: a LinearLayout root with cancel and apply
 * buttons, one checkbox, six radio buttons and six nested LinearLayouts. Either inflate overload
 * creates the view tree and hands it to bind, while bind alone can wrap a tree that already
 * exists. bind checks fifteen children by id in one fixed sequence and only then calls the private
 * constructor. Every field of a returned binding is therefore non-null, and later code reads views
 * without any lookup.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class FilterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnapply;

  @NonNull
  public final CheckBox cbHideComplete;

  @NonNull
  public final RadioButton ivAll;

  @NonNull
  public final RadioButton ivAlpha;

  @NonNull
  public final RadioButton ivCategory;

  @NonNull
  public final RadioButton ivItem;

  @NonNull
  public final RadioButton ivPathway;

  @NonNull
  public final RadioButton ivPriority;

  @NonNull
  public final LinearLayout linearFilterAll;

  @NonNull
  public final LinearLayout linearFilterCategory;

  @NonNull
  public final LinearLayout linearFilterPathway;

  @NonNull
  public final LinearLayout linearSortAlphanumeric;

  @NonNull
  public final LinearLayout linearSortItem;

  @NonNull
  public final LinearLayout linearSortPriority;

  /**
   * Only bind invokes this, passing the fifteen views in the same order it looked them up.
   */
  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnCancel,
      @NonNull CustomButton btnapply, @NonNull CheckBox cbHideComplete, @NonNull RadioButton ivAll,
      @NonNull RadioButton ivAlpha, @NonNull RadioButton ivCategory, @NonNull RadioButton ivItem,
      @NonNull RadioButton ivPathway, @NonNull RadioButton ivPriority,
      @NonNull LinearLayout linearFilterAll, @NonNull LinearLayout linearFilterCategory,
      @NonNull LinearLayout linearFilterPathway, @NonNull LinearLayout linearSortAlphanumeric,
      @NonNull LinearLayout linearSortItem, @NonNull LinearLayout linearSortPriority) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnapply = btnapply;
    this.cbHideComplete = cbHideComplete;
    this.ivAll = ivAll;
    this.ivAlpha = ivAlpha;
    this.ivCategory = ivCategory;
    this.ivItem = ivItem;
    this.ivPathway = ivPathway;
    this.ivPriority = ivPriority;
    this.linearFilterAll = linearFilterAll;
    this.linearFilterCategory = linearFilterCategory;
    this.linearFilterPathway = linearFilterPathway;
    this.linearSortAlphanumeric = linearSortAlphanumeric;
    this.linearSortItem = linearSortItem;
    this.linearSortPriority = linearSortPriority;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout parameters, and the new
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; passing parent still
    // lets the root's layout attributes become layout parameters suited to it.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    // parent must not be null when this branch runs, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so on a break id names the child that was not found.
      // If btnCancel and ivAll were both absent, only btnCancel would be reported, because the
      // search stops at the first null.
      id = R.id.btnCancel;
      CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnapply;
      CustomButton btnapply = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnapply == null) {
        break missingId;
      }

      id = R.id.cb_hide_complete;
      // The cast fixes the expected widget type: a view with this id that is not a CheckBox throws
      // ClassCastException rather than breaking out.
      CheckBox cbHideComplete = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbHideComplete == null) {
        break missingId;
      }

      id = R.id.iv_all;
      RadioButton ivAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_alpha;
      RadioButton ivAlpha = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_category;
      RadioButton ivCategory = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_item;
      RadioButton ivItem = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_pathway;
      RadioButton ivPathway = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivPathway == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      RadioButton ivPriority = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      // The six LinearLayout rows are looked up after the radio buttons, so a missing row is only
      // reported once every radio button was found.
      id = R.id.linear_filter_all;
      LinearLayout linearFilterAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFilterAll == null) {
        break missingId;
      }

      id = R.id.linear_filter_category;
      LinearLayout linearFilterCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFilterCategory == null) {
        break missingId;
      }

      id = R.id.linear_filter_pathway;
      LinearLayout linearFilterPathway = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFilterPathway == null) {
        break missingId;
      }

      id = R.id.linear_sort_alphanumeric;
      LinearLayout linearSortAlphanumeric = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearSortAlphanumeric == null) {
        break missingId;
      }

      id = R.id.linear_sort_item;
      LinearLayout linearSortItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearSortItem == null) {
        break missingId;
      }

      id = R.id.linear_sort_priority;
      LinearLayout linearSortPriority = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearSortPriority == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups; the root itself must be a LinearLayout or the cast
      // throws.
      return new FilterLayoutBinding((LinearLayout) rootView, btnCancel, btnapply, cbHideComplete,
          ivAll, ivAlpha, ivCategory, ivItem, ivPathway, ivPriority, linearFilterAll,
          linearFilterCategory, linearFilterPathway, linearSortAlphanumeric, linearSortItem,
          linearSortPriority);
    }
    // Converts the numeric id left by the failed step into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
