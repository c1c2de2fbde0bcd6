/*
 * Packs an AllCoursesDao_Impl, a UserContent and a switch code into a w7.l_2. Its invoke casts the
 * argument to z1.a_2 and forwards all three to one static AllCoursesDao_Impl method. Every field
 * is final, so one instance always reaches the same method.
 */
package com.rensabex.roomdb.dao;

import com.rensabex.model.pathwaystep.UserContent;

public final class AllCoursesContentFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final AllCoursesDao_Impl allCoursesDao;
    public final UserContent userContent;

    public AllCoursesContentFunction(AllCoursesDao_Impl allCoursesDao, UserContent userContent, int switchId) {
        this.switchId = switchId;
        this.allCoursesDao = allCoursesDao;
        this.userContent = userContent;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        // Codes 0 to 2 pick V0, e0 and b1, while any other value, such as 3 or -1, falls to V.
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.V0(this.allCoursesDao, this.userContent, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.e0(this.allCoursesDao, this.userContent, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.b1(this.allCoursesDao, this.userContent, (z1.a_2) database);
            default:
                return AllCoursesDao_Impl.V(this.allCoursesDao, this.userContent, (z1.a_2) database);
        }
    }
}
