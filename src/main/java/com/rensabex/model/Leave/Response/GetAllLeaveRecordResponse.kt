/*
 * Maps one leave record from a JSON response onto a data class that Gson fills by matching the
 * SerializedName keys. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves its field null instead of failing. Dates and times stay as raw strings and are
 * not parsed here. LeaveRecordID and SchemaID are read as integers, and LeaveTypeBalance as a
 * floating-point number.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

/**
 * Documents is typed Any?, so Gson fills it with its own generic JSON types, such as lists, maps,
 * strings or numbers, and never with DocumentsItem objects. Callers must check its runtime type
 * before they use it.
 */
data class GetAllLeaveRecordResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Com	ment")
    val comment: String? = null,
    @SerializedName("CancellationReason")
    val cancellationReason: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("EndTime")
    val endTime: String? = null,
    @SerializedName("ProcessedStatus")
    val processedStatus: String? = null,
    @SerializedName("LeaveType")
    val leaveType: String? = null,
    @SerializedName("EmployeeNameSurname")
    val employeeNameSurname: String? = null,
    @SerializedName("StartTime")
    val startTime: String? = null,
    @SerializedName("EmployeeNumber")
    val employeeNumber: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("LeaveBookingType")
    val leaveBookingType: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("SummaryDetail")
    val summaryDetail: String? = null,
    @SerializedName("LeaveRecordID")
    val leaveRecordID: Int? = null,
    @SerializedName("LeaveTypeBalance")
    val leaveTypeBalance: Double? = null,
    @SerializedName("SummaryAction")
    val summaryAction: String? = null,
    @SerializedName("Documents")
    val documents: Any? = null,
    @SerializedName("SchemaID")
    val schemaID: Int? = null,
    @SerializedName("EmployeePhoto")
    val employeePhoto: String? = null
)
