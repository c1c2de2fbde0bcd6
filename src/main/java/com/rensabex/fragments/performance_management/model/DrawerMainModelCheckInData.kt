/*
 * Holds an optional title and a mutable list of check-in level-one entries; items starts empty
 * when not given.
 */
package com.rensabex.fragments.performance_management.model

import java.util.ArrayList

data class DrawerMainModelCheckInData(
    val title: String? = null,
    var items: ArrayList<ModelListContractPeriodCheckInsLevelOne> = arrayListOf()
)
