/*
 * Holds one name and value pair of strings from a pathway redirect reply.
 */
package com.rensabex.model.pathway

data class PathwayRedirectResponse (

	val Name : String,
	val Value : String
)
