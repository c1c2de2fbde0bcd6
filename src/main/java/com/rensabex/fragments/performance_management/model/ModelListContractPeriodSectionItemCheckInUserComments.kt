/*
 * Holds the check-in user comments that Gson reads from the "checkInUserComments" JSON key,
 * defaulting to empty.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ModelListContractPeriodSectionItemCheckInUserComments(
    @SerializedName("checkInUserComments") var checkInUserComments: ArrayList<CheckInUserComments> = ArrayList()
)
