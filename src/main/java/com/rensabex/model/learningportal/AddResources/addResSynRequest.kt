/*
 * Gson request body carrying node and class ids, both defaulting to zero.
 */
package com.rensabex.model.learningportal.AddResources

import com.google.gson.annotations.SerializedName

data class addResSynRequest(
    @SerializedName("NodeId")
    var nodeId: Int=0,
    @SerializedName("ClassId")
    var classId: Int=0
    )
