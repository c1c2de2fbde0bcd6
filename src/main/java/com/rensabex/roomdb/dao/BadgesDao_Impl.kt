/*
 * Stores and reads Badges rows through Room's blocking connection API. The constructor builds one
 * insert adapter that binds each badge's four fields to an INSERT OR REPLACE, and insertBadgesDao
 * reuses it for a whole list. getAllBadges turns every row of a SELECT * back into a new Badges
 * object, and deleteBadges empties the table. Writes run in a transaction on a writable connection
 * and reads run on a read-only one, with each prepared statement closed in a finally block.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.achievements.Badges
import kotlin.reflect.KClass

/**
 * Room DAO for the Badges table, keyed by id. Every method runs blocking on the calling thread.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BadgesDao_Impl(
  __db: RoomDatabase,
) : BadgesDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert. The bound positions 1 to 4 must stay in the
   * same order as the column list in its query.
   */
  private val __insertAdapterOfBadges: EntityInsertAdapter<Badges>

  init {
    this.__db = __db
    this.__insertAdapterOfBadges = object : EntityInsertAdapter<Badges>() {
      // OR REPLACE means a badge whose key is already stored overwrites that row instead of
      // failing, so when one list holds duplicate ids the last one wins.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Badges` (`id`,`title`,`points`,`imageUrl`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Badges) {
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
        val _tmpPoints: Double? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpPoints)
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImageUrl)
        }
      }
    }
  }

  public override fun insertBadgesDao(badges: List<Badges>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfBadges.insert(_connection, badges)
    }
  }

  public override fun getAllBadges(): List<Badges> {
    val _sql: String = "SELECT * FROM Badges"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // This throws if the result lacks any of these columns. Looking the indexes up by name
        // keeps the mapping right whatever column order SELECT * returns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _result: MutableList<Badges> = mutableListOf()
        while (_stmt.step()) {
          val _item: Badges = Badges()
          _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId).toInt()
          _item.title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          _item.points = if (_stmt.isNull(_columnIndexOfPoints)) null else _stmt.getDouble(_columnIndexOfPoints)
          _item.imageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteBadges() {
    val _sql: String = "DELETE FROM Badges"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
