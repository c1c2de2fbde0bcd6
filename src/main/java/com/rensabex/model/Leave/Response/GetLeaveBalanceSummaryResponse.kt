/*
 * Carries one leave type's name and balance, read from JSON by Gson through the SerializedName
 * keys.
 */
package com.rensabex.model.Leave.Response

import com.google.gson.annotations.SerializedName

data class GetLeaveBalanceSummaryResponse(

	@field:SerializedName("LeaveTypeBalance")
	val leaveTypeBalance: Double? = null,

	@field:SerializedName("LeaveTypeName")
	val leaveTypeName: String? = null
)
