/*
 * Room DAO for two key-value tables, SchemaSettings and SettingModel. Both take bulk
 * replace-on-conflict inserts and single-value lookups by name; the SchemaSettings table also has
 * full and prefix reads and a full delete.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.schemaSettings.SchemaSettings;
import com.rensabex.model.schemaSettings.SettingModel;

import java.util.List;

@Dao
public interface SchemaSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSchemaSettings(List<SchemaSettings> schemaSettings);

    /**
     * Returns null when no setting has that name.
     */
    @Query("SELECT value FROM SchemaSettings WHERE name = :name")
    String getSchemaSettings(String name);

    /**
     * The trailing % matches any name that starts with the prefix. In LIKE each underscore also
     * matches any single character.
     */
    @Query("SELECT * FROM SchemaSettings WHERE name LIKE 'LMS_TrainingRequirement_StatusDescription_%'")
    List<SchemaSettings> getAllSchemaSettingTrainingRequirement();

    @Query("SELECT * FROM SchemaSettings")
    List<SchemaSettings> getAllSchemaSetting();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSettings(List<SettingModel> settingModels);

    @Query("SELECT value FROM SettingModel WHERE name = :name")
    String getSettings(String name);

    /**
     * Empties only the SchemaSettings table; SettingModel rows stay.
     */
    @Query("DELETE FROM SchemaSettings")
    void deleteSettings();
}
