/*
 * Shows the user's profile picture on the home screen each time the observed details change. A
 * deleted profile gets the placeholder image, a synced image is loaded as a server thumbnail for
 * the stored employee number, and any other image is loaded from the response's own URL. The
 * loading indicator is hidden once the branch runs, and also when the value is null.
 */
package com.rensabex.activity.home

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper

/**
 * Holds the activity so it can reach its profile image view and its loading indicator.
 */
class ProfileObserver(private val activity: NewHomeActivity) : Observer<MyDetailsResponse?> {

    override fun onChanged(response: MyDetailsResponse?) {
        if (response != null) {
            if (response.isDeleted)
                activity.ivProfilePicture.setImageResource(R.drawable.user_placeholde)
            else {
                // A synced image is taken from the server's thumbnail endpoint rather than from
                // response.imageUrl.
                if(response.syncedImage){
                    val instance = PreferenceHelper.instance!!
                    // Builds base URL plus thumbnail path with the employee number from
                    // preferences and a 100 by 100 size.
                    val imageUrl = (DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) +
                        "/api/thumbnail/AspectRatioEmployee?id=" + instance.employeeNumber + "&width=100&height=100"
                    )
                    // The ObjectKey signature becomes part of Glide's cache key, so a new stored
                    // signature makes Glide load the thumbnail again instead of reusing the cached
                    // one.
                    Glide.with(activity.ivProfilePicture)
                        .load(imageUrl.trim().toString())
                        .apply(
                            RequestOptions().placeholder(R.drawable.user_placeholde).signature(
                                ObjectKey(PreferenceHelper.instance!!.profileImageSignature!!)
                            )
                        )
                        .into(activity.ivProfilePicture)
                }
                else {
                    // Loads at full size, shows the placeholder if the load fails, and reports the
                    // result to ProfilePictureRequestListener.
                    Glide.with(activity.ivProfilePicture)
                        .load(response.imageUrl)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .error(R.drawable.user_placeholde)
                        .listener(ProfilePictureRequestListener())
                        .into(activity.ivProfilePicture)
                }
            }
        }
        // Sits outside the null check, so a null value still clears the loading indicator.
        activity.hideLoading()
    }
}
