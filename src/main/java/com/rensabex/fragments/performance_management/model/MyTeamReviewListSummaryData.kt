/*
 * Holds one summary row, with its count kept as text beside its label.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamReviewListSummaryData(
    val id: Int?=null,
    val count: String?=null,
    val summaryText: String?=null
)
