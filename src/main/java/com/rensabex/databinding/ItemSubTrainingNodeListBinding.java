/*
 * Inflates the item_sub_training_node_list layout and keeps references to its FrameLayout root and
 * four children: a card, a download button, an image and a title. Either inflate overload ends in
 * bind. bind looks the children up by id in field order and builds the instance only when all four
 * exist; otherwise it throws. It uses the same child ids as the grid item binding, but here the
 * image is typed as a plain ImageView.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemSubTrainingNodeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  private ItemSubTrainingNodeListBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabDownload,
      @NonNull ImageView itemImage, @NonNull CustomTextView itemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabDownload = fabDownload;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTrainingNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the root's XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTrainingNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_training_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTrainingNodeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_download;
      FloatingActionButton fabDownload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // Any ImageView subclass with this id passes the cast. A view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CustomTextView itemTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemSubTrainingNodeListBinding((FrameLayout) rootView, cardView, fabDownload,
          itemImage, itemTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
