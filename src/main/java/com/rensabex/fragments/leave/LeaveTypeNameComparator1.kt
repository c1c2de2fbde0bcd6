/*
 * Sorts leave type items by name without regard to case, by lowercasing both names before
 * compareValues. For example, "annual" sorts before "Sick", and names that differ only in case
 * compare as equal.
 */
package com.rensabex.fragments.leave

import com.rensabex.model.Leave.Response.GetLeaveConfigResponse
import java.util.Comparator

class LeaveTypeNameComparator1<T> : Comparator<GetLeaveConfigResponse.LeaveTypesItem> {
    override fun compare(
        app1: GetLeaveConfigResponse.LeaveTypesItem,
        app2: GetLeaveConfigResponse.LeaveTypesItem
    ): Int {
        val name1 = app1.name.lowercase()
        val name2 = app2.name.lowercase()
        return compareValues(name1, name2)
    }
}
