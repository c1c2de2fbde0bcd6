/*
 * Room DAO that stores a Rating with replace-on-conflict and reads it back by node id.
 */
package com.rensabex.roomdb.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rensabex.model.rating.Rating;

@Dao
public interface RatingDao {

    @Insert(onConflict = REPLACE)
    void insertRating(Rating rating);

    /**
     * Returns null when no row has that node id, and only one row if several share it.
     */
    @Query("SELECT * FROM Rating WHERE nodeId = :nodeId")
    Rating getRating(int nodeId);

}
