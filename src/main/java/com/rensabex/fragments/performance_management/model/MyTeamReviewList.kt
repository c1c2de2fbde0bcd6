/*
 * Describes one review with an optional id, title and date strings, plus a required entry list.
 */
package com.rensabex.fragments.performance_management.model

data class MyTeamReviewList(
    val id: Int? = null,
    val title: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val myTeamReviewListData: List<MyTeamReviewListData>,
    val isCheckInRatingEnable: Boolean = false,
    val count: Int = 0
)
