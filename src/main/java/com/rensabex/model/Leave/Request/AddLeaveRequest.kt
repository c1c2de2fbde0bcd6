/*
 * Describes a leave record and its attached documents as Gson reads or writes them. Each
 * capitalised JSON key maps to a Kotlin property through @field:SerializedName.
 */
package com.rensabex.model.Leave.Request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Gson can
 * use it, which leaves any key missing from the JSON as null instead of failing.
 */
data class AddLeaveRequest(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Comment")
    val comment: String? = null,

    @field:SerializedName("CancellationReason")
    val cancellationReason: String? = null,

    @field:SerializedName("Description")
    val description: String? = null,

    @field:SerializedName("EndTime")
    val endTime: String? = null,

    @field:SerializedName("ProcessedStatus")
    val processedStatus: String? = null,

    @field:SerializedName("LeaveType")
    val leaveType: String? = null,

    @field:SerializedName("LeaveTypeBalance")
    val leaveTypeBalance: Double? = null,

    @field:SerializedName("EmployeeNameSurname")
    val employeeNameSurname: String? = null,

    @field:SerializedName("StartTime")
    val startTime: String? = null,

    @field:SerializedName("EmployeeNumber")
    val employeeNumber: String? = null,

    @field:SerializedName("EndDate")
    val endDate: String? = null,

    @field:SerializedName("LeaveBookingType")
    val leaveBookingType: String? = null,

    @field:SerializedName("StartDate")
    val startDate: String? = null,

    @field:SerializedName("SummaryDetail")
    val summaryDetail: String? = null,

    @field:SerializedName("LeaveRecordID")
    val leaveRecordID: Int? = null,

    @field:SerializedName("SummaryAction")
    val summaryAction: String? = null,

    @field:SerializedName("Documents")
    val documents: List<DocumentsItem>? = null,

    @field:SerializedName("SchemaID")
    val schemaID: Int? = null,

    @field:SerializedName("EmployeePhoto")
    val employeePhoto: String? = null
) {
    // Every parameter has a default, so keys missing from the JSON keep "", 0 or false. isFile has
    // no SerializedName, so Gson maps it under the JSON key isFile itself.
    data class DocumentsItem(

        @field:SerializedName("DocumentURL")
        val documentURL: String = "",

        @field:SerializedName("ID")
        val iD: Int? = 0,

        @field:SerializedName("DocumentName")
        val documentName: String = "",

        val isFile: Boolean = false,
    )

}
