/*
 * One survey entry; all fields are nullable, and the completion date is kept as text.
 */
package com.rensabex.model.surveys

data class SurveysListResponseData(
    val Id: Int? = null,
    val Name: String? = null,
    val Completed: Boolean? = null,
    val SurveyUrl: String? = null,
    val CompletedDate: String? = null
)
