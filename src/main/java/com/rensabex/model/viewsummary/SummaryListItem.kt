/*
 * Base for list rows that report their view type as an integer constant.
 */
package com.rensabex.model.viewsummary

abstract class SummaryListItem {

    abstract val type: Int

    companion object {
        const val TYPE_DATE = 0
        const val TYPE_GENERAL = 1
    }
}
