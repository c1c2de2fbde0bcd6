/*
 * Wraps an AllCoursesDao_Impl and an EmployeeProgress with a switch code. Its invoke casts the
 * argument to z1.a_2 and forwards the DAO, the progress object and that value to o0, G0 or X0 of
 * AllCoursesDao_Impl.
 */
package com.rensabex.roomdb.dao;

import com.rensabex.model.learningportal.EmployeeProgress;

public final class EmployeeProgressFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final EmployeeProgress employeeProgress;
    public final AllCoursesDao_Impl allCoursesDao;

    /**
     * The EmployeeProgress reference is stored as given, not copied, so its state is read only
     * when invoke runs.
     */
    public EmployeeProgressFunction(AllCoursesDao_Impl allCoursesDao, EmployeeProgress employeeProgress, int switchId) {
        this.switchId = switchId;
        this.allCoursesDao = allCoursesDao;
        this.employeeProgress = employeeProgress;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.o0(this.allCoursesDao, this.employeeProgress, (z1.a_2) database);
            case 1:
                return AllCoursesDao_Impl.G0(this.allCoursesDao, this.employeeProgress, (z1.a_2) database);
            // Any code except 0 and 1, for instance 2 or -1, runs X0.
            default:
                return AllCoursesDao_Impl.X0(this.allCoursesDao, this.employeeProgress, (z1.a_2) database);
        }
    }
}
