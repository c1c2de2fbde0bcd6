/*
 * Reads and writes the step type tables through a RoomDatabase. Six insert methods hand whole
 * lists to per-table insert adapters, and the query methods bind their arguments by hand and map
 * the first result row back into model objects. Every call goes through performBlocking, which
 * takes a connection from db and blocks the caller until the work finishes. Writes ask for a
 * read-write transaction, while reads use a read-only connection without a transaction. The
 * LastEdited tables hold systemEditedDate text per id, and the count methods report how many
 * non-NULL dates each one holds.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class StepTypeDao_Impl(
  private val db: RoomDatabase,
) : StepTypeDao {
  /**
   * There is one adapter per table, created with the DAO and reused by every call. The adapters
   * keep no fields, so sharing them carries no state from one call to the next.
   */
  private val insertAdapterOfStepTypeLastEdited: EntityInsertAdapter<StepTypeLastEdited> =
      StepTypeLastEditedInsertAdapter()

  private val insertAdapterOfStepType: EntityInsertAdapter<StepType> = StepTypeInsertAdapter()

  private val insertAdapterOfStepStatusTypeLastEdited:
      EntityInsertAdapter<StepStatusTypeLastEdited> = StepStatusTypeLastEditedInsertAdapter()

  private val insertAdapterOfStepStatusType: EntityInsertAdapter<StepStatusType> =
      StepStatusTypeInsertAdapter()

  private val insertAdapterOfStepTypeInclusionLastEdited:
      EntityInsertAdapter<StepTypeInclusionLastEdited> = StepTypeInclusionLastEditedInsertAdapter()

  private val insertAdapterOfStepTypeInclusion: EntityInsertAdapter<StepTypeInclusion> =
      StepTypeInclusionInsertAdapter()

  /**
   * Writes every element of the list inside one transaction, because performBlocking gets
   * isReadOnly false and inTransaction true. An exception while binding or stepping any row
   * propagates to the caller, and the transaction is not committed. An empty list writes nothing.
   */
  override fun insertStepTypeLastEdited(stepPrerequisite: List<StepTypeLastEdited>): Unit =
      performBlocking(db, false, true) { _connection ->
    insertAdapterOfStepTypeLastEdited.insert(_connection, stepPrerequisite)
  }

  /**
   * Same single-transaction batch write as insertStepTypeLastEdited, for StepType rows. Rows that
   * conflict with stored ones replace them, because of the adapter's INSERT OR REPLACE.
   */
  override fun insertStepType(stepPrerequisite: List<StepType>): Unit = performBlocking(db, false,
      true) { _connection ->
    insertAdapterOfStepType.insert(_connection, stepPrerequisite)
  }

  /**
   * Batch write of StepStatusTypeLastEdited rows, using one transaction per call.
   */
  override fun insertStepStatusTypeastEdited(stepPrerequisite: List<StepStatusTypeLastEdited>):
      Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfStepStatusTypeLastEdited.insert(_connection, stepPrerequisite)
  }

  /**
   * Batch write of StepStatusType rows. These are the rows that getStepTypeStatus and
   * getStepTypeStatusCommnet later look up.
   */
  override fun insertStepStatusType(stepPrerequisite: List<StepStatusType>): Unit =
      performBlocking(db, false, true) { _connection ->
    insertAdapterOfStepStatusType.insert(_connection, stepPrerequisite)
  }

  /**
   * Batch write of StepTypeInclusionLastEdited rows, which getStepTypeInclusionLastEdited reads
   * back one at a time.
   */
  override fun insertStepTypeInclusionLastEdited(stepPrerequisite:
      List<StepTypeInclusionLastEdited>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfStepTypeInclusionLastEdited.insert(_connection, stepPrerequisite)
  }

  /**
   * Batch write of StepTypeInclusion rows. No method in this class reads that table back.
   */
  override fun insertStepTypeInclusion(stepPrerequisite: List<StepTypeInclusion>): Unit =
      performBlocking(db, false, true) { _connection ->
    insertAdapterOfStepTypeInclusion.insert(_connection, stepPrerequisite)
  }

  /**
   * Counts the StepTypeLastEdited rows whose systemEditedDate is not NULL, because COUNT of a
   * column skips NULLs. For example, three rows with one NULL date give 2.
   */
  override fun getNumberOfRows(): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(systemEditedDate) FROM StepTypeLastEdited"
    _connection.prepare(_sql).use { _stmt ->
      var _result: Int
      // An aggregate without GROUP BY yields one row even for an empty table, so on an empty table
      // step() succeeds and reads 0. The else branch only covers a statement that produces no row
      // at all.
      if (_stmt.step()) {
        val _tmp: Int
        val _tmp_1: Long
        _tmp_1 = _stmt.getLong(0)
        // The Long count is narrowed to Int to match the declared return type.
        _tmp = _tmp_1.toInt()
        _result = _tmp
      } else  {
        _result = 0
      }
      _result
    }
  }

  /**
   * Same non-NULL date count as getNumberOfRows, over StepTypeInclusionLastEdited.
   */
  override fun getNumberOfRowsInclusion(): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(systemEditedDate) FROM StepTypeInclusionLastEdited"
    _connection.prepare(_sql).use { _stmt ->
      var _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        val _tmp_1: Long
        _tmp_1 = _stmt.getLong(0)
        _tmp = _tmp_1.toInt()
        _result = _tmp
      } else  {
        _result = 0
      }
      _result
    }
  }

  /**
   * Same non-NULL date count as getNumberOfRows, over StepStatusTypeLastEdited.
   */
  override fun getNumberOfRowsStepStatusType(): Int = performBlocking(db, true, false) { _connection
      ->
    val _sql: String = "SELECT COUNT(systemEditedDate) FROM StepStatusTypeLastEdited"
    _connection.prepare(_sql).use { _stmt ->
      var _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        val _tmp_1: Long
        _tmp_1 = _stmt.getLong(0)
        _tmp = _tmp_1.toInt()
        _result = _tmp
      } else  {
        _result = 0
      }
      _result
    }
  }

  /**
   * Looks up the Type column of StepDetail for one stepId and returns the text from the first
   * matching row.
   */
  override fun getStepType(stepId: Int): String? = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT Type From StepDetail where stepId=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepId.toLong())
      val _result: String?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _result = _tmp
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Binds the three arguments in placeholder order: stepType to the stepType column, the
   * stepTypeStatus argument to the progressStatus column, and schemaId to schemaId. So a call with
   * (2, 5, 1) matches rows with stepType 2, progressStatus 5 and schemaId 1.
   */
  override fun getStepTypeStatus(stepType: Int, stepTypeStatus: Int, schemaId: Int):
      StepStatusType? = performBlocking(db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM StepStatusType 
        |        WHERE stepType = ? 
        |          AND progressStatus = ? 
        |          AND schemaId = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepType.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, stepTypeStatus.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, schemaId.toLong())
      // Column positions are resolved by name after binding, so SELECT * works whatever the
      // table's column order is. If a column is missing, this throws before any row is read.
      val _columnIndexOfSchemaId: Int = getColumnIndexOrThrow(_stmt, "schemaId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStepType: Int = getColumnIndexOrThrow(_stmt, "stepType")
      val _columnIndexOfStepTypeStatus: Int = getColumnIndexOrThrow(_stmt, "stepTypeStatus")
      val _columnIndexOfEventCode: Int = getColumnIndexOrThrow(_stmt, "eventCode")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfProgressStatus: Int = getColumnIndexOrThrow(_stmt, "progressStatus")
      val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
      val _result: StepStatusType?
      if (_stmt.step()) {
        val _tmpSchemaId: Int?
        if (_stmt.isNull(_columnIndexOfSchemaId)) {
          _tmpSchemaId = null
        } else {
          val _tmp: Int
          // Integer columns are read as Long and narrowed to Int, the reverse of how the insert
          // adapter widened them.
          _tmp = _stmt.getLong(_columnIndexOfSchemaId).toInt()
          _tmpSchemaId = _tmp
        }
        
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpId = _tmp_1
        }
        
        val _tmpStepType: Int?
        if (_stmt.isNull(_columnIndexOfStepType)) {
          _tmpStepType = null
        } else {
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfStepType).toInt()
          _tmpStepType = _tmp_2
        }
        
        val _tmpStepTypeStatus: Int?
        if (_stmt.isNull(_columnIndexOfStepTypeStatus)) {
          _tmpStepTypeStatus = null
        } else {
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfStepTypeStatus).toInt()
          _tmpStepTypeStatus = _tmp_3
        }
        
        val _tmpEventCode: String?
        if (_stmt.isNull(_columnIndexOfEventCode)) {
          _tmpEventCode = null
        } else {
          _tmpEventCode = _stmt.getText(_columnIndexOfEventCode)
        }
        
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        
        // isDefault has no NULL check. A NULL cell reads as 0 through getLong and becomes false,
        // and any nonzero value becomes true.
        val _tmpIsDefault: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_4 != 0
        val _tmpProgressStatus: Int?
        if (_stmt.isNull(_columnIndexOfProgressStatus)) {
          _tmpProgressStatus = null
        } else {
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfProgressStatus).toInt()
          _tmpProgressStatus = _tmp_5
        }
        
        val _tmpImageType: String?
        if (_stmt.isNull(_columnIndexOfImageType)) {
          _tmpImageType = null
        } else {
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
        }
        // The entity is built with its no-argument constructor and then filled field by field.
        // StepStatusType therefore needs a no-arg constructor and mutable properties for this to
        // compile.
        _result = StepStatusType()
        _result.schemaId = _tmpSchemaId
        _result.id = _tmpId
        _result.stepType = _tmpStepType
        _result.stepTypeStatus = _tmpStepTypeStatus
        _result.eventCode = _tmpEventCode
        _result.title = _tmpTitle
        _result.isDefault = _tmpIsDefault
        _result.progressStatus = _tmpProgressStatus
        _result.imageType = _tmpImageType
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * This two-argument overload matches the stepTypeStatus column itself together with schemaId.
   * For example, (5, 1) finds a row with stepTypeStatus 5 in schema 1, and the first hit is mapped
   * exactly as in the three-argument version.
   */
  override fun getStepTypeStatus(stepTypeStatus: Int, schemaId: Int):
      StepStatusType? = performBlocking(db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM StepStatusType 
        |        WHERE stepTypeStatus = ? 
        |          AND schemaId = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepTypeStatus.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, schemaId.toLong())
      val _columnIndexOfSchemaId: Int = getColumnIndexOrThrow(_stmt, "schemaId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStepType: Int = getColumnIndexOrThrow(_stmt, "stepType")
      val _columnIndexOfStepTypeStatus: Int = getColumnIndexOrThrow(_stmt, "stepTypeStatus")
      val _columnIndexOfEventCode: Int = getColumnIndexOrThrow(_stmt, "eventCode")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfProgressStatus: Int = getColumnIndexOrThrow(_stmt, "progressStatus")
      val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
      val _result: StepStatusType?
      if (_stmt.step()) {
        val _tmpSchemaId: Int?
        if (_stmt.isNull(_columnIndexOfSchemaId)) {
          _tmpSchemaId = null
        } else {
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSchemaId).toInt()
          _tmpSchemaId = _tmp
        }
        
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpId = _tmp_1
        }
        
        val _tmpStepType: Int?
        if (_stmt.isNull(_columnIndexOfStepType)) {
          _tmpStepType = null
        } else {
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfStepType).toInt()
          _tmpStepType = _tmp_2
        }
        
        val _tmpStepTypeStatus: Int?
        if (_stmt.isNull(_columnIndexOfStepTypeStatus)) {
          _tmpStepTypeStatus = null
        } else {
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfStepTypeStatus).toInt()
          _tmpStepTypeStatus = _tmp_3
        }
        
        val _tmpEventCode: String?
        if (_stmt.isNull(_columnIndexOfEventCode)) {
          _tmpEventCode = null
        } else {
          _tmpEventCode = _stmt.getText(_columnIndexOfEventCode)
        }
        
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        
        val _tmpIsDefault: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_4 != 0
        val _tmpProgressStatus: Int?
        if (_stmt.isNull(_columnIndexOfProgressStatus)) {
          _tmpProgressStatus = null
        } else {
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfProgressStatus).toInt()
          _tmpProgressStatus = _tmp_5
        }
        
        val _tmpImageType: String?
        if (_stmt.isNull(_columnIndexOfImageType)) {
          _tmpImageType = null
        } else {
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
        }
        _result = StepStatusType()
        _result.schemaId = _tmpSchemaId
        _result.id = _tmpId
        _result.stepType = _tmpStepType
        _result.stepTypeStatus = _tmpStepTypeStatus
        _result.eventCode = _tmpEventCode
        _result.title = _tmpTitle
        _result.isDefault = _tmpIsDefault
        _result.progressStatus = _tmpProgressStatus
        _result.imageType = _tmpImageType
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Finds a StepStatusType by stepType, eventCode and schemaId, with commentKey bound to the
   * eventCode placeholder.
   */
  override fun getStepTypeStatusCommnet(stepType: Int, commentKey: String?, schemaId: Int):
      StepStatusType? = performBlocking(db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT * FROM StepStatusType 
        |        WHERE stepType = ? 
        |          AND eventCode = ? 
        |          AND schemaId = ?
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepType.toLong())
      _argIndex = 2
      // A null commentKey binds NULL. Since eventCode = NULL is never true in SQL, such a call
      // always returns null.
      if (commentKey == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, commentKey)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, schemaId.toLong())
      val _columnIndexOfSchemaId: Int = getColumnIndexOrThrow(_stmt, "schemaId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStepType: Int = getColumnIndexOrThrow(_stmt, "stepType")
      val _columnIndexOfStepTypeStatus: Int = getColumnIndexOrThrow(_stmt, "stepTypeStatus")
      val _columnIndexOfEventCode: Int = getColumnIndexOrThrow(_stmt, "eventCode")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
      val _columnIndexOfProgressStatus: Int = getColumnIndexOrThrow(_stmt, "progressStatus")
      val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
      val _result: StepStatusType?
      if (_stmt.step()) {
        val _tmpSchemaId: Int?
        if (_stmt.isNull(_columnIndexOfSchemaId)) {
          _tmpSchemaId = null
        } else {
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSchemaId).toInt()
          _tmpSchemaId = _tmp
        }
        
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpId = _tmp_1
        }
        
        val _tmpStepType: Int?
        if (_stmt.isNull(_columnIndexOfStepType)) {
          _tmpStepType = null
        } else {
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfStepType).toInt()
          _tmpStepType = _tmp_2
        }
        
        val _tmpStepTypeStatus: Int?
        if (_stmt.isNull(_columnIndexOfStepTypeStatus)) {
          _tmpStepTypeStatus = null
        } else {
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfStepTypeStatus).toInt()
          _tmpStepTypeStatus = _tmp_3
        }
        
        val _tmpEventCode: String?
        if (_stmt.isNull(_columnIndexOfEventCode)) {
          _tmpEventCode = null
        } else {
          _tmpEventCode = _stmt.getText(_columnIndexOfEventCode)
        }
        
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        
        val _tmpIsDefault: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
        _tmpIsDefault = _tmp_4 != 0
        val _tmpProgressStatus: Int?
        if (_stmt.isNull(_columnIndexOfProgressStatus)) {
          _tmpProgressStatus = null
        } else {
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfProgressStatus).toInt()
          _tmpProgressStatus = _tmp_5
        }
        
        val _tmpImageType: String?
        if (_stmt.isNull(_columnIndexOfImageType)) {
          _tmpImageType = null
        } else {
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
        }
        _result = StepStatusType()
        _result.schemaId = _tmpSchemaId
        _result.id = _tmpId
        _result.stepType = _tmpStepType
        _result.stepTypeStatus = _tmpStepTypeStatus
        _result.eventCode = _tmpEventCode
        _result.title = _tmpTitle
        _result.isDefault = _tmpIsDefault
        _result.progressStatus = _tmpProgressStatus
        _result.imageType = _tmpImageType
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Fetches the stored edit date for one stepTypeStatusId, and returns null when no row has that
   * id. A returned object can still carry a null systemEditedDate if the stored date is NULL.
   */
  override fun getStepStatusTypeLastEdited(stepTypeId: Int): StepStatusTypeLastEdited? =
      performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM StepStatusTypeLastEdited WHERE stepTypeStatusId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepTypeId.toLong())
      val _columnIndexOfStepTypeStatusId: Int = getColumnIndexOrThrow(_stmt, "stepTypeStatusId")
      val _columnIndexOfSystemEditedDate: Int = getColumnIndexOrThrow(_stmt, "systemEditedDate")
      val _result: StepStatusTypeLastEdited?
      if (_stmt.step()) {
        val _tmpStepTypeStatusId: Int?
        if (_stmt.isNull(_columnIndexOfStepTypeStatusId)) {
          _tmpStepTypeStatusId = null
        } else {
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStepTypeStatusId).toInt()
          _tmpStepTypeStatusId = _tmp
        }
        
        val _tmpSystemEditedDate: String?
        if (_stmt.isNull(_columnIndexOfSystemEditedDate)) {
          _tmpSystemEditedDate = null
        } else {
          _tmpSystemEditedDate = _stmt.getText(_columnIndexOfSystemEditedDate)
        }
        _result = StepStatusTypeLastEdited()
        _result.stepTypeStatusId = _tmpStepTypeStatusId
        _result.systemEditedDate = _tmpSystemEditedDate
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Same single-row lookup as getStepStatusTypeLastEdited, for StepTypeInclusionLastEdited keyed
   * by inclusionStatusId.
   */
  override fun getStepTypeInclusionLastEdited(inclusionStatusId: Int):
      StepTypeInclusionLastEdited? = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM StepTypeInclusionLastEdited WHERE inclusionStatusId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, inclusionStatusId.toLong())
      val _columnIndexOfInclusionStatusId: Int = getColumnIndexOrThrow(_stmt, "inclusionStatusId")
      val _columnIndexOfSystemEditedDate: Int = getColumnIndexOrThrow(_stmt, "systemEditedDate")
      val _result: StepTypeInclusionLastEdited?
      if (_stmt.step()) {
        val _tmpInclusionStatusId: Int?
        if (_stmt.isNull(_columnIndexOfInclusionStatusId)) {
          _tmpInclusionStatusId = null
        } else {
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInclusionStatusId).toInt()
          _tmpInclusionStatusId = _tmp
        }
        
        val _tmpSystemEditedDate: String?
        if (_stmt.isNull(_columnIndexOfSystemEditedDate)) {
          _tmpSystemEditedDate = null
        } else {
          _tmpSystemEditedDate = _stmt.getText(_columnIndexOfSystemEditedDate)
        }
        _result = StepTypeInclusionLastEdited()
        _result.inclusionStatusId = _tmpInclusionStatusId
        _result.systemEditedDate = _tmpSystemEditedDate
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Same single-row lookup as getStepStatusTypeLastEdited, for StepTypeLastEdited keyed by
   * stepTypeId.
   */
  override fun getStepTypeLastEdited(stepTypeId: Int): StepTypeLastEdited? = performBlocking(db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM StepTypeLastEdited WHERE stepTypeId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, stepTypeId.toLong())
      val _columnIndexOfStepTypeId: Int = getColumnIndexOrThrow(_stmt, "stepTypeId")
      val _columnIndexOfSystemEditedDate: Int = getColumnIndexOrThrow(_stmt, "systemEditedDate")
      val _result: StepTypeLastEdited?
      if (_stmt.step()) {
        val _tmpStepTypeId: Int?
        if (_stmt.isNull(_columnIndexOfStepTypeId)) {
          _tmpStepTypeId = null
        } else {
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStepTypeId).toInt()
          _tmpStepTypeId = _tmp
        }
        
        val _tmpSystemEditedDate: String?
        if (_stmt.isNull(_columnIndexOfSystemEditedDate)) {
          _tmpSystemEditedDate = null
        } else {
          _tmpSystemEditedDate = _stmt.getText(_columnIndexOfSystemEditedDate)
        }
        _result = StepTypeLastEdited()
        _result.stepTypeId = _tmpStepTypeId
        _result.systemEditedDate = _tmpSystemEditedDate
      } else  {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns the stepType of the first StepType row whose eventCode equals the argument.
   */
  override fun getStepTypeId(eventCode: String?): Int = performBlocking(db, true, false) { _connection
      ->
    val _sql: String = "SELECT stepType FROM StepType WHERE eventCode = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null eventCode binds NULL, which no row can equal, so the result is then 0.
      if (eventCode == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, eventCode)
      }
      var _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        val _tmp_1: Long
        _tmp_1 = _stmt.getLong(0)
        _tmp = _tmp_1.toInt()
        _result = _tmp
      } else  {
        // 0 stands for no match. A matched row whose stepType is NULL also reads as 0 through
        // getLong, so 0 alone cannot tell the two cases apart.
        _result = 0
      }
      _result
    }
  }

  /**
   * No type converters are needed, since every column maps to Int, String or a Boolean stored as
   * an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
