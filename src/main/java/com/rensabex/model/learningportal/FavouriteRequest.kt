/*
 * Request body, serialized by Gson, that pairs a node id with the favourite state to set.
 */
package com.rensabex.model.learningportal

import com.google.gson.annotations.SerializedName

data class FavouriteRequest(

    @SerializedName("nodeId")
    var nodeId: Int = 0,
    @SerializedName("isFavourite")
    var isFavourite: Boolean = false

)
