/*
 * Holds an assessment list's id and title together with its non-null list of entries.
 */
package com.rensabex.model.assessments

import java.util.ArrayList

data class AssessmentsListResponse(
    val id:Int? = null,
    val title:String? = null,
    val assessmentsData:ArrayList<AssessmentsListResponseData>)
