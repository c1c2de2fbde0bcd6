/*
 * Room DAO for the NotificationCount table, with single-row and full reads, replace-on-conflict
 * insert, and a full delete.
 */
package com.rensabex.roomdb.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rensabex.model.home.NotificationCount;

import java.util.List;

@Dao
public interface NotificationCountDao {

    /**
     * Returns whichever row SQLite yields first, because there is no ORDER BY, and null when the
     * table is empty.
     */
    @Query("SELECT * FROM NotificationCount LIMIT 1")
    NotificationCount getNotificationCountSingle();

    @Query("SELECT * FROM NotificationCount")
    List<NotificationCount> getAllNotificationCount();

    @Insert(onConflict = REPLACE)
    void insertNotification(NotificationCount notificationCount);

    @Query("DELETE FROM NotificationCount")
    void dropNotificationCount();
}
