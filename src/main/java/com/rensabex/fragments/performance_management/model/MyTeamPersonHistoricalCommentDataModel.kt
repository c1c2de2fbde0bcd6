/*
 * Pairs a nullable comment date with nullable comment text, both defaulting to null.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamPersonHistoricalCommentDataModel(
    val commentDate: String? = null,
    val comments: String? = null,
)
