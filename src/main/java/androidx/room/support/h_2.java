/*
 * Binds two values and forwards them with a SupportDatabase argument. Kind 0 treats them as a
 * statement wrapper and a nested ValueFunction for AutoClosingSupportSQLiteStatement.g. Any other
 * kind treats them as a String and an Object array for AutoClosingSupportSQLiteDatabase.j.
 */
package androidx.room.support;

import a2.SupportDatabase;

import w7.ValueFunction;

// Database callback bound to two values; i selects the call.
public final class h_2 implements ValueFunction {
    public final int i;
    public final Object A;
    public final Object B;

    /**
     * The kind comes first here, whereas b_2 and f_2 take it last.
     */
    public h_2(int kind, Object first, Object second) {
        this.i = kind;
        this.A = first;
        this.B = second;
    }

    @Override
    public final Object invoke(Object object) {
        Object h;
        switch (this.i) {
            case 0:
                h = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.g((AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement)this.A, (ValueFunction)this.B, (SupportDatabase)object);
                break;
            default:
                h = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j((String)this.A, (Object[])this.B, (SupportDatabase)object);
                break;
        }
        return h;
    }
}
