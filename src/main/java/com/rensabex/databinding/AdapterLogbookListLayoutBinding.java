/*
 * Gives typed access to the views of the adapter_logbook_list_layout layout. Either inflate
 * overload inflates that layout and then calls bind. bind resolves each required child by id, one
 * after another, and builds the object only when all of them are present. The first missing view
 * ends the method with a NullPointerException that carries its resource name. After construction
 * all view references are final, and the two root accessors share one LinearLayout.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterLogbookListLayoutBinding {
  /**
   * The layout root, exposed only through getRoot and getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItem;

  @NonNull
  public final ConstraintLayout clCloseArrow;

  @NonNull
  public final ConstraintLayout clOpenArrow;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUP;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  /**
   * Refers to the root itself, because bind fills it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RecyclerView rvSubLogBookList;

  @NonNull
  public final CustomTextView tvDaysArrowDown;

  @NonNull
  public final CustomTextView tvDaysArrowUP;

  @NonNull
  public final CustomTextView tvHeaderPlace;

  @NonNull
  public final CustomTextView tvHeadertime;

  /**
   * Only bind calls this constructor, and bind calls it only after every lookup has returned a
   * view.
   */
  private AdapterLogbookListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItem, @NonNull ConstraintLayout clCloseArrow,
      @NonNull ConstraintLayout clOpenArrow, @NonNull Guideline guidelinePer,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUP,
      @NonNull AppCompatImageView ivLabelBg, @NonNull LinearLayout llRootView,
      @NonNull RecyclerView rvSubLogBookList, @NonNull CustomTextView tvDaysArrowDown,
      @NonNull CustomTextView tvDaysArrowUP, @NonNull CustomTextView tvHeaderPlace,
      @NonNull CustomTextView tvHeadertime) {
    this.rootView = rootView;
    this.cardViewListItem = cardViewListItem;
    this.clCloseArrow = clCloseArrow;
    this.clOpenArrow = clOpenArrow;
    this.guidelinePer = guidelinePer;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llRootView = llRootView;
    this.rvSubLogBookList = rvSubLogBookList;
    this.tvDaysArrowDown = tvDaysArrowDown;
    this.tvDaysArrowUP = tvDaysArrowUP;
    this.tvHeaderPlace = tvHeaderPlace;
    this.tvHeadertime = tvHeadertime;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static AdapterLogbookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach the view, so a given parent only supplies layout params;
   * attaching happens below, and only on request.
   */
  @NonNull
  public static AdapterLogbookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_logbook_list_layout, parent, false);
    // A null parent with attachToParent true makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout and whose descendants carry every id checked
   * below, not only on one built by inflate.
   */
  @NonNull
  public static AdapterLogbookListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return in this block to the exception after it.
    missingId: {
      id = R.id.cardViewListItem;
      // A found view of the wrong class throws ClassCastException at this cast instead of taking
      // the missing-view path.
      CardView cardViewListItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItem == null) {
        break missingId;
      }

      id = R.id.clCloseArrow;
      ConstraintLayout clCloseArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCloseArrow == null) {
        break missingId;
      }

      id = R.id.clOpenArrow;
      ConstraintLayout clOpenArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenArrow == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      ImageView ivArrowUP = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException once the earlier lookups have passed.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rvSubLogBookList;
      RecyclerView rvSubLogBookList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubLogBookList == null) {
        break missingId;
      }

      id = R.id.tvDaysArrowDown;
      CustomTextView tvDaysArrowDown = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysArrowDown == null) {
        break missingId;
      }

      id = R.id.tvDaysArrowUP;
      CustomTextView tvDaysArrowUP = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysArrowUP == null) {
        break missingId;
      }

      id = R.id.tvHeaderPlace;
      CustomTextView tvHeaderPlace = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPlace == null) {
        break missingId;
      }

      id = R.id.tvHeadertime;
      CustomTextView tvHeadertime = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadertime == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as llRootView, so those fields are one
      // object.
      return new AdapterLogbookListLayoutBinding((LinearLayout) rootView, cardViewListItem,
          clCloseArrow, clOpenArrow, guidelinePer, ivArrowDown, ivArrowUP, ivLabelBg, llRootView,
          rvSubLogBookList, tvDaysArrowDown, tvDaysArrowUP, tvHeaderPlace, tvHeadertime);
    }
    // id still holds the view that failed, so the message names it by resource name rather than by
    // number; for example, a missing tvDaysArrowUP is reported even when all earlier views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
