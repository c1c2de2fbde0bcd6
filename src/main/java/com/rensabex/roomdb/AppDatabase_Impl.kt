/*
 * Defines the concrete Room database behind AppDatabase. It declares the SQLite schema of 35
 * entity tables, checks an existing file against that schema, and hands out one DAO instance per
 * accessor. Room calls createOpenDelegate and then runs the returned object's createAllTables,
 * dropAllTables, onValidateSchema and lifecycle hooks while it opens, rebuilds or migrates the
 * file. createInvalidationTracker and clearAllTables list the same 35 table names, so change
 * tracking and wiping cover the tables the delegate creates. Each DAO is built lazily with this
 * database passed in. A change to any entity's columns has to be mirrored in its CREATE statement,
 * its validation block, the two name lists and a migration.
 */
package com.rensabex.roomdb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.roomdb.dao.AllCoursesDao_Impl
import com.rensabex.roomdb.dao.BadgesDao
import com.rensabex.roomdb.dao.BadgesDao_Impl
import com.rensabex.roomdb.dao.GroupsDao
import com.rensabex.roomdb.dao.GroupsDao_Impl
import com.rensabex.roomdb.dao.MyAchievementsDao
import com.rensabex.roomdb.dao.MyAchievementsDao_Impl
import com.rensabex.roomdb.dao.MyDetailsDao
import com.rensabex.roomdb.dao.MyDetailsDao_Impl
import com.rensabex.roomdb.dao.NotificationCountDao
import com.rensabex.roomdb.dao.NotificationCountDao_Impl
import com.rensabex.roomdb.dao.NotificationDao
import com.rensabex.roomdb.dao.NotificationDao_Impl
import com.rensabex.roomdb.dao.PathwayStepsDao
import com.rensabex.roomdb.dao.PathwayStepsDao_Impl
import com.rensabex.roomdb.dao.RatingDao
import com.rensabex.roomdb.dao.RatingDao_Impl
import com.rensabex.roomdb.dao.SchemaSettingsDao
import com.rensabex.roomdb.dao.SchemaSettingsDao_Impl
import com.rensabex.roomdb.dao.StepTypeDao
import com.rensabex.roomdb.dao.StepTypeDao_Impl
import com.rensabex.roomdb.dao.TrainingLevelsMastersDao
import com.rensabex.roomdb.dao.TrainingLevelsMastersDao_Impl
import com.rensabex.roomdb.dao.TrainingRequirementsDao
import com.rensabex.roomdb.dao.TrainingRequirementsDao_Impl
import kotlin.reflect.KClass

