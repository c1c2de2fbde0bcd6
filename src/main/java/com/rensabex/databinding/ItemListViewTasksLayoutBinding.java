/*
 * Binds the item_list_view_tasks_layout layout, whose root is a LinearLayout, to twelve typed
 * fields: a card, a ConstraintLayout, image views, a progress bar and text views. inflate creates
 * the view, can add it to a parent, and then hands the root to bind. bind finds eleven children by
 * ID and takes llCard from the root itself, so every field of a binding that exists is non-null.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemListViewTasksLayoutBinding {
  private final LinearLayout rootView;

  public final CardView cardViewListItem;

  public final ConstraintLayout clBackground;

  public final CustomTextView ctStatusDueDate;

  public final ImageView ivCategoryColor;

  public final ImageView ivEditNameLv;

  public final ImageView ivLabelBgLv;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  public final LinearLayout llCard;

  public final MaterialProgressBar progressPathway;

  public final CustomTextView tvDescriptiomTaskLv;

  public final CustomTextView tvDuration;

  public final CustomTextView tvNameUserLv;

  public final CustomTextView tvTitleTaskLv;

  private ItemListViewTasksLayoutBinding(LinearLayout rootView, CardView cardViewListItem,
      ConstraintLayout clBackground, CustomTextView ctStatusDueDate, ImageView ivCategoryColor,
      ImageView ivEditNameLv, ImageView ivLabelBgLv, LinearLayout llCard,
      MaterialProgressBar progressPathway, CustomTextView tvDescriptiomTaskLv,
      CustomTextView tvDuration, CustomTextView tvNameUserLv, CustomTextView tvTitleTaskLv) {
    this.rootView = rootView;
    this.cardViewListItem = cardViewListItem;
    this.clBackground = clBackground;
    this.ctStatusDueDate = ctStatusDueDate;
    this.ivCategoryColor = ivCategoryColor;
    this.ivEditNameLv = ivEditNameLv;
    this.ivLabelBgLv = ivLabelBgLv;
    this.llCard = llCard;
    this.progressPathway = progressPathway;
    this.tvDescriptiomTaskLv = tvDescriptiomTaskLv;
    this.tvDuration = tvDuration;
    this.tvNameUserLv = tvNameUserLv;
    this.tvTitleTaskLv = tvTitleTaskLv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemListViewTasksLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView.
   */
  public static ItemListViewTasksLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root rather than the parent; the
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_list_view_tasks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. Lookups run in field order and stop at the
   * first miss: if iv_edit_name_lv is absent, iv_label_bg_lv and the later IDs are never searched,
   * and the message names iv_edit_name_lv.
   */
  public static ItemListViewTasksLayoutBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break comes after id is assigned, which the code after the block depends on; id must be
    // set before any new break added here.
    missingId: {
      id = R.id.cardViewListItem;
      CardView cardViewListItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItem == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout clBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.ct_status_due_date;
      CustomTextView ctStatusDueDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctStatusDueDate == null) {
        break missingId;
      }

      id = R.id.iv_category_color;
      ImageView ivCategoryColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryColor == null) {
        break missingId;
      }

      id = R.id.iv_edit_name_lv;
      ImageView ivEditNameLv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditNameLv == null) {
        break missingId;
      }

      id = R.id.iv_label_bg_lv;
      ImageView ivLabelBgLv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBgLv == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out of the block; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llCard = (LinearLayout) rootView;

      id = R.id.progressPathway;
      MaterialProgressBar progressPathway = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPathway == null) {
        break missingId;
      }

      id = R.id.tvDescriptiomTask_lv;
      CustomTextView tvDescriptiomTaskLv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptiomTaskLv == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextView tvDuration = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name_user_lv;
      CustomTextView tvNameUserLv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameUserLv == null) {
        break missingId;
      }

      id = R.id.tv_title_task_lv;
      CustomTextView tvTitleTaskLv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTaskLv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llCard, so getRoot() and llCard return the
      // same view.
      return new ItemListViewTasksLayoutBinding((LinearLayout) rootView, cardViewListItem, clBackground, ctStatusDueDate, ivCategoryColor, ivEditNameLv, ivLabelBgLv, llCard, progressPathway, tvDescriptiomTaskLv, tvDuration, tvNameUserLv, tvTitleTaskLv);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
