/*
 * Fills HomeFragment's header each time the stored details record changes. It shows the full name
 * in two text views, the time since the last sync, the profile picture and a company image cached
 * on disk. Two flags on the record decide the picture. A deleted record shows the placeholder. A
 * synced image loads the server thumbnail, keyed by the signature that GetMyDetailsCallback
 * renews. Any other record loads its own imageUrl. A null value only hides the loader.
 */
package com.rensabex.fragments.home

import android.annotation.SuppressLint
import android.support.v4.media.session.f_2
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.activity.learningportal.LearningPortalUtilsKt
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

class MyDetailsObserver(private val fragment: HomeFragment) : Observer<MyDetailsResponse> {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onChanged(response: MyDetailsResponse?) {
        // The loader is hidden before the null check, so a null update clears it too.
        fragment.hideLoading()
        response?.let {
            LearningPortalUtilsKt.setTextConcat(it.firstName, " ", it.surname, fragment.tvCollapstitle!!)
            LearningPortalUtilsKt.setTextConcat(it.firstName, " ", it.surname, fragment.tvParentHeading!!)
            // The sync time comes from preferences, not from the record, so it may differ from
            // when this record was saved.
            fragment.tvAccountSyncMsg!!.text =
                "Account synced ${fragment.timeAgo!!.timeAgo(PreferenceHelper.getInstance()!!.lastSync)}"

            // The deleted flag takes priority: a deleted record shows the placeholder even if
            // syncedImage is true.
            if (!it.isDeleted) {
                if (it.syncedImage) {
                    // The thumbnail request uses the employee number from preferences and asks for
                    // a 300 by 300 image.
                    val mediaPath = f_2.l(
                        "/api/thumbnail/AspectRatioEmployee?id=",
                        PreferenceHelper.getInstance()!!.employeeNumber,
                        "&width=300&height=300"
                    )
                    val imageUrl = f_2.A(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion), mediaPath).trim().toString()
                    // Through the signature, Glide treats a cached thumbnail as a different image
                    // whenever profileImageSignature changes. The !! throws if that signature was
                    // never set.
                    Glide.with(fragment.ivProfilePicture!!).load(imageUrl)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.user_placeholde)
                                .signature(ObjectKey(PreferenceHelper.getInstance()!!.profileImageSignature!!))
                        )
                        .into(fragment.ivProfilePicture!!)
                } else {
                    // This path loads an image that has not been synced yet, at full size. A
                    // failed load falls back to the placeholder.
                    Glide.with(fragment.ivProfilePicture!!)
                        .load(it.imageUrl)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .error(R.drawable.user_placeholde)
                        .listener(MyDetailsImageRequestListener(fragment))
                        .into(fragment.ivProfilePicture!!)
                }
            } else {
                fragment.ivProfilePicture!!.setImageResource(R.drawable.user_placeholde)
            }

            // isAdded protects the activity!! below, since activity is null while the fragment is
            // detached.
            if (fragment.isAdded) {
                // DiskCacheStrategy.ALL keeps the company image on disk, and the DownloadHelper
                // signature makes Glide fetch it again once that signature changes. The result
                // goes into cacheImage.
                DownloadHelper.buildGlideRequest(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                    "/download-blocked",
                    fragment.activity!!.safeGlide()
                )
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
                    )
                    .into(fragment.cacheImage!!)
            }
        }


    }
}