/**
 * Silences unchecked-cast and deprecation warnings for the whole class. New warnings of those two
 * kinds added anywhere in it will not be reported either.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO field wraps its implementation in Kotlin's lazy, whose default mode is synchronized.
   * The first accessor call builds the instance, and later or concurrent calls get that same
   * object. A DAO nobody asks for is never built. Passing this gives the DAO the database instance
   * it belongs to.
   */
  private val _myDetailsDao: Lazy<MyDetailsDao> = lazy {
    MyDetailsDao_Impl(this)
  }

  /**
   * Served by allCoursesDao(). Like every field here, it holds at most one instance for the life
   * of this database object.
   */
  private val _allCoursesDao: Lazy<AllCoursesDao> = lazy {
    AllCoursesDao_Impl(this)
  }

  private val _ratingDao: Lazy<RatingDao> = lazy {
    RatingDao_Impl(this)
  }

  private val _pathwayStepsDao: Lazy<PathwayStepsDao> = lazy {
    PathwayStepsDao_Impl(this)
  }

  private val _trainingRequirementsDao: Lazy<TrainingRequirementsDao> = lazy {
    TrainingRequirementsDao_Impl(this)
  }

  /**
   * Served by the accessor trainingLevelMaserDao() near the end of the class. Callers must use
   * that accessor name as spelled.
   */
  private val _trainingLevelsMastersDao: Lazy<TrainingLevelsMastersDao> = lazy {
    TrainingLevelsMastersDao_Impl(this)
  }

  private val _groupsDao: Lazy<GroupsDao> = lazy {
    GroupsDao_Impl(this)
  }

  private val _badgesDao: Lazy<BadgesDao> = lazy {
    BadgesDao_Impl(this)
  }

  private val _myAchievementsDao: Lazy<MyAchievementsDao> = lazy {
    MyAchievementsDao_Impl(this)
  }

  /**
   * Served by notificationDao(). In getRequiredTypeConverterClasses its converter list is read
   * through the property requiredConverters instead of a getRequiredConverters() call.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  /**
   * Served by the accessor stepTyepDao() near the end of the class.
   */
  private val _stepTypeDao: Lazy<StepTypeDao> = lazy {
    StepTypeDao_Impl(this)
  }

  private val _schemaSettingsDao: Lazy<SchemaSettingsDao> = lazy {
    SchemaSettingsDao_Impl(this)
  }

  /**
   * The last of the 13 lazy DAO fields. Each has a matching accessor and a matching entry in the
   * converter map, so a new DAO needs all three.
   */
  private val _notificationCountDao: Lazy<NotificationCountDao> = lazy {
    NotificationCountDao_Impl(this)
  }

  /**
   * Builds the object that holds the table definitions Room uses to create a fresh file, wipe it,
   * run the pre- and post-migration hooks and compare a file's real tables against the expected
   * ones. Every method on it receives the open SQLiteConnection to work on.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version, 6, and two hash strings. The first string is also the
    // value createAllTables stores in room_master_table. When opening, Room compares the stored
    // value with these strings and rejects a file whose stored hash matches neither. That is how a
    // changed entity shipped without a version change is caught.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "86ec3bedd62e9e268d444dd118aac067", "4562e7f99c5d16291e388ca89702ffc4") {
      // Runs on an empty file to build every table in one pass. IF NOT EXISTS lets a statement
      // meet an already present table without failing, but it then leaves that table as it is;
      // only onValidateSchema catches such a mismatch. Column names, types, NOT NULL flags and
      // primary keys here must match the validation blocks exactly, or a file built by this method
      // fails its own check.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The id key is declared NOT NULL, so every insert must supply it. syncedImage and
        // isDeleted are the only other NOT NULL columns and, having no default, must also be given
        // values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyDetailsResponse` (`id` INTEGER NOT NULL, `firstName` TEXT, `employeenumber` TEXT, `knownAs` TEXT, `surname` TEXT, `cellNumber` TEXT, `synced` INTEGER, `syncedImage` INTEGER NOT NULL, `email` TEXT, `birthday` TEXT, `trainingLevelId` INTEGER, `totalPoints` INTEGER, `imageUrl` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by id, so each id holds one lastEditDate row. A second row with the same id breaks
        // the key unless the insert replaces on conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MyDetailsLastEdited` (`id` INTEGER NOT NULL, `lastEditDate` TEXT, PRIMARY KEY(`id`))")
        // Keyed by nodeId. The dates, completedCount and overallRating are TEXT, so sorting on
        // them in SQL compares text: for example, '10' sorts before '9'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AllCoursesLastEdited` (`nodeId` INTEGER NOT NULL, `nodeLastEditedDate` TEXT, `employeeProgressLastEditedDate` TEXT, `completedCount` TEXT, `overallRating` TEXT, PRIMARY KEY(`nodeId`))")
        // The key id is a nullable INTEGER, which SQLite treats as the rowid, so a null id on
        // insert gets a fresh number. The last three columns are NOT NULL with no default, so
        // every NodeDetail insert must provide isDownloaded, lastStepAttemptedId and
        // lastStepAttempted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NodeDetail` (`type` TEXT, `id` INTEGER, `parentNodeIds` TEXT, `schemaId` INTEGER, `schemaInfo` TEXT, `title` TEXT, `descriptionHeader` TEXT, `description` TEXT, `imageUrl` TEXT, `priority` INTEGER, `displayOrder` INTEGER, `showAsShortcut` INTEGER, `autoStartStep` INTEGER, `totalRatings` TEXT, `overallRating` TEXT, `nodeSize` INTEGER, `node_clasess` TEXT, `overlayshape` TEXT, `overlaycolour` TEXT, `tagline` TEXT, `tagtextcolour` TEXT, `tagbackgroundcolour` TEXT, `newtag` TEXT, `taglineposition` TEXT, `nodedisplaytype` TEXT, `isDownloaded` INTEGER NOT NULL, `lastStepAttemptedId` INTEGER NOT NULL, `lastStepAttempted` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // With nodeId as key, this table holds at most one status row per node. synced is its only
        // NOT NULL column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EmployeeNodeStatus` (`nodeId` INTEGER, `isRecent` INTEGER, `isFavourite` INTEGER, `hasConnector` INTEGER, `progress` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`nodeId`))")
        // One Rating row per nodeId. Every rating value, counts included, is stored as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Rating` (`nodeId` INTEGER, `totalRatings` TEXT, `overallRating` TEXT, `ownNodeRating` TEXT, `allNodeRatings` TEXT, `ratingCounts` TEXT, PRIMARY KEY(`nodeId`))")
        // Unlike NodeDetail, displayOrder is TEXT here, so a shared column name does not imply a
        // shared type across tables. stepId is the NOT NULL key, and nodeId is an ordinary column,
        // so one node can own many steps.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepDetail` (`type` TEXT, `nodeId` INTEGER, `stepId` INTEGER NOT NULL, `title` TEXT, `allowLaunch` INTEGER, `description` TEXT, `descriptionHeader` TEXT, `stepIcon` TEXT, `content` TEXT, `isLocked` INTEGER, `hasadditionalresources` INTEGER, `newadditionalresources` TEXT, `duedate` TEXT, `fileUrl` TEXT, `displayOrder` TEXT, `dueDateAllowAction` INTEGER, `addres` TEXT, PRIMARY KEY(`stepId`))")
        // The key is stepId, not id, so there is one progress row per step. isDownloaded,
        // isContentUrl, isSync and nodeId are NOT NULL and need values on every insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EmployeeProgress` (`stepTypeStatus` INTEGER, `statusDate` TEXT, `stepId` INTEGER, `isCompleted` INTEGER, `id` INTEGER, `isDownloaded` INTEGER NOT NULL, `isContentUrl` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `nodeId` INTEGER NOT NULL, PRIMARY KEY(`stepId`))")
        // Keyed by id, with nodeId NOT NULL. Since stepId is not part of the key, several
        // prerequisite rows can point at the same step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepPrerequisite` (`nodeId` INTEGER NOT NULL, `id` INTEGER, `stepId` INTEGER, `childStepId` INTEGER, `stepTypeStatus` INTEGER, `childStepName` TEXT, `isCompleted` INTEGER, PRIMARY KEY(`id`))")
        // One row per nodeId, holding lastAccessed, badges, stepsStructure and messages as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepLastEdited` (`nodeId` INTEGER, `lastAccessed` TEXT, `badges` TEXT, `stepsStructure` TEXT, `messages` TEXT, PRIMARY KEY(`nodeId`))")
        // isDisabled is the only NOT NULL column. The nullable INTEGER key trainingRequirementsId
        // is given a fresh rowid when inserted as null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrainingRequirements` (`trainingRequirementsId` INTEGER, `typeItemId` INTEGER, `type` TEXT, `title` TEXT, `image` TEXT, `status` TEXT, `isDisabled` INTEGER NOT NULL, `disabledReason` TEXT, `required` TEXT, `section` TEXT, `banner` TEXT, `trainingRequirementsDetails` TEXT, PRIMARY KEY(`trainingRequirementsId`))")
        // startPoints and endPoints are TEXT, so any range check on points has to convert them to
        // numbers first; comparisons in SQL on them are textual.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrainingLevelsMasterResponse` (`id` INTEGER, `name` TEXT, `description` TEXT, `startPoints` TEXT, `endPoints` TEXT, `imageUrl` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`id` INTEGER, `title` TEXT, PRIMARY KEY(`id`))")
        // points has REAL affinity. The only other REAL columns are Achievements.points and the
        // taskProgress column of the two task tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Badges` (`id` INTEGER, `title` TEXT, `points` REAL, `imageUrl` TEXT, PRIMARY KEY(`id`))")
        // The key is declared inline as INTEGER PRIMARY KEY AUTOINCREMENT, without NOT NULL. A
        // null id on insert takes a value above any id this table has ever used, tracked by SQLite
        // in sqlite_sequence, so ids of deleted rows are not reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `type` TEXT, `badge` TEXT, `points` REAL, `score` TEXT, `completed` INTEGER, `competent` INTEGER, `startDate` TEXT, `endDate` TEXT, `certificateUrl` TEXT, `expired` INTEGER)")
        // isDismiss is the only NOT NULL column. displayOrder is INTEGER here, as in NodeDetail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`id` INTEGER, `message` TEXT, `type` TEXT, `requestType` TEXT, `imageURL` TEXT, `displayOrder` INTEGER, `isDismiss` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // StepTypeLastEdited, StepTypeInclusionLastEdited and StepStatusTypeLastEdited share one
        // shape: an INTEGER key of their own name plus a systemEditedDate TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepTypeLastEdited` (`stepTypeId` INTEGER, `systemEditedDate` TEXT, PRIMARY KEY(`stepTypeId`))")
        // Keyed by id. schemaId is an ordinary column, so one schema can own many step types.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepType` (`schemaId` INTEGER, `id` INTEGER, `stepType` INTEGER, `eventCode` TEXT, `title` TEXT, `isInteractive` INTEGER, PRIMARY KEY(`id`))")
        // Keyed by id, with no NOT NULL column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepTypeInclusion` (`id` INTEGER, `schemaId` INTEGER, `stepTypeStatus` INTEGER, `validStepTypeStatus` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepTypeInclusionLastEdited` (`inclusionStatusId` INTEGER, `systemEditedDate` TEXT, PRIMARY KEY(`inclusionStatusId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepStatusTypeLastEdited` (`stepTypeStatusId` INTEGER, `systemEditedDate` TEXT, PRIMARY KEY(`stepTypeStatusId`))")
        // Every column except description is NOT NULL, the key resourceId included, so inserts
        // must fill nine of the ten columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AddResourcesClassIdResponse` (`type` TEXT NOT NULL, `stepId` INTEGER NOT NULL, `description` TEXT, `resourceId` INTEGER NOT NULL, `actioned` INTEGER NOT NULL, `content_model` TEXT NOT NULL, `title` TEXT NOT NULL, `classId` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))")
        // isDefault is the only NOT NULL column. Rows are keyed by id, not by schemaId or
        // stepType.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepStatusType` (`schemaId` INTEGER, `id` INTEGER, `stepType` INTEGER, `stepTypeStatus` INTEGER, `eventCode` TEXT, `title` TEXT, `isDefault` INTEGER NOT NULL, `progressStatus` INTEGER, `imageType` TEXT, PRIMARY KEY(`id`))")
        // contentUrl, fileName and fileExtension are NOT NULL, while the key contentId is
        // nullable, so a row can be inserted without an id and receive a rowid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ContentModel` (`contentUrl` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `contentId` INTEGER, `filesize` INTEGER, PRIMARY KEY(`contentId`))")
        // A name/value store: the TEXT key name is NOT NULL, so each name holds at most one value,
        // and the value itself may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SchemaSettings` (`name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`name`))")
        // Keyed by stepId. message, redirectUrl and certificateUrl are NOT NULL, so inserts must
        // supply non-null text for all three.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserContent` (`stepId` INTEGER, `message` TEXT NOT NULL, `enableLink` INTEGER, `redirectUrl` TEXT NOT NULL, `certificateUrl` TEXT NOT NULL, PRIMARY KEY(`stepId`))")
        // Another keyed store, with a NOT NULL TEXT key and an INTEGER value that may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCount` (`key` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`key`))")
        // Keyed by classid, with description and isfacilitator both nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Node_Classes` (`classid` INTEGER, `description` TEXT, `isfacilitator` INTEGER, PRIMARY KEY(`classid`))")
        // Keyed by resourceId. stepIds is a single INTEGER column, so it holds one number per row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SyncAddResResponse` (`resourceId` INTEGER, `stepIds` INTEGER, `additionalResourceLastEditedDate` TEXT, `additionalResourceDate` TEXT, `nodeId` INTEGER, `employeeProgressLastEditedDate` TEXT, PRIMARY KEY(`resourceId`))")
        // TaskResponse and OtherTaskResponse share most columns, but only TaskResponse has
        // taskStartTime, taskEndTime and isArchived. Both are keyed by taskId and have no NOT NULL
        // columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskResponse` (`taskId` INTEGER, `categoryColor` TEXT, `taskdescription` TEXT, `assignedByUser` TEXT, `taskName` TEXT, `assignedByUserId` INTEGER, `assignedToUser` TEXT, `taskCompleted` INTEGER, `taskProgress` REAL, `dueDate` TEXT, `taskStartTime` TEXT, `taskEndTime` TEXT, `isArchived` INTEGER, `assignedToUserId` INTEGER, PRIMARY KEY(`taskId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OtherTaskResponse` (`taskId` INTEGER, `categoryColor` TEXT, `taskdescription` TEXT, `assignedByUser` TEXT, `taskName` TEXT, `assignedByUserId` INTEGER, `assignedToUser` TEXT, `taskCompleted` INTEGER, `taskProgress` REAL, `dueDate` TEXT, `assignedToUserId` INTEGER, PRIMARY KEY(`taskId`))")
        // The AUTOINCREMENT key id sits between other columns rather than first and is the only
        // nullable column. The five name and image columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AssignToResponse` (`firstName` TEXT NOT NULL, `employeeNumber` TEXT NOT NULL, `knownAs` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `surname` TEXT NOT NULL)")
        // Same shape as SchemaSettings: a NOT NULL TEXT name key and a nullable TEXT value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SettingModel` (`name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`name`))")
        // Here the AUTOINCREMENT key is also NOT NULL, which the validation entry mirrors with
        // notNull true. SQLite still assigns an id when an insert leaves the column out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaResponse_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL)")
        // Like MediaResponse_, but fileName may be null and there is an extra NOT NULL isVoice
        // column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AllMediaResponse_` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT, `isVoice` INTEGER NOT NULL)")
        // Room's bookkeeping table. It is created alongside the entity tables but is not in
        // dropAllTables' list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps this table at one row, overwritten with the same
        // hash string passed to the delegate constructor, so the next open finds a match.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86ec3bedd62e9e268d444dd118aac067')")
      }

      // Drops the 35 entity tables in creation order. No table declares a foreign key, so the
      // order does not affect success. room_master_table is not dropped here. Room calls this when
      // it discards the schema, for example under destructive migration, and then runs
      // createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MyDetailsResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `MyDetailsLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `AllCoursesLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `NodeDetail`")
        connection.execSQL("DROP TABLE IF EXISTS `EmployeeNodeStatus`")
        connection.execSQL("DROP TABLE IF EXISTS `Rating`")
        connection.execSQL("DROP TABLE IF EXISTS `StepDetail`")
        connection.execSQL("DROP TABLE IF EXISTS `EmployeeProgress`")
        connection.execSQL("DROP TABLE IF EXISTS `StepPrerequisite`")
        connection.execSQL("DROP TABLE IF EXISTS `StepLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `TrainingRequirements`")
        connection.execSQL("DROP TABLE IF EXISTS `TrainingLevelsMasterResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `Groups`")
        connection.execSQL("DROP TABLE IF EXISTS `Badges`")
        connection.execSQL("DROP TABLE IF EXISTS `Achievements`")
        connection.execSQL("DROP TABLE IF EXISTS `Notifications`")
        connection.execSQL("DROP TABLE IF EXISTS `StepTypeLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `StepType`")
        connection.execSQL("DROP TABLE IF EXISTS `StepTypeInclusion`")
        connection.execSQL("DROP TABLE IF EXISTS `StepTypeInclusionLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `StepStatusTypeLastEdited`")
        connection.execSQL("DROP TABLE IF EXISTS `AddResourcesClassIdResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `StepStatusType`")
        connection.execSQL("DROP TABLE IF EXISTS `ContentModel`")
        connection.execSQL("DROP TABLE IF EXISTS `SchemaSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `UserContent`")
        connection.execSQL("DROP TABLE IF EXISTS `NotificationCount`")
        connection.execSQL("DROP TABLE IF EXISTS `Node_Classes`")
        connection.execSQL("DROP TABLE IF EXISTS `SyncAddResResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `TaskResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `OtherTaskResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `AssignToResponse`")
        connection.execSQL("DROP TABLE IF EXISTS `SettingModel`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaResponse_`")
        connection.execSQL("DROP TABLE IF EXISTS `AllMediaResponse_`")
      }

      // No extra work runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Prepares Room's invalidation tracking on the newly opened connection. Writes to the tables
      // listed in createInvalidationTracker can only reach observers once this has run.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before migrations run, removes any FTS content-sync triggers Room manages, so migrations
      // work on tables without those triggers attached. No FTS table is declared in this schema.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No follow-up work after migrations. The schema check itself runs through onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each of the 35 tables in turn, reads the real one from
      // the file and compares the two. It returns at the first mismatch, so later tables are not
      // checked. The message names the table and its entity class and prints both descriptions.
      // Room treats a false result after a migration as an error, so any entity change needs a
      // migration that produces exactly these columns.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected columns, keyed by name. The LinkedHashMap keeps insertion order for the printed
        // description; map equality ignores order, so column order in the file does not affect the
        // check.
        val _columnsMyDetailsResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Column arguments are: name, declared type, notNull, primary-key position, default value,
        // and a final value that is 1 for every column here. For id these are INTEGER, notNull
        // true and position 1, matching `id` INTEGER NOT NULL and PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsMyDetailsResponse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        // Position 0 marks a column outside the primary key. notNull false matches the plain TEXT
        // declaration without NOT NULL.
        _columnsMyDetailsResponse.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0,
            null, 1))
        _columnsMyDetailsResponse.put("employeenumber", TableInfo.Column("employeenumber", "TEXT",
            false, 0, null, 1))
        _columnsMyDetailsResponse.put("knownAs", TableInfo.Column("knownAs", "TEXT", false, 0, null,
            1))
        _columnsMyDetailsResponse.put("surname", TableInfo.Column("surname", "TEXT", false, 0, null,
            1))
        _columnsMyDetailsResponse.put("cellNumber", TableInfo.Column("cellNumber", "TEXT", false, 0,
            null, 1))
        _columnsMyDetailsResponse.put("synced", TableInfo.Column("synced", "INTEGER", false, 0, null,
            1))
        // syncedImage is notNull true, mirroring its NOT NULL declaration. Dropping NOT NULL from
        // the CREATE statement alone would make fresh files fail this check.
        _columnsMyDetailsResponse.put("syncedImage", TableInfo.Column("syncedImage", "INTEGER", true,
            0, null, 1))
        _columnsMyDetailsResponse.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsMyDetailsResponse.put("birthday", TableInfo.Column("birthday", "TEXT", false, 0,
            null, 1))
        _columnsMyDetailsResponse.put("trainingLevelId", TableInfo.Column("trainingLevelId",
            "INTEGER", false, 0, null, 1))
        _columnsMyDetailsResponse.put("totalPoints", TableInfo.Column("totalPoints", "INTEGER",
            false, 0, null, 1))
        _columnsMyDetailsResponse.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0,
            null, 1))
        // isDeleted is the third and last notNull column of this table.
        _columnsMyDetailsResponse.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0,
            null, 1))
        // No table in this schema declares foreign keys or indices. A foreign key or index present
        // in the file but missing from these empty sets makes the comparison fail.
        val _foreignKeysMyDetailsResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMyDetailsResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMyDetailsResponse: TableInfo = TableInfo("MyDetailsResponse",
            _columnsMyDetailsResponse, _foreignKeysMyDetailsResponse, _indicesMyDetailsResponse)
        // read pulls the live definition of the named table through SQLite's table and index info.
        // A table missing from the file reads back with no columns and so fails the comparison.
        val _existingMyDetailsResponse: TableInfo = read(connection, "MyDetailsResponse")
        // TableInfo equality covers the name, each column's type, nullability and key position,
        // and the foreign keys and indices.
        if (!_infoMyDetailsResponse.equals(_existingMyDetailsResponse)) {
          // The message carries the entity class path and both descriptions. A migration that
          // leaves out a column, say isDeleted, shows up here with that column absent under Found.
          return ValidationResult(false,
              "MyDetailsResponse(com.rensabex.model.mydetails.MyDetailsResponse).\n"
                  + " Expected:\n" + _infoMyDetailsResponse + "\n" + " Found:\n" +
                  _existingMyDetailsResponse)
        }
        // Two columns, with id as the NOT NULL key, matching the CREATE statement.
        val _columnsMyDetailsLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMyDetailsLastEdited.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMyDetailsLastEdited.put("lastEditDate", TableInfo.Column("lastEditDate", "TEXT",
            false, 0, null, 1))
        val _foreignKeysMyDetailsLastEdited: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMyDetailsLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMyDetailsLastEdited: TableInfo = TableInfo("MyDetailsLastEdited",
            _columnsMyDetailsLastEdited, _foreignKeysMyDetailsLastEdited,
            _indicesMyDetailsLastEdited)
        val _existingMyDetailsLastEdited: TableInfo = read(connection, "MyDetailsLastEdited")
        if (!_infoMyDetailsLastEdited.equals(_existingMyDetailsLastEdited)) {
          return ValidationResult(false,
              "MyDetailsLastEdited(com.rensabex.model.mydetails.MyDetailsLastEdited).\n"
                  + " Expected:\n" + _infoMyDetailsLastEdited + "\n" + " Found:\n" +
                  _existingMyDetailsLastEdited)
        }
        // nodeId is the NOT NULL key. The other four columns are nullable TEXT.
        val _columnsAllCoursesLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAllCoursesLastEdited.put("nodeId", TableInfo.Column("nodeId", "INTEGER", true, 1,
            null, 1))
        _columnsAllCoursesLastEdited.put("nodeLastEditedDate", TableInfo.Column("nodeLastEditedDate",
            "TEXT", false, 0, null, 1))
        _columnsAllCoursesLastEdited.put("employeeProgressLastEditedDate",
            TableInfo.Column("employeeProgressLastEditedDate", "TEXT", false, 0, null, 1))
        _columnsAllCoursesLastEdited.put("completedCount", TableInfo.Column("completedCount", "TEXT",
            false, 0, null, 1))
        _columnsAllCoursesLastEdited.put("overallRating", TableInfo.Column("overallRating", "TEXT",
            false, 0, null, 1))
        val _foreignKeysAllCoursesLastEdited: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAllCoursesLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAllCoursesLastEdited: TableInfo = TableInfo("AllCoursesLastEdited",
            _columnsAllCoursesLastEdited, _foreignKeysAllCoursesLastEdited,
            _indicesAllCoursesLastEdited)
        val _existingAllCoursesLastEdited: TableInfo = read(connection, "AllCoursesLastEdited")
        if (!_infoAllCoursesLastEdited.equals(_existingAllCoursesLastEdited)) {
          return ValidationResult(false,
              "AllCoursesLastEdited(com.rensabex.model.learningportal.AllCoursesLastEdited).\n"
                  + " Expected:\n" + _infoAllCoursesLastEdited + "\n" + " Found:\n" +
                  _existingAllCoursesLastEdited)
        }
        // NodeDetail has 28 columns, and each entry here must stay in step with its CREATE
        // statement.
        val _columnsNodeDetail: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNodeDetail.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        // Contrast with MyDetailsResponse: here id is notNull false at position 1, because the
        // CREATE statement declares `id` INTEGER without NOT NULL. Setting true here would make a
        // file built by createAllTables fail.
        _columnsNodeDetail.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsNodeDetail.put("parentNodeIds", TableInfo.Column("parentNodeIds", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("schemaId", TableInfo.Column("schemaId", "INTEGER", false, 0, null,
            1))
        _columnsNodeDetail.put("schemaInfo", TableInfo.Column("schemaInfo", "TEXT", false, 0, null,
            1))
        _columnsNodeDetail.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsNodeDetail.put("descriptionHeader", TableInfo.Column("descriptionHeader", "TEXT",
            false, 0, null, 1))
        _columnsNodeDetail.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            1))
        _columnsNodeDetail.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsNodeDetail.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null,
            1))
        _columnsNodeDetail.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", false, 0,
            null, 1))
        _columnsNodeDetail.put("showAsShortcut", TableInfo.Column("showAsShortcut", "INTEGER", false,
            0, null, 1))
        _columnsNodeDetail.put("autoStartStep", TableInfo.Column("autoStartStep", "INTEGER", false,
            0, null, 1))
        _columnsNodeDetail.put("totalRatings", TableInfo.Column("totalRatings", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("overallRating", TableInfo.Column("overallRating", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("nodeSize", TableInfo.Column("nodeSize", "INTEGER", false, 0, null,
            1))
        _columnsNodeDetail.put("node_clasess", TableInfo.Column("node_clasess", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("overlayshape", TableInfo.Column("overlayshape", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("overlaycolour", TableInfo.Column("overlaycolour", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("tagline", TableInfo.Column("tagline", "TEXT", false, 0, null, 1))
        _columnsNodeDetail.put("tagtextcolour", TableInfo.Column("tagtextcolour", "TEXT", false, 0,
            null, 1))
        _columnsNodeDetail.put("tagbackgroundcolour", TableInfo.Column("tagbackgroundcolour", "TEXT",
            false, 0, null, 1))
        _columnsNodeDetail.put("newtag", TableInfo.Column("newtag", "TEXT", false, 0, null, 1))
        _columnsNodeDetail.put("taglineposition", TableInfo.Column("taglineposition", "TEXT", false,
            0, null, 1))
        _columnsNodeDetail.put("nodedisplaytype", TableInfo.Column("nodedisplaytype", "TEXT", false,
            0, null, 1))
        // isDownloaded and the next two columns are the only notNull entries in this table,
        // mirroring their NOT NULL declarations.
        _columnsNodeDetail.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true, 0,
            null, 1))
        _columnsNodeDetail.put("lastStepAttemptedId", TableInfo.Column("lastStepAttemptedId",
            "INTEGER", true, 0, null, 1))
        _columnsNodeDetail.put("lastStepAttempted", TableInfo.Column("lastStepAttempted", "TEXT",
            true, 0, null, 1))
        val _foreignKeysNodeDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNodeDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNodeDetail: TableInfo = TableInfo("NodeDetail", _columnsNodeDetail,
            _foreignKeysNodeDetail, _indicesNodeDetail)
        val _existingNodeDetail: TableInfo = read(connection, "NodeDetail")
        if (!_infoNodeDetail.equals(_existingNodeDetail)) {
          return ValidationResult(false, "NodeDetail(com.rensabex.model.learningportal.NodeDetail).\n"
              + " Expected:\n" + _infoNodeDetail + "\n" + " Found:\n" + _existingNodeDetail)
        }
        // nodeId is a nullable key, notNull false at position 1. synced is the only notNull
        // column.
        val _columnsEmployeeNodeStatus: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEmployeeNodeStatus.put("nodeId", TableInfo.Column("nodeId", "INTEGER", false, 1,
            null, 1))
        _columnsEmployeeNodeStatus.put("isRecent", TableInfo.Column("isRecent", "INTEGER", false, 0,
            null, 1))
        _columnsEmployeeNodeStatus.put("isFavourite", TableInfo.Column("isFavourite", "INTEGER",
            false, 0, null, 1))
        _columnsEmployeeNodeStatus.put("hasConnector", TableInfo.Column("hasConnector", "INTEGER",
            false, 0, null, 1))
        _columnsEmployeeNodeStatus.put("progress", TableInfo.Column("progress", "TEXT", false, 0,
            null, 1))
        _columnsEmployeeNodeStatus.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null,
            1))
        val _foreignKeysEmployeeNodeStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEmployeeNodeStatus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmployeeNodeStatus: TableInfo = TableInfo("EmployeeNodeStatus",
            _columnsEmployeeNodeStatus, _foreignKeysEmployeeNodeStatus, _indicesEmployeeNodeStatus)
        val _existingEmployeeNodeStatus: TableInfo = read(connection, "EmployeeNodeStatus")
        if (!_infoEmployeeNodeStatus.equals(_existingEmployeeNodeStatus)) {
          return ValidationResult(false,
              "EmployeeNodeStatus(com.rensabex.model.learningportal.EmployeeNodeStatus).\n"
                  + " Expected:\n" + _infoEmployeeNodeStatus + "\n" + " Found:\n" +
                  _existingEmployeeNodeStatus)
        }
        // Six columns, with only nodeId in the key.
        val _columnsRating: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRating.put("nodeId", TableInfo.Column("nodeId", "INTEGER", false, 1, null, 1))
        _columnsRating.put("totalRatings", TableInfo.Column("totalRatings", "TEXT", false, 0, null,
            1))
        _columnsRating.put("overallRating", TableInfo.Column("overallRating", "TEXT", false, 0, null,
            1))
        _columnsRating.put("ownNodeRating", TableInfo.Column("ownNodeRating", "TEXT", false, 0, null,
            1))
        _columnsRating.put("allNodeRatings", TableInfo.Column("allNodeRatings", "TEXT", false, 0,
            null, 1))
        _columnsRating.put("ratingCounts", TableInfo.Column("ratingCounts", "TEXT", false, 0, null,
            1))
        val _foreignKeysRating: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRating: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRating: TableInfo = TableInfo("Rating", _columnsRating, _foreignKeysRating,
            _indicesRating)
        val _existingRating: TableInfo = read(connection, "Rating")
        if (!_infoRating.equals(_existingRating)) {
          return ValidationResult(false,
              "Rating(com.rensabex.model.rating.Rating).\n" + " Expected:\n" + _infoRating + "\n" +
                  " Found:\n" + _existingRating)
        }
        // For StepDetail, stepId holds position 1 with notNull true. nodeId is an ordinary
        // nullable column at position 0.
        val _columnsStepDetail: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepDetail.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("nodeId", TableInfo.Column("nodeId", "INTEGER", false, 0, null, 1))
        _columnsStepDetail.put("stepId", TableInfo.Column("stepId", "INTEGER", true, 1, null, 1))
        _columnsStepDetail.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("allowLaunch", TableInfo.Column("allowLaunch", "INTEGER", false, 0,
            null, 1))
        _columnsStepDetail.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            1))
        _columnsStepDetail.put("descriptionHeader", TableInfo.Column("descriptionHeader", "TEXT",
            false, 0, null, 1))
        _columnsStepDetail.put("stepIcon", TableInfo.Column("stepIcon", "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("isLocked", TableInfo.Column("isLocked", "INTEGER", false, 0, null,
            1))
        _columnsStepDetail.put("hasadditionalresources", TableInfo.Column("hasadditionalresources",
            "INTEGER", false, 0, null, 1))
        _columnsStepDetail.put("newadditionalresources", TableInfo.Column("newadditionalresources",
            "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("duedate", TableInfo.Column("duedate", "TEXT", false, 0, null, 1))
        _columnsStepDetail.put("fileUrl", TableInfo.Column("fileUrl", "TEXT", false, 0, null, 1))
        // displayOrder is checked as TEXT for this table, unlike INTEGER in NodeDetail and
        // Notifications.
        _columnsStepDetail.put("displayOrder", TableInfo.Column("displayOrder", "TEXT", false, 0,
            null, 1))
        _columnsStepDetail.put("dueDateAllowAction", TableInfo.Column("dueDateAllowAction", "INTEGER",
            false, 0, null, 1))
        _columnsStepDetail.put("addres", TableInfo.Column("addres", "TEXT", false, 0, null, 1))
        val _foreignKeysStepDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepDetail: TableInfo = TableInfo("StepDetail", _columnsStepDetail,
            _foreignKeysStepDetail, _indicesStepDetail)
        val _existingStepDetail: TableInfo = read(connection, "StepDetail")
        if (!_infoStepDetail.equals(_existingStepDetail)) {
          return ValidationResult(false,
              "StepDetail(com.rensabex.model.learningportal.StepDetail).\n" + " Expected:\n" +
                  _infoStepDetail + "\n" + " Found:\n" + _existingStepDetail)
        }
        // stepId is listed third but holds key position 1. The position value, not the order in
        // the map, marks the key.
        val _columnsEmployeeProgress: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEmployeeProgress.put("stepTypeStatus", TableInfo.Column("stepTypeStatus", "INTEGER",
            false, 0, null, 1))
        _columnsEmployeeProgress.put("statusDate", TableInfo.Column("statusDate", "TEXT", false, 0,
            null, 1))
        _columnsEmployeeProgress.put("stepId", TableInfo.Column("stepId", "INTEGER", false, 1, null,
            1))
        _columnsEmployeeProgress.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", false,
            0, null, 1))
        // id is at position 0 here, an ordinary column rather than the key.
        _columnsEmployeeProgress.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        // The last four columns are notNull true, matching the four NOT NULL declarations.
        _columnsEmployeeProgress.put("isDownloaded", TableInfo.Column("isDownloaded", "INTEGER", true,
            0, null, 1))
        _columnsEmployeeProgress.put("isContentUrl", TableInfo.Column("isContentUrl", "INTEGER", true,
            0, null, 1))
        _columnsEmployeeProgress.put("isSync", TableInfo.Column("isSync", "INTEGER", true, 0, null,
            1))
        _columnsEmployeeProgress.put("nodeId", TableInfo.Column("nodeId", "INTEGER", true, 0, null,
            1))
        val _foreignKeysEmployeeProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEmployeeProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEmployeeProgress: TableInfo = TableInfo("EmployeeProgress",
            _columnsEmployeeProgress, _foreignKeysEmployeeProgress, _indicesEmployeeProgress)
        val _existingEmployeeProgress: TableInfo = read(connection, "EmployeeProgress")
        if (!_infoEmployeeProgress.equals(_existingEmployeeProgress)) {
          return ValidationResult(false,
              "EmployeeProgress(com.rensabex.model.learningportal.EmployeeProgress).\n"
                  + " Expected:\n" + _infoEmployeeProgress + "\n" + " Found:\n" +
                  _existingEmployeeProgress)
        }
        // nodeId is notNull true but not in the key. The key is the nullable id at position 1.
        val _columnsStepPrerequisite: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepPrerequisite.put("nodeId", TableInfo.Column("nodeId", "INTEGER", true, 0, null,
            1))
        _columnsStepPrerequisite.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsStepPrerequisite.put("stepId", TableInfo.Column("stepId", "INTEGER", false, 0, null,
            1))
        _columnsStepPrerequisite.put("childStepId", TableInfo.Column("childStepId", "INTEGER", false,
            0, null, 1))
        _columnsStepPrerequisite.put("stepTypeStatus", TableInfo.Column("stepTypeStatus", "INTEGER",
            false, 0, null, 1))
        _columnsStepPrerequisite.put("childStepName", TableInfo.Column("childStepName", "TEXT", false,
            0, null, 1))
        _columnsStepPrerequisite.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", false,
            0, null, 1))
        val _foreignKeysStepPrerequisite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepPrerequisite: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepPrerequisite: TableInfo = TableInfo("StepPrerequisite",
            _columnsStepPrerequisite, _foreignKeysStepPrerequisite, _indicesStepPrerequisite)
        val _existingStepPrerequisite: TableInfo = read(connection, "StepPrerequisite")
        if (!_infoStepPrerequisite.equals(_existingStepPrerequisite)) {
          return ValidationResult(false,
              "StepPrerequisite(com.rensabex.model.learningportal.StepPrerequisite).\n"
                  + " Expected:\n" + _infoStepPrerequisite + "\n" + " Found:\n" +
                  _existingStepPrerequisite)
        }
        // Five columns keyed by nodeId, all nullable.
        val _columnsStepLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepLastEdited.put("nodeId", TableInfo.Column("nodeId", "INTEGER", false, 1, null, 1))
        _columnsStepLastEdited.put("lastAccessed", TableInfo.Column("lastAccessed", "TEXT", false, 0,
            null, 1))
        _columnsStepLastEdited.put("badges", TableInfo.Column("badges", "TEXT", false, 0, null, 1))
        _columnsStepLastEdited.put("stepsStructure", TableInfo.Column("stepsStructure", "TEXT", false,
            0, null, 1))
        _columnsStepLastEdited.put("messages", TableInfo.Column("messages", "TEXT", false, 0, null,
            1))
        val _foreignKeysStepLastEdited: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepLastEdited: TableInfo = TableInfo("StepLastEdited", _columnsStepLastEdited,
            _foreignKeysStepLastEdited, _indicesStepLastEdited)
        val _existingStepLastEdited: TableInfo = read(connection, "StepLastEdited")
        if (!_infoStepLastEdited.equals(_existingStepLastEdited)) {
          return ValidationResult(false,
              "StepLastEdited(com.rensabex.model.pathwaystep.StepLastEdited).\n"
                  + " Expected:\n" + _infoStepLastEdited + "\n" + " Found:\n" +
                  _existingStepLastEdited)
        }
        // Twelve columns keyed by trainingRequirementsId. isDisabled is the single notNull entry.
        val _columnsTrainingRequirements: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTrainingRequirements.put("trainingRequirementsId",
            TableInfo.Column("trainingRequirementsId", "INTEGER", false, 1, null, 1))
        _columnsTrainingRequirements.put("typeItemId", TableInfo.Column("typeItemId", "INTEGER",
            false, 0, null, 1))
        _columnsTrainingRequirements.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsTrainingRequirements.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            1))
        _columnsTrainingRequirements.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            1))
        _columnsTrainingRequirements.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            1))
        _columnsTrainingRequirements.put("isDisabled", TableInfo.Column("isDisabled", "INTEGER", true,
            0, null, 1))
        _columnsTrainingRequirements.put("disabledReason", TableInfo.Column("disabledReason", "TEXT",
            false, 0, null, 1))
        _columnsTrainingRequirements.put("required", TableInfo.Column("required", "TEXT", false, 0,
            null, 1))
        _columnsTrainingRequirements.put("section", TableInfo.Column("section", "TEXT", false, 0,
            null, 1))
        _columnsTrainingRequirements.put("banner", TableInfo.Column("banner", "TEXT", false, 0, null,
            1))
        _columnsTrainingRequirements.put("trainingRequirementsDetails",
            TableInfo.Column("trainingRequirementsDetails", "TEXT", false, 0, null, 1))
        val _foreignKeysTrainingRequirements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrainingRequirements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrainingRequirements: TableInfo = TableInfo("TrainingRequirements",
            _columnsTrainingRequirements, _foreignKeysTrainingRequirements,
            _indicesTrainingRequirements)
        val _existingTrainingRequirements: TableInfo = read(connection, "TrainingRequirements")
        if (!_infoTrainingRequirements.equals(_existingTrainingRequirements)) {
          return ValidationResult(false,
              "TrainingRequirements(com.rensabex.model.learningportal.TrainingRequirements).\n"
                  + " Expected:\n" + _infoTrainingRequirements + "\n" + " Found:\n" +
                  _existingTrainingRequirements)
        }
        // startPoints and endPoints are checked as TEXT, matching their declarations.
        val _columnsTrainingLevelsMasterResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTrainingLevelsMasterResponse.put("id", TableInfo.Column("id", "INTEGER", false, 1,
            null, 1))
        _columnsTrainingLevelsMasterResponse.put("name", TableInfo.Column("name", "TEXT", false, 0,
            null, 1))
        _columnsTrainingLevelsMasterResponse.put("description", TableInfo.Column("description",
            "TEXT", false, 0, null, 1))
        _columnsTrainingLevelsMasterResponse.put("startPoints", TableInfo.Column("startPoints",
            "TEXT", false, 0, null, 1))
        _columnsTrainingLevelsMasterResponse.put("endPoints", TableInfo.Column("endPoints", "TEXT",
            false, 0, null, 1))
        _columnsTrainingLevelsMasterResponse.put("imageUrl", TableInfo.Column("imageUrl", "TEXT",
            false, 0, null, 1))
        val _foreignKeysTrainingLevelsMasterResponse: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesTrainingLevelsMasterResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrainingLevelsMasterResponse: TableInfo = TableInfo("TrainingLevelsMasterResponse",
            _columnsTrainingLevelsMasterResponse, _foreignKeysTrainingLevelsMasterResponse,
            _indicesTrainingLevelsMasterResponse)
        val _existingTrainingLevelsMasterResponse: TableInfo = read(connection,
            "TrainingLevelsMasterResponse")
        if (!_infoTrainingLevelsMasterResponse.equals(_existingTrainingLevelsMasterResponse)) {
          return ValidationResult(false,
              "TrainingLevelsMasterResponse(com.rensabex.model.traininglevels.TrainingLevelsMasterResponse).\n"
                  + " Expected:\n" + _infoTrainingLevelsMasterResponse + "\n" + " Found:\n" +
                  _existingTrainingLevelsMasterResponse)
        }
        // The smallest table: a nullable INTEGER key and a title.
        val _columnsGroups: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGroups.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsGroups.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        val _foreignKeysGroups: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGroups: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGroups: TableInfo = TableInfo("Groups", _columnsGroups, _foreignKeysGroups,
            _indicesGroups)
        val _existingGroups: TableInfo = read(connection, "Groups")
        if (!_infoGroups.equals(_existingGroups)) {
          return ValidationResult(false,
              "Groups(com.rensabex.model.traininglevels.Groups).\n" + " Expected:\n" + _infoGroups +
                  "\n" + " Found:\n" + _existingGroups)
        }
        // points is checked with REAL type, the same as in Achievements.
        val _columnsBadges: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBadges.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsBadges.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsBadges.put("points", TableInfo.Column("points", "REAL", false, 0, null, 1))
        _columnsBadges.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysBadges: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBadges: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBadges: TableInfo = TableInfo("Badges", _columnsBadges, _foreignKeysBadges,
            _indicesBadges)
        val _existingBadges: TableInfo = read(connection, "Badges")
        if (!_infoBadges.equals(_existingBadges)) {
          return ValidationResult(false, "Badges(com.rensabex.model.achievements.Badges).\n" +
              " Expected:\n" + _infoBadges + "\n" + " Found:\n" + _existingBadges)
        }
        // The AUTOINCREMENT key is validated as notNull false at position 1. TableInfo.Column
        // carries no AUTOINCREMENT flag, so this check does not look at it.
        val _columnsAchievements: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAchievements.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsAchievements.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsAchievements.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsAchievements.put("badge", TableInfo.Column("badge", "TEXT", false, 0, null, 1))
        _columnsAchievements.put("points", TableInfo.Column("points", "REAL", false, 0, null, 1))
        _columnsAchievements.put("score", TableInfo.Column("score", "TEXT", false, 0, null, 1))
        _columnsAchievements.put("completed", TableInfo.Column("completed", "INTEGER", false, 0, null,
            1))
        _columnsAchievements.put("competent", TableInfo.Column("competent", "INTEGER", false, 0,
            null, 1))
        _columnsAchievements.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null,
            1))
        _columnsAchievements.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, 1))
        _columnsAchievements.put("certificateUrl", TableInfo.Column("certificateUrl", "TEXT", false,
            0, null, 1))
        _columnsAchievements.put("expired", TableInfo.Column("expired", "INTEGER", false, 0, null,
            1))
        val _foreignKeysAchievements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAchievements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAchievements: TableInfo = TableInfo("Achievements", _columnsAchievements,
            _foreignKeysAchievements, _indicesAchievements)
        val _existingAchievements: TableInfo = read(connection, "Achievements")
        if (!_infoAchievements.equals(_existingAchievements)) {
          return ValidationResult(false,
              "Achievements(com.rensabex.model.achievements.Achievements).\n" + " Expected:\n" +
                  _infoAchievements + "\n" + " Found:\n" + _existingAchievements)
        }
        // isDismiss is the only notNull column. displayOrder is INTEGER here.
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsNotifications.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("requestType", TableInfo.Column("requestType", "TEXT", false, 0,
            null, 1))
        _columnsNotifications.put("imageURL", TableInfo.Column("imageURL", "TEXT", false, 0, null, 1))
        _columnsNotifications.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", false,
            0, null, 1))
        _columnsNotifications.put("isDismiss", TableInfo.Column("isDismiss", "INTEGER", true, 0, null,
            1))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifications: TableInfo = TableInfo("Notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = read(connection, "Notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return ValidationResult(false, "Notifications(com.rensabex.model.home.Notifications).\n" +
              " Expected:\n" + _infoNotifications + "\n" + " Found:\n" + _existingNotifications)
        }
        // Key stepTypeId plus systemEditedDate, the same shape as StepTypeInclusionLastEdited and
        // StepStatusTypeLastEdited below.
        val _columnsStepTypeLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepTypeLastEdited.put("stepTypeId", TableInfo.Column("stepTypeId", "INTEGER", false,
            1, null, 1))
        _columnsStepTypeLastEdited.put("systemEditedDate", TableInfo.Column("systemEditedDate",
            "TEXT", false, 0, null, 1))
        val _foreignKeysStepTypeLastEdited: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepTypeLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepTypeLastEdited: TableInfo = TableInfo("StepTypeLastEdited",
            _columnsStepTypeLastEdited, _foreignKeysStepTypeLastEdited,
            _indicesStepTypeLastEdited)
        val _existingStepTypeLastEdited: TableInfo = read(connection, "StepTypeLastEdited")
        if (!_infoStepTypeLastEdited.equals(_existingStepTypeLastEdited)) {
          return ValidationResult(false,
              "StepTypeLastEdited(com.rensabex.model.pathwaystep.StepTypeLastEdited).\n"
                  + " Expected:\n" + _infoStepTypeLastEdited + "\n" + " Found:\n" +
                  _existingStepTypeLastEdited)
        }
        // schemaId is listed first but is not in the key. id holds position 1.
        val _columnsStepType: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepType.put("schemaId", TableInfo.Column("schemaId", "INTEGER", false, 0, null, 1))
        _columnsStepType.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsStepType.put("stepType", TableInfo.Column("stepType", "INTEGER", false, 0, null, 1))
        _columnsStepType.put("eventCode", TableInfo.Column("eventCode", "TEXT", false, 0, null, 1))
        _columnsStepType.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsStepType.put("isInteractive", TableInfo.Column("isInteractive", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysStepType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepType: TableInfo = TableInfo("StepType", _columnsStepType, _foreignKeysStepType,
            _indicesStepType)
        val _existingStepType: TableInfo = read(connection, "StepType")
        if (!_infoStepType.equals(_existingStepType)) {
          return ValidationResult(false,
              "StepType(com.rensabex.model.pathwaystep.StepType).\n" + " Expected:\n" + _infoStepType +
                  "\n" + " Found:\n" + _existingStepType)
        }
        // Four nullable INTEGER columns, keyed by id.
        val _columnsStepTypeInclusion: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepTypeInclusion.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsStepTypeInclusion.put("schemaId", TableInfo.Column("schemaId", "INTEGER", false, 0,
            null, 1))
        _columnsStepTypeInclusion.put("stepTypeStatus", TableInfo.Column("stepTypeStatus", "INTEGER",
            false, 0, null, 1))
        _columnsStepTypeInclusion.put("validStepTypeStatus",
            TableInfo.Column("validStepTypeStatus", "INTEGER", false, 0, null, 1))
        val _foreignKeysStepTypeInclusion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepTypeInclusion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepTypeInclusion: TableInfo = TableInfo("StepTypeInclusion",
            _columnsStepTypeInclusion, _foreignKeysStepTypeInclusion,
            _indicesStepTypeInclusion)
        val _existingStepTypeInclusion: TableInfo = read(connection, "StepTypeInclusion")
        if (!_infoStepTypeInclusion.equals(_existingStepTypeInclusion)) {
          return ValidationResult(false,
              "StepTypeInclusion(com.rensabex.model.pathwaystep.StepTypeInclusion).\n"
                  + " Expected:\n" + _infoStepTypeInclusion + "\n" + " Found:\n" +
                  _existingStepTypeInclusion)
        }
        // Keyed by inclusionStatusId, with a nullable systemEditedDate.
        val _columnsStepTypeInclusionLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepTypeInclusionLastEdited.put("inclusionStatusId",
            TableInfo.Column("inclusionStatusId", "INTEGER", false, 1, null, 1))
        _columnsStepTypeInclusionLastEdited.put("systemEditedDate",
            TableInfo.Column("systemEditedDate", "TEXT", false, 0, null, 1))
        val _foreignKeysStepTypeInclusionLastEdited: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesStepTypeInclusionLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepTypeInclusionLastEdited: TableInfo = TableInfo("StepTypeInclusionLastEdited",
            _columnsStepTypeInclusionLastEdited, _foreignKeysStepTypeInclusionLastEdited,
            _indicesStepTypeInclusionLastEdited)
        val _existingStepTypeInclusionLastEdited: TableInfo = read(connection,
            "StepTypeInclusionLastEdited")
        if (!_infoStepTypeInclusionLastEdited.equals(_existingStepTypeInclusionLastEdited)) {
          return ValidationResult(false,
              "StepTypeInclusionLastEdited(com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited).\n"
                  + " Expected:\n" + _infoStepTypeInclusionLastEdited + "\n" + " Found:\n" +
                  _existingStepTypeInclusionLastEdited)
        }
        // Keyed by stepTypeStatusId, with a nullable systemEditedDate.
        val _columnsStepStatusTypeLastEdited: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepStatusTypeLastEdited.put("stepTypeStatusId",
            TableInfo.Column("stepTypeStatusId", "INTEGER", false, 1, null, 1))
        _columnsStepStatusTypeLastEdited.put("systemEditedDate",
            TableInfo.Column("systemEditedDate", "TEXT", false, 0, null, 1))
        val _foreignKeysStepStatusTypeLastEdited: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesStepStatusTypeLastEdited: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepStatusTypeLastEdited: TableInfo = TableInfo("StepStatusTypeLastEdited",
            _columnsStepStatusTypeLastEdited, _foreignKeysStepStatusTypeLastEdited,
            _indicesStepStatusTypeLastEdited)
        val _existingStepStatusTypeLastEdited: TableInfo = read(connection,
            "StepStatusTypeLastEdited")
        if (!_infoStepStatusTypeLastEdited.equals(_existingStepStatusTypeLastEdited)) {
          return ValidationResult(false,
              "StepStatusTypeLastEdited(com.rensabex.model.pathwaystep.StepStatusTypeLastEdited).\n"
                  + " Expected:\n" + _infoStepStatusTypeLastEdited + "\n" + " Found:\n" +
                  _existingStepStatusTypeLastEdited)
        }
        // Nine of the ten columns are notNull true. Only description is false.
        val _columnsAddResourcesClassIdResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAddResourcesClassIdResponse.put("type", TableInfo.Column("type", "TEXT", true, 0,
            null, 1))
        _columnsAddResourcesClassIdResponse.put("stepId", TableInfo.Column("stepId", "INTEGER", true,
            0, null, 1))
        _columnsAddResourcesClassIdResponse.put("description",
            TableInfo.Column("description", "TEXT", false, 0, null, 1))
        // resourceId is the key, notNull true at position 1, even though it is the fourth column
        // listed.
        _columnsAddResourcesClassIdResponse.put("resourceId",
            TableInfo.Column("resourceId", "INTEGER", true, 1, null, 1))
        _columnsAddResourcesClassIdResponse.put("actioned", TableInfo.Column("actioned", "INTEGER",
            true, 0, null, 1))
        _columnsAddResourcesClassIdResponse.put("content_model", TableInfo.Column("content_model",
            "TEXT", true, 0, null, 1))
        _columnsAddResourcesClassIdResponse.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, 1))
        _columnsAddResourcesClassIdResponse.put("classId", TableInfo.Column("classId", "INTEGER",
            true, 0, null, 1))
        _columnsAddResourcesClassIdResponse.put("resId", TableInfo.Column("resId", "INTEGER", true, 0,
            null, 1))
        _columnsAddResourcesClassIdResponse.put("checked", TableInfo.Column("checked", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysAddResourcesClassIdResponse: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesAddResourcesClassIdResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddResourcesClassIdResponse: TableInfo = TableInfo("AddResourcesClassIdResponse",
            _columnsAddResourcesClassIdResponse, _foreignKeysAddResourcesClassIdResponse,
            _indicesAddResourcesClassIdResponse)
        val _existingAddResourcesClassIdResponse: TableInfo = read(connection,
            "AddResourcesClassIdResponse")
        if (!_infoAddResourcesClassIdResponse.equals(_existingAddResourcesClassIdResponse)) {
          return ValidationResult(false,
              "AddResourcesClassIdResponse(com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse).\n"
                  + " Expected:\n" + _infoAddResourcesClassIdResponse + "\n" + " Found:\n" +
                  _existingAddResourcesClassIdResponse)
        }
        // isDefault is the only notNull column. id is the key.
        val _columnsStepStatusType: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStepStatusType.put("schemaId", TableInfo.Column("schemaId", "INTEGER", false, 0,
            null, 1))
        _columnsStepStatusType.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsStepStatusType.put("stepType", TableInfo.Column("stepType", "INTEGER", false, 0,
            null, 1))
        _columnsStepStatusType.put("stepTypeStatus", TableInfo.Column("stepTypeStatus", "INTEGER",
            false, 0, null, 1))
        _columnsStepStatusType.put("eventCode", TableInfo.Column("eventCode", "TEXT", false, 0,
            null, 1))
        _columnsStepStatusType.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsStepStatusType.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0,
            null, 1))
        _columnsStepStatusType.put("progressStatus", TableInfo.Column("progressStatus", "INTEGER",
            false, 0, null, 1))
        _columnsStepStatusType.put("imageType", TableInfo.Column("imageType", "TEXT", false, 0, null,
            1))
        val _foreignKeysStepStatusType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStepStatusType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStepStatusType: TableInfo = TableInfo("StepStatusType", _columnsStepStatusType,
            _foreignKeysStepStatusType, _indicesStepStatusType)
        val _existingStepStatusType: TableInfo = read(connection, "StepStatusType")
        if (!_infoStepStatusType.equals(_existingStepStatusType)) {
          return ValidationResult(false,
              "StepStatusType(com.rensabex.model.pathwaystep.StepStatusType).\n" + " Expected:\n" +
                  _infoStepStatusType + "\n" + " Found:\n" + _existingStepStatusType)
        }
        // Three notNull TEXT columns and a nullable key, contentId, at position 1.
        val _columnsContentModel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsContentModel.put("contentUrl", TableInfo.Column("contentUrl", "TEXT", true, 0, null,
            1))
        _columnsContentModel.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, 1))
        _columnsContentModel.put("fileExtension", TableInfo.Column("fileExtension", "TEXT", true, 0,
            null, 1))
        _columnsContentModel.put("contentId", TableInfo.Column("contentId", "INTEGER", false, 1, null,
            1))
        _columnsContentModel.put("filesize", TableInfo.Column("filesize", "INTEGER", false, 0, null,
            1))
        val _foreignKeysContentModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContentModel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContentModel: TableInfo = TableInfo("ContentModel", _columnsContentModel,
            _foreignKeysContentModel, _indicesContentModel)
        val _existingContentModel: TableInfo = read(connection, "ContentModel")
        if (!_infoContentModel.equals(_existingContentModel)) {
          return ValidationResult(false,
              "ContentModel(com.rensabex.model.learningportal.AddResources.ContentModel).\n" +
                  " Expected:\n" + _infoContentModel + "\n" + " Found:\n" + _existingContentModel)
        }
        // A TEXT key: name is notNull true at position 1.
        val _columnsSchemaSettings: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSchemaSettings.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsSchemaSettings.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        val _foreignKeysSchemaSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSchemaSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSchemaSettings: TableInfo = TableInfo("SchemaSettings", _columnsSchemaSettings,
            _foreignKeysSchemaSettings, _indicesSchemaSettings)
        val _existingSchemaSettings: TableInfo = read(connection, "SchemaSettings")
        if (!_infoSchemaSettings.equals(_existingSchemaSettings)) {
          return ValidationResult(false,
              "SchemaSettings(com.rensabex.model.schemaSettings.SchemaSettings).\n" + " Expected:\n" +
                  _infoSchemaSettings + "\n" + " Found:\n" + _existingSchemaSettings)
        }
        // stepId is a nullable key. message, redirectUrl and certificateUrl are notNull true.
        val _columnsUserContent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserContent.put("stepId", TableInfo.Column("stepId", "INTEGER", false, 1, null, 1))
        _columnsUserContent.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsUserContent.put("enableLink", TableInfo.Column("enableLink", "INTEGER", false, 0,
            null, 1))
        _columnsUserContent.put("redirectUrl", TableInfo.Column("redirectUrl", "TEXT", true, 0, null,
            1))
        _columnsUserContent.put("certificateUrl", TableInfo.Column("certificateUrl", "TEXT", true, 0,
            null, 1))
        val _foreignKeysUserContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserContent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserContent: TableInfo = TableInfo("UserContent", _columnsUserContent,
            _foreignKeysUserContent, _indicesUserContent)
        val _existingUserContent: TableInfo = read(connection, "UserContent")
        if (!_infoUserContent.equals(_existingUserContent)) {
          return ValidationResult(false,
              "UserContent(com.rensabex.model.pathwaystep.UserContent).\n" + " Expected:\n" +
                  _infoUserContent + "\n" + " Found:\n" + _existingUserContent)
        }
        // A notNull TEXT key, key, with a nullable INTEGER value.
        val _columnsNotificationCount: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotificationCount.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsNotificationCount.put("value", TableInfo.Column("value", "INTEGER", false, 0, null,
            1))
        val _foreignKeysNotificationCount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationCount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationCount: TableInfo = TableInfo("NotificationCount",
            _columnsNotificationCount, _foreignKeysNotificationCount, _indicesNotificationCount)
        val _existingNotificationCount: TableInfo = read(connection, "NotificationCount")
        if (!_infoNotificationCount.equals(_existingNotificationCount)) {
          return ValidationResult(false,
              "NotificationCount(com.rensabex.model.home.NotificationCount).\n" + " Expected:\n" +
                  _infoNotificationCount + "\n" + " Found:\n" + _existingNotificationCount)
        }
        // The TableInfo and read both use the table name Node_Classes, with its underscore, as in
        // the CREATE statement.
        val _columnsNodeClasses: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNodeClasses.put("classid", TableInfo.Column("classid", "INTEGER", false, 1, null, 1))
        _columnsNodeClasses.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            1))
        _columnsNodeClasses.put("isfacilitator", TableInfo.Column("isfacilitator", "INTEGER", false,
            0, null, 1))
        val _foreignKeysNodeClasses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNodeClasses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNodeClasses: TableInfo = TableInfo("Node_Classes", _columnsNodeClasses,
            _foreignKeysNodeClasses, _indicesNodeClasses)
        val _existingNodeClasses: TableInfo = read(connection, "Node_Classes")
        if (!_infoNodeClasses.equals(_existingNodeClasses)) {
          return ValidationResult(false,
              "Node_Classes(com.rensabex.model.learningportal.Node_Classes).\n" + " Expected:\n" +
                  _infoNodeClasses + "\n" + " Found:\n" + _existingNodeClasses)
        }
        // Keyed by resourceId, with all six columns nullable.
        val _columnsSyncAddResResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSyncAddResResponse.put("resourceId", TableInfo.Column("resourceId", "INTEGER", false,
            1, null, 1))
        _columnsSyncAddResResponse.put("stepIds", TableInfo.Column("stepIds", "INTEGER", false, 0,
            null, 1))
        _columnsSyncAddResResponse.put("additionalResourceLastEditedDate",
            TableInfo.Column("additionalResourceLastEditedDate", "TEXT", false, 0, null, 1))
        _columnsSyncAddResResponse.put("additionalResourceDate",
            TableInfo.Column("additionalResourceDate", "TEXT", false, 0, null, 1))
        _columnsSyncAddResResponse.put("nodeId", TableInfo.Column("nodeId", "INTEGER", false, 0,
            null, 1))
        _columnsSyncAddResResponse.put("employeeProgressLastEditedDate",
            TableInfo.Column("employeeProgressLastEditedDate", "TEXT", false, 0, null, 1))
        val _foreignKeysSyncAddResResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSyncAddResResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSyncAddResResponse: TableInfo = TableInfo("SyncAddResResponse",
            _columnsSyncAddResResponse, _foreignKeysSyncAddResResponse,
            _indicesSyncAddResResponse)
        val _existingSyncAddResResponse: TableInfo = read(connection, "SyncAddResResponse")
        if (!_infoSyncAddResResponse.equals(_existingSyncAddResResponse)) {
          return ValidationResult(false,
              "SyncAddResResponse(com.rensabex.model.learningportal.AddResources.SyncAddResResponse).\n"
                  + " Expected:\n" + _infoSyncAddResResponse + "\n" + " Found:\n" +
                  _existingSyncAddResResponse)
        }
        // Fourteen columns, none of them notNull. taskProgress is REAL.
        val _columnsTaskResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsTaskResponse.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 1, null, 1))
        _columnsTaskResponse.put("categoryColor", TableInfo.Column("categoryColor", "TEXT", false, 0,
            null, 1))
        _columnsTaskResponse.put("taskdescription", TableInfo.Column("taskdescription", "TEXT", false,
            0, null, 1))
        _columnsTaskResponse.put("assignedByUser", TableInfo.Column("assignedByUser", "TEXT", false,
            0, null, 1))
        _columnsTaskResponse.put("taskName", TableInfo.Column("taskName", "TEXT", false, 0, null, 1))
        _columnsTaskResponse.put("assignedByUserId", TableInfo.Column("assignedByUserId", "INTEGER",
            false, 0, null, 1))
        _columnsTaskResponse.put("assignedToUser", TableInfo.Column("assignedToUser", "TEXT", false,
            0, null, 1))
        _columnsTaskResponse.put("taskCompleted", TableInfo.Column("taskCompleted", "INTEGER", false,
            0, null, 1))
        _columnsTaskResponse.put("taskProgress", TableInfo.Column("taskProgress", "REAL", false, 0,
            null, 1))
        _columnsTaskResponse.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null, 1))
        _columnsTaskResponse.put("taskStartTime", TableInfo.Column("taskStartTime", "TEXT", false, 0,
            null, 1))
        _columnsTaskResponse.put("taskEndTime", TableInfo.Column("taskEndTime", "TEXT", false, 0,
            null, 1))
        _columnsTaskResponse.put("isArchived", TableInfo.Column("isArchived", "INTEGER", false, 0,
            null, 1))
        _columnsTaskResponse.put("assignedToUserId", TableInfo.Column("assignedToUserId", "INTEGER",
            false, 0, null, 1))
        val _foreignKeysTaskResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskResponse: TableInfo = TableInfo("TaskResponse", _columnsTaskResponse,
            _foreignKeysTaskResponse, _indicesTaskResponse)
        val _existingTaskResponse: TableInfo = read(connection, "TaskResponse")
        if (!_infoTaskResponse.equals(_existingTaskResponse)) {
          return ValidationResult(false,
              "TaskResponse(com.rensabex.model.Tasks.Response.TaskResponse).\n" + " Expected:\n" +
                  _infoTaskResponse + "\n" + " Found:\n" + _existingTaskResponse)
        }
        // Same columns as TaskResponse minus taskStartTime, taskEndTime and isArchived. A change
        // to one task table has to be made to the other separately if both should follow it.
        val _columnsOtherTaskResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsOtherTaskResponse.put("taskId", TableInfo.Column("taskId", "INTEGER", false, 1, null,
            1))
        _columnsOtherTaskResponse.put("categoryColor", TableInfo.Column("categoryColor", "TEXT",
            false, 0, null, 1))
        _columnsOtherTaskResponse.put("taskdescription", TableInfo.Column("taskdescription", "TEXT",
            false, 0, null, 1))
        _columnsOtherTaskResponse.put("assignedByUser", TableInfo.Column("assignedByUser", "TEXT",
            false, 0, null, 1))
        _columnsOtherTaskResponse.put("taskName", TableInfo.Column("taskName", "TEXT", false, 0, null,
            1))
        _columnsOtherTaskResponse.put("assignedByUserId", TableInfo.Column("assignedByUserId",
            "INTEGER", false, 0, null, 1))
        _columnsOtherTaskResponse.put("assignedToUser", TableInfo.Column("assignedToUser", "TEXT",
            false, 0, null, 1))
        _columnsOtherTaskResponse.put("taskCompleted", TableInfo.Column("taskCompleted", "INTEGER",
            false, 0, null, 1))
        _columnsOtherTaskResponse.put("taskProgress", TableInfo.Column("taskProgress", "REAL", false,
            0, null, 1))
        _columnsOtherTaskResponse.put("dueDate", TableInfo.Column("dueDate", "TEXT", false, 0, null,
            1))
        _columnsOtherTaskResponse.put("assignedToUserId", TableInfo.Column("assignedToUserId",
            "INTEGER", false, 0, null, 1))
        val _foreignKeysOtherTaskResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOtherTaskResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOtherTaskResponse: TableInfo = TableInfo("OtherTaskResponse",
            _columnsOtherTaskResponse, _foreignKeysOtherTaskResponse, _indicesOtherTaskResponse)
        val _existingOtherTaskResponse: TableInfo = read(connection, "OtherTaskResponse")
        if (!_infoOtherTaskResponse.equals(_existingOtherTaskResponse)) {
          return ValidationResult(false,
              "OtherTaskResponse(com.rensabex.model.Tasks.Response.OtherTaskResponse).\n"
                  + " Expected:\n" + _infoOtherTaskResponse + "\n" + " Found:\n" +
                  _existingOtherTaskResponse)
        }
        // Five notNull TEXT columns, plus the nullable AUTOINCREMENT key id at position 1.
        val _columnsAssignToResponse: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAssignToResponse.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0,
            null, 1))
        _columnsAssignToResponse.put("employeeNumber", TableInfo.Column("employeeNumber", "TEXT",
            true, 0, null, 1))
        _columnsAssignToResponse.put("knownAs", TableInfo.Column("knownAs", "TEXT", true, 0, null, 1))
        _columnsAssignToResponse.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            1))
        _columnsAssignToResponse.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsAssignToResponse.put("surname", TableInfo.Column("surname", "TEXT", true, 0, null,
            1))
        val _foreignKeysAssignToResponse: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAssignToResponse: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAssignToResponse: TableInfo = TableInfo("AssignToResponse",
            _columnsAssignToResponse, _foreignKeysAssignToResponse, _indicesAssignToResponse)
        val _existingAssignToResponse: TableInfo = read(connection, "AssignToResponse")
        if (!_infoAssignToResponse.equals(_existingAssignToResponse)) {
          return ValidationResult(false,
              "AssignToResponse(com.rensabex.model.Tasks.Response.AssignToResponse).\n" +
                  " Expected:\n" + _infoAssignToResponse + "\n" + " Found:\n" +
                  _existingAssignToResponse)
        }
        // Same expected shape as SchemaSettings, checked under its own table name.
        val _columnsSettingModel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSettingModel.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsSettingModel.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        val _foreignKeysSettingModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSettingModel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSettingModel: TableInfo = TableInfo("SettingModel", _columnsSettingModel,
            _foreignKeysSettingModel, _indicesSettingModel)
        val _existingSettingModel: TableInfo = read(connection, "SettingModel")
        if (!_infoSettingModel.equals(_existingSettingModel)) {
          return ValidationResult(false,
              "SettingModel(com.rensabex.model.schemaSettings.SettingModel).\n" + " Expected:\n" +
                  _infoSettingModel + "\n" + " Found:\n" + _existingSettingModel)
        }
        // Here id is notNull true at position 1, matching the NOT NULL in its AUTOINCREMENT
        // declaration.
        val _columnsMediaResponse_: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMediaResponse_.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMediaResponse_.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsMediaResponse_.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, 1))
        val _foreignKeysMediaResponse_: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaResponse_: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaResponse_: TableInfo = TableInfo("MediaResponse_", _columnsMediaResponse_,
            _foreignKeysMediaResponse_, _indicesMediaResponse_)
        val _existingMediaResponse_: TableInfo = read(connection, "MediaResponse_")
        if (!_infoMediaResponse_.equals(_existingMediaResponse_)) {
          return ValidationResult(false,
              "MediaResponse_(com.rensabex.model.Tasks.Response.MediaResponse_).\n" + " Expected:\n" +
                  _infoMediaResponse_ + "\n" + " Found:\n" + _existingMediaResponse_)
        }
        // Differs from MediaResponse_ only in fileName being nullable and the extra notNull
        // isVoice column.
        val _columnsAllMediaResponse_: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAllMediaResponse_.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAllMediaResponse_.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsAllMediaResponse_.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null,
            1))
        _columnsAllMediaResponse_.put("isVoice", TableInfo.Column("isVoice", "INTEGER", true, 0, null,
            1))
        val _foreignKeysAllMediaResponse_: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAllMediaResponse_: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAllMediaResponse_: TableInfo = TableInfo("AllMediaResponse_",
            _columnsAllMediaResponse_, _foreignKeysAllMediaResponse_, _indicesAllMediaResponse_)
        val _existingAllMediaResponse_: TableInfo = read(connection, "AllMediaResponse_")
        if (!_infoAllMediaResponse_.equals(_existingAllMediaResponse_)) {
          return ValidationResult(false,
              "AllMediaResponse_(com.rensabex.model.Tasks.Response.AllMediaResponse_).\n" +
                  " Expected:\n" + _infoAllMediaResponse_ + "\n" + " Found:\n" +
                  _existingAllMediaResponse_)
        }
        // Reached only when all 35 tables matched, so no message is needed.
        return ValidationResult(true, null)
      }
    }
    // Room keeps the returned delegate and calls its methods itself.
    return _openDelegate
  }

  /**
   * Creates the tracker that records writes to the listed tables and informs observers of queries
   * on them. A table left off this list never triggers such updates.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables exist, so the map from shadow table to content table stays empty.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    // No database views are declared, so there are no view-to-table links to register.
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // The 35 names match createAllTables, so a new entity table has to be added here as well.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyDetailsResponse",
        "MyDetailsLastEdited", "AllCoursesLastEdited", "NodeDetail", "EmployeeNodeStatus", "Rating",
        "StepDetail", "EmployeeProgress", "StepPrerequisite", "StepLastEdited",
        "TrainingRequirements", "TrainingLevelsMasterResponse", "Groups", "Badges", "Achievements",
        "Notifications", "StepTypeLastEdited", "StepType", "StepTypeInclusion",
        "StepTypeInclusionLastEdited", "StepStatusTypeLastEdited", "AddResourcesClassIdResponse",
        "StepStatusType", "ContentModel", "SchemaSettings", "UserContent", "NotificationCount",
        "Node_Classes", "SyncAddResResponse", "TaskResponse", "OtherTaskResponse",
        "AssignToResponse", "SettingModel", "MediaResponse_", "AllMediaResponse_")
  }

  /**
   * Deletes every row from the 35 tables but keeps the tables themselves. The list mirrors
   * createAllTables and must be kept in step with it.
   */
  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys, which agrees with the empty foreign-key
    // sets in onValidateSchema. Adding a foreign key means revisiting this flag.
    super.performClear(false, "MyDetailsResponse", "MyDetailsLastEdited", "AllCoursesLastEdited",
        "NodeDetail", "EmployeeNodeStatus", "Rating", "StepDetail", "EmployeeProgress",
        "StepPrerequisite", "StepLastEdited", "TrainingRequirements",
        "TrainingLevelsMasterResponse", "Groups", "Badges", "Achievements", "Notifications",
        "StepTypeLastEdited", "StepType", "StepTypeInclusion", "StepTypeInclusionLastEdited",
        "StepStatusTypeLastEdited", "AddResourcesClassIdResponse", "StepStatusType", "ContentModel",
        "SchemaSettings", "UserContent", "NotificationCount", "Node_Classes", "SyncAddResResponse",
        "TaskResponse", "OtherTaskResponse", "AssignToResponse", "SettingModel", "MediaResponse_",
        "AllMediaResponse_")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room
   * checks this against the converter instances supplied to its builder when the database is
   * built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Each entry pairs a DAO interface with the list from its own implementation, so the map has
    // one entry per DAO field above: 13 in all.
    _typeConvertersMap.put(MyDetailsDao::class, MyDetailsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AllCoursesDao::class, AllCoursesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RatingDao::class, RatingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PathwayStepsDao::class, PathwayStepsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrainingRequirementsDao::class,
        TrainingRequirementsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrainingLevelsMastersDao::class,
        TrainingLevelsMastersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupsDao::class, GroupsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BadgesDao::class, BadgesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyAchievementsDao::class, MyAchievementsDao_Impl.getRequiredConverters())
    // NotificationDao_Impl exposes its list as the property requiredConverters rather than through
    // a getRequiredConverters() call.
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.requiredConverters)
    _typeConvertersMap.put(StepTypeDao::class, StepTypeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SchemaSettingsDao::class, SchemaSettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationCountDao::class,
        NotificationCountDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set. The auto-migration in createAutoMigrations is constructed without a
   * spec, so no spec class needs registering.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies the automatic migrations for this schema. The list has a single entry.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The only migration provided here. What it changes is defined in
    // AppDatabase_AutoMigration_5_6_Impl itself.
    _autoMigrations.add(AppDatabase_AutoMigration_5_6_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, so repeated calls on one database share a single
   * instance.
   */
  public override fun myDetailsDao(): MyDetailsDao = _myDetailsDao.value

  public override fun allCoursesDao(): AllCoursesDao = _allCoursesDao.value

  public override fun ratingDao(): RatingDao = _ratingDao.value

  public override fun pathwayStepsDao(): PathwayStepsDao = _pathwayStepsDao.value

  public override fun trainingRequirementsDao(): TrainingRequirementsDao =
      _trainingRequirementsDao.value

  /**
   * Returns the TrainingLevelsMastersDao under the accessor name trainingLevelMaserDao.
   */
  public override fun trainingLevelMaserDao(): TrainingLevelsMastersDao =
      _trainingLevelsMastersDao.value

  public override fun groupsDao(): GroupsDao = _groupsDao.value

  public override fun badgesDao(): BadgesDao = _badgesDao.value

  public override fun myAchievementsDao(): MyAchievementsDao = _myAchievementsDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  /**
   * Returns the StepTypeDao under the accessor name stepTyepDao.
   */
  public override fun stepTyepDao(): StepTypeDao = _stepTypeDao.value

  public override fun schemaSettingsDao(): SchemaSettingsDao = _schemaSettingsDao.value

  public override fun notificationCountDao(): NotificationCountDao = _notificationCountDao.value
}
