/*
 * Holds one historical comment and its date; both may be null.
 */
package com.rensabex.fragments.performance_management.model

data class MyAgreementHistoricalCommentDataModel(
    val commentDate: String? = null,
    val comments: String? = null
)
