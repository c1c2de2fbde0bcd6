/*
 * Holds one leave record as Gson reads it from JSON. Each property is bound to a capitalised JSON
 * key through the SerializedName annotation on its backing field, so the Kotlin names can differ
 * from the keys.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. Any key missing from the JSON then keeps its default: startDate and endDate stay
 * empty strings, and every other property stays null. All properties are var, so they can be
 * changed after parsing.
 */
data class GetEditUpcomingLeaveResponse(

	@field:SerializedName("Status")
	var status: String? = null,

	@field:SerializedName("Comment")
	var comment: String? = null,

	@field:SerializedName("CancellationReason")
	var cancellationReason: String? = null,

	@field:SerializedName("Description")
	var description: String? = null,

	@field:SerializedName("EndTime")
	var endTime: String? = null,

	@field:SerializedName("ProcessedStatus")
	var processedStatus: String? = null,

	@field:SerializedName("LeaveType")
	var leaveType: String? = null,

	@field:SerializedName("LeaveTypeBalance")
	var leaveTypeBalance: Double? = null,

	@field:SerializedName("EmployeeNameSurname")
	var employeeNameSurname: String? = null,

	@field:SerializedName("StartTime")
	var startTime: String? = null,

	@field:SerializedName("EmployeeNumber")
	var employeeNumber: String? = null,

	@field:SerializedName("EndDate")
	var endDate: String ="",

	@field:SerializedName("LeaveBookingType")
	var leaveBookingType: String? = null,

	@field:SerializedName("StartDate")
	var startDate: String ="",

	@field:SerializedName("SummaryDetail")
	var summaryDetail: String? = null,

	@field:SerializedName("LeaveRecordID")
	var leaveRecordID: Int? = null,

	@field:SerializedName("SummaryAction")
	var summaryAction: String? = null,

	@field:SerializedName("Documents")
	var documents: List<DocumentsItem>?=null,

	@field:SerializedName("SchemaID")
	var schemaID: Int? = null,

	@field:SerializedName("EmployeePhoto")
	var employeePhoto: String? = null
)
