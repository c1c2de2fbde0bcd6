/*
 * Compares leave-type items alphabetically by lowercased name, using the root locale so casing
 * rules stay the same on every device; other types throw on cast.
 */
package com.rensabex.fragments.leave

import com.rensabex.model.Leave.Response.GetLeaveConfigResponse
import java.util.Locale

class AddRequestLeaveActivityGetSpinnerSortedBy2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as GetLeaveConfigResponse.LeaveTypesItem).name.lowercase(Locale.ROOT),
        (b as GetLeaveConfigResponse.LeaveTypesItem).name.lowercase(Locale.ROOT))
}
