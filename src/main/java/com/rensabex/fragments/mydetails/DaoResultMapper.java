/*
 * A single l_2 implementation whose invoke routes its one argument to one of thirty static
 * functions, picked by the kind fixed at construction. Kinds 0 and 1 treat the argument as a
 * MaterialDialog and call the my-details and my-profile fragment handlers. Kinds 2 to 26 pass it
 * as an a_2 to AllCoursesDao_Impl, 27 and 28 to BadgesDao_Impl, and every other value, negatives
 * included, to GroupsDao_Impl. Whatever the chosen function returns is handed back unchanged.
 */
package com.rensabex.fragments.mydetails;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.roomdb.dao.AllCoursesDao_Impl;
import com.rensabex.roomdb.dao.BadgesDao_Impl;
import com.rensabex.roomdb.dao.GroupsDao_Impl;

import w7.l_2;
import z1.a_2;

public final class DaoResultMapper implements l_2 {
    /**
     * Selects the target in invoke; being final, it means one instance always calls the same
     * function.
     */
    public final int kind;

    public DaoResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each cast is checked at call time: passing a MaterialDialog to kind 2, or an a_2 to kind
        // 0, throws ClassCastException before any target runs.
        switch (kind) {
            case 0:
                return MyDetailsFragment.onSaveCancelLambda((MaterialDialog)p0);
            case 1:
                return MyProfileFragment.onDialogDismissAdapter((MaterialDialog)p0);
            case 2:
                return AllCoursesDao_Impl.getAllCoursesQuery((a_2)p0);
            case 3:
                return AllCoursesDao_Impl.getCourseByIdQuery((a_2)p0);
            case 4:
                return AllCoursesDao_Impl.getCoursesByStatusQuery((a_2)p0);
            case 5:
                return AllCoursesDao_Impl.getCourseCountQuery((a_2)p0);
            case 6:
                return AllCoursesDao_Impl.getRecentCoursesQuery((a_2)p0);
            case 7:
                return AllCoursesDao_Impl.getCompletedCoursesQuery((a_2)p0);
            case 8:
                return AllCoursesDao_Impl.getInProgressCoursesQuery((a_2)p0);
            case 9:
                return AllCoursesDao_Impl.getMandatoryCoursesQuery((a_2)p0);
            case 10:
                return AllCoursesDao_Impl.getOptionalCoursesQuery((a_2)p0);
            case 11:
                return AllCoursesDao_Impl.getFavouriteCoursesQuery((a_2)p0);
            case 12:
                return AllCoursesDao_Impl.getCourseModulesQuery((a_2)p0);
            case 13:
                return AllCoursesDao_Impl.getCourseProgressQuery((a_2)p0);
            case 14:
                return AllCoursesDao_Impl.getDownloadedCoursesQuery((a_2)p0);
            case 15:
                return AllCoursesDao_Impl.updateCourseProgressQuery((a_2)p0);
            case 16:
                return AllCoursesDao_Impl.updateCourseStatusQuery((a_2)p0);
            case 17:
                return AllCoursesDao_Impl.updateFavouriteQuery((a_2)p0);
            case 18:
                return AllCoursesDao_Impl.updateDownloadStateQuery((a_2)p0);
            case 19:
                return AllCoursesDao_Impl.deleteCourseQuery((a_2)p0);
            case 20:
                return AllCoursesDao_Impl.deleteAllCoursesQuery((a_2)p0);
            case 21:
                return AllCoursesDao_Impl.deleteCourseModulesQuery((a_2)p0);
            case 22:
                return AllCoursesDao_Impl.insertCourseQuery((a_2)p0);
            case 23:
                return AllCoursesDao_Impl.insertCourseModulesQuery((a_2)p0);
            case 24:
                return AllCoursesDao_Impl.searchCoursesQuery((a_2)p0);
            case 25:
                return AllCoursesDao_Impl.getCoursesByCategoryQuery((a_2)p0);
            case 26:
                return AllCoursesDao_Impl.getCategoriesQuery((a_2)p0);
            case 27:
                return BadgesDao_Impl.getAllBadgesQuery((a_2)p0);
            case 28:
                return BadgesDao_Impl.deleteBadgesQuery((a_2)p0);
            // Kind 29 and any value outside 0 to 28 land here, so a mistyped kind silently calls
            // deleteGroupsQuery rather than failing.
            default:
                return GroupsDao_Impl.deleteGroupsQuery((a_2)p0);
        }
    }
}
