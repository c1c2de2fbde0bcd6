/*
 * Wraps the checkIns JSON array in a list of CheckIns items. Because it defaults to an empty list,
 * a missing key gives an empty list rather than null.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ListContractPeriodSectionItemCheckIns (

    @SerializedName("checkIns" ) var checkIns : ArrayList<CheckIns> = arrayListOf()
)
