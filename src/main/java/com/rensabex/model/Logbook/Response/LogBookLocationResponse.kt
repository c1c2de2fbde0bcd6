/*
 * Location id plus description; toString returns just the description, so string conversion shows
 * only that text.
 */
package com.rensabex.model.Logbook.Response

import com.google.gson.annotations.SerializedName

data class LogBookLocationResponse (
        @SerializedName("Id")
        val id:Int?=null,
        @SerializedName("Description")
        val description:String=""
){
     override fun toString() = description
}
