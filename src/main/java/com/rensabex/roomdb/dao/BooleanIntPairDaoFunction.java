/*
 * Stores a boolean, two ints and a switch code. Its invoke passes flag, param, oppositeParity and
 * its argument cast to z1.a_2 to AllCoursesDao_Impl.b for code 0, or to NotificationDao_Impl.f for
 * any other code.
 */
package com.rensabex.roomdb.dao;

public final class BooleanIntPairDaoFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final boolean flag;
    public final int param;
    public final int oppositeParity;

    /**
     * Both ints are forwarded in the order received here, param before oppositeParity.
     */
    public BooleanIntPairDaoFunction(int param, int oppositeParity, int switchId, boolean flag) {
        this.switchId = switchId;
        this.flag = flag;
        this.param = param;
        this.oppositeParity = oppositeParity;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.b(this.flag, this.param, this.oppositeParity, (z1.a_2) database);
            default:
                return NotificationDao_Impl.f(this.flag, this.param, this.oppositeParity, (z1.a_2) database);
        }
    }
}
