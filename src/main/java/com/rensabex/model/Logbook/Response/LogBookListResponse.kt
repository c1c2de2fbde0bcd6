/*
 * Gson maps the capitalised JSON keys onto these fields; every field is nullable and defaults to
 * null, so absent keys stay null.
 */
package com.rensabex.model.Logbook.Response

import com.google.gson.annotations.SerializedName

data class LogBookListResponse (
        @SerializedName("LogbookId")
        val logbookId:Int?=null,
        @SerializedName("LogbookTime")
        val logbookTime:String?=null,
        @SerializedName("TimelineGroup")
        val timelineGroup:String?=null,
        @SerializedName("Location")
        val location:String?=null)
