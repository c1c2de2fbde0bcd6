/*
 * Holds one summary row: its text plus score and check-in counts, kept as strings.
 */
package com.rensabex.fragments.performance_management.model

data class MyAgreementSummaryListData(
    val summaryText: String? = null,
    val scoreCount: String? = null,
    val checkInCount: String? = null
)
