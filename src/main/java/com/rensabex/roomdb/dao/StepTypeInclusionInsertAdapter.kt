/*
 * Writes StepTypeInclusion rows, each pairing a stepTypeStatus with a validStepTypeStatus within a
 * schemaId. Because the statement is INSERT OR REPLACE, a conflicting stored row is replaced. bind
 * fills the four placeholders from one entity in createQuery's column order.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepTypeInclusion

internal class StepTypeInclusionInsertAdapter : EntityInsertAdapter<StepTypeInclusion>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepTypeInclusion` (`id`,`schemaId`,`stepTypeStatus`,`validStepTypeStatus`) VALUES (?,?,?,?)"

  /**
   * All four fields are nullable Ints. A null binds SQL NULL; otherwise the value is widened to
   * Long at the index of its column.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StepTypeInclusion) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpSchemaId: Int? = entity.schemaId
    if (_tmpSchemaId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpSchemaId.toLong())
    }
    val _tmpStepTypeStatus: Int? = entity.stepTypeStatus
    if (_tmpStepTypeStatus == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpStepTypeStatus.toLong())
    }
    val _tmpValidStepTypeStatus: Int? = entity.validStepTypeStatus
    if (_tmpValidStepTypeStatus == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpValidStepTypeStatus.toLong())
    }
  }
}
