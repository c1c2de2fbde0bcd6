/*
 * Holds one self-rating title, which is null when none is given.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamSelfRatingDataModel(
    val selfRatingTitle: String?=null
)
