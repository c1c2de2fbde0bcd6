/*
 * Room DAO for the Notifications table. It inserts with replace, exposes several filtered reads as
 * LiveData plus one synchronous read, reads and sets the per-row isDismiss flag, counts rows by
 * id, and clears the table.
 */
package com.rensabex.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.home.Notifications;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotification(Notifications notification);

    /**
     * Pages notifications of only three types by dismiss state, ordered by displayOrder. For
     * example, limit 10 with offset 20 returns rows 21 to 30 of that ordering, and the LiveData
     * runs the query again after the table changes.
     */
    @Query("\n" +
            "        SELECT * FROM Notifications \n" +
            "        WHERE isDismiss = :isDismiss \n" +
            "          AND (type = 'WorkAnniversary' OR type = 'Birthday' OR type = 'Leave')\n" +
            "        ORDER BY displayOrder \n" +
            "        LIMIT :limit OFFSET :offset\n" +
            "        ")
    LiveData<List<Notifications>> getLiveNotifications(boolean isDismiss,int limit,int offset);

    /**
     * Returns only rows of type Request, with no ordering.
     */
    @Query("SELECT * FROM Notifications WHERE isDismiss = :isDismiss AND type = 'Request'")
    LiveData<List<Notifications>> getLiveLeaveNotifications(boolean isDismiss);

    @Query("SELECT * FROM Notifications WHERE isDismiss = :isDismiss")
    LiveData<List<Notifications>> getLiveAllNotifications(boolean isDismiss);

    /**
     * Synchronous twin of getLiveAllNotifications. Room rejects such calls on the main thread
     * unless the database was built to allow them.
     */
    @Query("SELECT * FROM Notifications WHERE isDismiss = :isDismiss")
    List<Notifications> AllNotifications(boolean isDismiss);

    @Query("SELECT isDismiss FROM Notifications WHERE id = :id")
    boolean getDismiss(int id);

    @Query("UPDATE Notifications SET isDismiss = :isDismiss WHERE id = :id")
    void setDismiss(boolean isDismiss, int id);

    @Query("DELETE FROM Notifications")
    void dropNotifications();

    /**
     * Counts the rows with this id, so 0 means the id is absent and a positive result means it
     * exists.
     */
    @Query("SELECT COUNT(id) FROM Notifications WHERE id = :id")
    public int getNumberOfNotification(int id);
}
