package com.rensabex.utils

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide for [context]; an Activity that is finishing or destroyed (where Glide.with throws)
 * falls back to the application context.
 */
fun safeGlide(context: Context): RequestManager {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) {
        return Glide.with(context.applicationContext)
    }
    return Glide.with(context)
}

/**
 * Without JvmName this extension and the top-level safeGlide(Context) would compile to the same
 * JVM signature.
 */
@JvmName("safeGlideOf")
fun Context.safeGlide(): RequestManager = safeGlide(this)
