/*
 * Forwards a String and two ints, with the argument of invoke cast to z1.a_2, to
 * AllCoursesDao_Impl.D0 or StepTypeDao_Impl.d. No switch code is passed in: the constructor that
 * is called sets it.
 */
package com.rensabex.roomdb.dao;

public final class StringIntDaoFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final int param;
    public final String text;
    public final int oppositeParity;

    /**
     * Taking the int first sets switchId to 1, so invoke calls StepTypeDao_Impl.d; for example new
     * StringIntDaoFunction(3, s, 4) reaches d with text s, param 3 and oppositeParity 4.
     */
    public StringIntDaoFunction(int param, String text, int oppositeParity) {
        this.switchId = 1;
        this.param = param;
        this.text = text;
        this.oppositeParity = oppositeParity;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return AllCoursesDao_Impl.D0(this.text, this.param, this.oppositeParity, (z1.a_2) database);
            default:
                return StepTypeDao_Impl.d(this.text, this.param, this.oppositeParity, (z1.a_2) database);
        }
    }

    /**
     * Taking the String first sets switchId to 0 and routes invoke to AllCoursesDao_Impl.D0. Both
     * constructors store the same values and differ only in the order of their first two
     * parameters.
     */
    public StringIntDaoFunction(String text, int param, int oppositeParity) {
        this.switchId = 0;
        this.text = text;
        this.param = param;
        this.oppositeParity = oppositeParity;
    }
}
