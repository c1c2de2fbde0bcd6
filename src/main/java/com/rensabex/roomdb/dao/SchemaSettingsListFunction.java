/*
 * Wraps a SchemaSettingsDao_Impl, a List and a switch code. Its invoke casts the argument to
 * z1.a_2 and forwards the DAO and the list to SchemaSettingsDao_Impl.e for code 0, or to
 * SchemaSettingsDao_Impl.f for any other code.
 */
package com.rensabex.roomdb.dao;

import java.util.List;

public final class SchemaSettingsListFunction implements w7.l_2 {
    // selects the DAO operation run in invoke
    public final int switchId;
    public final List list;
    public final SchemaSettingsDao_Impl schemaSettingsDao;

    public SchemaSettingsListFunction(SchemaSettingsDao_Impl schemaSettingsDao, List list, int switchId) {
        this.switchId = switchId;
        this.schemaSettingsDao = schemaSettingsDao;
        this.list = list;
    }

    @Override // w7.l_2
    public final Object invoke(Object database) {
        switch (this.switchId) {
            case 0:
                return SchemaSettingsDao_Impl.e(this.schemaSettingsDao, this.list, (z1.a_2) database);
            // Code 1 and every other non-zero value land here.
            default:
                return SchemaSettingsDao_Impl.f(this.schemaSettingsDao, this.list, (z1.a_2) database);
        }
    }
}
