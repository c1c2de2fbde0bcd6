/*
 * Gson maps a user's contract record from JSON, binding each property to the key in its
 * @SerializedName annotation. Absent scalar fields stay null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, so Gson keeps
 * these defaults for missing keys; an explicit JSON null can still put null into the non-null list
 * properties.
 */
data class UserContracts(

	@SerializedName("userId"               ) var userId               : Int?                             = null,
	@SerializedName("contractId"           ) var contractId           : Int?                             = null,
	@SerializedName("dualApproval"         ) var dualApproval         : Boolean?                         = null,
	@SerializedName("contractPeriods"      ) var contractPeriods      : ArrayList<ContractPeriods>       = arrayListOf(),
	@SerializedName("contractSurveys"      ) var contractSurveys      : ArrayList<ContractSurveys>       = arrayListOf(),
	@SerializedName("userDetail"           ) var userDetail           : UserDetail?                      = UserDetail()
)
