/*
 * Holds the views of the my_traning_req_dialog layout: continue and return buttons and their two
 * icons under a LinearLayout root. inflate builds the tree and hands its root to bind. bind either
 * returns a holder with all four views or throws, naming the first id it could not find.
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
import com.rensabex.customview.CustomButton;

import androidx.viewbinding.ViewBindings;

public final class MyTraningReqDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnReturn;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivReturn;

  private MyTraningReqDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomButton btnReturn,
      @NonNull ImageView ivContinue, @NonNull ImageView ivReturn) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnReturn = btnReturn;
    this.ivContinue = ivContinue;
    this.ivReturn = ivReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTraningReqDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTraningReqDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so root is the layout's top view, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.my_traning_req_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTraningReqDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself, so each of these ids must sit below the root.
      id = R.id.btnContinue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      CustomButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null. The cast still requires
      // the root to be a LinearLayout.
      return new MyTraningReqDialogBinding((LinearLayout) rootView, btnContinue, btnReturn,
          ivContinue, ivReturn);
    }
    // The resolved name comes from the root's Resources, so the message reports the id name of the
    // view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
