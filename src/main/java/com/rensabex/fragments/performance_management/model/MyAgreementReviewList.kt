/*
 * Describes one review period and its list of mid-year entries.
 */
package com.rensabex.fragments.performance_management.model

/**
 * Only midYearReviewData must be passed; check-in rating defaults to off.
 */
data class MyAgreementReviewList(val id: Int? = null, val title: String? = null, val startDate: String? = null, val endDate: String? = null, val midYearReviewData: ArrayList<MyAgreementReviewListData>,val isCheckInRatingEnable:Boolean=false)
