/*
 * Writes StepTypeLastEdited rows, each a stepTypeId with its systemEditedDate text, replacing any
 * stored row they conflict with. StepTypeDao_Impl counts the non-NULL dates in this table and
 * looks rows up by stepTypeId.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepTypeLastEdited

internal class StepTypeLastEditedInsertAdapter : EntityInsertAdapter<StepTypeLastEdited>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepTypeLastEdited` (`stepTypeId`,`systemEditedDate`) VALUES (?,?)"

  /**
   * Index 1 is the id and index 2 the date, and either one may bind NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StepTypeLastEdited) {
    val _tmpStepTypeId: Int? = entity.stepTypeId
    if (_tmpStepTypeId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpStepTypeId.toLong())
    }
    val _tmpSystemEditedDate: String? = entity.systemEditedDate
    if (_tmpSystemEditedDate == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSystemEditedDate)
    }
  }
}
