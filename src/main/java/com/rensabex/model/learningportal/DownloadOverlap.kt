/*
 * Pairs an overlay shape with a colour, both as required non-null strings.
 */
package com.rensabex.model.learningportal

import com.google.gson.annotations.SerializedName

data class DownloadOverlap(
    @SerializedName("OverlayShape")
    var OverlayShape: String,
    @SerializedName("Colour")
    var Colour: String
)
