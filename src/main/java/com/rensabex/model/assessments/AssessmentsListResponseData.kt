/*
 * One assessment entry whose fields are all nullable and default to null, so readers must handle
 * missing values.
 */
package com.rensabex.model.assessments

data class AssessmentsListResponseData(val Id:Int? = null,
                                       val Name:String? = null,
                                       val Completed:Boolean? = null,
                                       val AssessmentUrl: String? = null,
                                       val CompletedDate: String? = null)
