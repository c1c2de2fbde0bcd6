/*
 * Stores, removes, looks up and counts StepLastEdited rows in a SQLite table through Room, running
 * each statement on a connection borrowed by performBlocking. Writes go through one insert adapter
 * built in init. It binds the five columns in the order of its INSERT text and turns badges, step
 * structure and messages into text with the three converter fields. Reads run the reverse path:
 * they pull nullable text out of the row and hand it back to the same converters' toListString.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.pathwaystep.Badges
import com.rensabex.model.pathwaystep.BadgesTypeConverter
import com.rensabex.model.pathwaystep.Messages
import com.rensabex.model.pathwaystep.MessagesTypeConvter
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.pathwaystep.StepsStructureTypeConvter
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PathwayStepsDao_Impl(
  __db: RoomDatabase,
) : PathwayStepsDao {
  /**
   * Connection source for every query; it is assigned from the constructor argument in init, not
   * at declaration.
   */
  private val __db: RoomDatabase

  private val __badgesTypeConverter: BadgesTypeConverter = BadgesTypeConverter()

  private val __stepsStructureTypeConvter: StepsStructureTypeConvter = StepsStructureTypeConvter()

  private val __messagesTypeConvter: MessagesTypeConvter = MessagesTypeConvter()

  /**
   * Built once in init and reused for every insert; the placeholder order in its createQuery text
   * is the order that bind must follow.
   */
  private val __insertAdapterOfStepLastEdited: EntityInsertAdapter<StepLastEdited>

  init {
    this.__db = __db
    this.__insertAdapterOfStepLastEdited = object : EntityInsertAdapter<StepLastEdited>() {
      // With INSERT OR REPLACE, a row that clashes on a unique key is replaced by the new one
      // instead of making the insert fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StepLastEdited` (`nodeId`,`lastAccessed`,`badges`,`stepsStructure`,`messages`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based: nodeId 1, lastAccessed 2, badges 3, stepsStructure 4, messages
      // 5. A null field binds SQL NULL rather than text.
      protected override fun bind(statement: SQLiteStatement, entity: StepLastEdited) {
        val _tmpNodeId: Int? = entity.nodeId
        if (_tmpNodeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpNodeId.toLong())
        }
        val _tmpLastAccessed: String? = entity.lastAccessed
        if (_tmpLastAccessed == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLastAccessed)
        }
        val _tmp: Badges? = entity.badges
        // The converter turns the badges object into one text value; if it returns null, the
        // column is stored as NULL.
        val _tmp_1: String? = __badgesTypeConverter.fromStringList(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        // stepsStructure and messages are non-null lists on the entity, but their converted text
        // can still be null and is then bound as NULL.
        val _tmp_2: List<StepsStructure> = entity.stepsStructure
        val _tmp_3: String? = __stepsStructureTypeConvter.fromStringList(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_3)
        }
        val _tmp_4: List<Messages> = entity.messages
        val _tmp_5: String? = __messagesTypeConvter.fromStringList(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_5)
        }
      }
    }
  }

  public override fun insertStepLastEdited(stepPrerequisite: StepLastEdited) {
    // The flags mark the call as a write run inside a transaction; the adapter prepares, binds and
    // steps the INSERT on the borrowed connection.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfStepLastEdited.insert(_connection, stepPrerequisite)
    }
  }

  /**
   * Removes rows whose nodeId equals the argument; when none match, the statement changes nothing
   * and no error is raised.
   */
  public override fun deleteStepLastEdited(nodeId: Int) {
    val _sql: String = "DELETE FROM StepLastEdited WHERE nodeId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nodeId.toLong())
        // A single step runs the DELETE to completion; nothing is read back.
        _stmt.step()
      } finally {
        // Closing in finally frees the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose nodeId matches, or null when none does. SQLite matches column
   * names without regard to case, so NodeId in the query refers to the nodeId column.
   */
  public override fun getStepLastEdited(nodeId: Int): StepLastEdited? {
    val _sql: String = "SELECT * FROM StepLastEdited WHERE NodeId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nodeId.toLong())
        // Column positions are looked up by name before stepping, so a missing column throws
        // instead of filling the wrong field.
        val _columnIndexOfNodeId: Int = getColumnIndexOrThrow(_stmt, "nodeId")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfBadges: Int = getColumnIndexOrThrow(_stmt, "badges")
        val _columnIndexOfStepsStructure: Int = getColumnIndexOrThrow(_stmt, "stepsStructure")
        val _columnIndexOfMessages: Int = getColumnIndexOrThrow(_stmt, "messages")
        val _result: StepLastEdited?
        if (_stmt.step()) {
          _result = StepLastEdited()
          if (_stmt.isNull(_columnIndexOfNodeId)) {
            _result.nodeId = null
          } else {
            // The integer is read as Long and narrowed with toInt, so a value outside the Int
            // range wraps: for example, 2147483648 becomes -2147483648.
            _result.nodeId = _stmt.getLong(_columnIndexOfNodeId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfLastAccessed)) {
            _result.lastAccessed = null
          } else {
            _result.lastAccessed = _stmt.getText(_columnIndexOfLastAccessed)
          }
          // Converter columns are first read as nullable text, and the converter decides what a
          // NULL column becomes on the entity.
          val _tmpBadges: String?
          if (_stmt.isNull(_columnIndexOfBadges)) {
            _tmpBadges = null
          } else {
            _tmpBadges = _stmt.getText(_columnIndexOfBadges)
          }
          _result.badges = __badgesTypeConverter.toListString(_tmpBadges)
          val _tmpStepsStructure: String?
          if (_stmt.isNull(_columnIndexOfStepsStructure)) {
            _tmpStepsStructure = null
          } else {
            _tmpStepsStructure = _stmt.getText(_columnIndexOfStepsStructure)
          }
          _result.stepsStructure = __stepsStructureTypeConvter.toListString(_tmpStepsStructure)
          val _tmpMessages: String?
          if (_stmt.isNull(_columnIndexOfMessages)) {
            _tmpMessages = null
          } else {
            _tmpMessages = _stmt.getText(_columnIndexOfMessages)
          }
          _result.messages = __messagesTypeConvter.toListString(_tmpMessages)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getNumberOfRows(): Int = _privateGetNumberOfRows()

  private fun _privateGetNumberOfRows(): Int {
    // COUNT(lastAccessed) skips rows whose lastAccessed is NULL: with three rows, one holding NULL
    // there, the result is 2.
    val _sql: String = "SELECT COUNT(lastAccessed) FROM StepLastEdited"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Falls back to 0 if stepping yields no row.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the converters this class uses are created in its own fields rather
     * than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
