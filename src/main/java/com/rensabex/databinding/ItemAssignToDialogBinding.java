/*
 * Binds the item_assign_to_dialog layout, with a LinearLayout root, to typed final fields. These
 * are a search field, two RecyclerViews and three text views, one of them tvClose. Both inflate
 * overloads end in bind. bind resolves all six children by id in a fixed order and returns a fully
 * filled binding. When a child is missing, it throws a NullPointerException naming the first
 * missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAssignToDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * This and rvsearchperson have the same type and differ only by id, so each must be looked up
   * under its own id to avoid mixing them up.
   */
  @NonNull
  public final RecyclerView rvSelectPerson;

  @NonNull
  public final RecyclerView rvsearchperson;

  @NonNull
  public final AppCompatTextView tvAssignPersonTt;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTaskAssignTt;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private ItemAssignToDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvSelectPerson,
      @NonNull RecyclerView rvsearchperson, @NonNull AppCompatTextView tvAssignPersonTt,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvTaskAssignTt) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSelectPerson = rvSelectPerson;
    this.rvsearchperson = rvsearchperson;
    this.tvAssignPersonTt = tvAssignPersonTt;
    this.tvClose = tvClose;
    this.tvTaskAssignTt = tvTaskAssignTt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignToDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignToDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; the branch below attaches it, and that
    // branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_assign_to_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignToDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in this order and stop at the first null, so only one missing id is reported
    // per call. For example, if et_search is found but rv_select_person is not, id is
    // R.id.rv_select_person at the break, and the four later lookups never run.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_select_person;
      RecyclerView rvSelectPerson = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPerson == null) {
        break missingId;
      }

      // This id and tvClose below are written without underscores; the lookup uses them exactly as
      // they are, so the layout must declare them in that form.
      id = R.id.rvsearchperson;
      RecyclerView rvsearchperson = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvsearchperson == null) {
        break missingId;
      }

      id = R.id.tv_assign_person_tt;
      AppCompatTextView tvAssignPersonTt =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignPersonTt == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_task_assign_tt;
      AppCompatTextView tvTaskAssignTt =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAssignTt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is checked only after
      // all six children are found.
      return new ItemAssignToDialogBinding((LinearLayout) rootView, etSearch, rvSelectPerson,
          rvsearchperson, tvAssignPersonTt, tvClose, tvTaskAssignTt);
    }
    // id still holds the value from the check that broke out, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
