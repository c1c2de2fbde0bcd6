package com.rensabex.fragments.performance_management.model

/**
 * Checkin summary data model
 */
data class CheckInSummaryDataModel (
    val summaryCount : String? = null,
    val summaryTitle : String? = null,
    val summaryDesc : String? = null,
    val summaryBackGround : Int? = null
)
