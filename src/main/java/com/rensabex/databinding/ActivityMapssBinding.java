/*
 * Binds the activity_mapss layout to six typed fields, with an AutocompleteEditText where
 * ActivityMapsBinding has a SearchView. inflate builds the tree and passes its root to bind. bind
 * finds each view by id beneath a CoordinatorLayout root and hands them to the private
 * constructor. The first missing id ends bind with an exception, so a binding exists only when
 * every view was found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.AutocompleteEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Keeps final references to the root and its six children. The private constructor leaves bind as
 * the only way to build one.
 */
public final class ActivityMapssBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutocompleteEditText autocompleteSearch;

  @NonNull
  public final Button btDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Stores the arguments without checks, relying on bind having rejected every null before the
   * call.
   */
  private ActivityMapssBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AutocompleteEditText autocompleteSearch,
      @NonNull Button btDone, @NonNull ImageView ivClose, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autocompleteSearch = autocompleteSearch;
    this.btDone = btDone;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. With true it would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_mapss, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapssBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // Returning from inside the block on success means the code after it runs only after a break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id must belong to a com.rensabex.customview.AutocompleteEditText in the layout. A plain
      // EditText under this id fails the cast.
      id = R.id.autocomplete_search;
      // This lookup comes before btDone. If both are absent, the error names autocomplete_search
      // and btDone is never searched for.
      AutocompleteEditText autocompleteSearch =
          (AutocompleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSearch == null) {
        break missingId;
      }

      id = R.id.btDone;
      Button btDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new ActivityMapssBinding((CoordinatorLayout) rootView, appBarLayout, autocompleteSearch,
          btDone, ivClose, toolbar, tvToolbarTitle);
    }
    // The resource name, for example "com.rensabex:id/toolbar", identifies the absent view. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value assigned just before the failed lookup, so the message names the
    // view that stopped bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
