/*
 * Pairs an AllCoursesDao_Impl with a List and a switch code in a w7.l_2. Its invoke casts the
 * argument to z1.a_2 and hands the DAO, the list and that value to one of nine static
 * AllCoursesDao_Impl methods. The list reference is stored as given, so changes the caller makes
 * to that list before invoke runs are what the method receives.
 */
package com.rensabex.roomdb.dao;

import java.util.List;

public final class AllCoursesListFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    /**
     * Raw List, so no element type is checked by this class.
     */
    public final List list;
    public final AllCoursesDao_Impl allCoursesDao;

    public AllCoursesListFunction(AllCoursesDao_Impl allCoursesDao, List list, int switchId) {
        this.switchId = switchId;
        this.allCoursesDao = allCoursesDao;
        this.list = list;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.m0(this.allCoursesDao, this.list, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.x(this.allCoursesDao, this.list, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.r1(this.allCoursesDao, this.list, (z1.a_2) database);
            case 3:
                return AllCoursesDao_Impl.g(this.allCoursesDao, this.list, (z1.a_2) database);
            case 4:
                return AllCoursesDao_Impl.F0(this.allCoursesDao, this.list, (z1.a_2) database);
            case 5:
                return AllCoursesDao_Impl.Q0(this.allCoursesDao, this.list, (z1.a_2) database);
            case 6:
                return AllCoursesDao_Impl.E(this.allCoursesDao, this.list, (z1.a_2) database);
            case 7:
                return AllCoursesDao_Impl.Z0(this.allCoursesDao, this.list, (z1.a_2) database);
            // Any code outside 0 to 7 runs i0, so 8 and -1 both end here.
            default:
                return AllCoursesDao_Impl.i0(this.allCoursesDao, this.list, (z1.a_2) database);
        }
    }
}
