/*
 * Binds a my_mydetail_dialog tree: a LinearLayout root holding two image icons and two
 * LinearLayout rows. inflate creates the tree and passes it to bind. bind looks up the four ids in
 * order and constructs the binding only when all of them are found. The first missing id stops the
 * lookups and is reported in a NullPointerException. A view that has the right id but the wrong
 * class fails its cast with ClassCastException instead.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class MyMydetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeKeyIcon;

  @NonNull
  public final ImageView ivEditPicIcon;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llUpdatePhoto;

  private MyMydetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeKeyIcon, @NonNull ImageView ivEditPicIcon,
      @NonNull LinearLayout llEditProfile, @NonNull LinearLayout llUpdatePhoto) {
    this.rootView = rootView;
    this.ivChangeKeyIcon = ivChangeKeyIcon;
    this.ivEditPicIcon = ivEditPicIcon;
    this.llEditProfile = llEditProfile;
    this.llUpdatePhoto = llUpdatePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMydetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMydetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind always receives the dialog's
    // own LinearLayout; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_mydetail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMydetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivChangeKeyIcon, ivEditPicIcon, ll_edit_profile, ll_update_photo;
      // if several are absent, only the first one is named in the error.
      id = R.id.ivChangeKeyIcon;
      ImageView ivChangeKeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeKeyIcon == null) {
        break missingId;
      }

      id = R.id.ivEditPicIcon;
      ImageView ivEditPicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditPicIcon == null) {
        break missingId;
      }

      id = R.id.ll_edit_profile;
      LinearLayout llEditProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.ll_update_photo;
      LinearLayout llUpdatePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePhoto == null) {
        break missingId;
      }

      // Only reached once all four lookups returned non-null; the root is cast here, so a root of
      // another class fails now rather than earlier.
      return new MyMydetailDialogBinding((LinearLayout) rootView, ivChangeKeyIcon, ivEditPicIcon,
          llEditProfile, llUpdatePhoto);
    }
    // id still holds the id whose lookup failed; getResourceName makes it readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
