/*
 * Read-only rating summary; the count is text, and the user and manager approvals are separate
 * nullable flags.
 */
package com.rensabex.fragments.performance_management.model

data class RatingSummaryDataModel(
    val summaryCount: String? = null,
    val summaryTitle: String? = null,
    val ratingType: String? = null,
    val userScoreApprove: Boolean? = null,
    val managerScoreApprove: Boolean? = null
)
