/*
 * Implements AllCoursesDao through a few private helpers. query prepares, binds and reads a
 * statement without a transaction; execute runs one write inside one; liveRows wraps a query in
 * LiveData tied to one table. Result rows become entities through the read functions. They use
 * column positions that rows or firstRow look up once from the __columnsOf arrays, so each array's
 * order must match its reader. Entities are written by the insert and update adapters built in
 * init. List fields pass through the five type converters as text, and list parameters are
 * expanded with inList and bound with bindInts.
 */
package com.rensabex.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ContenClassTypeConverter
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.ContentTypeConverter
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.NodeClassesTypeConverter
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.ParentNodeIdsTypeConverter
import com.rensabex.model.learningportal.ResourceTypeConverter
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.UserContent
import kotlin.reflect.KClass

/**
 * Room DAO for the course tables (nodes, steps, progress, prerequisites, additional resources)
 * and the task lists. Writes run in a transaction and reads do not, all blocking on the calling
 * thread; the LiveData queries run again whenever their table changes. Inserts replace a row with
 * the same key. Rows are read by column name, so a column a query does not return reads as null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "LocalVariableName", "FunctionName")
public class AllCoursesDao_Impl(
  __db: RoomDatabase,
) : AllCoursesDao {
  /**
   * Every statement goes through this database: performBlocking for one-off reads and writes, and
   * its invalidationTracker for the LiveData queries.
   */
  private val __db: RoomDatabase

  /**
   * One instance of each converter serves both directions. It turns list fields into a text column
   * when binding and back into lists when reading, so within this DAO a stored list is read back
   * by the converter that wrote it.
   */
  private val __parentNodeIdsTypeConverter: ParentNodeIdsTypeConverter = ParentNodeIdsTypeConverter()

  private val __nodeClassesTypeConverter: NodeClassesTypeConverter = NodeClassesTypeConverter()

  private val __contentTypeConverter: ContentTypeConverter = ContentTypeConverter()

  private val __resourceTypeConverter: ResourceTypeConverter = ResourceTypeConverter()

  private val __contenClassTypeConverter: ContenClassTypeConverter = ContenClassTypeConverter()

  /**
   * Built once in init. Each binds its entity's fields in the order of the column list in its
   * INSERT OR REPLACE statement, starting at index 1.
   */
  private val __insertAdapterOfNodeDetail: EntityInsertAdapter<NodeDetail>
  private val __insertAdapterOfStepDetail: EntityInsertAdapter<StepDetail>
  private val __insertAdapterOfEmployeeNodeStatus: EntityInsertAdapter<EmployeeNodeStatus>
  private val __insertAdapterOfEmployeeProgress: EntityInsertAdapter<EmployeeProgress>
  private val __insertAdapterOfStepPrerequisite: EntityInsertAdapter<StepPrerequisite>
  private val __insertAdapterOfAllCoursesLastEdited: EntityInsertAdapter<AllCoursesLastEdited>
  private val __insertAdapterOfAddResourcesClassIdResponse: EntityInsertAdapter<AddResourcesClassIdResponse>
  private val __insertAdapterOfUserContent: EntityInsertAdapter<UserContent>
  private val __insertAdapterOfSyncAddResResponse: EntityInsertAdapter<SyncAddResResponse>
  private val __insertAdapterOfTaskResponse: EntityInsertAdapter<TaskResponse>
  private val __insertAdapterOfOtherTaskResponse: EntityInsertAdapter<OtherTaskResponse>
  private val __insertAdapterOfAssignToResponse: EntityInsertAdapter<AssignToResponse>

  /**
   * Update adapters bind every column, then the key again as the last parameter for the WHERE
   * clause.
   */
  private val __updateAdapterOfEmployeeProgress: EntityDeleteOrUpdateAdapter<EmployeeProgress>
  private val __updateAdapterOfAllCoursesLastEdited: EntityDeleteOrUpdateAdapter<AllCoursesLastEdited>
  private val __updateAdapterOfUserContent: EntityDeleteOrUpdateAdapter<UserContent>

  /**
   * Column names each reader expects, in the order of its _c indices. rows and firstRow look each
   * name up in the result, and readNodeDetail then reads _c[0] as type, _c[1] as id, and so on. A
   * column added to an entity needs its name here at the matching index of the reader.
   */
  private val __columnsOfNodeDetail: Array<String> = arrayOf("type", "id", "parentNodeIds", "schemaId", "schemaInfo", "title", "descriptionHeader", "description", "imageUrl", "priority", "displayOrder", "showAsShortcut", "autoStartStep", "totalRatings", "overallRating", "nodeSize", "node_clasess", "overlayshape", "overlaycolour", "tagline", "tagtextcolour", "tagbackgroundcolour", "newtag", "taglineposition", "nodedisplaytype", "isDownloaded", "lastStepAttemptedId", "lastStepAttempted")
  private val __columnsOfStepDetail: Array<String> = arrayOf("type", "nodeId", "stepId", "title", "allowLaunch", "description", "descriptionHeader", "stepIcon", "content", "isLocked", "hasadditionalresources", "newadditionalresources", "duedate", "fileUrl", "displayOrder", "dueDateAllowAction", "addres")
  private val __columnsOfEmployeeNodeStatus: Array<String> = arrayOf("nodeId", "isRecent", "isFavourite", "hasConnector", "progress", "synced")
  private val __columnsOfEmployeeProgress: Array<String> = arrayOf("stepTypeStatus", "statusDate", "stepId", "isCompleted", "id", "isDownloaded", "isContentUrl", "isSync", "nodeId")
  private val __columnsOfStepPrerequisite: Array<String> = arrayOf("nodeId", "id", "stepId", "childStepId", "stepTypeStatus", "childStepName", "isCompleted")
  private val __columnsOfAllCoursesLastEdited: Array<String> = arrayOf("nodeId", "nodeLastEditedDate", "employeeProgressLastEditedDate", "completedCount", "overallRating")
  private val __columnsOfAddResourcesClassIdResponse: Array<String> = arrayOf("type", "stepId", "description", "resourceId", "actioned", "content_model", "title", "classId", "resId", "checked")
  /**
   * StepStatusType is only read in this DAO; no adapter here writes it.
   */
  private val __columnsOfStepStatusType: Array<String> = arrayOf("schemaId", "id", "stepType", "stepTypeStatus", "eventCode", "title", "isDefault", "progressStatus", "imageType")
  private val __columnsOfUserContent: Array<String> = arrayOf("stepId", "message", "enableLink", "redirectUrl", "certificateUrl")
  private val __columnsOfSyncAddResResponse: Array<String> = arrayOf("resourceId", "stepIds", "additionalResourceLastEditedDate", "additionalResourceDate", "nodeId", "employeeProgressLastEditedDate")
  private val __columnsOfTaskResponse: Array<String> = arrayOf("taskId", "categoryColor", "taskdescription", "assignedByUser", "taskName", "assignedByUserId", "assignedToUser", "taskCompleted", "taskProgress", "dueDate", "taskStartTime", "taskEndTime", "isArchived", "assignedToUserId")
  /**
   * OtherTaskResponse has no taskStartTime, taskEndTime or isArchived column, unlike TaskResponse.
   */
  private val __columnsOfOtherTaskResponse: Array<String> = arrayOf("taskId", "categoryColor", "taskdescription", "assignedByUser", "taskName", "assignedByUserId", "assignedToUser", "taskCompleted", "taskProgress", "dueDate", "assignedToUserId")
  private val __columnsOfAssignToResponse: Array<String> = arrayOf("firstName", "employeeNumber", "knownAs", "imageUrl", "id", "surname")

  init {
    this.__db = __db
    this.__insertAdapterOfNodeDetail = object : EntityInsertAdapter<NodeDetail>() {
      // Twenty-eight placeholders, one per listed column, filled by bind below in the same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NodeDetail` (`type`,`id`,`parentNodeIds`,`schemaId`,`schemaInfo`,`title`,`descriptionHeader`,`description`,`imageUrl`,`priority`,`displayOrder`,`showAsShortcut`,`autoStartStep`,`totalRatings`,`overallRating`,`nodeSize`,`node_clasess`,`overlayshape`,`overlaycolour`,`tagline`,`tagtextcolour`,`tagbackgroundcolour`,`newtag`,`taglineposition`,`nodedisplaytype`,`isDownloaded`,`lastStepAttemptedId`,`lastStepAttempted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NodeDetail) {
        bindTextOrNull(statement, 1, entity.type)
        bindLongOrNull(statement, 2, entity.id?.toLong())
        // The parent id list is stored as a single text value. getNextcourseparentidNodeDetail
        // compares against text made by this same converter call.
        bindTextOrNull(statement, 3, __parentNodeIdsTypeConverter.fromStringList(entity.parentNodeIds))
        bindLongOrNull(statement, 4, entity.schemaId?.toLong())
        bindTextOrNull(statement, 5, entity.schemaInfo)
        bindTextOrNull(statement, 6, entity.title)
        bindTextOrNull(statement, 7, entity.descriptionHeader)
        bindTextOrNull(statement, 8, entity.description)
        bindTextOrNull(statement, 9, entity.imageUrl)
        bindLongOrNull(statement, 10, entity.priority?.toLong())
        bindLongOrNull(statement, 11, entity.displayOrder?.toLong())
        // Nullable Booleans are stored as 1, 0 or NULL, so a null flag stays null on reading
        // instead of becoming false.
        bindLongOrNull(statement, 12, entity.showAsShortcut?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 13, entity.autoStartStep?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 14, entity.totalRatings)
        bindTextOrNull(statement, 15, entity.overallRating)
        bindLongOrNull(statement, 16, entity.nodeSize)
        bindTextOrNull(statement, 17, __nodeClassesTypeConverter.fromStringList(entity.node_clasess))
        bindTextOrNull(statement, 18, entity.overlayshape)
        bindTextOrNull(statement, 19, entity.overlaycolour)
        bindTextOrNull(statement, 20, entity.tagline)
        bindTextOrNull(statement, 21, entity.tagtextcolour)
        bindTextOrNull(statement, 22, entity.tagbackgroundcolour)
        bindTextOrNull(statement, 23, entity.newtag)
        bindTextOrNull(statement, 24, entity.taglineposition)
        bindTextOrNull(statement, 25, entity.nodedisplaytype)
        // isDownloaded is a non-null Boolean, so it is always written as 0 or 1.
        statement.bindLong(26, if (entity.isDownloaded) 1L else 0L)
        // lastStepAttemptedId is bound as a plain number, since the field is not nullable.
        statement.bindLong(27, entity.lastStepAttemptedId.toLong())
        bindTextOrNull(statement, 28, entity.lastStepAttempted)
      }
    }
    this.__insertAdapterOfStepDetail = object : EntityInsertAdapter<StepDetail>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StepDetail` (`type`,`nodeId`,`stepId`,`title`,`allowLaunch`,`description`,`descriptionHeader`,`stepIcon`,`content`,`isLocked`,`hasadditionalresources`,`newadditionalresources`,`duedate`,`fileUrl`,`displayOrder`,`dueDateAllowAction`,`addres`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StepDetail) {
        bindTextOrNull(statement, 1, entity.type)
        bindLongOrNull(statement, 2, entity.nodeId?.toLong())
        // stepId is not nullable on StepDetail, so it is bound directly, with no NULL case.
        statement.bindLong(3, entity.stepId.toLong())
        bindTextOrNull(statement, 4, entity.title)
        bindLongOrNull(statement, 5, entity.allowLaunch?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 6, entity.description)
        bindTextOrNull(statement, 7, entity.descriptionHeader)
        bindTextOrNull(statement, 8, entity.stepIcon)
        // content goes to the converter as it is, whereas addres below binds NULL itself when the
        // list is null.
        bindTextOrNull(statement, 9, __contentTypeConverter.fromStringList(entity.content))
        bindLongOrNull(statement, 10, entity.isLocked?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 11, entity.hasadditionalresources?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 12, entity.newadditionalresources)
        bindTextOrNull(statement, 13, entity.duedate)
        bindTextOrNull(statement, 14, entity.fileUrl)
        // displayOrder is kept as text. getStepOrderNumber and readStepDetail both read it back as
        // text.
        bindTextOrNull(statement, 15, entity.displayOrder)
        bindLongOrNull(statement, 16, entity.dueDateAllowAction?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 17, entity.addres?.let { __resourceTypeConverter.fromStringList(it) })
      }
    }
    this.__insertAdapterOfEmployeeNodeStatus = object : EntityInsertAdapter<EmployeeNodeStatus>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EmployeeNodeStatus` (`nodeId`,`isRecent`,`isFavourite`,`hasConnector`,`progress`,`synced`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeNodeStatus) {
        bindLongOrNull(statement, 1, entity.nodeId?.toLong())
        bindLongOrNull(statement, 2, entity.isRecent?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 3, entity.isFavourite?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 4, entity.hasConnector?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 5, entity.progress)
        // synced is written as 0 or 1. setSync and the Synced=? queries match on this value.
        statement.bindLong(6, if (entity.synced) 1L else 0L)
      }
    }
    this.__insertAdapterOfEmployeeProgress = object : EntityInsertAdapter<EmployeeProgress>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EmployeeProgress` (`stepTypeStatus`,`statusDate`,`stepId`,`isCompleted`,`id`,`isDownloaded`,`isContentUrl`,`isSync`,`nodeId`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeProgress) {
        bindLongOrNull(statement, 1, entity.stepTypeStatus?.toLong())
        bindTextOrNull(statement, 2, entity.statusDate)
        bindLongOrNull(statement, 3, entity.stepId?.toLong())
        bindLongOrNull(statement, 4, entity.isCompleted?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 5, entity.id?.toLong())
        statement.bindLong(6, if (entity.isDownloaded) 1L else 0L)
        statement.bindLong(7, if (entity.isContentUrl) 1L else 0L)
        statement.bindLong(8, if (entity.isSync) 1L else 0L)
        // nodeId is bound as a number with no NULL case. deleteEmployeeProgress and getStepsCount
        // filter on it.
        statement.bindLong(9, entity.nodeId.toLong())
      }
    }
    this.__insertAdapterOfStepPrerequisite = object : EntityInsertAdapter<StepPrerequisite>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StepPrerequisite` (`nodeId`,`id`,`stepId`,`childStepId`,`stepTypeStatus`,`childStepName`,`isCompleted`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StepPrerequisite) {
        statement.bindLong(1, entity.nodeId.toLong())
        bindLongOrNull(statement, 2, entity.id?.toLong())
        bindLongOrNull(statement, 3, entity.stepId?.toLong())
        bindLongOrNull(statement, 4, entity.childStepId?.toLong())
        bindLongOrNull(statement, 5, entity.stepTypeStatus?.toLong())
        bindTextOrNull(statement, 6, entity.childStepName)
        bindLongOrNull(statement, 7, entity.isCompleted?.let { if (it) 1L else 0L })
      }
    }
    this.__insertAdapterOfAllCoursesLastEdited = object : EntityInsertAdapter<AllCoursesLastEdited>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AllCoursesLastEdited` (`nodeId`,`nodeLastEditedDate`,`employeeProgressLastEditedDate`,`completedCount`,`overallRating`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AllCoursesLastEdited) {
        statement.bindLong(1, entity.nodeId.toLong())
        bindTextOrNull(statement, 2, entity.nodeLastEditedDate)
        bindTextOrNull(statement, 3, entity.employeeProgressLastEditedDate)
        bindTextOrNull(statement, 4, entity.completedCount)
        bindTextOrNull(statement, 5, entity.overallRating)
      }
    }
    this.__insertAdapterOfAddResourcesClassIdResponse = object : EntityInsertAdapter<AddResourcesClassIdResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AddResourcesClassIdResponse` (`type`,`stepId`,`description`,`resourceId`,`actioned`,`content_model`,`title`,`classId`,`resId`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AddResourcesClassIdResponse) {
        bindTextOrNull(statement, 1, entity.type)
        statement.bindLong(2, entity.stepId.toLong())
        bindTextOrNull(statement, 3, entity.description)
        statement.bindLong(4, entity.resourceId.toLong())
        // actioned, checked and the numeric ids are plain fields and are always written. Only
        // type, description, content_model and title can bind NULL.
        statement.bindLong(5, if (entity.actioned) 1L else 0L)
        bindTextOrNull(statement, 6, __contenClassTypeConverter.fromStringList(entity.content_model))
        bindTextOrNull(statement, 7, entity.title)
        statement.bindLong(8, entity.classId.toLong())
        statement.bindLong(9, entity.resId.toLong())
        statement.bindLong(10, if (entity.checked) 1L else 0L)
      }
    }
    this.__insertAdapterOfUserContent = object : EntityInsertAdapter<UserContent>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserContent` (`stepId`,`message`,`enableLink`,`redirectUrl`,`certificateUrl`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserContent) {
        bindLongOrNull(statement, 1, entity.stepId?.toLong())
        bindTextOrNull(statement, 2, entity.message)
        bindLongOrNull(statement, 3, entity.enableLink?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 4, entity.redirectUrl)
        bindTextOrNull(statement, 5, entity.certificateUrl)
      }
    }
    this.__insertAdapterOfSyncAddResResponse = object : EntityInsertAdapter<SyncAddResResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SyncAddResResponse` (`resourceId`,`stepIds`,`additionalResourceLastEditedDate`,`additionalResourceDate`,`nodeId`,`employeeProgressLastEditedDate`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SyncAddResResponse) {
        bindLongOrNull(statement, 1, entity.resourceId?.toLong())
        bindLongOrNull(statement, 2, entity.stepIds?.toLong())
        bindTextOrNull(statement, 3, entity.additionalResourceLastEditedDate)
        bindTextOrNull(statement, 4, entity.additionalResourceDate)
        bindLongOrNull(statement, 5, entity.nodeId?.toLong())
        bindTextOrNull(statement, 6, entity.employeeProgressLastEditedDate)
      }
    }
    this.__insertAdapterOfTaskResponse = object : EntityInsertAdapter<TaskResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TaskResponse` (`taskId`,`categoryColor`,`taskdescription`,`assignedByUser`,`taskName`,`assignedByUserId`,`assignedToUser`,`taskCompleted`,`taskProgress`,`dueDate`,`taskStartTime`,`taskEndTime`,`isArchived`,`assignedToUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskResponse) {
        bindLongOrNull(statement, 1, entity.taskId?.toLong())
        bindTextOrNull(statement, 2, entity.categoryColor)
        bindTextOrNull(statement, 3, entity.taskdescription)
        bindTextOrNull(statement, 4, entity.assignedByUser)
        bindTextOrNull(statement, 5, entity.taskName)
        bindLongOrNull(statement, 6, entity.assignedByUserId?.toLong())
        bindTextOrNull(statement, 7, entity.assignedToUser)
        bindLongOrNull(statement, 8, entity.taskCompleted?.let { if (it) 1L else 0L })
        // taskProgress is stored as a floating-point number. The task queries compare it with 100
        // or a bound integer, and SQLite compares these numerically, so 100.0 equals 100.
        bindDoubleOrNull(statement, 9, entity.taskProgress)
        bindTextOrNull(statement, 10, entity.dueDate)
        bindTextOrNull(statement, 11, entity.taskStartTime)
        bindTextOrNull(statement, 12, entity.taskEndTime)
        bindLongOrNull(statement, 13, entity.isArchived?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 14, entity.assignedToUserId?.toLong())
      }
    }
    this.__insertAdapterOfOtherTaskResponse = object : EntityInsertAdapter<OtherTaskResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OtherTaskResponse` (`taskId`,`categoryColor`,`taskdescription`,`assignedByUser`,`taskName`,`assignedByUserId`,`assignedToUser`,`taskCompleted`,`taskProgress`,`dueDate`,`assignedToUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OtherTaskResponse) {
        bindLongOrNull(statement, 1, entity.taskId?.toLong())
        bindTextOrNull(statement, 2, entity.categoryColor)
        bindTextOrNull(statement, 3, entity.taskdescription)
        bindTextOrNull(statement, 4, entity.assignedByUser)
        bindTextOrNull(statement, 5, entity.taskName)
        bindLongOrNull(statement, 6, entity.assignedByUserId?.toLong())
        bindTextOrNull(statement, 7, entity.assignedToUser)
        bindLongOrNull(statement, 8, entity.taskCompleted?.let { if (it) 1L else 0L })
        bindDoubleOrNull(statement, 9, entity.taskProgress)
        bindTextOrNull(statement, 10, entity.dueDate)
        bindLongOrNull(statement, 11, entity.assignedToUserId?.toLong())
      }
    }
    this.__insertAdapterOfAssignToResponse = object : EntityInsertAdapter<AssignToResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AssignToResponse` (`firstName`,`employeeNumber`,`knownAs`,`imageUrl`,`id`,`surname`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AssignToResponse) {
        bindTextOrNull(statement, 1, entity.firstName)
        bindTextOrNull(statement, 2, entity.employeeNumber)
        bindTextOrNull(statement, 3, entity.knownAs)
        bindTextOrNull(statement, 4, entity.imageUrl)
        bindLongOrNull(statement, 5, entity.id?.toLong())
        bindTextOrNull(statement, 6, entity.surname)
      }
    }
    this.__updateAdapterOfEmployeeProgress = object : EntityDeleteOrUpdateAdapter<EmployeeProgress>() {
      // Rows are matched on stepId, bound again as parameter 10. With a null stepId, the WHERE
      // clause becomes stepId = NULL, which matches no row, so nothing is updated.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `EmployeeProgress` SET `stepTypeStatus` = ?,`statusDate` = ?,`stepId` = ?,`isCompleted` = ?,`id` = ?,`isDownloaded` = ?,`isContentUrl` = ?,`isSync` = ?,`nodeId` = ? WHERE `stepId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeProgress) {
        bindLongOrNull(statement, 1, entity.stepTypeStatus?.toLong())
        bindTextOrNull(statement, 2, entity.statusDate)
        bindLongOrNull(statement, 3, entity.stepId?.toLong())
        bindLongOrNull(statement, 4, entity.isCompleted?.let { if (it) 1L else 0L })
        bindLongOrNull(statement, 5, entity.id?.toLong())
        statement.bindLong(6, if (entity.isDownloaded) 1L else 0L)
        statement.bindLong(7, if (entity.isContentUrl) 1L else 0L)
        statement.bindLong(8, if (entity.isSync) 1L else 0L)
        statement.bindLong(9, entity.nodeId.toLong())
        bindLongOrNull(statement, 10, entity.stepId?.toLong())
      }
    }
    this.__updateAdapterOfAllCoursesLastEdited = object : EntityDeleteOrUpdateAdapter<AllCoursesLastEdited>() {
      // Matched on nodeId, which is bound both as the new value and as the key at index 6. The
      // update therefore cannot move a row to another node.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `AllCoursesLastEdited` SET `nodeId` = ?,`nodeLastEditedDate` = ?,`employeeProgressLastEditedDate` = ?,`completedCount` = ?,`overallRating` = ? WHERE `nodeId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AllCoursesLastEdited) {
        statement.bindLong(1, entity.nodeId.toLong())
        bindTextOrNull(statement, 2, entity.nodeLastEditedDate)
        bindTextOrNull(statement, 3, entity.employeeProgressLastEditedDate)
        bindTextOrNull(statement, 4, entity.completedCount)
        bindTextOrNull(statement, 5, entity.overallRating)
        statement.bindLong(6, entity.nodeId.toLong())
      }
    }
    this.__updateAdapterOfUserContent = object : EntityDeleteOrUpdateAdapter<UserContent>() {
      // Keyed on stepId like the EmployeeProgress update, so a null stepId again matches nothing.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `UserContent` SET `stepId` = ?,`message` = ?,`enableLink` = ?,`redirectUrl` = ?,`certificateUrl` = ? WHERE `stepId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserContent) {
        bindLongOrNull(statement, 1, entity.stepId?.toLong())
        bindTextOrNull(statement, 2, entity.message)
        bindLongOrNull(statement, 3, entity.enableLink?.let { if (it) 1L else 0L })
        bindTextOrNull(statement, 4, entity.redirectUrl)
        bindTextOrNull(statement, 5, entity.certificateUrl)
        bindLongOrNull(statement, 6, entity.stepId?.toLong())
      }
    }
  }

  public override fun insertAddResNodes(nodeDetails: AddResourcesClassIdResponse) {
    // Replaces any row with the same key in AddResourcesClassIdResponse, within its own write
    // transaction.
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfAddResourcesClassIdResponse.insert(_connection, nodeDetails) }
  }

  public override fun insertAssigntoListView(nodeDetails: AssignToResponse) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfAssignToResponse.insert(_connection, nodeDetails) }
  }

  /**
   * The whole list is written in one transaction, so an exception part way through rolls back the
   * rows already inserted in this call.
   */
  public override fun insertSyncResNodes(nodeDetails: List<SyncAddResResponse>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfSyncAddResResponse.insert(_connection, nodeDetails) }
  }

  /**
   * No WHERE clause, so every row of the table is removed. The drop methods below do the same for
   * their own tables.
   */
  public override fun dropAddResourcesClassIdResponse() = execute("DELETE  FROM  AddResourcesClassIdResponse") {}

  public override fun dropEmployeeNodeStatus() = execute("DELETE  FROM  EmployeeNodeStatus") {}

  public override fun dropStepDetail() = execute("DELETE  FROM  StepDetail") {}

  public override fun dropUserContent() = execute("DELETE  FROM  UserContent") {}

  public override fun dropEmployeeProgress() = execute("DELETE  FROM  EmployeeProgress") {}

  /**
   * StepLastEdited is neither read nor written anywhere else in this DAO; this only empties it.
   */
  public override fun dropStepLastEdited() = execute("DELETE  FROM  StepLastEdited") {}

  /**
   * Removes all steps of one node. The two methods below do the same for that node's progress and
   * prerequisite rows.
   */
  public override fun deleteStepDetail(nodeId: Int) = execute("DELETE FROM StepDetail where nodeId=?") { it.bindLong(1, nodeId.toLong()) }

  public override fun deleteEmployeeProgress(nodeId: Int) = execute("DELETE FROM EmployeeProgress where nodeId=?") { it.bindLong(1, nodeId.toLong()) }

  public override fun deleteStepPrerequisite(nodeId: Int) = execute("DELETE FROM StepPrerequisite where nodeId=?") { it.bindLong(1, nodeId.toLong()) }

  /**
   * Removes the node's steps that are not in stepIds. For node 5 and steps [10, 11], the SQL ends
   * NOT IN (?,?) and is bound with 5, 10, 11. Every other step of node 5 is deleted, and other
   * nodes are untouched.
   */
  public override fun deleteStepDetailPerStepId(nodeId: Int, stepIds: List<Int>) =
    execute(inList("DELETE FROM StepDetail where nodeId=? and stepId NOT IN (", stepIds.size, ")")) {
      it.bindLong(1, nodeId.toLong())
      // The step ids follow the node id, so their placeholders start at 2.
      bindInts(it, 2, stepIds)
    }

  public override fun insertStepDetail(stepDetail: StepDetail) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfStepDetail.insert(_connection, stepDetail) }
  }

  public override fun insertStepPrerequisite(stepPrerequisite: StepPrerequisite) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfStepPrerequisite.insert(_connection, stepPrerequisite) }
  }

  public override fun insertStepPrerequisites(stepPrerequisites: List<StepPrerequisite>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfStepPrerequisite.insert(_connection, stepPrerequisites) }
  }

  /**
   * Observes only StepDetail: the list is queried again when that table changes, not when progress
   * rows change.
   */
  public override fun getLiveStepDetail(nodeId: Int): LiveData<List<StepDetail>> =
    liveRows("StepDetail", "SELECT * FROM StepDetail where nodeId=?", { it.bindLong(1, nodeId.toLong()) }, __columnsOfStepDetail, ::readStepDetail)

  /**
   * Returns the first row with this stepId, or null. getchildStepDetail and getStepDetailAddrec
   * run the same lookup.
   */
  public override fun getStepDetail(stepId: Int): StepDetail? =
    query("SELECT * from StepDetail where stepId=?", { it.bindLong(1, stepId.toLong()) }) { firstRow(it, __columnsOfStepDetail, ::readStepDetail) }

  /**
   * SQLite column names are case-insensitive, so NodeId here is the nodeId column. Only a
   * LINKITEM_CLASS step qualifies.
   */
  public override fun getClassStepDetail(NodeId: Int): StepDetail? =
    query("SELECT * FROM StepDetail WHERE type = 'LINKITEM_CLASS' and NodeId =?", { it.bindLong(1, NodeId.toLong()) }) { firstRow(it, __columnsOfStepDetail, ::readStepDetail) }

  public override fun getchildStepDetail(stepId: Int): StepDetail? =
    query("SELECT * from StepDetail where stepId=?", { it.bindLong(1, stepId.toLong()) }) { firstRow(it, __columnsOfStepDetail, ::readStepDetail) }

  /**
   * Selects all of the node's steps and keeps the first. With no ORDER BY, SQLite decides which
   * step comes first.
   */
  public override fun getaddresStepDetails(nodeId: Int): StepDetail? =
    query("SELECT * from StepDetail where nodeId=?", { it.bindLong(1, nodeId.toLong()) }) { firstRow(it, __columnsOfStepDetail, ::readStepDetail) }

  public override fun getassignresponse(): List<AssignToResponse> =
    query("SELECT * FROM AssignToResponse", {}) { rows(it, __columnsOfAssignToResponse, ::readAssignToResponse) }

  public override fun getStepDetails(nodeId: Int): List<StepDetail> =
    query("SELECT * from StepDetail where nodeId=?", { it.bindLong(1, nodeId.toLong()) }) { rows(it, __columnsOfStepDetail, ::readStepDetail) }

  /**
   * Reads column 0 by position rather than by name. Returns null when the node has no such step or
   * the value is NULL.
   */
  public override fun getStepOrderNumber(nodeId: Int, stepId: Int): String? =
    query("SELECT displayOrder from StepDetail where nodeId=? and stepId=?", {
      it.bindLong(1, nodeId.toLong())
      it.bindLong(2, stepId.toLong())
    }) { if (it.step()) it.textOrNull(0) else null }

  public override fun getStepPrerequisite(stepId: Int): List<StepPrerequisite> =
    query("SELECT * from StepPrerequisite where stepId=?", { it.bindLong(1, stepId.toLong()) }) { rows(it, __columnsOfStepPrerequisite, ::readStepPrerequisite) }

  /**
   * The first status type whose stepTypeStatus matches, or null.
   */
  public override fun getStepStatusTypemutli(stepTypeStatus: Int): StepStatusType? =
    query("SELECT * from StepStatusType where stepTypeStatus=? ", { it.bindLong(1, stepTypeStatus.toLong()) }) { firstRow(it, __columnsOfStepStatusType, ::readStepStatusType) }

  /**
   * Gives 0, through intResult, when no status type has imageType Failed.
   */
  public override fun getFailedStatusId(): Int =
    query("SELECT stepTypeStatus FROM StepStatusType WHERE imageType = 'Failed' LIMIT 1", { }) { intResult(it) }

  /**
   * The first progress row for the step supplies its stepTypeStatus. No row and a NULL value both
   * give 0, the same as a stored 0.
   */
  public override fun getStepTypeStatus(stepId: Int): Int =
    query("SELECT stepTypeStatus FROM EmployeeProgress WHERE stepId = ?", { it.bindLong(1, stepId.toLong()) }) { intResult(it) }

  public override fun getStepPrerequisiteCompaleted(childStepId: Int): List<Int> =
    query("SELECT stepId FROM StepPrerequisite where childStepId=?", { it.bindLong(1, childStepId.toLong()) }) {
      val _result: MutableList<Int> = mutableListOf()
      while (it.step()) {
        // A null stepId is skipped rather than added as null to the Integer list.
        it.longOrNull(0)?.let { _value -> _result.add(_value.toInt()) }
      }
      _result
    }

  /**
   * Returns only the first matching stepId, or 0 when none matches. getStepPrerequisiteCompaleted
   * above returns every match.
   */
  public override fun getStepPrerequisiteCompaleteds(childStepId: Int): Int =
    query("SELECT stepId FROM StepPrerequisite where childStepId=?", { it.bindLong(1, childStepId.toLong()) }) { intResult(it) }

  public override fun upsert(data: UserContent) {
    // Runs the interface's default upsert inside a write transaction opened here.
    performBlocking(__db, false, true) { super<AllCoursesDao>.upsert(data) }
  }

  public override fun insertUserContent(data: UserContent) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfUserContent.insert(_connection, data) }
  }

  public override fun getUserContent(stepId: Int): UserContent? =
    query("SELECT * from UserContent where stepId=?", { it.bindLong(1, stepId.toLong()) }) { firstRow(it, __columnsOfUserContent, ::readUserContent) }

  /**
   * Same as upsert: the interface's default body runs inside one write transaction.
   */
  public override fun upsertEmployeeProgress(data: EmployeeProgress) {
    performBlocking(__db, false, true) { super<AllCoursesDao>.upsertEmployeeProgress(data) }
  }

  public override fun insertEmployeeProgress(data: EmployeeProgress) {
    // Replaces a progress row with the same key. updateEmployeeProgress, by contrast, only changes
    // an existing row matched on stepId.
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfEmployeeProgress.insert(_connection, data) }
  }

  /**
   * The first progress row for the step across all nodes. getEmployeeProgressmutli narrows the
   * lookup to one node.
   */
  public override fun getEmployeeProgressSingle(stepId: Int): EmployeeProgress? =
    query("SELECT * from EmployeeProgress where stepId=?", { it.bindLong(1, stepId.toLong()) }) { firstRow(it, __columnsOfEmployeeProgress, ::readEmployeeProgress) }

  public override fun getEmployeeProgressmutli(stepId: Int, nodeid: Int): EmployeeProgress? =
    query("SELECT * from EmployeeProgress where stepId=? and nodeId=?", {
      it.bindLong(1, stepId.toLong())
      it.bindLong(2, nodeid.toLong())
    }) { firstRow(it, __columnsOfEmployeeProgress, ::readEmployeeProgress) }

  /**
   * COUNT(stepId) skips rows whose stepId is NULL. A node with three progress rows, one of them
   * without a step, gives 2.
   */
  public override fun getStepsCount(nodeId: Int): Int =
    query("SELECT COUNT(stepId) FROM EmployeeProgress where nodeId=?", { it.bindLong(1, nodeId.toLong()) }) { intResult(it) }

  /**
   * The flag is bound as 1 or 0. Rows whose isCompleted is NULL match neither value, so neither
   * call counts them.
   */
  public override fun getStepsCountCompaleted(nodeId: Int, IsCompleted: Boolean): Int =
    query("SELECT COUNT(stepId) FROM EmployeeProgress where IsCompleted=? and nodeId=?", {
      it.bindLong(1, if (IsCompleted) 1L else 0L)
      it.bindLong(2, nodeId.toLong())
    }) { intResult(it) }

  public override fun insertSystemNodes(nodeDetails: List<NodeDetail>) {
    // The list is written in one transaction. A node already stored under the same key is
    // replaced, not merged.
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfNodeDetail.insert(_connection, nodeDetails) }
  }

  public override fun insertSingleSystemNodes(nodeDetail: NodeDetail) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfNodeDetail.insert(_connection, nodeDetail) }
  }

  /**
   * Keeps only the listed nodes: [3, 7] deletes every NodeDetail row whose id is neither 3 nor 7.
   * A row with a NULL id survives, because NULL NOT IN (...) is not true.
   */
  public override fun deleteNodeDetail(integers: List<Int>) =
    execute(inList("Delete from NodeDetail where id NOT IN (", integers.size, ")")) { bindInts(it, 1, integers) }

  public override fun insertUserNodes(userNodes: List<EmployeeNodeStatus>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfEmployeeNodeStatus.insert(_connection, userNodes) }
  }

  public override fun insertSingleUserNodes(userNodes: EmployeeNodeStatus) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfEmployeeNodeStatus.insert(_connection, userNodes) }
  }

  public override fun getAllNodeDetail(): List<NodeDetail> = nodeDetails("SELECT * FROM NodeDetail")

  /**
   * Shortcut nodes only. A true flag is stored as 1, so rows holding 0 or NULL are left out.
   */
  public override fun getAllCoursesNodeDetail(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY') and showAsShortcut=1 ")

  public override fun getAllCoursesPathwayNodeDetail(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY' and showAsShortcut=1 ")

  public override fun getAllCoursesCategoryNodeDetail(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE type = 'NODE_CATEGORY' and showAsShortcut=1 ")

  /**
   * isDownloaded is bound as 1 or 0, matching how the insert adapter and setDowloaded store it.
   */
  public override fun getDownloadedCoursesPathwayNodeDetail(isDownloaded: Boolean): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY'and isDownloaded=?") { it.bindLong(1, if (isDownloaded) 1L else 0L) }

  public override fun getAllCoursesPathwayNodeDetailWithOutShortCut(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE type = 'NODE_PATHWAY'")

  /**
   * newtag is a text column, so the match is against the text 'true'.
   */
  public override fun getAllCoursesPathwayNodeDetailWithOutShortCutOnlyNewtagline(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE newtag= 'true'")

  /**
   * Applies no filter and returns the same rows as getAllNodeDetail.
   */
  public override fun getAllCoursesPathwayNodeDetailWithOutShortCutOnlytagline(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail")

  /**
   * A row whose showAsShortcut is NULL appears neither here nor in the shortcut queries.
   */
  public override fun getAllNonShortCutNodeDetail(): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE showAsShortcut=0 ")

  /**
   * The node's first status row, or null when it has none.
   */
  public override fun getEmployeeNodeStatus(nodeId: Int): EmployeeNodeStatus? =
    query("SELECT * FROM EmployeeNodeStatus WHERE nodeId =?", { it.bindLong(1, nodeId.toLong()) }) { firstRow(it, __columnsOfEmployeeNodeStatus, ::readEmployeeNodeStatus) }

  public override fun getprogressStatus(): List<EmployeeNodeStatus> =
    query("SELECT * FROM EmployeeNodeStatus WHERE progress= 100.00 ", {}) { rows(it, __columnsOfEmployeeNodeStatus, ::readEmployeeNodeStatus) }

  /**
   * Each array element gets its own placeholder from index 1. An id whose node is neither a
   * category nor a pathway is left out.
   */
  public override fun getNextNodeDetail(nodeIds: Array<Int>): List<NodeDetail> =
    nodeDetails(inList("SELECT * FROM NodeDetail WHERE id IN (", nodeIds.size, ") AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')")) { bindInts(it, 1, nodeIds.asList()) }

  /**
   * Any node type. getNextcourseNodeDetail and getNodeSubDetail add type filters to the same
   * lookup.
   */
  public override fun getNodeDetail(nodeId: Int): NodeDetail? =
    query("SELECT * FROM NodeDetail WHERE id =?", { it.bindLong(1, nodeId.toLong()) }) { firstRow(it, __columnsOfNodeDetail, ::readNodeDetail) }

  public override fun getnodeClass(nodeId: Int): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE id =?") { it.bindLong(1, nodeId.toLong()) }

  public override fun getNextcourseNodeDetail(nodeId: Int): NodeDetail? =
    query("SELECT * FROM NodeDetail WHERE id =? and type = 'NODE_PATHWAY'", { it.bindLong(1, nodeId.toLong()) }) { firstRow(it, __columnsOfNodeDetail, ::readNodeDetail) }

  /**
   * The list is compared as one value, so it is bound through the same converter that stores
   * parentNodeIds.
   */
  public override fun getNextcourseparentidNodeDetail(nodeId: List<Int>): List<NodeDetail> =
    nodeDetails("SELECT * FROM NodeDetail WHERE parentNodeIds =?") { bindTextOrNull(it, 1, __parentNodeIdsTypeConverter.fromStringList(nodeId)) }

  /**
   * A null nodeIds binds NULL, and id = NULL matches no row, so the result is null.
   */
  public override fun getNodeSubDetail(nodeIds: Int?): NodeDetail? =
    query("SELECT * FROM NodeDetail WHERE id=? AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')", { bindLongOrNull(it, 1, nodeIds?.toLong()) }) { firstRow(it, __columnsOfNodeDetail, ::readNodeDetail) }

  public override fun getAllCoursesNodeDetail(nodeIds: List<Int>): List<NodeDetail> =
    nodeDetails(inList("SELECT * FROM NodeDetail WHERE id IN (", nodeIds.size, ") AND (type = 'NODE_CATEGORY' or  type = 'NODE_PATHWAY')")) { bindInts(it, 1, nodeIds) }

  /**
   * Sets the title and id of the node's last attempted step. A node id with no row changes
   * nothing.
   */
  public override fun updateLastStepAttempted(nodeId: Int, lastStepAttemptedId: Int, lastStepAttempted: String?) =
    execute("UPDATE NodeDetail SET lastStepAttempted=?,lastStepAttemptedId=? WHERE id =?") {
      bindTextOrNull(it, 1, lastStepAttempted)
      it.bindLong(2, lastStepAttemptedId.toLong())
      it.bindLong(3, nodeId.toLong())
    }

  /**
   * Updates every progress row of the step, whichever node it belongs to.
   */
  public override fun setEmployeeProgressCompleted(stepId: Int, isCompleted: Boolean, isSync: Boolean) =
    execute("UPDATE EmployeeProgress SET isCompleted=?,isSync=? where stepId=?") {
      it.bindLong(1, if (isCompleted) 1L else 0L)
      it.bindLong(2, if (isSync) 1L else 0L)
      it.bindLong(3, stepId.toLong())
    }

  /**
   * Besides setting the flag, this moves the prerequisite to nodeId. The row is picked by its own
   * id.
   */
  public override fun updateStepPrerequisites(id: Int, nodeId: Int, isCompleted: Boolean) =
    execute("UPDATE StepPrerequisite SET isCompleted=?,nodeId=? WHERE id =?") {
      it.bindLong(1, if (isCompleted) 1L else 0L)
      it.bindLong(2, nodeId.toLong())
      it.bindLong(3, id.toLong())
    }

  /**
   * Marks every prerequisite that points at this child step.
   */
  public override fun updateStepPrerequisitesToCompleted(childStepId: Int, isCompleted: Boolean) =
    execute("UPDATE StepPrerequisite SET isCompleted=? WHERE childStepId =?") {
      it.bindLong(1, if (isCompleted) 1L else 0L)
      it.bindLong(2, childStepId.toLong())
    }

  /**
   * Changes only the date, on every progress row of the step.
   */
  public override fun updateStatusDate(stepId: Int, statusDate: String?) =
    execute("UPDATE EmployeeProgress SET statusDate=? WHERE stepId =?") {
      bindTextOrNull(it, 1, statusDate)
      it.bindLong(2, stepId.toLong())
    }

  public override fun getEmployeeProgress(nodeId: Int): List<EmployeeProgress> =
    query("SELECT * from EmployeeProgress where nodeId=?", { it.bindLong(1, nodeId.toLong()) }) { rows(it, __columnsOfEmployeeProgress, ::readEmployeeProgress) }

  /**
   * Rows are picked by isSync alone; isCompleted is not part of the filter.
   */
  public override fun getEmployeeProgressCompleted(isSync: Boolean): List<EmployeeProgress> =
    query("SELECT * From EmployeeProgress where isSync=?", { it.bindLong(1, if (isSync) 1L else 0L) }) { rows(it, __columnsOfEmployeeProgress, ::readEmployeeProgress) }

  public override fun getAllAddResourcesClassIdResponse(): List<AddResourcesClassIdResponse> = addResources("SELECT * FROM AddResourcesClassIdResponse ")

  public override fun updateEmployeeProgress(employeeProgresses: EmployeeProgress) {
    // Updates the row whose stepId matches, replacing on conflict. A progress row with no stored
    // match is not created.
    performBlocking(__db, false, true) { _connection -> __updateAdapterOfEmployeeProgress.handle(_connection, employeeProgresses) }
  }

  public override fun insertLastEditedDate(lastEditedDates: List<AllCoursesLastEdited>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfAllCoursesLastEdited.insert(_connection, lastEditedDates) }
  }

  public override fun updateLastEditedDate(lastEditedDates: List<AllCoursesLastEdited>) {
    // Each entry updates the row with its nodeId, all in one transaction. Entries with no matching
    // row are skipped.
    performBlocking(__db, false, true) { _connection -> __updateAdapterOfAllCoursesLastEdited.handleMultiple(_connection, lastEditedDates) }
  }

  /**
   * NodeId matches the nodeId column, since column names are case-insensitive.
   */
  public override fun getAllCoursesLastEdited(nodeId: Int): AllCoursesLastEdited? =
    query("SELECT * FROM AllCoursesLastEdited Where NodeId= ?", { it.bindLong(1, nodeId.toLong()) }) { firstRow(it, __columnsOfAllCoursesLastEdited, ::readAllCoursesLastEdited) }

  /**
   * Counts only rows with a non-NULL NodeLastEditedDate, not all rows.
   */
  public override fun getNumberOfRows(): Int =
    query("SELECT COUNT(NodeLastEditedDate) FROM AllCoursesLastEdited", {}) { intResult(it) }

  /**
   * Every resource row with this resourceId gets the flag.
   */
  public override fun updateAddresourcecheck(check: Boolean, resourceId: Int) =
    execute("UPDATE AddResourcesClassIdResponse SET checked=? WHERE resourceId=?") {
      it.bindLong(1, if (check) 1L else 0L)
      it.bindLong(2, resourceId.toLong())
    }

  /**
   * A null list stores NULL. Otherwise the list becomes text through the resource converter, and
   * readStepDetail reads it back.
   */
  public override fun setaddreccSingle(stepId: Int, address: List<AddResourcesClassIdResponse>?) =
    execute("UPDATE StepDetail SET addres=? WHERE stepId = ?") {
      bindTextOrNull(it, 1, address?.let { _list -> __resourceTypeConverter.fromStringList(_list) })
      it.bindLong(2, stepId.toLong())
    }

  /**
   * Runs the same query as getAllAddResourcesClassIdResponse and getAdditionAll.
   */
  public override fun getAdditionallll(): List<AddResourcesClassIdResponse> = addResources("SELECT * FROM AddResourcesClassIdResponse ")

  /**
   * The LiveData reruns whenever AddResourcesClassIdResponse changes and holds null while the
   * table is empty. LIMIT 1 means only one row is read.
   */
  public override fun getLiveAddres(): LiveData<AddResourcesClassIdResponse?> =
    __db.invalidationTracker.createLiveData(arrayOf("AddResourcesClassIdResponse"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM AddResourcesClassIdResponse LIMIT 1")
      try {
        firstRow(_stmt, __columnsOfAddResourcesClassIdResponse, ::readAddResourcesClassIdResponse)
      } finally {
        _stmt.close()
      }
    }

  /**
   * Reads every resource row and keeps the first, whereas getLiveAddres uses LIMIT 1 to stop after
   * one.
   */
  public override fun getAdditiondatas(): AddResourcesClassIdResponse? = addResources("SELECT * FROM AddResourcesClassIdResponse ").firstOrNull()

  public override fun getAddition(): AddResourcesClassIdResponse? = addResources("SELECT * FROM AddResourcesClassIdResponse ").firstOrNull()

  public override fun getAdditionAll(): List<AddResourcesClassIdResponse> = addResources("SELECT * FROM AddResourcesClassIdResponse")

  /**
   * The first checked resource, or null when none is checked.
   */
  public override fun getAdditionCheckother(): AddResourcesClassIdResponse? =
    addResources("SELECT * FROM AddResourcesClassIdResponse WHERE checked=1").firstOrNull()

  public override fun getStepDetailAddrec(stepId: Int): StepDetail? =
    query("SELECT * FROM StepDetail WHERE stepId =?", { it.bindLong(1, stepId.toLong()) }) { firstRow(it, __columnsOfStepDetail, ::readStepDetail) }

  public override fun AddResourcesClassIdResponseStpId(stepId: Int): List<AddResourcesClassIdResponse> =
    addResources("SELECT * FROM AddResourcesClassIdResponse WHERE stepId=?") { it.bindLong(1, stepId.toLong()) }

  /**
   * Sets resId on every row with the given resourceId.
   */
  public override fun updateAddresourceId(resId: Int, resourceId: Int) =
    execute("UPDATE AddResourcesClassIdResponse SET resId=? WHERE resourceId=? ") {
      it.bindLong(1, resId.toLong())
      it.bindLong(2, resourceId.toLong())
    }

  /**
   * A null resourceId matches no row and gives null.
   */
  public override fun getsyncresendpathway(resourceId: Int?): SyncAddResResponse? =
    query("SELECT * FROM SyncAddResResponse WHERE resourceId=?", { bindLongOrNull(it, 1, resourceId?.toLong()) }) { firstRow(it, __columnsOfSyncAddResResponse, ::readSyncAddResResponse) }

  public override fun getAdditionstepidother(stepid: Int?): List<AddResourcesClassIdResponse> =
    addResources("SELECT * FROM AddResourcesClassIdResponse WHERE stepId=?") { bindLongOrNull(it, 1, stepid?.toLong()) }

  public override fun getAdditionDataother(resourceIds: Int?): AddResourcesClassIdResponse? =
    addResources("SELECT * FROM AddResourcesClassIdResponse WHERE resourceId=?") { bindLongOrNull(it, 1, resourceIds?.toLong()) }.firstOrNull()

  /**
   * nodeId and stepId are bound as text here, while the other StepDetail statements bind them as
   * numbers.
   */
  public override fun updateDownloadFileUrl(nodeId: String?, stepId: String?, fileUrl: String?) =
    execute("UPDATE StepDetail SET fileUrl=? WHERE nodeId=? and stepId =?") {
      bindTextOrNull(it, 1, fileUrl)
      bindTextOrNull(it, 2, nodeId)
      bindTextOrNull(it, 3, stepId)
    }

  /**
   * isDownloaded is written as 1 or 0, the form getDownloadedCoursesPathwayNodeDetail filters on.
   */
  public override fun setDowloaded(nodeId: Int, isDownloaded: Boolean) =
    execute("UPDATE NodeDetail SET isDownloaded=? WHERE id =?") {
      it.bindLong(1, if (isDownloaded) 1L else 0L)
      it.bindLong(2, nodeId.toLong())
    }

  /**
   * Synced is the synced column. The favourite flag and its sync state change together.
   */
  public override fun setFavourite(nodeId: Int, isSync: Boolean, isFav: Boolean) =
    execute("UPDATE EmployeeNodeStatus SET isFavourite=?,Synced=? WHERE nodeId =?") {
      it.bindLong(1, if (isFav) 1L else 0L)
      it.bindLong(2, if (isSync) 1L else 0L)
      it.bindLong(3, nodeId.toLong())
    }

  public override fun setRecent(nodeId: Int, isRecent: Boolean) =
    execute("UPDATE EmployeeNodeStatus SET isRecent=? WHERE nodeId =?") {
      it.bindLong(1, if (isRecent) 1L else 0L)
      it.bindLong(2, nodeId.toLong())
    }

  /**
   * Counts every pathway node, shortcut or not.
   */
  public override fun getSize(): Int =
    query("SELECT count(*) FROM NodeDetail WHERE type = 'NODE_PATHWAY'", {}) { intResult(it) }

  public override fun getAllFavEmployeeNode(isSync: Boolean): List<EmployeeNodeStatus> =
    query("SELECT * FROM EmployeeNodeStatus WHERE Synced=?", { it.bindLong(1, if (isSync) 1L else 0L) }) { rows(it, __columnsOfEmployeeNodeStatus, ::readEmployeeNodeStatus) }

  public override fun getSingleFavEmployeeNode(nodeId: Int, isSync: Boolean): EmployeeNodeStatus? =
    query("SELECT * FROM EmployeeNodeStatus WHERE nodeId=? and Synced=?", {
      it.bindLong(1, nodeId.toLong())
      it.bindLong(2, if (isSync) 1L else 0L)
    }) { firstRow(it, __columnsOfEmployeeNodeStatus, ::readEmployeeNodeStatus) }

  /**
   * Moves every node in one sync state to the other: setSync(false, true) marks all unsynced rows
   * as synced.
   */
  public override fun setSync(currentSync: Boolean, isSync: Boolean) =
    execute("UPDATE EmployeeNodeStatus SET Synced=? WHERE Synced = ?") {
      it.bindLong(1, if (isSync) 1L else 0L)
      it.bindLong(2, if (currentSync) 1L else 0L)
    }

  /**
   * Same as setSync for one node. It changes nothing unless that node is currently in currentSync.
   */
  public override fun setSyncSingle(nodeId: Int, currentSync: Boolean, isSync: Boolean) =
    execute("UPDATE EmployeeNodeStatus SET Synced=? WHERE Synced = ? and nodeId=?") {
      it.bindLong(1, if (isSync) 1L else 0L)
      it.bindLong(2, if (currentSync) 1L else 0L)
      it.bindLong(3, nodeId.toLong())
    }

  /**
   * OverallRating and NodeId are the overallRating and nodeId columns.
   */
  public override fun updateRating(NodeId: Int, OverallRating: String?) =
    execute("UPDATE AllCoursesLastEdited SET OverallRating=? WHERE NodeId =?") {
      bindTextOrNull(it, 1, OverallRating)
      it.bindLong(2, NodeId.toLong())
    }

  public override fun getbothTask(): List<TaskResponse> = tasks("SELECT * From TaskResponse")

  /**
   * Tasks with an existing key are replaced, so reinserting a list refreshes those rows. Stored
   * tasks missing from the list remain until deleted.
   */
  public override fun insertTaskListView(tasks: List<TaskResponse>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfTaskResponse.insert(_connection, tasks) }
  }

  public override fun gettaskresponse(): List<TaskResponse> = tasks("SELECT * FROM TaskResponse")

  /**
   * A null color binds NULL, and categoryColor = NULL matches nothing, so the list is empty. A
   * progress of 50 also matches a stored 50.0.
   */
  public override fun getAllTask(progress: Int, color: String?): List<TaskResponse> =
    tasks("SELECT * From TaskResponse WHERE taskProgress =?  and categoryColor=?") {
      it.bindLong(1, progress.toLong())
      bindTextOrNull(it, 2, color)
    }

  public override fun getAllTasknoColor(progress: Int): List<TaskResponse> =
    tasks("SELECT * From TaskResponse WHERE taskProgress =?") { it.bindLong(1, progress.toLong()) }

  /**
   * Only tasks at exactly 100. getlessThanTaskComplete takes those below 100, and a NULL progress
   * falls in neither.
   */
  public override fun getAllTaskComplete(): List<TaskResponse> = tasks("SELECT * From TaskResponse WHERE taskProgress =100")

  public override fun getAllTaskCompletewithcolor(color: String?): List<TaskResponse> =
    tasks("SELECT * From TaskResponse WHERE taskProgress =100 and categoryColor=?") { bindTextOrNull(it, 1, color) }

  /**
   * Queried again whenever TaskResponse changes, including deletes through deleteTaskById.
   */
  public override fun LiveAllTaskComplete(): LiveData<List<TaskResponse>> =
    liveRows("TaskResponse", "SELECT * From TaskResponse WHERE taskProgress =100", {}, __columnsOfTaskResponse, ::readTaskResponse)

  /**
   * Strictly below 100. Together with getAllTaskComplete, this covers every task whose progress is
   * neither NULL nor above 100.
   */
  public override fun getlessThanTaskComplete(): List<TaskResponse> = tasks("SELECT * From TaskResponse WHERE taskProgress <100")

  public override fun livelessThanTaskComplete(): LiveData<List<TaskResponse>> =
    liveRows("TaskResponse", "SELECT * From TaskResponse WHERE taskProgress <100", {}, __columnsOfTaskResponse, ::readTaskResponse)

  /**
   * LIMIT 1 without ORDER BY, so any one finished task, or null.
   */
  public override fun getOneTaskComplete(): TaskResponse? = tasks("SELECT * From TaskResponse WHERE taskProgress =100 LIMIT 1").firstOrNull()

  public override fun deleteTaskById(taskId: Int) =
    execute("Delete from TaskResponse WHERE taskId = ?") { it.bindLong(1, taskId.toLong()) }

  /**
   * The OtherTaskResponse methods below mirror the TaskResponse ones on their own table.
   */
  public override fun getBothOtherTaskComplete(): List<OtherTaskResponse> = otherTasks("SELECT * From OtherTaskResponse ")

  public override fun insertOtherTaskListView(otherTasks: List<OtherTaskResponse>) {
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfOtherTaskResponse.insert(_connection, otherTasks) }
  }

  public override fun getAllOtherTask(progress: Int, color: String?): List<OtherTaskResponse> =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress =?  and categoryColor=?") {
      it.bindLong(1, progress.toLong())
      bindTextOrNull(it, 2, color)
    }

  public override fun getAllOtherTaskComplete(color: String?): List<OtherTaskResponse> =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress =100 and categoryColor=?") { bindTextOrNull(it, 1, color) }

  public override fun getAllOtherTaskCompletewithoutColor(): List<OtherTaskResponse> =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress =100")

  public override fun getAllOtherTasknoColorwithgivenprogress(progress: Int): List<OtherTaskResponse> =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress =?") { it.bindLong(1, progress.toLong()) }

  /**
   * Queried again whenever OtherTaskResponse changes.
   */
  public override fun liveAllOtherTaskComplete(): LiveData<List<OtherTaskResponse>> =
    liveRows("OtherTaskResponse", "SELECT * From OtherTaskResponse WHERE taskProgress =100", {}, __columnsOfOtherTaskResponse, ::readOtherTaskResponse)

  public override fun getlessThanOtherTaskComplete(): List<OtherTaskResponse> =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress <100")

  public override fun livelessThanOtherTaskComplete(): LiveData<List<OtherTaskResponse>> =
    liveRows("OtherTaskResponse", "SELECT * From OtherTaskResponse WHERE taskProgress <100", {}, __columnsOfOtherTaskResponse, ::readOtherTaskResponse)

  public override fun getOneOtherTaskComplete(): OtherTaskResponse? =
    otherTasks("SELECT * From OtherTaskResponse WHERE taskProgress =100 LIMIT 1").firstOrNull()

  public override fun deleteOtherTaskById(taskId: Int) =
    execute("Delete from OtherTaskResponse WHERE taskId = ?") { it.bindLong(1, taskId.toLong()) }

  /**
   * Keeps only the listed nodes, as deleteNodeDetail does for NodeDetail. NodeId is the nodeId
   * column.
   */
  public override fun deleteAllCoursesLastEdited(integers: List<Int>) =
    execute(inList("Delete from AllCoursesLastEdited where NodeId NOT IN (", integers.size, ")")) { bindInts(it, 1, integers) }

  public override fun deleteEmployeeNodeStatus(integers: List<Int>) =
    execute(inList("Delete from EmployeeNodeStatus where nodeId NOT IN (", integers.size, ")")) { bindInts(it, 1, integers) }

  public override fun getAllSyncAddResResponse(): List<SyncAddResResponse> =
    query("SELECT * FROM SyncAddResResponse ", {}) { rows(it, __columnsOfSyncAddResResponse, ::readSyncAddResResponse) }

  public override fun idSyncAddResResponse(resourceId: Int): SyncAddResResponse? =
    query("SELECT * from SyncAddResResponse where resourceId =?", { it.bindLong(1, resourceId.toLong()) }) { firstRow(it, __columnsOfSyncAddResResponse, ::readSyncAddResResponse) }

  /**
   * The value is matched against the stepIds column.
   */
  public override fun idSyncAddResResponseList(resourceId: Int): List<SyncAddResResponse> =
    query("SELECT * from SyncAddResResponse WHERE stepIds=?", { it.bindLong(1, resourceId.toLong()) }) { rows(it, __columnsOfSyncAddResResponse, ::readSyncAddResResponse) }

  public override fun getPathwayfromCategoryId(rawQuery: SupportSQLiteQuery): List<NodeDetail> {
    // The raw query's SQL and bindings are copied into a RoomRawQuery. It then runs through query,
    // without a transaction and without change tracking.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(rawQuery).toRoomRawQuery()
    // Rows are mapped by column name, so the raw SQL must return the NodeDetail columns. A missing
    // column reads as null, except lastStepAttempted, which readNodeDetail requires.
    return query(_rawQuery.sql, { _rawQuery.getBindingFunction().invoke(it) }) { rows(it, __columnsOfNodeDetail, ::readNodeDetail) }
  }

  public override fun insertUserContentlist(userContent: UserContent) {
    // Does the same as insertUserContent.
    performBlocking(__db, false, true) { _connection -> __insertAdapterOfUserContent.insert(_connection, userContent) }
  }

  public override fun updateUserContentlist(userContent: UserContent) {
    performBlocking(__db, false, true) { _connection -> __updateAdapterOfUserContent.handle(_connection, userContent) }
  }

  /**
   * Only nodes that also have an EmployeeNodeStatus row qualify, so a node without one is left out
   * whatever its progress. SELECT * returns both tables' columns, and readNodeDetail picks its own
   * by name.
   */
  public override fun getAlPathwayHideComplete(): List<NodeDetail> =
    nodeDetails("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and type= 'NODE_PATHWAY' and showAsShortcut=1")

  public override fun getAlCategoryHideComplete(): List<NodeDetail> =
    nodeDetails("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and type= 'NODE_CATEGORY' and showAsShortcut=1")

  public override fun getAlHideComplete(): List<NodeDetail> =
    nodeDetails("SELECT * From NodeDetail INNER JOIN EmployeeNodeStatus ON   id = nodeId WHERE progress < 100 and (type = 'NODE_PATHWAY' or  type = 'NODE_CATEGORY') and showAsShortcut=1")

  /**
   * Reads the NodeDetail rows of the statement; a column the query does not return reads as null.
   */
  private fun readNodeDetail(_stmt: SQLiteStatement, _c: IntArray): NodeDetail {
    val _item: NodeDetail = NodeDetail()
    _item.type = _stmt.textOrNull(_c[0])
    _item.id = _stmt.longOrNull(_c[1])?.toInt()
    // Converts the text back into a list through the converter that wrote it.
    _item.parentNodeIds = __parentNodeIdsTypeConverter.toParentIdsNode(_stmt.textOrNull(_c[2]))
    _item.schemaId = _stmt.longOrNull(_c[3])?.toInt()
    _item.schemaInfo = _stmt.textOrNull(_c[4])
    _item.title = _stmt.textOrNull(_c[5])
    _item.descriptionHeader = _stmt.textOrNull(_c[6])
    _item.description = _stmt.textOrNull(_c[7])
    _item.imageUrl = _stmt.textOrNull(_c[8])
    _item.priority = _stmt.longOrNull(_c[9])?.toInt()
    _item.displayOrder = _stmt.longOrNull(_c[10])?.toInt()
    // 0 reads as false, any other number as true, and NULL stays null.
    _item.showAsShortcut = _stmt.longOrNull(_c[11])?.let { it != 0L }
    _item.autoStartStep = _stmt.longOrNull(_c[12])?.let { it != 0L }
    _item.totalRatings = _stmt.textOrNull(_c[13])
    _item.overallRating = _stmt.textOrNull(_c[14])
    _item.nodeSize = _stmt.longOrNull(_c[15])
    _item.node_clasess = __nodeClassesTypeConverter.toParentIdsNode(_stmt.textOrNull(_c[16]))
    _item.overlayshape = _stmt.textOrNull(_c[17])
    _item.overlaycolour = _stmt.textOrNull(_c[18])
    _item.tagline = _stmt.textOrNull(_c[19])
    _item.tagtextcolour = _stmt.textOrNull(_c[20])
    _item.tagbackgroundcolour = _stmt.textOrNull(_c[21])
    _item.newtag = _stmt.textOrNull(_c[22])
    _item.taglineposition = _stmt.textOrNull(_c[23])
    _item.nodedisplaytype = _stmt.textOrNull(_c[24])
    // Non-null fields fall back to false or 0 when the value is NULL or the column is absent.
    _item.isDownloaded = _stmt.longOrNull(_c[25])?.let { it != 0L } ?: false
    _item.lastStepAttemptedId = _stmt.longOrNull(_c[26])?.toInt() ?: 0
    // lastStepAttempted is asserted non-null. A NULL value, or a query without this column, throws
    // instead of reading as null.
    _item.lastStepAttempted = _stmt.textOrNull(_c[27])!!
    return _item
  }

  /**
   * Reads the StepDetail rows of the statement; a column the query does not return reads as null.
   */
  private fun readStepDetail(_stmt: SQLiteStatement, _c: IntArray): StepDetail {
    val _item: StepDetail = StepDetail()
    _item.type = _stmt.textOrNull(_c[0])
    _item.nodeId = _stmt.longOrNull(_c[1])?.toInt()
    // stepId falls back to 0 when the value is NULL or the column is absent.
    _item.stepId = _stmt.longOrNull(_c[2])?.toInt() ?: 0
    _item.title = _stmt.textOrNull(_c[3])
    _item.allowLaunch = _stmt.longOrNull(_c[4])?.let { it != 0L }
    _item.description = _stmt.textOrNull(_c[5])
    _item.descriptionHeader = _stmt.textOrNull(_c[6])
    _item.stepIcon = _stmt.textOrNull(_c[7])
    _item.content = __contentTypeConverter.toListString(_stmt.textOrNull(_c[8]))
    _item.isLocked = _stmt.longOrNull(_c[9])?.let { it != 0L }
    _item.hasadditionalresources = _stmt.longOrNull(_c[10])?.let { it != 0L }
    _item.newadditionalresources = _stmt.textOrNull(_c[11])
    _item.duedate = _stmt.textOrNull(_c[12])
    _item.fileUrl = _stmt.textOrNull(_c[13])
    _item.displayOrder = _stmt.textOrNull(_c[14])
    _item.dueDateAllowAction = _stmt.longOrNull(_c[15])?.let { it != 0L }
    // The converter's list is copied into a mutable list for addres. A NULL column leaves addres
    // null.
    _item.addres = __resourceTypeConverter.toListString(_stmt.textOrNull(_c[16]))?.toMutableList()
    return _item
  }

  /**
   * Reads the EmployeeNodeStatus rows of the statement; a column the query does not return reads as null.
   */
  private fun readEmployeeNodeStatus(_stmt: SQLiteStatement, _c: IntArray): EmployeeNodeStatus {
    val _item: EmployeeNodeStatus = EmployeeNodeStatus()
    _item.nodeId = _stmt.longOrNull(_c[0])?.toInt()
    _item.isRecent = _stmt.longOrNull(_c[1])?.let { it != 0L }
    _item.isFavourite = _stmt.longOrNull(_c[2])?.let { it != 0L }
    _item.hasConnector = _stmt.longOrNull(_c[3])?.let { it != 0L }
    _item.progress = _stmt.textOrNull(_c[4])
    // synced has no null state and reads as false when the value is NULL or the column is absent.
    _item.synced = _stmt.longOrNull(_c[5])?.let { it != 0L } ?: false
    return _item
  }

  /**
   * Reads the EmployeeProgress rows of the statement; a column the query does not return reads as null.
   */
  private fun readEmployeeProgress(_stmt: SQLiteStatement, _c: IntArray): EmployeeProgress {
    val _item: EmployeeProgress = EmployeeProgress()
    _item.stepTypeStatus = _stmt.longOrNull(_c[0])?.toInt()
    _item.statusDate = _stmt.textOrNull(_c[1])
    _item.stepId = _stmt.longOrNull(_c[2])?.toInt()
    _item.isCompleted = _stmt.longOrNull(_c[3])?.let { it != 0L }
    _item.id = _stmt.longOrNull(_c[4])?.toInt()
    _item.isDownloaded = _stmt.longOrNull(_c[5])?.let { it != 0L } ?: false
    _item.isContentUrl = _stmt.longOrNull(_c[6])?.let { it != 0L } ?: false
    _item.isSync = _stmt.longOrNull(_c[7])?.let { it != 0L } ?: false
    // nodeId reads as 0 when the value is NULL or the column is absent.
    _item.nodeId = _stmt.longOrNull(_c[8])?.toInt() ?: 0
    return _item
  }

  /**
   * Reads the StepPrerequisite rows of the statement; a column the query does not return reads as null.
   */
  private fun readStepPrerequisite(_stmt: SQLiteStatement, _c: IntArray): StepPrerequisite {
    val _item: StepPrerequisite = StepPrerequisite()
    _item.nodeId = _stmt.longOrNull(_c[0])?.toInt() ?: 0
    _item.id = _stmt.longOrNull(_c[1])?.toInt()
    _item.stepId = _stmt.longOrNull(_c[2])?.toInt()
    _item.childStepId = _stmt.longOrNull(_c[3])?.toInt()
    _item.stepTypeStatus = _stmt.longOrNull(_c[4])?.toInt()
    _item.childStepName = _stmt.textOrNull(_c[5])
    _item.isCompleted = _stmt.longOrNull(_c[6])?.let { it != 0L }
    return _item
  }

  /**
   * Reads the AllCoursesLastEdited rows of the statement; a column the query does not return reads as null.
   */
  private fun readAllCoursesLastEdited(_stmt: SQLiteStatement, _c: IntArray): AllCoursesLastEdited {
    val _item: AllCoursesLastEdited = AllCoursesLastEdited()
    _item.nodeId = _stmt.longOrNull(_c[0])?.toInt() ?: 0
    _item.nodeLastEditedDate = _stmt.textOrNull(_c[1])
    _item.employeeProgressLastEditedDate = _stmt.textOrNull(_c[2])
    _item.completedCount = _stmt.textOrNull(_c[3])
    _item.overallRating = _stmt.textOrNull(_c[4])
    return _item
  }

  /**
   * Reads the AddResourcesClassIdResponse rows of the statement; a column the query does not return reads as null.
   */
  private fun readAddResourcesClassIdResponse(_stmt: SQLiteStatement, _c: IntArray): AddResourcesClassIdResponse {
    // Built through the constructor. type, content_model and title are asserted non-null and throw
    // on NULL; numeric fields fall back to 0 and flags to false.
    return AddResourcesClassIdResponse(
      type = _stmt.textOrNull(_c[0])!!,
      stepId = _stmt.longOrNull(_c[1])?.toInt() ?: 0,
      description = _stmt.textOrNull(_c[2]),
      resourceId = _stmt.longOrNull(_c[3])?.toInt() ?: 0,
      actioned = _stmt.longOrNull(_c[4])?.let { it != 0L } ?: false,
      content_model = __contenClassTypeConverter.toParentIdsNode(_stmt.textOrNull(_c[5]))!!,
      title = _stmt.textOrNull(_c[6])!!,
      classId = _stmt.longOrNull(_c[7])?.toInt() ?: 0,
      resId = _stmt.longOrNull(_c[8])?.toInt() ?: 0,
      checked = _stmt.longOrNull(_c[9])?.let { it != 0L } ?: false
    )
  }

  /**
   * Reads the StepStatusType rows of the statement; a column the query does not return reads as null.
   */
  private fun readStepStatusType(_stmt: SQLiteStatement, _c: IntArray): StepStatusType {
    val _item: StepStatusType = StepStatusType()
    _item.schemaId = _stmt.longOrNull(_c[0])?.toInt()
    _item.id = _stmt.longOrNull(_c[1])?.toInt()
    _item.stepType = _stmt.longOrNull(_c[2])?.toInt()
    _item.stepTypeStatus = _stmt.longOrNull(_c[3])?.toInt()
    _item.eventCode = _stmt.textOrNull(_c[4])
    _item.title = _stmt.textOrNull(_c[5])
    // isDefault falls back to false; the other numeric fields stay null.
    _item.isDefault = _stmt.longOrNull(_c[6])?.let { it != 0L } ?: false
    _item.progressStatus = _stmt.longOrNull(_c[7])?.toInt()
    _item.imageType = _stmt.textOrNull(_c[8])
    return _item
  }

  /**
   * Reads the UserContent rows of the statement; a column the query does not return reads as null.
   */
  private fun readUserContent(_stmt: SQLiteStatement, _c: IntArray): UserContent {
    val _item: UserContent = UserContent()
    _item.stepId = _stmt.longOrNull(_c[0])?.toInt()
    // message, redirectUrl and certificateUrl are asserted non-null, so a row holding NULL in any
    // of them throws when read.
    _item.message = _stmt.textOrNull(_c[1])!!
    _item.enableLink = _stmt.longOrNull(_c[2])?.let { it != 0L }
    _item.redirectUrl = _stmt.textOrNull(_c[3])!!
    _item.certificateUrl = _stmt.textOrNull(_c[4])!!
    return _item
  }

  /**
   * Reads the SyncAddResResponse rows of the statement; a column the query does not return reads as null.
   */
  private fun readSyncAddResResponse(_stmt: SQLiteStatement, _c: IntArray): SyncAddResResponse {
    val _item: SyncAddResResponse = SyncAddResResponse()
    _item.resourceId = _stmt.longOrNull(_c[0])?.toInt()
    // stepIds holds a single number per row; idSyncAddResResponseList matches on it.
    _item.stepIds = _stmt.longOrNull(_c[1])?.toInt()
    _item.additionalResourceLastEditedDate = _stmt.textOrNull(_c[2])
    _item.additionalResourceDate = _stmt.textOrNull(_c[3])
    _item.nodeId = _stmt.longOrNull(_c[4])?.toInt()
    _item.employeeProgressLastEditedDate = _stmt.textOrNull(_c[5])
    return _item
  }

  /**
   * Reads the TaskResponse rows of the statement; a column the query does not return reads as null.
   */
  private fun readTaskResponse(_stmt: SQLiteStatement, _c: IntArray): TaskResponse {
    val _item: TaskResponse = TaskResponse()
    _item.taskId = _stmt.longOrNull(_c[0])?.toInt()
    _item.categoryColor = _stmt.textOrNull(_c[1])
    _item.taskdescription = _stmt.textOrNull(_c[2])
    _item.assignedByUser = _stmt.textOrNull(_c[3])
    _item.taskName = _stmt.textOrNull(_c[4])
    _item.assignedByUserId = _stmt.longOrNull(_c[5])?.toInt()
    _item.assignedToUser = _stmt.textOrNull(_c[6])
    _item.taskCompleted = _stmt.longOrNull(_c[7])?.let { it != 0L }
    // taskProgress is read as a double, the same form in which it is bound.
    _item.taskProgress = _stmt.doubleOrNull(_c[8])
    _item.dueDate = _stmt.textOrNull(_c[9])
    _item.taskStartTime = _stmt.textOrNull(_c[10])
    _item.taskEndTime = _stmt.textOrNull(_c[11])
    _item.isArchived = _stmt.longOrNull(_c[12])?.let { it != 0L }
    _item.assignedToUserId = _stmt.longOrNull(_c[13])?.toInt()
    return _item
  }

  /**
   * Reads the OtherTaskResponse rows of the statement; a column the query does not return reads as null.
   */
  private fun readOtherTaskResponse(_stmt: SQLiteStatement, _c: IntArray): OtherTaskResponse {
    val _item: OtherTaskResponse = OtherTaskResponse()
    _item.taskId = _stmt.longOrNull(_c[0])?.toInt()
    _item.categoryColor = _stmt.textOrNull(_c[1])
    _item.taskdescription = _stmt.textOrNull(_c[2])
    _item.assignedByUser = _stmt.textOrNull(_c[3])
    _item.taskName = _stmt.textOrNull(_c[4])
    _item.assignedByUserId = _stmt.longOrNull(_c[5])?.toInt()
    _item.assignedToUser = _stmt.textOrNull(_c[6])
    _item.taskCompleted = _stmt.longOrNull(_c[7])?.let { it != 0L }
    _item.taskProgress = _stmt.doubleOrNull(_c[8])
    _item.dueDate = _stmt.textOrNull(_c[9])
    _item.assignedToUserId = _stmt.longOrNull(_c[10])?.toInt()
    return _item
  }

  /**
   * Reads the AssignToResponse rows of the statement; a column the query does not return reads as null.
   */
  private fun readAssignToResponse(_stmt: SQLiteStatement, _c: IntArray): AssignToResponse {
    val _item: AssignToResponse = AssignToResponse()
    // firstName, employeeNumber, knownAs, imageUrl and surname are asserted non-null. A NULL in
    // any of them makes getassignresponse throw.
    _item.firstName = _stmt.textOrNull(_c[0])!!
    _item.employeeNumber = _stmt.textOrNull(_c[1])!!
    _item.knownAs = _stmt.textOrNull(_c[2])!!
    _item.imageUrl = _stmt.textOrNull(_c[3])!!
    _item.id = _stmt.longOrNull(_c[4])?.toInt()
    _item.surname = _stmt.textOrNull(_c[5])!!
    return _item
  }


  // Runs one read on the calling thread and closes the statement afterwards.
  private fun <R> query(sql: String, bind: (SQLiteStatement) -> Unit, result: (SQLiteStatement) -> R): R {
    // Read-only, with no transaction. The statement is closed in finally, so result must consume
    // every row it needs before returning. A failure in bind or result still closes the statement.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bind(_stmt)
        result(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs one write statement in a transaction.
  private fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bind(_stmt)
        // step runs the statement once. The number of rows changed is not returned, so callers
        // cannot tell whether a WHERE clause matched.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun <T> liveRows(table: String, sql: String, bind: (SQLiteStatement) -> Unit, columns: Array<String>, read: (SQLiteStatement, IntArray) -> T): LiveData<List<T>> {
    // The LiveData observes only the named table. The query reruns with the same bindings each
    // time that table changes.
    return __db.invalidationTracker.createLiveData(arrayOf(table), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bind(_stmt)
        rows(_stmt, columns, read)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Shared by the NodeDetail queries. Statements without parameters use the empty default bind.
   */
  private fun nodeDetails(sql: String, bind: (SQLiteStatement) -> Unit = {}): List<NodeDetail> =
    query(sql, bind) { rows(it, __columnsOfNodeDetail, ::readNodeDetail) }

  private fun addResources(sql: String, bind: (SQLiteStatement) -> Unit = {}): List<AddResourcesClassIdResponse> =
    query(sql, bind) { rows(it, __columnsOfAddResourcesClassIdResponse, ::readAddResourcesClassIdResponse) }

  private fun tasks(sql: String, bind: (SQLiteStatement) -> Unit = {}): List<TaskResponse> =
    query(sql, bind) { rows(it, __columnsOfTaskResponse, ::readTaskResponse) }

  private fun otherTasks(sql: String, bind: (SQLiteStatement) -> Unit = {}): List<OtherTaskResponse> =
    query(sql, bind) { rows(it, __columnsOfOtherTaskResponse, ::readOtherTaskResponse) }

  private fun <T> rows(_stmt: SQLiteStatement, columns: Array<String>, read: (SQLiteStatement, IntArray) -> T): MutableList<T> {
    // Names are looked up once per statement, not per row. A name the result lacks gives a
    // negative index, which textOrNull and longOrNull turn into null.
    val _c: IntArray = IntArray(columns.size) { getColumnIndex(_stmt, columns[it]) }
    val _result: MutableList<T> = mutableListOf()
    while (_stmt.step()) {
      _result.add(read(_stmt, _c))
    }
    return _result
  }

  // The first row, or null when the query returns none.
  private fun <T> firstRow(_stmt: SQLiteStatement, columns: Array<String>, read: (SQLiteStatement, IntArray) -> T): T? {
    val _c: IntArray = IntArray(columns.size) { getColumnIndex(_stmt, columns[it]) }
    // Steps only once, so any further rows are ignored.
    return if (_stmt.step()) read(_stmt, _c) else null
  }

  // An int query with no row, or a NULL value, gives 0.
  private fun intResult(_stmt: SQLiteStatement): Int = if (_stmt.step()) _stmt.longOrNull(0)?.toInt() ?: 0 else 0

  // Expands a list parameter into one placeholder per element, as Room does for IN (:list).
  private fun inList(prefix: String, size: Int, suffix: String): String {
    // With size 3, the prefix gains ?,?,? before the suffix: one placeholder per list element.
    val _builder: StringBuilder = StringBuilder(prefix)
    appendPlaceholders(_builder, size)
    return _builder.append(suffix).toString()
  }

  private fun bindInts(statement: SQLiteStatement, first: Int, values: List<Int?>) {
    // Binds consecutive indices from first: first = 2 with [10, null] binds 10 at index 2 and NULL
    // at index 3.
    values.forEachIndexed { _i, _value -> bindLongOrNull(statement, first + _i, _value?.toLong()) }
  }

  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    // Parameter indices start at 1, unlike the 0-based column indices read below.
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  private fun bindDoubleOrNull(statement: SQLiteStatement, index: Int, value: Double?) {
    if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
  }

  /**
   * A negative index, for a column the query did not return, reads as null, the same as a NULL
   * value.
   */
  private fun SQLiteStatement.textOrNull(index: Int): String? = if (index < 0 || isNull(index)) null else getText(index)

  private fun SQLiteStatement.longOrNull(index: Int): Long? = if (index < 0 || isNull(index)) null else getLong(index)

  private fun SQLiteStatement.doubleOrNull(index: Int): Double? = if (index < 0 || isNull(index)) null else getDouble(index)

  public companion object {
    // No converter needs supplying from outside: the five used here are created by the class
    // itself.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
