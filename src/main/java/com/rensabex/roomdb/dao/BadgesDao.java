/*
 * Room DAO for the Badges table: inserting a list replaces rows whose primary key clashes, the
 * read returns all rows, and the delete empties the table.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.achievements.Badges;

import java.util.List;

@Dao
public interface BadgesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBadgesDao(List<Badges> badges);

    @Query("SELECT * FROM Badges")
    List<Badges> getAllBadges();

    @Query("DELETE FROM Badges")
    void deleteBadges();
}
