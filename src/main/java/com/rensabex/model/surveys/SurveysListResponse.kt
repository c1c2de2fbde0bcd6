/*
 * Survey list result: optional id and title, plus a required list of entries.
 */
package com.rensabex.model.surveys

data class SurveysListResponse(
    val id: Int? = null,
    val title: String? = null,
    val surveysData:ArrayList<SurveysListResponseData>
)
