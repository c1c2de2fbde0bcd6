/*
 * Stores, clears and reads `NotificationCount` rows as key/value pairs, where the value is a
 * nullable Boolean kept as 1, 0 or NULL. Writes use an insert adapter built once in `init`. Reads
 * either map every row or only the first row SQLite returns. Every call goes through
 * `performBlocking` on the shared `__db`, and each prepared statement is closed in `finally`.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.home.NotificationCount
import kotlin.reflect.KClass

@Suppress(names = arrayOf("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNREACHABLE_CODE", "LocalVariableName"))
public class NotificationCountDao_Impl(
  __db: RoomDatabase,
) : NotificationCountDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotificationCount: EntityInsertAdapter<NotificationCount>
  init {
    this.__db = __db
    this.__insertAdapterOfNotificationCount = object : EntityInsertAdapter<NotificationCount>() {
      // `OR REPLACE` means that inserting a row which clashes on a unique or primary-key
      // constraint replaces the stored row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NotificationCount` (`key`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationCount) {
        // `key` is bound with no null branch, and it is read back without an `isNull` check,
        // unlike `value`.
        statement.bindText(1, entity.key)
        // Encoding: true→1, false→0, null→NULL. The readers reverse this, treating any nonzero
        // value as true.
        val _tmp: Int? = entity.value?.let {  if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
      }
    }
  }

  /**
   * Writes one entity on a writable connection inside a transaction.
   */
  public override fun insertNotification(notificationCount: NotificationCount): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNotificationCount.insert(_connection, notificationCount)
    }
  }

  /**
   * Deletes every notification row, using one `step` on a writable, transactional connection.
   */
  public override fun dropNotificationCount(): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM NotificationCount"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows as new objects; an empty table gives an empty list.
   */
  public override fun getAllNotificationCount(): List<NotificationCount> {
    val _sql: String = "SELECT * FROM NotificationCount"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<NotificationCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationCount
          _item = NotificationCount()
          _item.key = _stmt.getText(_columnIndexOfKey)
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          val _tmp_1: Boolean?
          _tmp_1 = _tmp?.let {  it != 0 }
          _item.value = _tmp_1
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when the table is empty. Otherwise it maps only the first row returned.
   */
  public override fun getNotificationCountSingle(): NotificationCount? {
    // Without `ORDER BY`, SQLite does not guarantee which row comes first when the table has
    // several.
    val _sql: String = "SELECT * FROM NotificationCount LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: NotificationCount?
        if (_stmt.step()) {
          _result = NotificationCount()
          _result.key = _stmt.getText(_columnIndexOfKey)
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          val _tmp_1: Boolean?
          _tmp_1 = _tmp?.let {  it != 0 }
          _result.value = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
