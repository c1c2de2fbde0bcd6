/*
 * Pairs a self-rating title with a selection flag that can change.
 */
package com.rensabex.fragments.performance_management.model

data class MyAgreementSelfRatingDataModel(
    val selfRatingTitle: String? = null,
    var isSelected: Boolean = false
)
