/*
 * Holds a manager check-in's date, rating and comment, each nullable.
 */
package com.rensabex.fragments.performance_management.model

data class MyAgreementManagerHistoricalCommentDataModel(
    val checkInDate: String? = null,
    val rating: String? = null,
    val comments: String? = null
)
