/*
 * Binds a MyDetailsDao_Impl and a MyDetailsResponse to a switch code. Its invoke forwards both,
 * plus its argument cast to z1.a_2, to MyDetailsDao_Impl.m for code 0 or to MyDetailsDao_Impl.l
 * otherwise.
 */
package com.rensabex.roomdb.dao;

import com.rensabex.model.mydetails.MyDetailsResponse;

public final class MyDetailsResponseFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final MyDetailsDao_Impl myDetailsDao;
    public final MyDetailsResponse myDetailsResponse;

    public MyDetailsResponseFunction(MyDetailsDao_Impl myDetailsDao, MyDetailsResponse myDetailsResponse, int switchId) {
        this.switchId = switchId;
        this.myDetailsDao = myDetailsDao;
        this.myDetailsResponse = myDetailsResponse;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return MyDetailsDao_Impl.m(this.myDetailsDao, this.myDetailsResponse, (z1.a_2) database);
            // Every non-zero code, positive or negative, takes this branch.
            default:
                return MyDetailsDao_Impl.l(this.myDetailsDao, this.myDetailsResponse, (z1.a_2) database);
        }
    }
}
