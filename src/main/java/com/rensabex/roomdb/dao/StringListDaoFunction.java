/*
 * Holds a String, a List and a switch code. Its invoke passes text, items and its argument cast to
 * z1.a_2 to q0, a or j0 of AllCoursesDao_Impl, or by default to TrainingRequirementsDao_Impl.i. No
 * DAO instance is kept, so all targets are static methods.
 */
package com.rensabex.roomdb.dao;

import java.util.List;

public final class StringListDaoFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final List items;
    public final String text;

    public StringListDaoFunction(String text, int switchId, List items) {
        this.switchId = switchId;
        this.text = text;
        this.items = items;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.q0(this.text, this.items, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.a(this.text, this.items, (z1.a_2) database);
            case 2:
                return AllCoursesDao_Impl.j0(this.text, this.items, (z1.a_2) database);
            // Codes 3 and above, and negative codes, go to TrainingRequirementsDao_Impl.i instead
            // of AllCoursesDao_Impl.
            default:
                return TrainingRequirementsDao_Impl.i(this.text, this.items, (z1.a_2) database);
        }
    }
}
