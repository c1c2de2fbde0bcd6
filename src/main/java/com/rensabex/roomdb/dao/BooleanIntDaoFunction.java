/*
 * Carries a boolean, an int and a switch code into a w7.l_2 whose invoke sends flag, param and its
 * argument cast to z1.a_2 to a static method, with no DAO instance held. Codes 0 to 5 target
 * AllCoursesDao_Impl, while 6 and the default branch reach MyDetailsDao_Impl and
 * NotificationDao_Impl.
 */
package com.rensabex.roomdb.dao;

public final class BooleanIntDaoFunction implements w7.l_2 {
    public final boolean flag;
    public final int param;
    // selects the DAO operation run in invoke
    public final int switchId;

    /**
     * Parameters come as param, switchId, flag, which differs from the field order, so call sites
     * must follow this signature.
     */
    public BooleanIntDaoFunction(int param, int switchId, boolean flag) {
        this.switchId = switchId;
        this.flag = flag;
        this.param = param;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.l1(this.flag, this.param, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.d0(this.flag, this.param, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.e1(this.flag, this.param, (z1.a_2) database);
            case 3:
                return AllCoursesDao_Impl.Q(this.flag, this.param, (z1.a_2) database);
            case 4:
                return AllCoursesDao_Impl.v1(this.flag, this.param, (z1.a_2) database);
            case 5:
                return AllCoursesDao_Impl.n0(this.flag, this.param, (z1.a_2) database);
            // Code 6 is the only one routed to MyDetailsDao_Impl.
            case 6:
                return MyDetailsDao_Impl.a(this.flag, this.param, (z1.a_2) database);
            // Code 7 and every other unmatched value, negatives included, go to
            // NotificationDao_Impl.b.
            default:
                return NotificationDao_Impl.b(this.flag, this.param, (z1.a_2) database);
        }
    }
}
