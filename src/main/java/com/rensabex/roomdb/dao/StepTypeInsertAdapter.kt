/*
 * Writes StepType rows with six columns using INSERT OR REPLACE. bind copies one entity into the
 * placeholders in createQuery's column order. StepTypeDao_Impl.getStepTypeId later searches these
 * rows by eventCode, so eventCode here decides what that lookup can find.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepType

internal class StepTypeInsertAdapter : EntityInsertAdapter<StepType>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepType` (`schemaId`,`id`,`stepType`,`eventCode`,`title`,`isInteractive`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StepType) {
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
    val _tmpEventCode: String? = entity.eventCode
    if (_tmpEventCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpEventCode)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpTitle)
    }
    // isInteractive is a nullable Boolean, so it has three states: null binds SQL NULL, true binds
    // 1 and false binds 0. The intermediate Int keeps NULL distinct from false.
    val _tmp: Int?
    val _tmpIsInteractive: Boolean? = entity.isInteractive
    if (_tmpIsInteractive == null) {
      _tmp = null
    } else {
      _tmp = if (_tmpIsInteractive) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp.toLong())
    }
  }
}
