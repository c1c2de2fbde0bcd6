/*
 * Room DAO for the StepLastEdited table: it counts dated rows, inserts with replace, and deletes
 * or reads the row for one node id.
 */
package com.rensabex.roomdb.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.rensabex.model.pathwaystep.StepLastEdited;

@Dao
public interface PathwayStepsDao {

    /**
     * Counts only rows whose lastAccessed value is not NULL.
     */
    @Query("SELECT COUNT(lastAccessed) FROM StepLastEdited")
    int getNumberOfRows();

    @Insert(onConflict = REPLACE)
    void insertStepLastEdited(StepLastEdited stepLastEdited);

    @Query("DELETE FROM StepLastEdited WHERE nodeId = :nodeId")
    void deleteStepLastEdited(int nodeId);

    /**
     * NodeId and nodeId name the same column, because SQLite compares column names
     * case-insensitively. The method returns null when no row matches.
     */
    @Query("SELECT * FROM StepLastEdited WHERE NodeId = :nodeId")
    StepLastEdited getStepLastEdited(int nodeId);

}
