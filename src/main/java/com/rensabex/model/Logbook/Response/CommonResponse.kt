/*
 * Holds a single Message string, empty by default, for plain replies.
 */
package com.rensabex.model.Logbook.Response

data class CommonResponse (
    var Message: String = ""
)
