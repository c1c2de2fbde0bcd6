/*
 * Mutable holder for a day's status background and its list of place-time entries.
 */
package com.rensabex.model.Logbook

data class SampleLogBookListModel(
    var day: String? = null,
    var statusBg: String? = null,
    var placeData: ArrayList<PlaceData>? = null
) {
    data class PlaceData(
        var place: String? = null,
        var time: String? = null
    )
}
