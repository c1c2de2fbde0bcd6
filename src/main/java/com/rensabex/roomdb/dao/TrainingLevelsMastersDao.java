/*
 * Room DAO for the TrainingLevelsMasterResponse table, with bulk replace-on-conflict insert,
 * lookup by id and a full delete.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse;

import java.util.List;

@Dao
public interface TrainingLevelsMastersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTrainingLevels(List<TrainingLevelsMasterResponse> trainingLevelsMasterResponses);

    /**
     * The Integer parameter can be null, which matches no row, so the method returns null, as it
     * also does for an unknown id.
     */
    @Query("SELECT * FROM TrainingLevelsMasterResponse WHERE id = :id")
    TrainingLevelsMasterResponse getTrainingLevel(Integer id);

    @Query("DELETE FROM TrainingLevelsMasterResponse")
    void deleteTrainingLevels();
}
