/*
 * Holds the message, link flag and URLs for one step, stored by Room under the step's id and read
 * from JSON by Gson.
 */
package com.rensabex.model.pathwaystep

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class UserContent(
		@PrimaryKey(autoGenerate = false)
		var stepId: Int? = null,

		@Expose
		@SerializedName("Message")
		var message: String = "",

		@Expose
		@SerializedName("EnableLink")
		var enableLink: Boolean? = false,

		@SerializedName("RedirectUrl")
		var redirectUrl: String = "",

		@Expose
		@SerializedName("CertificateUrl")
		var certificateUrl: String = ""
)
