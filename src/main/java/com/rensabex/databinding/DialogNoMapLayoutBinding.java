/*
 * Binds the views of the dialog_no_map_layout resource to typed fields. Both inflate overloads end
 * in bind. bind looks up six required children in a fixed order and throws on the first one it
 * cannot find. It then hands the found views and the root, cast to LinearLayout, to the private
 * constructor. Callers read the fields and getRoot afterwards; nothing here changes once it is
 * built.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogNoMapLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so the ViewBinding contract returns the same LinearLayout that
   * every field was found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditbook;

  @NonNull
  public final ImageView ivNoLocation;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvLocationMapTime;

  @NonNull
  public final AppCompatTextView tvLocationNodetected;

  private DialogNoMapLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditbook,
      @NonNull ImageView ivNoLocation, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvLocationMapTime,
      @NonNull AppCompatTextView tvLocationNodetected) {
    this.rootView = rootView;
    this.ivEditbook = ivEditbook;
    this.ivNoLocation = ivNoLocation;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvLocationMapTime = tvLocationMapTime;
    this.tvLocationNodetected = tvLocationNodetected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes produce no LayoutParams; whoever adds
    // the view to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still turns the root's layout attributes into
    // LayoutParams for that parent. The returned view stays the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_no_map_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoMapLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id; the method
    // returns from inside only when all six are found.
    missingId: {
      id = R.id.ivEditbook;
      ImageView ivEditbook = ViewBindings.findChildViewById(rootView, id);
      if (ivEditbook == null) {
        break missingId;
      }

      id = R.id.ivNoLocation;
      ImageView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocation == null) {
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

      id = R.id.tvLocationNodetected;
      AppCompatTextView tvLocationNodetected = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNodetected == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogNoMapLayoutBinding((LinearLayout) rootView, ivEditbook, ivNoLocation,
          tvDescription, tvHeader, tvLocationMapTime, tvLocationNodetected);
    }
    // For example, with ivNoLocation absent, id is R.id.ivNoLocation and the message ends in its
    // id/ivNoLocation resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
