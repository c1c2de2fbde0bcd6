/*
 * Stores and reads Groups rows through Room's blocking connection API, in the same shape as the
 * badge store but with two columns. The insert adapter built in init binds id and title to an
 * INSERT OR REPLACE, which insertGroupsDao runs over a list in one write transaction. getAllGroups
 * rebuilds a Groups object for each row of a read-only SELECT *, and deleteGroups clears the
 * table.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.traininglevels.Groups
import kotlin.reflect.KClass

/**
 * Room DAO for the Groups table, keyed by id. Every method runs blocking on the calling thread.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class GroupsDao_Impl(
  __db: RoomDatabase,
) : GroupsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGroups: EntityInsertAdapter<Groups>

  init {
    this.__db = __db
    this.__insertAdapterOfGroups = object : EntityInsertAdapter<Groups>() {
      // A group whose id is already stored replaces that row rather than raising a constraint
      // error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Groups` (`id`,`title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Groups) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
      }
    }
  }

  public override fun insertGroupsDao(groups: List<Groups>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfGroups.insert(_connection, groups)
    }
  }

  public override fun getAllGroups(): List<Groups> {
    val _sql: String = "SELECT * FROM Groups"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        // An empty table leaves this list empty rather than returning null.
        val _result: MutableList<Groups> = mutableListOf()
        while (_stmt.step()) {
          val _item: Groups = Groups()
          // Null columns stay null on the object. A stored id of 7 comes back as the Long 7 and is
          // narrowed to the Int 7.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteGroups() {
    val _sql: String = "DELETE FROM Groups"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, and the finally closes the statement even when the step
        // throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
