/*
 * Room DAO for the Groups table: inserting a list replaces rows whose primary key clashes, the
 * read returns all rows, and the delete empties the table.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.traininglevels.Groups;

import java.util.List;

@Dao
public interface GroupsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupsDao(List<Groups> groups);

    @Query("SELECT * FROM Groups")
    List<Groups> getAllGroups();

    @Query("DELETE FROM Groups")
    void deleteGroups();
}
