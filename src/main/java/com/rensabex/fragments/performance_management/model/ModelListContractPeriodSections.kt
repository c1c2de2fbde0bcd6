/*
 * Wraps the contract period sections read by Gson from the contractPeriodSections key; without
 * that key the list stays empty.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelListContractPeriodSections(
    @SerializedName("contractPeriodSections")
    var contractPeriodSections: ArrayList<ContractPeriodSections> = ArrayList()
)
