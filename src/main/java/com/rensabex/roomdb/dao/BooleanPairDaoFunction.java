/*
 * Keeps two booleans, an int and a switch code. On invoke it passes both flags, param and its
 * argument cast to z1.a_2 to one of three static AllCoursesDao_Impl methods, with no DAO instance
 * held.
 */
package com.rensabex.roomdb.dao;

public final class BooleanPairDaoFunction implements w7.l_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int param;
    // selects the DAO operation run in invoke
    public final int switchId;

    /**
     * firstFlag and secondFlag are forwarded in constructor order, so swapping the two boolean
     * arguments at a call site reverses the order in which the selected method receives them.
     */
    public BooleanPairDaoFunction(int param, int switchId, boolean firstFlag, boolean secondFlag) {
        this.switchId = switchId;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.param = param;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.X(this.firstFlag, this.secondFlag, this.param, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.M0(this.firstFlag, this.secondFlag, this.param, (z1.a_2) database);
            // Codes other than 0 and 1 run A.
            default:
                return AllCoursesDao_Impl.A(this.firstFlag, this.secondFlag, this.param, (z1.a_2) database);
        }
    }
}
