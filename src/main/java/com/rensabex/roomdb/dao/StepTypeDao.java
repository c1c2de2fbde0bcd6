/*
 * Room DAO for the step type reference tables StepType, StepTypeInclusion and StepStatusType, and
 * for their three last-edited tables. Bulk inserts replace rows whose key clashes, counts show
 * whether each last-edited table holds dated rows, and lookups fetch a single last-edited row by
 * id. The StepStatusType rows are found by combinations of step type, progress status, event code
 * and schema id, and the step's type is read from StepDetail.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.pathwaystep.StepStatusType;
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited;
import com.rensabex.model.pathwaystep.StepType;
import com.rensabex.model.pathwaystep.StepTypeInclusion;
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited;
import com.rensabex.model.pathwaystep.StepTypeLastEdited;

import java.util.List;

@Dao
public interface StepTypeDao {

    /**
     * Each insert in this group takes a whole list and replaces any existing row with the same
     * primary key, so loading the same data again overwrites rows rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepType(List<StepType> stepTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepTypeInclusion(List<StepTypeInclusion> stepTypeInclusions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepTypeLastEdited(List<StepTypeLastEdited> stepTypeLastEdited);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepTypeInclusionLastEdited(List<StepTypeInclusionLastEdited> stepTypeInclusionLastEdited);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepStatusType(List<StepStatusType> stepStatusTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStepStatusTypeastEdited(List<StepStatusTypeLastEdited> stepStatusTypeLastEdited);

    /**
     * This count and the two after it count only non-NULL systemEditedDate values, so each returns
     * 0 for an empty table.
     */
    @Query("SELECT COUNT(systemEditedDate) FROM StepTypeLastEdited")
    int getNumberOfRows();

    @Query("SELECT COUNT(systemEditedDate) FROM StepTypeInclusionLastEdited")
    int getNumberOfRowsInclusion();

    @Query("SELECT COUNT(systemEditedDate) FROM StepStatusTypeLastEdited")
    int getNumberOfRowsStepStatusType();

    /**
     * This lookup and the two after it return null when no row has the given id.
     */
    @Query("SELECT * FROM StepTypeLastEdited WHERE stepTypeId = :stepTypeId")
    StepTypeLastEdited getStepTypeLastEdited(int stepTypeId);

    @Query("SELECT * FROM StepTypeInclusionLastEdited WHERE inclusionStatusId = :inclusionStatusId")
    StepTypeInclusionLastEdited getStepTypeInclusionLastEdited(int inclusionStatusId);

    @Query("SELECT * FROM StepStatusTypeLastEdited WHERE stepTypeStatusId = :stepTypeStatusId")
    StepStatusTypeLastEdited getStepStatusTypeLastEdited(int stepTypeStatusId);

    /**
     * Maps an event code to its stepType number. When several rows share the event code, only the
     * first one found is used.
     */
    @Query("SELECT stepType FROM StepType WHERE eventCode = :eventCode")
    int getStepTypeId(String eventCode);

    /**
     * Three-argument overload. It needs all of step type, progress status and schema id to match,
     * and it returns null when nothing matches or one of several matches.
     */
    @Query("\n" +
            "        SELECT * FROM StepStatusType \n" +
            "        WHERE stepType = :stepType \n" +
            "          AND progressStatus = :progressStatus \n" +
            "          AND schemaId = :schemaId\n" +
            "    ")
    StepStatusType getStepTypeStatus(int stepType, int progressStatus, int schemaId);

    /**
     * Same search as the overload above, except that it matches on eventCode instead of
     * progressStatus.
     */
    @Query("\n" +
            "        SELECT * FROM StepStatusType \n" +
            "        WHERE stepType = :stepType \n" +
            "          AND eventCode = :eventCode \n" +
            "          AND schemaId = :schemaId\n" +
            "    ")
    StepStatusType getStepTypeStatusCommnet(int stepType, String eventCode, int schemaId);

    /**
     * Two-argument overload that matches on the stepTypeStatus column, not stepType. Java chooses
     * it over the three-argument version only by the number of arguments, so passing two ints
     * always lands here.
     */
    @Query("\n" +
            "        SELECT * FROM StepStatusType \n" +
            "        WHERE stepTypeStatus = :stepTypeStatus \n" +
            "          AND schemaId = :schemaId\n" +
            "    ")
    StepStatusType getStepTypeStatus(int stepTypeStatus, int schemaId);

    /**
     * Reads the Type column from the StepDetail table, not from the StepType table, and returns
     * null when no step has that id.
     */
    @Query("SELECT Type From StepDetail where stepId=:stepId")
    String getStepType(int stepId);
}
