/*
 * Holds one agreement review entry: contract and period ids, a person's names, position and
 * images, approval and rating progress flags, a latest check-in date, and nested summary rows.
 */
package com.rensabex.fragments.performance_management.model

/**
 * Every property is nullable and defaults to null, so an instance can be built from partial data;
 * only the flags and the date can be reassigned afterwards.
 */
data class MyAgreementReviewListData(
    val id: Int? = null,
    val contractId: Int? = null,
    val contractPeriodsId: Int? = null,
    val checkInUsername: String? = null,
    val surname: String? = null,
    val username: String? = null,
    val positionTitle: String? = null,
    val initials: String? = null,
    val profileImage: String? = null,
    val avatarImage: String? = null,
    var userScoreApproved: Boolean? = null,
    var managerScoreApproved: Boolean?  = null,
    var managerStartedRatings: Boolean?  = null,
    var objectiveSettingsAdded : Boolean?  = null,
    var itemsApprovedByUser: Boolean?  = null,
    var itemsApprovedByManager: Boolean?  = null,
    var latestCheckInDate: String?  = null,
    val myAgreementSummaryListData: ArrayList<MyAgreementSummaryListData>? = null
)
