/*
 * Stores, clears and reads rows of the `Achievements` table for the `MyAchievementsDao` interface.
 * Each method borrows a connection from the shared `__db` through `performBlocking`, prepares one
 * SQL statement, and closes it in a `finally` block. Writes go through one insert adapter built in
 * `init`, which maps an entity's twelve fields onto positional parameters. The two reads share the
 * same row-to-object mapping. In both directions, nullable Booleans are stored as 1, 0 or NULL.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.achievements.Achievements
import kotlin.reflect.KClass

@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNREACHABLE_CODE", "LocalVariableName"))
public class MyAchievementsDao_Impl(
  __db: RoomDatabase,
) : MyAchievementsDao {
  /**
   * The database every method borrows connections from; it is set once in `init` and never
   * changes.
   */
  private val __db: RoomDatabase

  /**
   * Built once in `init` and reused by every insert call, so the SQL text and the binding logic
   * live in one place.
   */
  private val __insertAdapterOfAchievements: EntityInsertAdapter<Achievements>
  init {
    this.__db = __db
    this.__insertAdapterOfAchievements = object : EntityInsertAdapter<Achievements>() {
      // `OR REPLACE` is the SQLite conflict rule: a new row that clashes with an existing row on a
      // unique or primary-key constraint deletes that row first. Re-inserting a stored achievement
      // therefore overwrites it instead of throwing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Achievements` (`id`,`title`,`type`,`badge`,`points`,`score`,`completed`,`competent`,`startDate`,`endDate`,`certificateUrl`,`expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 12 must follow the column order in `createQuery`. Moving a column
      // in the SQL string without renumbering here would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Achievements) {
        // Each nullable field gets an explicit `bindNull`, so a missing value is stored as SQL
        // NULL rather than left unbound.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title!!)
        }
        if (entity.type == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.type!!)
        }
        if (entity.badge == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.badge!!)
        }
        if (entity.points == null) {
          statement.bindNull(5)
        } else {
          // `points` is the only field bound as a floating-point value; `score` is stored as text.
          statement.bindDouble(5, entity.points!!)
        }
        if (entity.score == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.score!!)
        }
        // Booleans have no native SQLite type, so they are encoded as an integer: true→1, false→0,
        // null→NULL. The read methods reverse this.
        val _tmp: Int? = entity.completed?.let {  if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.competent?.let {  if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1.toLong())
        }
        if (entity.startDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.startDate!!)
        }
        if (entity.endDate == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.endDate!!)
        }
        if (entity.certificateUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.certificateUrl!!)
        }
        val _tmp_2: Int? = entity.expired?.let {  if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
      }
    }
  }

  /**
   * Passes the whole list to the adapter in one call. An empty list writes nothing.
   */
  public override fun insertMyAchievementsDao(achievementsList: List<Achievements>): Unit {
    // The flags request a writable connection and a transaction, so the batch is committed as one
    // unit. If any row fails, the exception propagates and the transaction is not committed.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAchievements.insert(_connection, achievementsList)
    }
  }

  /**
   * Removes every row, with no filter. It uses the same writable, transactional path as the
   * insert.
   */
  public override fun deleteMyAchievements(): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM Achievements"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so a single `step` runs it completely.
        _stmt.step()
      } finally {
        // Closing in `finally` releases the prepared statement even when `step` throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row as a new, mutable `Achievements` object, in whatever order SQLite yields
   * them. An empty table gives an empty list.
   */
  public override fun getAllMyAchievements(): List<Achievements> {
    val _sql: String = "SELECT * FROM Achievements"
    // The flags request a read-only connection and no transaction, since this method only reads.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name because the query is `SELECT *`, so the table's physical
        // column order does not matter. If a named column is missing, this call throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfBadge: Int = getColumnIndexOrThrow(_stmt, "badge")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfCompetent: Int = getColumnIndexOrThrow(_stmt, "competent")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfCertificateUrl: Int = getColumnIndexOrThrow(_stmt, "certificateUrl")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _result: MutableList<Achievements> = mutableListOf()
        // `step` returns true while a row is available, and this loop builds one object per row.
        while (_stmt.step()) {
          val _item: Achievements
          _item = Achievements()
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            // SQLite integers are read as Long and narrowed to the entity's Int `id`.
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _item.title = null
          } else {
            _item.title = _stmt.getText(_columnIndexOfTitle)
          }
          if (_stmt.isNull(_columnIndexOfType)) {
            _item.type = null
          } else {
            _item.type = _stmt.getText(_columnIndexOfType)
          }
          if (_stmt.isNull(_columnIndexOfBadge)) {
            _item.badge = null
          } else {
            _item.badge = _stmt.getText(_columnIndexOfBadge)
          }
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _item.points = null
          } else {
            _item.points = _stmt.getDouble(_columnIndexOfPoints)
          }
          if (_stmt.isNull(_columnIndexOfScore)) {
            _item.score = null
          } else {
            _item.score = _stmt.getText(_columnIndexOfScore)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          val _tmp_1: Boolean?
          _tmp_1 = _tmp?.let {  it != 0 }
          _item.completed = _tmp_1
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfCompetent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCompetent).toInt()
          }
          val _tmp_3: Boolean?
          _tmp_3 = _tmp_2?.let {  it != 0 }
          _item.competent = _tmp_3
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _item.startDate = null
          } else {
            _item.startDate = _stmt.getText(_columnIndexOfStartDate)
          }
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _item.endDate = null
          } else {
            _item.endDate = _stmt.getText(_columnIndexOfEndDate)
          }
          if (_stmt.isNull(_columnIndexOfCertificateUrl)) {
            _item.certificateUrl = null
          } else {
            _item.certificateUrl = _stmt.getText(_columnIndexOfCertificateUrl)
          }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfExpired)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfExpired).toInt()
          }
          val _tmp_5: Boolean?
          _tmp_5 = _tmp_4?.let {  it != 0 }
          _item.expired = _tmp_5
          _result.add(_item)
        }
        // This list is the lambda's last expression, so `performBlocking` returns it to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as `getAllMyAchievements`, but keeps only rows whose `type` equals the
   * argument exactly. Rows with a NULL `type` never match, because `= ?` is not true for NULL in
   * SQL.
   */
  public override fun getAchievements(type: String): List<Achievements> {
    val _sql: String = "SELECT * FROM Achievements WHERE type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter is bound after `prepare` and before the first `step`, which is the order
        // SQLite requires. Index 1 is the query's only placeholder.
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfBadge: Int = getColumnIndexOrThrow(_stmt, "badge")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfCompetent: Int = getColumnIndexOrThrow(_stmt, "competent")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfCertificateUrl: Int = getColumnIndexOrThrow(_stmt, "certificateUrl")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _result: MutableList<Achievements> = mutableListOf()
        while (_stmt.step()) {
          val _item: Achievements
          _item = Achievements()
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
          if (_stmt.isNull(_columnIndexOfType)) {
            _item.type = null
          } else {
            _item.type = _stmt.getText(_columnIndexOfType)
          }
          if (_stmt.isNull(_columnIndexOfBadge)) {
            _item.badge = null
          } else {
            _item.badge = _stmt.getText(_columnIndexOfBadge)
          }
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _item.points = null
          } else {
            _item.points = _stmt.getDouble(_columnIndexOfPoints)
          }
          if (_stmt.isNull(_columnIndexOfScore)) {
            _item.score = null
          } else {
            _item.score = _stmt.getText(_columnIndexOfScore)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCompleted)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          }
          val _tmp_1: Boolean?
          _tmp_1 = _tmp?.let {  it != 0 }
          _item.completed = _tmp_1
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfCompetent)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCompetent).toInt()
          }
          val _tmp_3: Boolean?
          _tmp_3 = _tmp_2?.let {  it != 0 }
          _item.competent = _tmp_3
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _item.startDate = null
          } else {
            _item.startDate = _stmt.getText(_columnIndexOfStartDate)
          }
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _item.endDate = null
          } else {
            _item.endDate = _stmt.getText(_columnIndexOfEndDate)
          }
          if (_stmt.isNull(_columnIndexOfCertificateUrl)) {
            _item.certificateUrl = null
          } else {
            _item.certificateUrl = _stmt.getText(_columnIndexOfCertificateUrl)
          }
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfExpired)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfExpired).toInt()
          }
          val _tmp_5: Boolean?
          _tmp_5 = _tmp_4?.let {  it != 0 }
          _item.expired = _tmp_5
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column uses a built-in SQLite mapping, so no type
     * converters need registering for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
