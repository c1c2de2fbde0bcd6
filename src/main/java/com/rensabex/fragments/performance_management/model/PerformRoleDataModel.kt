/*
 * Carries a role and a review-year setup id; only subordinates can change after construction.
 */
package com.rensabex.fragments.performance_management.model

data class PerformRoleDataModel(
    val role: String? = null,
    val reviewYearSetupId:Int?=null,
    var subordinates: Boolean =false
)
