/*
 * Carries only a kind and forwards the call's single argument to a static helper. Kinds 0 to 4
 * treat it as a SupportStatement for AutoClosingSupportSQLiteStatement helpers. Any other kind
 * treats it as a SupportDatabase for AutoClosingSupportSQLiteDatabase.a. With no captured state,
 * two instances of the same kind behave alike.
 */
package androidx.room.support;

import a2.SupportDatabase;
import a2.SupportStatement;

import w7.ValueFunction;

// Statement or database callback without captured state; i selects the call.
public final class g_2 implements ValueFunction {
    public final int i;

    public g_2(int kind) {
        this.i = kind;
    }

    @Override
    public final Object invoke(Object object) {
        Object o;
        switch (this.i) {
            case 0:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.j((SupportStatement)object);
                break;
            case 1:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.c((SupportStatement)object);
                break;
            case 2:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.a((SupportStatement)object);
                break;
            case 3:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.e((SupportStatement)object);
                break;
            case 4:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.d((SupportStatement)object);
                break;
            // Unlike the cases above, this one expects a database rather than a statement, so
            // passing a statement with kind 5 fails the cast.
            default:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportDatabase)object);
                break;
        }
        return o;
    }
}
