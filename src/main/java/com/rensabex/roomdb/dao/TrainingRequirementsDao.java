package com.rensabex.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.learningportal.TrainingRequirements;

import java.util.List;

/**
 * Data Access Object (DAO) for managing operations related to the TrainingRequirements entity.
 *
 * This interface provides methods for querying, inserting, updating, and deleting
 * training requirements information in the database.
 */
@Dao
public interface TrainingRequirementsDao {

    /**
     * Inserts or replaces training requirements in the database.
     *
     * @param trainingRequirementsDetails The list of TrainingRequirements entities to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTrainingRequirements(List<TrainingRequirements> trainingRequirementsDetails);

    /**
     * Inserts or replaces a single training requirement in the database.
     *
     * @param trainingRequirementsDetails The TrainingRequirements entity to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTrainingRequirement(TrainingRequirements trainingRequirementsDetails);

    /**
     * Deletes training requirements that do not match the given type item IDs.
     *
     * @param typeItemIds The list of type item IDs to keep.
     */
    @Query("DELETE FROM TrainingRequirements WHERE typeItemId NOT IN (:typeItemIds)")
    void deleteTrainingRequirements(List<Integer> typeItemIds);

    /**
     * Retrieves training requirement details for a specific type item by its ID.
     *
     * @param typeItemId The ID of the type item to retrieve details for.
     * @return LiveData containing the TrainingRequirements details for the given type item ID.
     */
    @Query("SELECT * FROM TrainingRequirements WHERE typeItemId = :typeItemId")
    LiveData<TrainingRequirements> getTrainingRequirementsDetails(String typeItemId);

    /**
     * Retrieves training requirements details by their unique ID.
     *
     * @param trainingRequirementsId The ID of the training requirements to retrieve.
     * @return LiveData containing the TrainingRequirements details for the given ID.
     */
    @Query("SELECT * FROM TrainingRequirements WHERE TrainingRequirementsId = :trainingRequirementsId")
    LiveData<TrainingRequirements> getTrainingRequirementsDetailsByTrainingRequerementId(String trainingRequirementsId);

    /**
     * Retrieves all training requirements from the database.
     *
     * @return A list of all TrainingRequirements entities.
     */
    @Query("SELECT * FROM TrainingRequirements")
    List<TrainingRequirements> getTrainingRequirements();

    /**
     * Deletes all rows of the TrainingRequirements table.
     */
    @Query("DELETE FROM TrainingRequirements")
    void dropTrainingRequirements();

    /**
     * Updates a training requirement by replacing its details for a specific type and type item ID.
     *
     * @param trainingRequirementsDetails The list of updated TrainingRequirements entities.
     * @param type The type of the training requirement.
     * @param typeItemId The ID of the type item to update.
     */
    @Query("\n        UPDATE TrainingRequirements \n        SET trainingRequirementsDetails = :trainingRequirementsDetails \n        WHERE type = :type AND typeItemId = :typeItemId\n    ")
    void updateTrainingRequirement(List<TrainingRequirements> trainingRequirementsDetails,
                                   String type,
                                   String typeItemId);

    /**
     * Updates the details of a specific training requirement by its ID.
     *
     * @param trainingRequirementsDetails The list of updated TrainingRequirements details.
     * @param trainingRequirementsId The ID of the training requirement to update.
     */
    @Query("\n        UPDATE TrainingRequirements \n        SET trainingRequirementsDetails = :trainingRequirementsDetails \n        WHERE TrainingRequirementsId = :trainingRequirementsId\n    ")
    void updateTrainingRequirement(List<TrainingRequirements> trainingRequirementsDetails,
                                   int trainingRequirementsId);
}
