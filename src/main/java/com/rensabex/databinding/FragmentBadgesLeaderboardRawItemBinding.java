/*
 * Gives typed access to the fragment_badges_leaderboard_raw_item layout, whose root is a CardView
 * holding nine named views. inflate builds the tree and bind resolves each id in turn. bind throws
 * a NullPointerException naming the first absent id, so every field of a returned binding is set.
 * Each call makes a new tree and a new binding, and the static methods keep no shared state
 * between instances.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The root is typed as CardView and bind casts the given view to it, so binding a tree whose top
 * element is another class throws ClassCastException.
 */
public final class FragmentBadgesLeaderboardRawItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularImageView ivUserPhoto;

  @NonNull
  public final ImageView ivUserTrophy;

  @NonNull
  public final CustomeLinearLayout llHeaderView;

  @NonNull
  public final RelativeLayout rlBackgroundGradient;

  @NonNull
  public final RelativeLayout rlBackgroundUnused;

  @NonNull
  public final RelativeLayout rlRepeatBg;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvSeqCount;

  @NonNull
  public final CustomTextView tvTrophyCount;

  /**
   * Called only from bind, after all nine lookups have returned non-null views; the fields keep
   * these references for the life of the binding.
   */
  private FragmentBadgesLeaderboardRawItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView ivUserPhoto, @NonNull ImageView ivUserTrophy,
      @NonNull CustomeLinearLayout llHeaderView, @NonNull RelativeLayout rlBackgroundGradient,
      @NonNull RelativeLayout rlBackgroundUnused, @NonNull RelativeLayout rlRepeatBg,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvSeqCount,
      @NonNull CustomTextView tvTrophyCount) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.ivUserTrophy = ivUserTrophy;
    this.llHeaderView = llHeaderView;
    this.rlBackgroundGradient = rlBackgroundGradient;
    this.rlBackgroundUnused = rlBackgroundUnused;
    this.rlRepeatBg = rlRepeatBg;
    this.tvName = tvName;
    this.tvSeqCount = tvSeqCount;
    this.tvTrophyCount = tvTrophyCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false; the returned
   * root has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentBadgesLeaderboardRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesLeaderboardRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that LayoutInflater returns the item's own root rather than parent; it
    // is attached by hand afterwards only when asked. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_badges_leaderboard_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesLeaderboardRawItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. If both tv_name
    // and tv_trophy_count are absent, tv_name is reported because it is checked first.
    missingId: {
      id = R.id.iv_user_photo;
      // CircularImageView comes from an outside library; the cast needs the view in the layout to
      // be that class or a subclass of it.
      CircularImageView ivUserPhoto = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_trophy;
      ImageView ivUserTrophy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserTrophy == null) {
        break missingId;
      }

      id = R.id.ll_header_view;
      CustomeLinearLayout llHeaderView = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.rl_background_gradient;
      RelativeLayout rlBackgroundGradient = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.rl_background_unused;
      RelativeLayout rlBackgroundUnused = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundUnused == null) {
        break missingId;
      }

      id = R.id.rl_repeat_bg;
      RelativeLayout rlRepeatBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seq_count;
      CustomTextView tvSeqCount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeqCount == null) {
        break missingId;
      }

      id = R.id.tv_trophy_count;
      CustomTextView tvTrophyCount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyCount == null) {
        break missingId;
      }

      return new FragmentBadgesLeaderboardRawItemBinding((CardView) rootView, ivUserPhoto,
          ivUserTrophy, llHeaderView, rlBackgroundGradient, rlBackgroundUnused, rlRepeatBg, tvName,
          tvSeqCount, tvTrophyCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
