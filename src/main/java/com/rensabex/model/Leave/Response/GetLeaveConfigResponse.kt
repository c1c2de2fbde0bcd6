/*
 * Models leave configuration parsed by Gson: a nullable list of leave type entries plus workflow
 * text. Each entry carries limits, flags and a balance, all nullable except name, which defaults
 * to empty.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveConfigResponse(

    @SerializedName("LeaveTypes")
    val leaveTypes: List<LeaveTypesItem>? = null,

    @SerializedName("WorkflowInformation")
    val workflowInformation: String? = null
) {
    /**
     * One leave type; maxLeaveDays and balance are Double so fractional days fit, while the other
     * day counts are Int.
     */
    data class LeaveTypesItem(
        @SerializedName("CustomNotification")
        val customNotification: Any? = null,

        @SerializedName("MaxShortTime")
        val maxShortTime: Int? = null,

        @SerializedName("AllowHalfDay")
        val allowHalfDay: Boolean? = null,

        @SerializedName("AllowShortTime")
        val allowShortTime: Boolean? = null,

        @SerializedName("MinLeaveDays")
        val minLeaveDays: Int? = null,

        @SerializedName("MaxLeaveDays")
        val maxLeaveDays: Double? = null,

        @SerializedName("BookDaysBefore")
        val bookDaysBefore: Int? = null,

        @SerializedName("Id")
        val id: Int? = null,

        @SerializedName("Balance")
        val balance: Double? = null,

        @SerializedName("AllowFullDay")
        val allowFullDay: Boolean? = null,

        @SerializedName("DocumentsRequired")
        val documentsRequired: Boolean? = null,

        @SerializedName("Name")
        val name: String = ""
    ) {
        /**
         * Returns only the name, so code that prints or string-converts an entry gets its label,
         * not the data-class field dump.
         */
        override fun toString(): String {
            return name
        }
    }
}
