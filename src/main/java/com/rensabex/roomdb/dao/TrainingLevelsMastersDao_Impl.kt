/*
 * Stores training levels through Room's blocking connection API and reads one back by id. The
 * insert adapter built in init binds a level's six fields to an INSERT OR REPLACE, which
 * insertTrainingLevels uses for a whole list in one write transaction. getTrainingLevel maps at
 * most the first matching row into a new object, and deleteTrainingLevels clears the table.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.traininglevels.TrainingLevelsMasterResponse
import kotlin.reflect.KClass

/**
 * Room DAO for the TrainingLevelsMasterResponse table, keyed by id. Every method runs blocking on
 * the calling thread.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TrainingLevelsMastersDao_Impl(
  __db: RoomDatabase,
) : TrainingLevelsMastersDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrainingLevelsMasterResponse: EntityInsertAdapter<TrainingLevelsMasterResponse>

  init {
    this.__db = __db
    this.__insertAdapterOfTrainingLevelsMasterResponse = object : EntityInsertAdapter<TrainingLevelsMasterResponse>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TrainingLevelsMasterResponse` (`id`,`name`,`description`,`startPoints`,`endPoints`,`imageUrl`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrainingLevelsMasterResponse) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        // The five text columns follow id in the query's column order, so array index _i binds to
        // parameter _i + 2: name goes to 2 and imageUrl to 6. Reordering this array without also
        // reordering the column list, or the other way round, shifts values into the wrong
        // columns.
        val _texts: Array<String?> = arrayOf(entity.name, entity.description, entity.startPoints, entity.endPoints, entity.imageUrl)
        for (_i in _texts.indices) {
          val _tmp: String? = _texts[_i]
          if (_tmp == null) {
            statement.bindNull(_i + 2)
          } else {
            statement.bindText(_i + 2, _tmp)
          }
        }
      }
    }
  }

  /**
   * Every level in the list goes through the one adapter inside a single write transaction. A
   * level whose key is already stored replaces that row.
   */
  public override fun insertTrainingLevels(trainingLevelsMasterResponses: List<TrainingLevelsMasterResponse>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTrainingLevelsMasterResponse.insert(_connection, trainingLevelsMasterResponses)
    }
  }

  /**
   * Returns null when no level has the id.
   */
  public override fun getTrainingLevel(id: Int?): TrainingLevelsMasterResponse? {
    val _sql: String = "SELECT * FROM TrainingLevelsMasterResponse WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null id binds SQL NULL, and id = NULL is never true in SQL. So a null id always yields
        // null, never a row whose id is null.
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindLong(1, id.toLong())
        }
        // The column indexes are looked up before stepping, so a missing column throws even when
        // no row would match.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartPoints: Int = getColumnIndexOrThrow(_stmt, "startPoints")
        val _columnIndexOfEndPoints: Int = getColumnIndexOrThrow(_stmt, "endPoints")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _result: TrainingLevelsMasterResponse?
        if (_stmt.step()) {
          _result = TrainingLevelsMasterResponse()
          _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId).toInt()
          _result.name = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
          _result.description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          _result.startPoints = if (_stmt.isNull(_columnIndexOfStartPoints)) null else _stmt.getText(_columnIndexOfStartPoints)
          _result.endPoints = if (_stmt.isNull(_columnIndexOfEndPoints)) null else _stmt.getText(_columnIndexOfEndPoints)
          _result.imageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteTrainingLevels() {
    val _sql: String = "DELETE FROM TrainingLevelsMasterResponse"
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
