/*
 * Writes StepTypeInclusionLastEdited rows, each pairing an inclusionStatusId with its
 * systemEditedDate text. A row that conflicts with a stored one replaces it under INSERT OR
 * REPLACE.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited

internal class StepTypeInclusionLastEditedInsertAdapter :
    EntityInsertAdapter<StepTypeInclusionLastEdited>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `StepTypeInclusionLastEdited` (`inclusionStatusId`,`systemEditedDate`) VALUES (?,?)"

  /**
   * Index 1 is the id and index 2 the date, in the order of the column list. A null value binds
   * SQL NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: StepTypeInclusionLastEdited) {
    val _tmpInclusionStatusId: Int? = entity.inclusionStatusId
    if (_tmpInclusionStatusId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpInclusionStatusId.toLong())
    }
    val _tmpSystemEditedDate: String? = entity.systemEditedDate
    if (_tmpSystemEditedDate == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSystemEditedDate)
    }
  }
}
