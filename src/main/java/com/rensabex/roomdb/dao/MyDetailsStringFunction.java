/*
 * Stores an int, a String and a boolean and, with no switch code, always calls MyDetailsDao_Impl.c
 * with text, flag, param and its argument cast to z1.a_2, an order unlike the constructor's.
 */
package com.rensabex.roomdb.dao;

public final class MyDetailsStringFunction implements w7.l_2 {
    public final boolean flag;
    public final String text;
    public final int param;

    public MyDetailsStringFunction(int param, String text, boolean flag) {
        this.text = text;
        this.flag = flag;
        this.param = param;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        return MyDetailsDao_Impl.c(this.text, this.flag, this.param, (z1.a_2) database);
    }
}
