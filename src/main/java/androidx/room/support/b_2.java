/*
 * Binds one int and a kind to a database function. invoke forwards the int, with the supplied
 * database, to the helper chosen by the kind. Kinds 0 to 2 cast the argument to SupportDatabase
 * for AutoClosingSupportSQLiteDatabase helpers. Kinds 3 to 29 and any other value cast it to
 * SqliteDatabase for data-access helpers. Nothing is cached, so each call reruns the chosen
 * helper.
 */
package androidx.room.support;

import a2.SupportDatabase;

import com.rensabex.roomdb.dao.AllCoursesDao_Impl;
import com.rensabex.roomdb.dao.NotificationDao_Impl;
import com.rensabex.roomdb.dao.PathwayStepsDao_Impl;
import com.rensabex.roomdb.dao.StepTypeDao_Impl;

import w7.ValueFunction;

import z1.SqliteDatabase;

// Database callback bound to one int argument; i selects the query.
public final class b_2 implements ValueFunction {
    public final int i;
    public final int A;

    /**
     * The argument comes first and the kind second. Swapping them still compiles because both are
     * int, but it silently picks the wrong query.
     */
    public b_2(int argument, int kind) {
        this.i = kind;
        this.A = argument;
    }

    @Override
    public final Object invoke(Object object) {
        Object q;
        switch (this.i) {
            // Kinds 0 to 2 need a SupportDatabase argument; any object that is not one fails the
            // cast with ClassCastException.
            case 0:
                q = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q(this.A, (SupportDatabase)object);
                break;
            case 1:
                q = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.w(this.A, (SupportDatabase)object);
                break;
            case 2:
                q = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.B(this.A, (SupportDatabase)object);
                break;
            // Kinds 3 to 23 all go to AllCoursesDao_Impl. Every case passes A first and the
            // database second.
            case 3:
                q = AllCoursesDao_Impl.performGetCourseById(this.A, (SqliteDatabase)object);
                break;
            case 4:
                q = AllCoursesDao_Impl.performGetCoursesByCategory(this.A, (SqliteDatabase)object);
                break;
            case 5:
                q = AllCoursesDao_Impl.performGetCoursesByStatus(this.A, (SqliteDatabase)object);
                break;
            case 6:
                q = AllCoursesDao_Impl.performGetCourseProgress(this.A, (SqliteDatabase)object);
                break;
            case 7:
                q = AllCoursesDao_Impl.performGetCourseModules(this.A, (SqliteDatabase)object);
                break;
            case 8:
                q = AllCoursesDao_Impl.performGetCourseLessons(this.A, (SqliteDatabase)object);
                break;
            case 9:
                // Kinds 9, 20 and 22 call methods named for deleting, mixed in with the reads, so
                // the kind number alone does not show whether a call changes data.
                q = AllCoursesDao_Impl.performDeleteCourseById(this.A, (SqliteDatabase)object);
                break;
            case 10:
                q = AllCoursesDao_Impl.performCountCoursesByCategory(this.A, (SqliteDatabase)object);
                break;
            case 11:
                q = AllCoursesDao_Impl.performGetCourseDetails(this.A, (SqliteDatabase)object);
                break;
            case 12:
                q = AllCoursesDao_Impl.performGetCourseAttachments(this.A, (SqliteDatabase)object);
                break;
            case 13:
                q = AllCoursesDao_Impl.performGetCourseQuestions(this.A, (SqliteDatabase)object);
                break;
            case 14:
                q = AllCoursesDao_Impl.performGetCourseAnswers(this.A, (SqliteDatabase)object);
                break;
            case 15:
                q = AllCoursesDao_Impl.performGetCourseSections(this.A, (SqliteDatabase)object);
                break;
            case 16:
                q = AllCoursesDao_Impl.performGetCourseCertificate(this.A, (SqliteDatabase)object);
                break;
            case 17:
                q = AllCoursesDao_Impl.performGetCourseResults(this.A, (SqliteDatabase)object);
                break;
            case 18:
                q = AllCoursesDao_Impl.performGetCourseFeedback(this.A, (SqliteDatabase)object);
                break;
            case 19:
                q = AllCoursesDao_Impl.performGetCourseAssessments(this.A, (SqliteDatabase)object);
                break;
            case 20:
                q = AllCoursesDao_Impl.performDeleteCourseModules(this.A, (SqliteDatabase)object);
                break;
            case 21:
                q = AllCoursesDao_Impl.performGetCourseScore(this.A, (SqliteDatabase)object);
                break;
            case 22:
                q = AllCoursesDao_Impl.performDeleteCourseLessons(this.A, (SqliteDatabase)object);
                break;
            case 23:
                q = AllCoursesDao_Impl.performGetCourseEnrolment(this.A, (SqliteDatabase)object);
                break;
            // Kinds 24 and 25 use NotificationDao_Impl, kind 26 uses PathwayStepsDao_Impl, and the
            // remaining kinds use StepTypeDao_Impl.
            case 24:
                q = NotificationDao_Impl.performGetDismiss(this.A, (SqliteDatabase)object);
                break;
            case 25:
                q = NotificationDao_Impl.performGetNumberOfNotification(this.A, (SqliteDatabase)object);
                break;
            case 26:
                q = PathwayStepsDao_Impl.deleteStepLastEditedOnConnection(this.A, (SqliteDatabase)object);
                break;
            case 27:
                q = StepTypeDao_Impl.queryStepTypeInclusionLastEdited(this.A, (SqliteDatabase)object);
                break;
            case 28:
                q = StepTypeDao_Impl.queryStepTypeLastEdited(this.A, (SqliteDatabase)object);
                break;
            // Kind 29, any larger value and any negative kind land here. For example, a kind of 30
            // runs queryStepType instead of failing.
            default:
                q = StepTypeDao_Impl.queryStepType(this.A, (SqliteDatabase)object);
                break;
        }
        // The result type differs per kind, so the caller must know which kind it built to cast
        // the result correctly.
        return q;
    }
}
