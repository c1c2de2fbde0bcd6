/*
 * Inflates the item_sub_training_node_grid layout and keeps direct references to its FrameLayout
 * root and four child views, so callers read fields instead of repeating lookups. Both inflate
 * overloads end in bind. bind resolves each child by id in a fixed order and either returns a
 * fully populated instance or throws. Every field is final and set once in the private
 * constructor, so an instance never holds a null view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.AspectRatioImageView;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemSubTrainingNodeGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final AspectRatioImageView itemImage;

  @NonNull
  public final CustomTextView itemTitle;

  private ItemSubTrainingNodeGridBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabDownload,
      @NonNull AspectRatioImageView itemImage, @NonNull CustomTextView itemTitle) {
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
  public static ItemSubTrainingNodeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes in the XML are not applied; use the three-argument overload with a parent
    // to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTrainingNodeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_training_node_grid, parent, false);
    // The inflater is always told not to attach, and attaching is done here instead. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTrainingNodeGridBinding bind(@NonNull View rootView) {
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
      AspectRatioImageView itemImage = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CustomTextView itemTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ItemSubTrainingNodeGridBinding((FrameLayout) rootView, cardView, fabDownload,
          itemImage, itemTitle);
    }
    // id still holds the last id tried. For example, if cardView is found but fab_download is not,
    // the message names the fab_download resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
