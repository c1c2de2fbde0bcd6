/*
 * Room DAO for the Achievements table, with bulk replace-on-conflict insert, a full read, a full
 * delete and a read filtered by type.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.achievements.Achievements;

import java.util.List;

@Dao
public interface MyAchievementsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMyAchievementsDao(List<Achievements> achievements);

    @Query("SELECT * FROM Achievements")
    List<Achievements> getAllMyAchievements();

    @Query("DELETE FROM Achievements")
    void deleteMyAchievements();

    /**
     * Uses exact equality on the type column, so a null argument matches no rows because NULL
     * compared with = is never true in SQL.
     */
    @Query("SELECT * FROM Achievements WHERE type = :type")
    List<Achievements> getAchievements(String type);
}
