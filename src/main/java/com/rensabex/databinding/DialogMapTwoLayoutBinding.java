/*
 * Turns the second map dialog layout into one object with final fields for a search view, an image
 * button and three text views; unlike DialogMapLayoutBinding, it holds no MapView. inflate
 * inflates the layout and passes the root to bind. bind finds the five views by id in a fixed
 * order and throws on the first missing one, so a returned binding has every field set.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMapTwoLayoutBinding {
  private final LinearLayout rootView;

  public final SearchView idSearchView;

  public final ImageButton ivEditbook;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvHeader;

  public final AppCompatTextView tvLocationMapTime;

  /**
   * Only bind creates instances, and only after all five lookups returned views.
   */
  private DialogMapTwoLayoutBinding(LinearLayout rootView, SearchView idSearchView,
      ImageButton ivEditbook, AppCompatTextView tvDescription, AppCompatTextView tvHeader,
      AppCompatTextView tvLocationMapTime) {
    this.rootView = rootView;
    this.idSearchView = idSearchView;
    this.ivEditbook = ivEditbook;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvLocationMapTime = tvLocationMapTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMapTwoLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogMapTwoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the root; when attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_map_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMapTwoLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // These R.id constants are the same ones used in DialogMapLayoutBinding. Each lookup
      // searches only below this root, so the two layouts can share ids without clashing.
      id = R.id.idSearchView;
      SearchView idSearchView = ViewBindings.findChildViewById(rootView, id);
      if (idSearchView == null) {
        break missingId;
      }

      id = R.id.ivEditbook;
      ImageButton ivEditbook = ViewBindings.findChildViewById(rootView, id);
      if (ivEditbook == null) {
        break missingId;
      }

      // If idSearchView and ivEditbook exist but tvDescription does not, id holds
      // R.id.tvDescription at the break, and tvHeader and tvLocationMapTime are not searched.
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLocationMapTime;
      AppCompatTextView tvLocationMapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMapTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise it throws ClassCastException
      // after all lookups have passed.
      return new DialogMapTwoLayoutBinding((LinearLayout) rootView, idSearchView, ivEditbook,
          tvDescription, tvHeader, tvLocationMapTime);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
