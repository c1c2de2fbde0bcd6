/*
 * Holds only an AllCoursesDao_Impl and a switch code. Its invoke casts the argument to z1.a_2 and
 * passes it with the DAO to one of eighteen static AllCoursesDao_Impl methods that take no further
 * input. Because the object carries no query values, the switch code alone decides what runs.
 */
package com.rensabex.roomdb.dao;

public final class AllCoursesQueryFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final AllCoursesDao_Impl allCoursesDao;

    /**
     * No check is made on switchId, so an unknown value is not rejected but routed to the default
     * branch.
     */
    public AllCoursesQueryFunction(AllCoursesDao_Impl allCoursesDao, int switchId) {
        this.switchId = switchId;
        this.allCoursesDao = allCoursesDao;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        // Adding a case for code 17 would take that code away from R0, which today receives every
        // code outside 0 to 16.
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.p0(this.allCoursesDao, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.q1(this.allCoursesDao, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.W(this.allCoursesDao, (z1.a_2) database);
            case 3:
                return AllCoursesDao_Impl.s0(this.allCoursesDao, (z1.a_2) database);
            case 4:
                return AllCoursesDao_Impl.K(this.allCoursesDao, (z1.a_2) database);
            case 5:
                return AllCoursesDao_Impl.r0(this.allCoursesDao, (z1.a_2) database);
            case 6:
                return AllCoursesDao_Impl.x1(this.allCoursesDao, (z1.a_2) database);
            case 7:
                return AllCoursesDao_Impl.W0(this.allCoursesDao, (z1.a_2) database);
            case 8:
                return AllCoursesDao_Impl.d1(this.allCoursesDao, (z1.a_2) database);
            case 9:
                return AllCoursesDao_Impl.h(this.allCoursesDao, (z1.a_2) database);
            case 10:
                return AllCoursesDao_Impl.u(this.allCoursesDao, (z1.a_2) database);
            case 11:
                return AllCoursesDao_Impl.o1(this.allCoursesDao, (z1.a_2) database);
            case 12:
                return AllCoursesDao_Impl.U0(this.allCoursesDao, (z1.a_2) database);
            case 13:
                return AllCoursesDao_Impl.O(this.allCoursesDao, (z1.a_2) database);
            case 14:
                return AllCoursesDao_Impl.Z(this.allCoursesDao, (z1.a_2) database);
            case 15:
                return AllCoursesDao_Impl.R(this.allCoursesDao, (z1.a_2) database);
            case 16:
                return AllCoursesDao_Impl.C1(this.allCoursesDao, (z1.a_2) database);
            // For example switchId 17, 100 and -5 all run R0.
            default:
                return AllCoursesDao_Impl.R0(this.allCoursesDao, (z1.a_2) database);
        }
    }
}
