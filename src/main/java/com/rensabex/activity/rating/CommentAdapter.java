/*
 * Displays rating comments in a RecyclerView list. onBindViewHolder inflates one comment row and
 * wraps its child views in an ItemViewHolder, and onBindData then fills that holder from a single
 * AllNodeRating. The row background marks the user's own comments, the profile picture is loaded
 * with Glide from an address built on the system URL stored in the shared PreferenceHelper, and
 * the star rating is parsed from a string. compareFieldValue hands the FilterableAdapter base a
 * list holding only the employee name. The Context given to the constructor is used for color
 * lookups and Glide requests.
 */
package com.rensabex.activity.rating;

import J2.h_2;

import Q1.j_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R_2;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.rating.AllNodeRating;
import com.rensabex.preferences.PreferenceHelper;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

import s.e_2;

public final class CommentAdapter extends FilterableAdapter<AllNodeRating, BaseRecyclerListener<AllNodeRating>> {
   /**
    * Context used by onBindData for colors and Glide requests; it can be swapped through
    * setContext.
    */
   private Context context;

   /**
    * Looks up each child view once per inflated row, so later binds of a recycled row don't repeat
    * findViewById.
    */
   public final class ItemViewHolder extends RecyclerView.ViewHolder {
      private final CustomTextView tv_comment;
      private final CustomTextView tv_date;
      private final CustomTextView tv_edit;
      private final CustomTextView tv_name;
      private final CircularImageView iv_profile_picture;
      private final ScaleRatingBar rating;
      private final LinearLayout linear_bg;

      /**
       * Each id must resolve to a view of the cast type in the inflated row layout; a view of
       * another type makes the cast throw ClassCastException.
       */
      public ItemViewHolder(View itemView) {
         super(itemView);
         j_2.l(itemView, "itemView");
         View tvName = itemView.findViewById(R_2.id.tv_name);
         j_2.k(tvName, "findViewById(...)");
         this.tv_name = (CustomTextView)tvName;
         View tvDate = itemView.findViewById(R_2.id.tv_date);
         j_2.k(tvDate, "findViewById(...)");
         this.tv_date = (CustomTextView)tvDate;
         View tvEdit = itemView.findViewById(R_2.id.tv_edit);
         j_2.k(tvEdit, "findViewById(...)");
         this.tv_edit = (CustomTextView)tvEdit;
         View tvComment = itemView.findViewById(R_2.id.tv_comment);
         j_2.k(tvComment, "findViewById(...)");
         this.tv_comment = (CustomTextView)tvComment;
         View ivProfilePicture = itemView.findViewById(R_2.id.iv_profile_picture);
         j_2.k(ivProfilePicture, "findViewById(...)");
         this.iv_profile_picture = (CircularImageView)ivProfilePicture;
         View rating = itemView.findViewById(R_2.id.rating);
         j_2.k(rating, "findViewById(...)");
         this.rating = (ScaleRatingBar)rating;
         View linearBg = itemView.findViewById(R_2.id.linear_bg);
         j_2.k(linearBg, "findViewById(...)");
         this.linear_bg = (LinearLayout)linearBg;
      }

      public final CircularImageView getIv_profile_picture() {
         return this.iv_profile_picture;
      }

      public final LinearLayout getLinear_bg() {
         return this.linear_bg;
      }

      public final ScaleRatingBar getRating() {
         return this.rating;
      }

      public final CustomTextView getTv_comment() {
         return this.tv_comment;
      }

      public final CustomTextView getTv_date() {
         return this.tv_date;
      }

      public final CustomTextView getTv_name() {
         return this.tv_name;
      }
   }

   public CommentAdapter(BaseRecyclerListener<AllNodeRating> listener, Context context) {
      super(listener);
      j_2.l(context, "context");
      this.context = context;
   }

   @Override
   public ArrayList<String> compareFieldValue(AllNodeRating responseModel, ArrayList<String> arrayList) {
      ArrayList<String> filterArrayList = new ArrayList<>();
      j_2.i(responseModel);
      String employeeName = responseModel.getEmployeeName();
      j_2.i(employeeName);
      filterArrayList.add(employeeName);
      return filterArrayList;
   }

   @Override
   public void onBindData(RecyclerView.ViewHolder holder, AllNodeRating responseModel) {
      ItemViewHolder holder1 = (ItemViewHolder)holder;
      j_2.i(responseModel);
      // Own comments get my_comment_bg and every other row gets white. Both branches set a color
      // so that a recycled row never keeps the previous item's background.
      if (j_2.e(responseModel.isOwnComment(), true)) {
         j_2.i(holder1);
         View linearBg = holder1.getLinear_bg();
         Context context = this.context;
         int color = R_2.color.my_comment_bg;
         Object colorHolder = s.j_2.a;
         linearBg.setBackgroundColor(e_2.a(context, color));
      } else {
         j_2.i(holder1);
         View linearBg = holder1.getLinear_bg();
         Context context = this.context;
         int color = R_2.color.white;
         Object colorHolder = s.j_2.a;
         linearBg.setBackgroundColor(e_2.a(context, color));
      }

      // Name, comment and date are shown exactly as stored in the model, with no formatting.
      holder1.getTv_name().setText(responseModel.getEmployeeName());
      holder1.getTv_comment().setText(responseModel.getComment());
      holder1.getTv_date().setText(responseModel.getDate());
      String imageUrl = responseModel.getImageUrl();
      j_2.i(imageUrl);
      String relativePath = h_2.F0(imageUrl, "~", "");
      PreferenceHelper preferenceHelper = PreferenceHelper.Companion.getInstance();
      j_2.i(preferenceHelper);
      // The image address is the stored system URL followed directly by relativePath, with
      // surrounding whitespace trimmed before loading.
      String imagePath = preferenceHelper.getSystemURL() + relativePath;
      RequestManager requestManager = Glide.with(this.context);
      RequestBuilder<Drawable> requestBuilder = requestManager.load(imagePath.trim());
      RequestOptions options = new RequestOptions();
      PreferenceHelper signatureHelper = PreferenceHelper.Companion.getInstance();
      j_2.i(signatureHelper);
      // The stored profile image signature becomes part of Glide's cache key, so changing it makes
      // Glide fetch the picture again instead of reusing a cached copy for the same URL.
      String signature = signatureHelper.getProfileImageSignature();
      j_2.i(signature);
      requestBuilder.apply(options.signature(new ObjectKey(signature))).into(holder1.getIv_profile_picture());
      ScaleRatingBar ratingBar = holder1.getRating();
      String rating = responseModel.getRating();
      j_2.i(rating);
      // The rating arrives as text: "4.5" sets a rating of 4.5, while text that is not a number
      // makes Float.parseFloat throw NumberFormatException during binding.
      ratingBar.setRating(Float.parseFloat(rating));
   }

   @Override
   public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
      j_2.i(parent);
      // Inflating with attachToRoot false applies the parent's layout params to the row but leaves
      // attaching it to RecyclerView.
      View v = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_commnet_item, parent, false);
      j_2.i(v);
      return new ItemViewHolder(v);
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * Only later binds use the new context; rows already bound keep what they show.
    */
   public final void setContext(Context context) {
      j_2.l(context, "<set-?>");
      this.context = context;
   }
}
