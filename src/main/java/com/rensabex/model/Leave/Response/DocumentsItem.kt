/*
 * Holds one document attached to a record, filled by Gson from JSON keys such as DocumentURL.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys absent from the JSON stay null.
 */
data class DocumentsItem(
	@SerializedName("DocumentURL")
	var documentURL: String? = null,
	@SerializedName("Extension")
	var extension: String? = null,
	@SerializedName("ID")
	var iD: Int? = null,
	@SerializedName("DocumentName")
	var documentName: String? = null
)
