/*
 * Glide listener that MyDetailsObserver attaches when the profile picture loads from the record's
 * own image URL. Both callbacks return false, so Glide goes on to set the loaded image or its
 * error drawable by itself.
 */
package com.rensabex.fragments.home

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MyDetailsImageRequestListener(private val fragment: HomeFragment) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.TAG
        e.toString()
        // Returning false lets Glide show the placeholder error drawable set in MyDetailsObserver.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves it to Glide to put the image into the view.
        return false
    }
}
