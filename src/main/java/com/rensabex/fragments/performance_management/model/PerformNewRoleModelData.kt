/*
 * Pairs a role label with a mutable selected item, both null by default.
 */
package com.rensabex.fragments.performance_management.model

data class PerformNewRoleModelData(
    val role: String?=null,
    var selectedItem: Int? = null
)
