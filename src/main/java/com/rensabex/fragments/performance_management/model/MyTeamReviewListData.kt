/*
 * Holds one team member's review entry: names, images, contract ids, approval flags, contract
 * periods and summary rows.
 */
package com.rensabex.fragments.performance_management.model

/**
 * Only myTeamReviewListSummaryData lacks a default, so callers must pass it, even as null;
 * approval flags default to false.
 */
data class MyTeamReviewListData(
    val id: Int?=null,
    val avtarImage: String?=null,
    val profileImage: String?=null,
    val initialsImage: String?=null,
    val name: String?=null,
    val sureName: String?=null,
    val userName: String?=null,
    val qualification: String?=null,
    val contractId: Int?=null,
    val contractPeriodsId:Int?=null,
    val userScoreApproved: Boolean = false,
    val managerScoreApproved: Boolean = false,
    val finalScoreApproved: Boolean = false,
    val itemsApprovedByUser:Boolean = false,
    val itemsApprovedByManager: Boolean = false,
    var contractPeriods: ArrayList<ContractPeriods> = arrayListOf(),
    val myTeamReviewListSummaryData: ArrayList<MyTeamReviewListSummaryData>?,
)
