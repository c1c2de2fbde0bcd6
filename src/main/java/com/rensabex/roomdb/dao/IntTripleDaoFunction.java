/*
 * Stores two ints and a switch code. Its invoke hands its argument cast to z1.a_2, followed by
 * firstValue and secondValue, to one of three AllCoursesDao_Impl methods, or by default to
 * StepTypeDao_Impl.k.
 */
package com.rensabex.roomdb.dao;

public final class IntTripleDaoFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final int firstValue;
    public final int secondValue;

    public IntTripleDaoFunction(int firstValue, int secondValue, int switchId) {
        this.switchId = switchId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                // Unlike most wrappers in this package, the cast argument is passed first and the
                // stored values after it.
                return AllCoursesDao_Impl.u1((z1.a_2) database, this.firstValue, this.secondValue);
            case 1:
                return AllCoursesDao_Impl.Y0((z1.a_2) database, this.firstValue, this.secondValue);
            case 2:
                return AllCoursesDao_Impl.g1((z1.a_2) database, this.firstValue, this.secondValue);
            // Codes 3 and up, and negative codes, select StepTypeDao_Impl.k.
            default:
                return StepTypeDao_Impl.k((z1.a_2) database, this.firstValue, this.secondValue);
        }
    }
}
