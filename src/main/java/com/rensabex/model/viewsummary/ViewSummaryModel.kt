package com.rensabex.model.viewsummary

import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse

/**
 * One row of a pathway's step summary: the step, its progress status and its additional resources.
 */
class ViewSummaryModel {
    var title: String? = null
    var status: String? = null
    var dateTime: String? = null
    var displayOrder: Int? = null
    /**
     * The only field that is never null; it stays 0 until it is set.
     */
    var stepid: Int = 0
    var hasadditionalresources: Boolean? = null
    var newadditionalresources: String? = null
    var duedate: String? = null
    var additonalRes: MutableList<AddResourcesClassIdResponse>? = null
}
