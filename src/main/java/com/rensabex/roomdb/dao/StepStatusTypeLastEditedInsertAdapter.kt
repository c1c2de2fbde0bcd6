/*
 * Writes StepStatusTypeLastEdited rows, each pairing a stepTypeStatusId with its systemEditedDate
 * text. Because the statement is INSERT OR REPLACE, a row that conflicts with a stored one
 * overwrites it.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited

internal class StepStatusTypeLastEditedInsertAdapter :
    EntityInsertAdapter<StepStatusTypeLastEdited>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepStatusTypeLastEdited` (`stepTypeStatusId`,`systemEditedDate`) VALUES (?,?)"

  /**
   * Index 1 takes the id and index 2 the date, matching the column list above. Either value may
   * bind NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StepStatusTypeLastEdited) {
    val _tmpStepTypeStatusId: Int? = entity.stepTypeStatusId
    if (_tmpStepTypeStatusId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpStepTypeStatusId.toLong())
    }
    val _tmpSystemEditedDate: String? = entity.systemEditedDate
    if (_tmpSystemEditedDate == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSystemEditedDate)
    }
  }
}
