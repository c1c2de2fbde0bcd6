/*
 * Wraps the user contracts read by Gson from the userContracts key, starting as an empty list.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelListReviewYearSetupUserContractsExtended(
    @SerializedName("userContracts")
    var userContracts: ArrayList<UserContracts> = ArrayList()
)
