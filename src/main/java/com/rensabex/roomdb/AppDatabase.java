/*
 * Room database declaration that lists the entity classes stored as tables, sets schema version 6
 * with an automatic migration from 5, exports the schema, and registers type converters for the
 * whole database. Callers get data access only through the abstract DAO accessors, and Room
 * supplies the concrete class that implements them against this one database. Each DAO is bound to
 * the tables named in its own queries, so a table can be read through a DAO whose name points
 * elsewhere.
 */
package com.rensabex.roomdb;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.rensabex.model.Tasks.Response.AllMediaResponse_;
import com.rensabex.model.Tasks.Response.AssignToResponse;
import com.rensabex.model.Tasks.Response.MediaResponse_;
import com.rensabex.model.Tasks.Response.OtherTaskResponse;
import com.rensabex.model.Tasks.Response.TaskResponse;
import com.rensabex.model.achievements.Achievements;
import com.rensabex.model.achievements.Badges;
import com.rensabex.model.home.NotificationCount;
import com.rensabex.model.home.Notifications;
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse;
import com.rensabex.model.learningportal.AddResources.ContenClassTypeConverter;
import com.rensabex.model.learningportal.AddResources.ContentModel;
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse;
import com.rensabex.model.learningportal.AllCoursesLastEdited;
import com.rensabex.model.learningportal.ContentTypeConverter;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.EmployeeProgress;
import com.rensabex.model.learningportal.NodeClassesTypeConverter;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.learningportal.NodeTypeConverter;
import com.rensabex.model.learningportal.Node_Classes;
import com.rensabex.model.learningportal.ParentNodeIdsTypeConverter;
import com.rensabex.model.learningportal.ResourceTypeConverter;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.learningportal.StepPrerequisite;
import com.rensabex.model.learningportal.TrainingRequirements;
import com.rensabex.model.learningportal.TrainingRequirementsDetailsTypeConverter;
import com.rensabex.model.mydetails.MyDetailsLastEdited;
import com.rensabex.model.mydetails.MyDetailsResponse;
import com.rensabex.model.pathwaystep.BadgesTypeConverter;
import com.rensabex.model.pathwaystep.MessagesTypeConvter;
import com.rensabex.model.pathwaystep.StepLastEdited;
import com.rensabex.model.pathwaystep.StepStatusType;
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited;
import com.rensabex.model.pathwaystep.StepType;
import com.rensabex.model.pathwaystep.StepTypeInclusion;
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited;
import com.rensabex.model.pathwaystep.StepTypeLastEdited;
import com.rensabex.model.pathwaystep.StepsStructureTypeConvter;
import com.rensabex.model.pathwaystep.UserContent;
import com.rensabex.model.rating.AllNodeRatingTypeConverter;
import com.rensabex.model.rating.OwnNodeRatingTypeConverter;
import com.rensabex.model.rating.Rating;
import com.rensabex.model.schemaSettings.SchemaSettings;
import com.rensabex.model.schemaSettings.SettingModel;
import com.rensabex.model.traininglevels.Groups;
import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse;
import com.rensabex.roomdb.dao.AllCoursesDao;
import com.rensabex.roomdb.dao.BadgesDao;
import com.rensabex.roomdb.dao.GroupsDao;
import com.rensabex.roomdb.dao.MyAchievementsDao;
import com.rensabex.roomdb.dao.MyDetailsDao;
import com.rensabex.roomdb.dao.NotificationCountDao;
import com.rensabex.roomdb.dao.NotificationDao;
import com.rensabex.roomdb.dao.PathwayStepsDao;
import com.rensabex.roomdb.dao.RatingDao;
import com.rensabex.roomdb.dao.SchemaSettingsDao;
import com.rensabex.roomdb.dao.StepTypeDao;
import com.rensabex.roomdb.dao.TrainingLevelsMastersDao;
import com.rensabex.roomdb.dao.TrainingRequirementsDao;

/**
 * Adding, removing or changing any entity here changes the schema, so the version must rise and a
 * migration from the old version must exist, or the database builder must allow destructive
 * migration; otherwise Room fails when it opens an existing database. The AutoMigration from 5 to
 * 6 is computed by Room from the exported schema files of both versions, which is why exportSchema
 * is true. Only the upgrade from 5 is declared in this annotation.
 */
@Database(entities = {
        MyDetailsResponse.class,
        MyDetailsLastEdited.class,
        AllCoursesLastEdited.class,
        NodeDetail.class,
        EmployeeNodeStatus.class,
        Rating.class,
        StepDetail.class,
        EmployeeProgress.class,
        StepPrerequisite.class,
        StepLastEdited.class,
        TrainingRequirements.class,
        TrainingLevelsMasterResponse.class,
        Groups.class,
        Badges.class,
        Achievements.class,
        Notifications.class,
        StepTypeLastEdited.class,
        StepType.class,
        StepTypeInclusion.class,
        StepTypeInclusionLastEdited.class,
        StepStatusTypeLastEdited.class,
        AddResourcesClassIdResponse.class,
        StepStatusType.class,
        ContentModel.class,
        SchemaSettings.class,
        UserContent.class,
        NotificationCount.class,
        Node_Classes.class,
        SyncAddResResponse.class,
        TaskResponse.class,
        OtherTaskResponse.class,
        AssignToResponse.class,
        SettingModel.class,
        MediaResponse_.class,
        AllMediaResponse_.class

}, version = 6, autoMigrations = {
        @AutoMigration(from = 5, to = 6)
}, exportSchema = true)
@TypeConverters({
        // Converters declared at database level apply to every entity and DAO. Room uses them to
        // store fields whose types SQLite cannot hold directly, and a field of such a type with no
        // matching converter stops the database from building.
        NodeTypeConverter.class,
        ParentNodeIdsTypeConverter.class,
        AllNodeRatingTypeConverter.class,
        OwnNodeRatingTypeConverter.class,
        ContentTypeConverter.class,
        ResourceTypeConverter.class,
        BadgesTypeConverter.class,
        StepsStructureTypeConvter.class,
        TrainingRequirementsDetailsTypeConverter.class,
        MessagesTypeConvter.class,
        NodeClassesTypeConverter.class,
        ContenClassTypeConverter.class
})

public abstract class AppDatabase extends RoomDatabase {

    // Every accessor is abstract, and Room's implementation returns a DAO that works on this
    // database instance, so callers go through these methods instead of creating DAOs themselves.
    public abstract MyDetailsDao myDetailsDao();

    // Despite its name, this DAO only reads and writes the StepLastEdited table.
    public abstract PathwayStepsDao pathwayStepsDao();

    public abstract AllCoursesDao allCoursesDao();

    public abstract RatingDao ratingDao();

    public abstract TrainingRequirementsDao trainingRequirementsDao();

    public abstract TrainingLevelsMastersDao trainingLevelMaserDao();

    public abstract GroupsDao groupsDao();

    public abstract BadgesDao badgesDao();

    public abstract MyAchievementsDao myAchievementsDao();

    public abstract NotificationDao notificationDao();

    public abstract NotificationCountDao notificationCountDao();

    // Serves the StepType, StepTypeInclusion and StepStatusType tables and their last-edited
    // tables, and also reads the StepDetail table.
    public abstract StepTypeDao stepTyepDao();

    // Covers both the SchemaSettings and SettingModel tables.
    public abstract SchemaSettingsDao schemaSettingsDao();
}
