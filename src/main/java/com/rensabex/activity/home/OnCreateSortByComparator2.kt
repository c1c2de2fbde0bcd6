/*
 * Orders NavGridModel items by passing their navName values to v4_2.g; a null item gives a null
 * name instead of throwing.
 */
package com.rensabex.activity.home

import com.google.android.gms.internal.measurement.v4_2
import com.rensabex.model.NavGridModel
import java.util.Comparator

internal class OnCreateSortByComparator2<T> : Comparator<NavGridModel?> {
    override fun compare(o1: NavGridModel?, o2: NavGridModel?): Int {
        val strName1 = o1?.navName
        val strName2 = o2?.navName
        return v4_2.g(strName1, strName2)
    }
}
