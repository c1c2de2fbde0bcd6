/*
 * Carries a nullable id, null by default, that is mapped by its property name.
 */
package com.rensabex.fragments.performance_management.model

data class ModelCreateContractCheckIn(
    var id: Int? = null
)
