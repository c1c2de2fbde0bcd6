/*
 * Wraps a single nullable title string, which is null when built without arguments.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamManagerRatingDataModel(
    val managerRatingTitle: String? = null,
)
