/*
 * Wraps an inflated item_elearning_list view tree and hands out typed references to its card,
 * image, title, icons, rating, progress and info text views. The inflate overloads create the tree
 * and pass it to bind; callers that already hold an inflated root can call bind directly. bind
 * resolves twelve child ids in a fixed sequence. It builds the binding only when every one is
 * found, and otherwise throws an exception carrying the name of the first id that came back null.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemElearningListBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final MaterialProgressBar progressPathway;

  @NonNull
  public final RelativeLayout relativePathwaydata;

  @NonNull
  public final CustomTextView tvCompleted;

  @NonNull
  public final CustomTextView tvRating;

  @NonNull
  public final CustomTextView tvSchemaInfo;

  /**
   * Private, so a binding cannot exist with any field unset; bind is the only caller.
   */
  private ItemElearningListBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabDownload, @NonNull ImageView itemImage,
      @NonNull CustomTextView itemTitle, @NonNull ImageView ivFav, @NonNull ImageView ivShare,
      @NonNull LinearLayout linearRating, @NonNull MaterialProgressBar progressPathway,
      @NonNull RelativeLayout relativePathwaydata, @NonNull CustomTextView tvCompleted,
      @NonNull CustomTextView tvRating, @NonNull CustomTextView tvSchemaInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabDownload = fabDownload;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.ivFav = ivFav;
    this.ivShare = ivShare;
    this.linearRating = linearRating;
    this.progressPathway = progressPathway;
    this.relativePathwaydata = relativePathwaydata;
    this.tvCompleted = tvCompleted;
    this.tvRating = tvRating;
    this.tvSchemaInfo = tvSchemaInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root passed into bind. Callers typically add this view to a
    // container or hand it to a list adapter.
    return rootView;
  }

  @NonNull
  public static ItemElearningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElearningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens separately below. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_elearning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used for already-inflated views, so both paths apply identical presence
    // checks.
    return bind(root);
  }

  @NonNull
  public static ItemElearningListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the first missing
    // view. For example, if everything up to tv_rating is found but tvSchemaInfo is absent, all
    // eleven earlier checks pass and the final one breaks with id set to R.id.tvSchemaInfo.
    missingId: {
      id = R.id.cardView;
      // The search covers rootView's descendants. A view found under the right id but of another
      // class makes the cast throw ClassCastException instead of reaching the missing-id error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_download;
      // fab_download must be a FloatingActionButton in this layout for the cast to succeed.
      FloatingActionButton fabDownload = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabDownload == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // itemImage is resolved as a plain ImageView, so any ImageView subclass in the layout also
      // satisfies the cast.
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      CustomTextView itemTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.linear_rating;
      LinearLayout linearRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.progressPathway;
      MaterialProgressBar progressPathway = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPathway == null) {
        break missingId;
      }

      id = R.id.relative_pathwaydata;
      RelativeLayout relativePathwaydata = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativePathwaydata == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      CustomTextView tvCompleted = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      CustomTextView tvRating = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSchemaInfo;
      // The last required lookup; reaching the return below means all twelve children were found.
      CustomTextView tvSchemaInfo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchemaInfo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child check has passed.
      return new ItemElearningListBinding((FrameLayout) rootView, cardView, fabDownload, itemImage,
          itemTitle, ivFav, ivShare, linearRating, progressPathway, relativePathwaydata,
          tvCompleted, tvRating, tvSchemaInfo);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
