/*
 * Glide listener attached to the profile picture load in ProfileObserver; both callbacks return
 * false, so Glide itself finishes each request.
 */
package com.rensabex.activity.home

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Objects

class ProfilePictureRequestListener :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // false lets Glide put the loaded image into the target.
        return false;
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Objects.toString(e)
        // false lets Glide show the error drawable set on the request.
        return false;
    }
}
