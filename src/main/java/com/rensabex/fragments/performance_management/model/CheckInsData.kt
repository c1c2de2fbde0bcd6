/*
 * Holds one check-in record as parsed by Gson, with each JSON key matching its property name. It
 * carries three levels of section ids, names and weights, plus the measures, the ratings, the
 * latest check-in with its user comment, a document count and three objective-setting comments.
 */
package com.rensabex.fragments.performance_management.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep these defaults: the nested weight and check-in objects
 * start as empty instances rather than null. Scalars start as null.
 */
data class CheckInsData(

    @SerializedName("contractPeriodSectionItemId")
    var contractPeriodSectionItemId: Int? = null,

    @SerializedName("section")
    var section: Int? = null,

    @SerializedName("level1SectionItemId")
    var level1SectionItemId: Int? = null,

    @SerializedName("level1SectionWeight")
    var level1SectionWeight: Level1SectionWeight? = Level1SectionWeight(),

    @SerializedName("level1SectionName")
    var level1SectionName: String? = null,

    @SerializedName("level2SectionItemId")
    var level2SectionItemId: Int? = null,

    @SerializedName("level2SectionWeight")
    var level2SectionWeight: Level2SectionWeight? = Level2SectionWeight(),

    @SerializedName("level2SectionName")
    var level2SectionName: String? = null,

    @SerializedName("level3SectionItemId")
    var level3SectionItemId: Int? = null,

    @SerializedName("level3SectionWeight")
    var level3SectionWeight: Level3SectionWeight? = Level3SectionWeight(),

    @SerializedName("level3SectionName")
    var level3SectionName: String? = null,

    @SerializedName("measures")
    var measures: String? = null,

    @SerializedName("ratings")
    var ratings: String? = null,

    @SerializedName("latestCheckIn")
    var latestCheckIn: LatestCheckIn? = LatestCheckIn(),

    @SerializedName("latestCheckInUserComment")
    var latestCheckInUserComment: LatestCheckInUserComment? = LatestCheckInUserComment(),

    @SerializedName("documentCount")
    var documentCount: Int? = null,

    @SerializedName("objectiveSettingsComment")
    var objectiveSettingsComment: String? = null,

    @SerializedName("objectiveSettingsManagerComment")
    var objectiveSettingsManagerComment: String? = null,

    @SerializedName("objectiveSettingsPrivateComment")
    var objectiveSettingsPrivateComment: String? = null
)
