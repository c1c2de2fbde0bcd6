/*
 * Holds one manager check-in record of date, rating and comments, all nullable strings.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamManagerHistoricalCommentDataModel(
    val checkInDate: String? = null,
    val rating: String? = null,
    val comments: String? = null
)
