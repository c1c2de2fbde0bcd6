/*
 * Binds a target, a list or value set, and an int into a database function dispatched by the kind.
 * Kind 0 passes a String, the int and ContentValues to AutoClosingSupportSQLiteDatabase.c. Kinds 1
 * and 2 call AllCoursesDao_Impl update helpers. Any other kind calls TrainingRequirementsDao_Impl.
 */
package androidx.room.support;

import a2.SupportDatabase;

import android.content.ContentValues;

import com.rensabex.roomdb.dao.AllCoursesDao_Impl;
import com.rensabex.roomdb.dao.TrainingRequirementsDao_Impl;

import java.util.List;

import w7.ValueFunction;

import z1.SqliteDatabase;

// Database callback bound to a target, a value set and a count; i selects the call.
public final class e_2 implements ValueFunction {
    public final int i;
    public final Object B;
    public final Object C;
    public final int A;

    /**
     * Both constructors take a kind chosen by the caller, so neither is tied to a case. With this
     * one, kind 0 also needs list to be ContentValues, or invoke throws ClassCastException.
     */
    public e_2(String target, int count, Object list, int kind) {
        this.i = kind;
        this.B = target;
        this.A = count;
        this.C = list;
    }

    /**
     * Takes the list before the count. Kinds 1 and 3 need a DAO instance as target, which only
     * this constructor accepts.
     */
    public e_2(Object target, List list, int count, int kind) {
        this.i = kind;
        this.B = target;
        this.C = list;
        this.A = count;
    }

    @Override
    public final Object invoke(Object object) {
        Object c;
        switch (this.i) {
            case 0:
                c = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((String)this.B, this.A, (ContentValues)this.C, (SupportDatabase)object);
                break;
            case 1:
                // The argument order differs per target: kind 1 passes the list and then the
                // count, while kind 2 passes the count and then the list.
                c = AllCoursesDao_Impl.performUpdateCourseItems((AllCoursesDao_Impl)this.B, (List)this.C, this.A, (SqliteDatabase)object);
                break;
            case 2:
                c = AllCoursesDao_Impl.performUpdateCourseValues((String)this.B, this.A, (List)this.C, (SqliteDatabase)object);
                break;
            default:
                c = TrainingRequirementsDao_Impl.updateTrainingRequirementDetailsById((TrainingRequirementsDao_Impl)this.B, (List)this.C, this.A, (SqliteDatabase)object);
                break;
        }
        return c;
    }
}
