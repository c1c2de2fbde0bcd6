/*
 * Pairs a StepTypeDao_Impl with a List and a switch code in a w7.l_2. Its invoke casts the
 * argument to z1.a_2 and sends the DAO, the list and that value to one of six static
 * StepTypeDao_Impl methods. The list is held by reference, not copied.
 */
package com.rensabex.roomdb.dao;

import java.util.List;

public final class StepTypeListFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final List list;
    public final StepTypeDao_Impl stepTypeDao;

    /**
     * The DAO comes first, the list second and the code last, matching the order in which the DAO
     * and list are later passed on.
     */
    public StepTypeListFunction(StepTypeDao_Impl stepTypeDao, List list, int switchId) {
        this.switchId = switchId;
        this.stepTypeDao = stepTypeDao;
        this.list = list;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return StepTypeDao_Impl.a(this.stepTypeDao, this.list, (z1.a_2) database);
            case 1:
                return StepTypeDao_Impl.e(this.stepTypeDao, this.list, (z1.a_2) database);
            case 2:
                return StepTypeDao_Impl.p(this.stepTypeDao, this.list, (z1.a_2) database);
            case 3:
                return StepTypeDao_Impl.h(this.stepTypeDao, this.list, (z1.a_2) database);
            case 4:
                return StepTypeDao_Impl.i(this.stepTypeDao, this.list, (z1.a_2) database);
            // Codes 5 and above, and negative codes, all run j.
            default:
                return StepTypeDao_Impl.j(this.stepTypeDao, this.list, (z1.a_2) database);
        }
    }
}
