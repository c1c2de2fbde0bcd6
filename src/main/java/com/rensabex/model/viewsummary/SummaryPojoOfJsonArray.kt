/*
 * Mutable holder of nullable fields, all defaulting to null except action, which is false.
 */
package com.rensabex.model.viewsummary

class SummaryPojoOfJsonArray(
    var titleaddres: String? = null,
    var id: Int? = null,
    var stepid: String? = null,
    var dateTimeaddres: String? = null,
    var action: Boolean? = false
)
