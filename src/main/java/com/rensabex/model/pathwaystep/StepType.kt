/*
 * Describes one step type that Gson fills from capitalized JSON keys and Room keeps in its own
 * table, keyed by id.
 */
package com.rensabex.model.pathwaystep

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin adds a no-argument constructor that Gson uses, and any
 * absent key stays null. Room does not generate ids, so id must come from the data.
 */
@Entity
data class StepType(

	@Expose
	@SerializedName("SchemaId")
	var schemaId: Int? = null,

	@PrimaryKey(autoGenerate = false)
	@Expose
	@SerializedName("Id")
	var id: Int? = null,

	@Expose
	@SerializedName("StepType")
	var stepType: Int? = null,

	@Expose
	@SerializedName("EventCode")
	var eventCode: String? = null,

	@Expose
	@SerializedName("Title")
	var title: String? = null,

	@Expose
	@SerializedName("IsInteractive")
	var isInteractive: Boolean? = null
)
