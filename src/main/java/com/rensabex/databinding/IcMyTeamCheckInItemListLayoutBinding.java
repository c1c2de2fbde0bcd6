/*
 * Wraps the ic_my_team_check_in_item_list_layout resource, a LinearLayout root with four text
 * views: a date, comments, private comments and a rating. inflate creates the tree and bind
 * resolves the four views by ID, in declaration order. An instance exists only when all four are
 * found; otherwise bind throws, naming the first ID that failed.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcMyTeamCheckInItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two of these IDs, tvCommentDateForManager and tvRating, also appear in the
   * ic_my_agreement_comments_list_layout_for_manager binding. Here they are resolved within this
   * layout's own root.
   */
  @NonNull
  public final AppCompatTextView tvCommentDateForManager;

  @NonNull
  public final AppCompatTextView tvCommentsForManager;

  @NonNull
  public final AppCompatTextView tvPrivateComments;

  @NonNull
  public final AppCompatTextView tvRating;

  private IcMyTeamCheckInItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCommentDateForManager,
      @NonNull AppCompatTextView tvCommentsForManager,
      @NonNull AppCompatTextView tvPrivateComments, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.tvCommentDateForManager = tvCommentDateForManager;
    this.tvCommentsForManager = tvCommentsForManager;
    this.tvPrivateComments = tvPrivateComments;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyTeamCheckInItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcMyTeamCheckInItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attach step. It needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ic_my_team_check_in_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyTeamCheckInItemListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can report which one failed.
    // Ordering decides which ID is named when several are absent.
    missingId: {
      id = R.id.tvCommentDateForManager;
      AppCompatTextView tvCommentDateForManager = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDateForManager == null) {
        break missingId;
      }

      id = R.id.tvCommentsForManager;
      AppCompatTextView tvCommentsForManager = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsForManager == null) {
        break missingId;
      }

      // tvPrivateComments is the view this layout adds beyond the manager comments layout.
      id = R.id.tvPrivateComments;
      AppCompatTextView tvPrivateComments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateComments == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException even
      // though all lookups succeeded.
      return new IcMyTeamCheckInItemListLayoutBinding((LinearLayout) rootView,
          tvCommentDateForManager, tvCommentsForManager, tvPrivateComments, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
