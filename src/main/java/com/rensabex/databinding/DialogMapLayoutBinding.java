/*
 * Turns the map dialog layout into one object with final fields for a search view, an image
 * button, a MapView and three text views. inflate inflates the layout and passes the root to bind.
 * bind finds the six views by id in a fixed order, throws on the first one that is missing, and
 * casts the root to LinearLayout. The binding only holds these references and does not drive any
 * of the views.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.MapView;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMapLayoutBinding {
  private final LinearLayout rootView;

  public final SearchView idSearchView;

  public final ImageButton ivEditbook;

  /**
   * Only the reference is held here; the Maps library requires the host to forward lifecycle calls
   * such as onCreate and onResume to a MapView, and nothing in this class does that.
   */
  public final MapView mapView;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvHeader;

  public final AppCompatTextView tvLocationMapTime;

  /**
   * Private; bind calls it only once all six lookups have succeeded.
   */
  private DialogMapLayoutBinding(LinearLayout rootView, SearchView idSearchView,
      ImageButton ivEditbook, MapView mapView, AppCompatTextView tvDescription,
      AppCompatTextView tvHeader, AppCompatTextView tvLocationMapTime) {
    this.rootView = rootView;
    this.idSearchView = idSearchView;
    this.ivEditbook = ivEditbook;
    this.mapView = mapView;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvLocationMapTime = tvLocationMapTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMapLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogMapLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false so the root comes back for bind; addView on parent follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMapLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If idSearchView and ivEditbook are found but mapView is not, id holds R.id.mapView at the
      // break, and the three text views are never searched.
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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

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

      // Reached only when every view exists; the cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogMapLayoutBinding((LinearLayout) rootView, idSearchView, ivEditbook, mapView,
          tvDescription, tvHeader, tvLocationMapTime);
    }
    // Converts the failing id into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
