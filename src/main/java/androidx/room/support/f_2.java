/*
 * Binds one boolean to a database function chosen by the kind. Kind 0 sends it to
 * AutoClosingSupportSQLiteDatabase.u with a SupportDatabase. Every other kind sends it to a
 * course, details or notification helper with a SqliteDatabase. The flag is always passed
 * unchanged as the first argument.
 */
package androidx.room.support;

import a2.SupportDatabase;

import com.rensabex.roomdb.dao.AllCoursesDao_Impl;
import com.rensabex.roomdb.dao.MyDetailsDao_Impl;
import com.rensabex.roomdb.dao.NotificationDao_Impl;

import w7.ValueFunction;

import z1.SqliteDatabase;

// Database callback bound to one flag; i selects the query.
public final class f_2 implements ValueFunction {
    public final int i;
    public final boolean A;

    public f_2(boolean flag, int kind) {
        this.i = kind;
        this.A = flag;
    }

    @Override
    public final Object invoke(Object object) {
        Object o;
        switch (this.i) {
            // Only this case casts to SupportDatabase; an object that is not one throws
            // ClassCastException here.
            case 0:
                o = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.u(this.A, (SupportDatabase)object);
                break;
            case 1:
                // Kinds 1 and 2 both read courses by the flag; only the method called differs, not
                // the arguments.
                o = AllCoursesDao_Impl.performGetCoursesBySyncStatus(this.A, (SqliteDatabase)object);
                break;
            case 2:
                o = AllCoursesDao_Impl.performGetLiveCoursesBySyncStatus(this.A, (SqliteDatabase)object);
                break;
            case 3:
                o = MyDetailsDao_Impl.setUserImageSyncStatus(this.A, (SqliteDatabase)object);
                break;
            case 4:
                o = NotificationDao_Impl.performGetLiveLeaveNotifications(this.A, (SqliteDatabase)object);
                break;
            case 5:
                o = NotificationDao_Impl.performAllNotifications(this.A, (SqliteDatabase)object);
                break;
            // Kind 6 and every value not listed, negatives included, call
            // performGetLiveAllNotifications.
            default:
                o = NotificationDao_Impl.performGetLiveAllNotifications(this.A, (SqliteDatabase)object);
                break;
        }
        return o;
    }
}
