/*
 * Orders NavGridModel items by passing their navName values to v4_2.g and returning its result; a
 * null item throws through !!.
 */
package com.rensabex.activity.home

import com.google.android.gms.internal.measurement.v4_2
import com.rensabex.model.NavGridModel
import java.util.Comparator

internal class OnCreateSortByComparator1<T> : Comparator<NavGridModel?> {
    override fun compare(o1: NavGridModel?, o2: NavGridModel?): Int {
        return v4_2.g(o1!!.navName, o2!!.navName)
    }
}
