/*
 * Base for list rows, each reporting a type constant: date or general.
 */
package com.rensabex.model.learningportal.AddResources

abstract class ListItem {

    companion object {
        const val TYPE_DATE = 0
        const val TYPE_GENERAL = 1

    }

    abstract val type: Int
}
