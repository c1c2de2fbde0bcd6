/*
 * Binds an int and an AllCoursesDao_Impl to a switch code, giving a w7.l_2 whose invoke forwards
 * both to one of fourteen static AllCoursesDao_Impl methods, with its argument cast to z1.a_2. All
 * fields are final, so the chosen method and its int never change after construction.
 */
package com.rensabex.roomdb.dao;

public final class AllCoursesIntQueryFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    /**
     * Passed unchanged as the first argument to whichever method the switch selects.
     */
    public final int intArg;
    public final AllCoursesDao_Impl allCoursesDao;

    /**
     * The constructor takes the int first and the switch code last, while the fields list the code
     * first, so callers must follow the parameter order, not the field order.
     */
    public AllCoursesIntQueryFunction(int intArg, AllCoursesDao_Impl allCoursesDao, int switchId) {
        this.switchId = switchId;
        this.intArg = intArg;
        this.allCoursesDao = allCoursesDao;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        // The cast to z1.a_2 happens inside each branch, so an argument of another type fails with
        // ClassCastException only when invoke runs, not at construction.
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.r(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.p(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.z(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 3:
                return AllCoursesDao_Impl.J(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 4:
                return AllCoursesDao_Impl.z0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 5:
                return AllCoursesDao_Impl.B(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 6:
                return AllCoursesDao_Impl.w0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 7:
                return AllCoursesDao_Impl.G(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 8:
                return AllCoursesDao_Impl.K0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 9:
                return AllCoursesDao_Impl.P0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 10:
                return AllCoursesDao_Impl.L0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 11:
                return AllCoursesDao_Impl.S(this.intArg, this.allCoursesDao, (z1.a_2) database);
            case 12:
                return AllCoursesDao_Impl.g0(this.intArg, this.allCoursesDao, (z1.a_2) database);
            // Codes 13 and above, and any negative code, reach t0; for example switchId 20 runs t0
            // with intArg.
            default:
                return AllCoursesDao_Impl.t0(this.intArg, this.allCoursesDao, (z1.a_2) database);
        }
    }
}
