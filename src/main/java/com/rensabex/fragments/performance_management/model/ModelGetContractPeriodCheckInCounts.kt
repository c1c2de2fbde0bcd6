/*
 * Holds check-in counts for a contract period, read by Gson from the keys total, outstanding,
 * aging and recent. Each count is a nullable Int that stays null when its key is missing.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

data class ModelGetContractPeriodCheckInCounts(

    @SerializedName("total") var total: Int? = null,
    @SerializedName("outstanding") var outstanding: Int? = null,
    @SerializedName("aging") var aging: Int? = null,
    @SerializedName("recent") var recent: Int? = null
)
