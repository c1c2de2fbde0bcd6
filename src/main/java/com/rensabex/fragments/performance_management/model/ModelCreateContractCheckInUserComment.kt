/*
 * Carries a required id. It has no default, so every construction must supply it.
 */
package com.rensabex.fragments.performance_management.model

data class ModelCreateContractCheckInUserComment(
    var id:Int
)
