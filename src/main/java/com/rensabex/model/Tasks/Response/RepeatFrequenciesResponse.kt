/*
 * Gson model for a repeat frequency entry, holding its description, schema id and id.
 */
package com.rensabex.model.Tasks.Response

import com.google.gson.annotations.SerializedName

data class RepeatFrequenciesResponse(

	@SerializedName("FrequencyDescription")
	val frequencyDescription: String = "",

	@SerializedName("SchemaId")
	val schemaId: Int? = null,

	@SerializedName("Id")
	val id: Int? = null
)
