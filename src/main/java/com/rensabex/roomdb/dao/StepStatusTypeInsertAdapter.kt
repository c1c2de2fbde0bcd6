/*
 * Writes StepStatusType rows with an INSERT OR REPLACE statement that has nine placeholders.
 * createQuery supplies the SQL and bind fills the placeholders from one entity, in the same column
 * order. The base EntityInsertAdapter runs the statement once for each entity it is given. A row
 * that conflicts with a stored one replaces it.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepStatusType

internal class StepStatusTypeInsertAdapter : EntityInsertAdapter<StepStatusType>() {
  /**
   * The placeholder order here must match the bind indexes below. Reordering these columns without
   * renumbering bind would store values in the wrong columns.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepStatusType` (`schemaId`,`id`,`stepType`,`stepTypeStatus`,`eventCode`,`title`,`isDefault`,`progressStatus`,`imageType`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field binds SQL NULL when it is absent. Otherwise it binds its number widened to
   * Long, or its text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StepStatusType) {
    val _tmpSchemaId: Int? = entity.schemaId
    if (_tmpSchemaId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpSchemaId.toLong())
    }
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpId.toLong())
    }
    val _tmpStepType: Int? = entity.stepType
    if (_tmpStepType == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpStepType.toLong())
    }
    val _tmpStepTypeStatus: Int? = entity.stepTypeStatus
    if (_tmpStepTypeStatus == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpStepTypeStatus.toLong())
    }
    val _tmpEventCode: String? = entity.eventCode
    if (_tmpEventCode == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpEventCode)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpTitle)
    }
    // isDefault is non-null and stored as 1 or 0; for example, true binds 1. The readers in
    // StepTypeDao_Impl turn any nonzero value back into true.
    val _tmpIsDefault: Int = if (entity.isDefault) 1 else 0
    statement.bindLong(7, _tmpIsDefault.toLong())
    val _tmpProgressStatus: Int? = entity.progressStatus
    if (_tmpProgressStatus == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpProgressStatus.toLong())
    }
    val _tmpImageType: String? = entity.imageType
    if (_tmpImageType == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpImageType)
    }
  }
}
