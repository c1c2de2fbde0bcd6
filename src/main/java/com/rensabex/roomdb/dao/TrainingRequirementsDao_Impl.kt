/*
 * Persists and queries TrainingRequirements rows in one SQLite table through a RoomDatabase,
 * mapping twelve columns to the entity's getters on write and setters on read. Every write
 * (insert, both updates and both deletes) runs through performBlocking as a blocking write
 * transaction on the calling thread. The list read is a blocking read-only query, while the two
 * single-row lookups return LiveData that Room recomputes whenever the table is invalidated by a
 * write. The nested details list is turned into one text column on every write and parsed back on
 * every read by a single converter instance that this class owns.
 */
package com.rensabex.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.learningportal.TrainingRequirementsDetailsTypeConverter
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TrainingRequirementsDao_Impl(
  __db: RoomDatabase,
) : TrainingRequirementsDao {
  /**
   * Single converter instance shared by the insert adapter, both updates and all three readers, so
   * the text written for trainingRequirementsDetails is always produced and parsed by the same
   * object.
   */
  private val __trainingRequirementsDetailsTypeConverter: TrainingRequirementsDetailsTypeConverter = TrainingRequirementsDetailsTypeConverter()

  /**
   * Database handle that every query in this class goes through; it is used both to run blocking
   * statements and to reach the invalidation tracker behind the LiveData readers.
   */
  private val __db: RoomDatabase

  /**
   * Binds one entity into the prepared INSERT statement; both insert methods reuse it, so column
   * order and bind indices live in one place.
   */
  private val __insertAdapterOfTrainingRequirements: EntityInsertAdapter<TrainingRequirements>

  init {
    // The constructor parameter has the same name as the field, so the explicit this. is what
    // makes the assignment reach the field rather than the parameter.
    this.__db = __db
    this.__insertAdapterOfTrainingRequirements = object : EntityInsertAdapter<TrainingRequirements>() {
      public override fun createQuery(): String {
        // The twelve placeholders are filled by position, so this column list and the bind indices
        // 1 to 12 below must stay in the same order. OR REPLACE means a row that collides on a
        // primary or unique key is deleted and the new row written in its place, instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `TrainingRequirements` (`trainingRequirementsId`,`typeItemId`,`type`,`title`,`image`,`status`,`isDisabled`,`disabledReason`,`required`,`section`,`banner`,`trainingRequirementsDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Each nullable property is bound as SQL NULL when absent and as its value otherwise; every
      // index here must match the position of its column in createQuery.
      public override fun bind(statement: SQLiteStatement, entity: TrainingRequirements) {
        // Int ids are widened to Long because the statement binds integers only as 64-bit values;
        // a null id is stored as NULL, not 0.
        val _tmpTrainingRequirementsId: Int? = entity.getTrainingRequirementsId()
        if (_tmpTrainingRequirementsId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpTrainingRequirementsId.toLong())
        }
        val _tmpTypeItemId: Int? = entity.getTypeItemId()
        if (_tmpTypeItemId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpTypeItemId.toLong())
        }
        val _tmpType: String? = entity.getType()
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpTitle: String? = entity.getTitle()
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpImage: String? = entity.getImage()
        if (_tmpImage == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImage)
        }
        val _tmpStatus: String? = entity.getStatus()
        if (_tmpStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStatus)
        }
        // The boolean is stored as an integer, 1 for true and 0 for false, and the readers turn
        // any non-zero value back into true.
        val _tmp: Int = if (entity.isDisabled()) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmpDisabledReason: String? = entity.getDisabledReason()
        if (_tmpDisabledReason == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDisabledReason)
        }
        val _tmpRequired: String? = entity.getRequired()
        if (_tmpRequired == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpRequired)
        }
        val _tmpSection: String? = entity.getSection()
        if (_tmpSection == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSection)
        }
        val _tmpBanner: String? = entity.getBanner()
        if (_tmpBanner == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBanner)
        }
        val _tmpTrainingRequirementsDetails: List<TrainingRequirements>? = entity.getTrainingRequirementsDetails()
        // The whole nested list is serialised into one text value; whatever string the converter
        // returns is written verbatim, and a null result is stored as NULL in column 12.
        val _tmp_1: String? = __trainingRequirementsDetailsTypeConverter.fromStringList(_tmpTrainingRequirementsDetails)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_1)
        }
      }
    }
  }

  /**
   * Inserts every element through the shared adapter inside one write transaction, so if one
   * insert throws, the rows written before it in the same call are rolled back with it.
   */
  public override fun insertTrainingRequirements(trainingRequirements: List<TrainingRequirements>) {
    return performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTrainingRequirements.insert(_connection, trainingRequirements)
    }
  }

  /**
   * Same path as the list insert, but for one entity, still inside its own write transaction.
   */
  public override fun insertTrainingRequirement(trainingRequirement: TrainingRequirements) {
    return performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfTrainingRequirements.insert(_connection, trainingRequirement)
    }
  }

  /**
   * Runs on the calling thread and blocks until every row has been read; see the private helper
   * below for the row mapping.
   */
  public override fun getTrainingRequirements(): List<TrainingRequirements> {
    return _privateGetTrainingRequirements()
  }

  /**
   * Returns LiveData whose value is recomputed on each invalidation of the TrainingRequirements
   * table, so any insert, update or delete here pushes a fresh lookup. The query runs outside a
   * transaction.
   */
  public override fun getTrainingRequirementsDetails(typeItemId: String): LiveData<TrainingRequirements> {
    val _sql: String = "SELECT * FROM TrainingRequirements WHERE typeItemId = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("TrainingRequirements"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or a read throws, so no
      // prepared statement outlives one computation.
      try {
        var _argIndex: Int = 1
        // The id arrives as a String and is bound as text, although the inserts bind typeItemId as
        // an integer.
        _stmt.bindText(_argIndex, typeItemId)
        // Column positions are looked up by name once, before stepping, and the call throws if the
        // result set has no column with that name, which ties this code to the table's column
        // names.
        val _columnIndexOfTrainingRequirementsId: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsId")
        val _columnIndexOfTypeItemId: Int = getColumnIndexOrThrow(_stmt, "typeItemId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsDisabled: Int = getColumnIndexOrThrow(_stmt, "isDisabled")
        val _columnIndexOfDisabledReason: Int = getColumnIndexOrThrow(_stmt, "disabledReason")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfBanner: Int = getColumnIndexOrThrow(_stmt, "banner")
        val _columnIndexOfTrainingRequirementsDetails: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsDetails")
        val _result: TrainingRequirements?
        if (_stmt.step()) {
          val _tmpTrainingRequirementsId: Int?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsId)) {
            _tmpTrainingRequirementsId = null
          } else {
            // The stored 64-bit value is narrowed with toInt, which keeps only the low 32 bits; a
            // stored 4294967297 would read back as 1.
            _tmpTrainingRequirementsId = _stmt.getLong(_columnIndexOfTrainingRequirementsId).toInt()
          }
          val _tmpTypeItemId: Int?
          if (_stmt.isNull(_columnIndexOfTypeItemId)) {
            _tmpTypeItemId = null
          } else {
            _tmpTypeItemId = _stmt.getLong(_columnIndexOfTypeItemId).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpIsDisabled: Boolean
          // Unlike the other columns this one is read without a null check; SQLite converts NULL
          // to 0 when read as an integer, so a NULL here becomes false.
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsDisabled).toInt()
          _tmpIsDisabled = _tmp != 0
          val _tmpDisabledReason: String?
          if (_stmt.isNull(_columnIndexOfDisabledReason)) {
            _tmpDisabledReason = null
          } else {
            _tmpDisabledReason = _stmt.getText(_columnIndexOfDisabledReason)
          }
          val _tmpRequired: String?
          if (_stmt.isNull(_columnIndexOfRequired)) {
            _tmpRequired = null
          } else {
            _tmpRequired = _stmt.getText(_columnIndexOfRequired)
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          val _tmpBanner: String?
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
          }
          val _tmpTrainingRequirementsDetails: List<TrainingRequirements>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsDetails)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTrainingRequirementsDetails)
          }
          // The stored text, or null when the column is NULL, is handed to the converter to
          // rebuild the nested list.
          _tmpTrainingRequirementsDetails = __trainingRequirementsDetailsTypeConverter.toParentIdsNode(_tmp_1)
          // The entity is built with its no-argument constructor and then filled through setters,
          // one per column read above.
          _result = TrainingRequirements()
          _result.setTrainingRequirementsId(_tmpTrainingRequirementsId)
          _result.setTypeItemId(_tmpTypeItemId)
          _result.setType(_tmpType)
          _result.setTitle(_tmpTitle)
          _result.setImage(_tmpImage)
          _result.setStatus(_tmpStatus)
          _result.setDisabled(_tmpIsDisabled)
          _result.setDisabledReason(_tmpDisabledReason)
          _result.setRequired(_tmpRequired)
          _result.setSection(_tmpSection)
          _result.setBanner(_tmpBanner)
          _result.setTrainingRequirementsDetails(_tmpTrainingRequirementsDetails)
        } else {
          // No matching row gives a null value, which is what LiveData observers receive in that
          // case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces only the details column of rows matching both type and typeItemId; every other column
   * stays as it was, and no match simply changes nothing.
   */
  public override fun updateTrainingRequirement(
    trainingRequirementsDetails: List<TrainingRequirements>,
    type: String,
    typeItemId: String,
  ) {
    val _sql: String = """
        UPDATE TrainingRequirements 
        SET trainingRequirementsDetails = ? 
        WHERE type = ? AND typeItemId = ?
    """
    // Runs as a blocking write transaction; the change invalidates the table, which triggers
    // recomputation of any active LiveData from the two readers.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding order matches the placeholders: 1 is the serialised details, 2 is type, 3 is
        // typeItemId.
        var _argIndex: Int = 1
        val _tmpTrainingRequirementsDetails: String? = __trainingRequirementsDetailsTypeConverter.fromStringList(trainingRequirementsDetails)
        if (_tmpTrainingRequirementsDetails == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpTrainingRequirementsDetails)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, type)
        _argIndex = 3
        _stmt.bindText(_argIndex, typeItemId)
        // A single step executes the UPDATE; it produces no rows, and the number of changed rows
        // is not reported to the caller.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same column replacement as the overload above, but the row is chosen by its id, which is bound
   * here as an integer.
   */
  public override fun updateTrainingRequirement(trainingRequirementsDetails: List<TrainingRequirements>, trainingRequirementsId: Int) {
    // SQLite matches column names case-insensitively, so TrainingRequirementsId refers to the same
    // column that the insert writes as trainingRequirementsId.
    val _sql: String = """
        UPDATE TrainingRequirements 
        SET trainingRequirementsDetails = ? 
        WHERE TrainingRequirementsId = ?
    """
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmpTrainingRequirementsDetails: String? = __trainingRequirementsDetailsTypeConverter.fromStringList(trainingRequirementsDetails)
        if (_tmpTrainingRequirementsDetails == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpTrainingRequirementsDetails)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, trainingRequirementsId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row while leaving the table itself in place; it runs in a write transaction and
   * invalidates the table like the other writes.
   */
  public override fun dropTrainingRequirements() {
    val _sql: String = "DELETE FROM TrainingRequirements"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same single-row mapping and LiveData behaviour as the typeItemId lookup, but the filter is on
   * the id column, with the id passed in as a String.
   */
  public override fun getTrainingRequirementsDetailsByTrainingRequerementId(trainingRequirementsId: String): LiveData<TrainingRequirements> {
    val _sql: String = "SELECT * FROM TrainingRequirements WHERE TrainingRequirementsId = ?"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("TrainingRequirements"),
      inTransaction = false
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text, while the insert adapter binds this column as an integer.
        _stmt.bindText(_argIndex, trainingRequirementsId)
        val _columnIndexOfTrainingRequirementsId: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsId")
        val _columnIndexOfTypeItemId: Int = getColumnIndexOrThrow(_stmt, "typeItemId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsDisabled: Int = getColumnIndexOrThrow(_stmt, "isDisabled")
        val _columnIndexOfDisabledReason: Int = getColumnIndexOrThrow(_stmt, "disabledReason")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfBanner: Int = getColumnIndexOrThrow(_stmt, "banner")
        val _columnIndexOfTrainingRequirementsDetails: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsDetails")
        val _result: TrainingRequirements?
        if (_stmt.step()) {
          val _tmpTrainingRequirementsId: Int?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsId)) {
            _tmpTrainingRequirementsId = null
          } else {
            _tmpTrainingRequirementsId = _stmt.getLong(_columnIndexOfTrainingRequirementsId).toInt()
          }
          val _tmpTypeItemId: Int?
          if (_stmt.isNull(_columnIndexOfTypeItemId)) {
            _tmpTypeItemId = null
          } else {
            _tmpTypeItemId = _stmt.getLong(_columnIndexOfTypeItemId).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpIsDisabled: Boolean
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsDisabled).toInt()
          _tmpIsDisabled = _tmp != 0
          val _tmpDisabledReason: String?
          if (_stmt.isNull(_columnIndexOfDisabledReason)) {
            _tmpDisabledReason = null
          } else {
            _tmpDisabledReason = _stmt.getText(_columnIndexOfDisabledReason)
          }
          val _tmpRequired: String?
          if (_stmt.isNull(_columnIndexOfRequired)) {
            _tmpRequired = null
          } else {
            _tmpRequired = _stmt.getText(_columnIndexOfRequired)
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          val _tmpBanner: String?
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
          }
          val _tmpTrainingRequirementsDetails: List<TrainingRequirements>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsDetails)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTrainingRequirementsDetails)
          }
          _tmpTrainingRequirementsDetails = __trainingRequirementsDetailsTypeConverter.toParentIdsNode(_tmp_1)
          _result = TrainingRequirements()
          _result.setTrainingRequirementsId(_tmpTrainingRequirementsId)
          _result.setTypeItemId(_tmpTypeItemId)
          _result.setType(_tmpType)
          _result.setTitle(_tmpTitle)
          _result.setImage(_tmpImage)
          _result.setStatus(_tmpStatus)
          _result.setDisabled(_tmpIsDisabled)
          _result.setDisabledReason(_tmpDisabledReason)
          _result.setRequired(_tmpRequired)
          _result.setSection(_tmpSection)
          _result.setBanner(_tmpBanner)
          _result.setTrainingRequirementsDetails(_tmpTrainingRequirementsDetails)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only the rows whose typeItemId appears in the given list and deletes all others. Rows
   * with a NULL typeItemId are kept for a non-empty list, because NULL NOT IN a list of values is
   * not true in SQL.
   */
  public override fun deleteTrainingRequirements(typeItemIds: List<Int>) {
    val _stringBuilder: java.lang.StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM TrainingRequirements WHERE typeItemId NOT IN (")
    val _inputSize: Int = typeItemIds.size
    // One placeholder is appended per element, comma separated; for typeItemIds [3, 7] the
    // statement becomes DELETE FROM TrainingRequirements WHERE typeItemId NOT IN (?,?). An empty
    // list yields NOT IN (), which SQLite treats as true for every row, so all rows are deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL text is built before the transaction starts because its shape depends on the list
    // size; the values themselves are bound later.
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Values are bound in list order starting at index 1, so for [3, 7] index 1 receives 3 and
        // index 2 receives 7, matching the placeholders built above.
        for (_item: Int in typeItemIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // One step runs the DELETE; duplicate ids in the list only repeat a placeholder and do not
        // change which rows are removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the whole table into a new list, mapping each row with the same column handling as the
   * single-row readers.
   */
  private fun _privateGetTrainingRequirements(): List<TrainingRequirements> {
    val _sql: String = "SELECT * FROM TrainingRequirements"
    // Opened as a read-only connection with no transaction; this is a one-off read with no
    // LiveData tracking, so later changes are not reflected in the returned list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved once before the loop and reused for every row, so a missing
        // column throws before any row is read.
        val _columnIndexOfTrainingRequirementsId: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsId")
        val _columnIndexOfTypeItemId: Int = getColumnIndexOrThrow(_stmt, "typeItemId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsDisabled: Int = getColumnIndexOrThrow(_stmt, "isDisabled")
        val _columnIndexOfDisabledReason: Int = getColumnIndexOrThrow(_stmt, "disabledReason")
        val _columnIndexOfRequired: Int = getColumnIndexOrThrow(_stmt, "required")
        val _columnIndexOfSection: Int = getColumnIndexOrThrow(_stmt, "section")
        val _columnIndexOfBanner: Int = getColumnIndexOrThrow(_stmt, "banner")
        val _columnIndexOfTrainingRequirementsDetails: Int = getColumnIndexOrThrow(_stmt, "trainingRequirementsDetails")
        val _result: MutableList<TrainingRequirements> = mutableListOf<TrainingRequirements>()
        // Steps until SQLite reports no more rows, building one fresh entity per row; rows come
        // back in whatever order SQLite yields, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: TrainingRequirements
          val _tmpTrainingRequirementsId: Int?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsId)) {
            _tmpTrainingRequirementsId = null
          } else {
            _tmpTrainingRequirementsId = _stmt.getLong(_columnIndexOfTrainingRequirementsId).toInt()
          }
          val _tmpTypeItemId: Int?
          if (_stmt.isNull(_columnIndexOfTypeItemId)) {
            _tmpTypeItemId = null
          } else {
            _tmpTypeItemId = _stmt.getLong(_columnIndexOfTypeItemId).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpIsDisabled: Boolean
          // As in the single-row readers, a NULL here reads as 0 and therefore as false.
          val _tmp: Int = _stmt.getLong(_columnIndexOfIsDisabled).toInt()
          _tmpIsDisabled = _tmp != 0
          val _tmpDisabledReason: String?
          if (_stmt.isNull(_columnIndexOfDisabledReason)) {
            _tmpDisabledReason = null
          } else {
            _tmpDisabledReason = _stmt.getText(_columnIndexOfDisabledReason)
          }
          val _tmpRequired: String?
          if (_stmt.isNull(_columnIndexOfRequired)) {
            _tmpRequired = null
          } else {
            _tmpRequired = _stmt.getText(_columnIndexOfRequired)
          }
          val _tmpSection: String?
          if (_stmt.isNull(_columnIndexOfSection)) {
            _tmpSection = null
          } else {
            _tmpSection = _stmt.getText(_columnIndexOfSection)
          }
          val _tmpBanner: String?
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
          }
          val _tmpTrainingRequirementsDetails: List<TrainingRequirements>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfTrainingRequirementsDetails)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTrainingRequirementsDetails)
          }
          // Each row's details text is parsed independently, so one row's nested list never shares
          // its parsed result with another row.
          _tmpTrainingRequirementsDetails = __trainingRequirementsDetailsTypeConverter.toParentIdsNode(_tmp_1)
          _item = TrainingRequirements()
          _item.setTrainingRequirementsId(_tmpTrainingRequirementsId)
          _item.setTypeItemId(_tmpTypeItemId)
          _item.setType(_tmpType)
          _item.setTitle(_tmpTitle)
          _item.setImage(_tmpImage)
          _item.setStatus(_tmpStatus)
          _item.setDisabled(_tmpIsDisabled)
          _item.setDisabledReason(_tmpDisabledReason)
          _item.setRequired(_tmpRequired)
          _item.setSection(_tmpSection)
          _item.setBanner(_tmpBanner)
          _item.setTrainingRequirementsDetails(_tmpTrainingRequirementsDetails)
          // Rows are appended in the order they were stepped.
          _result.add(_item)
        }
        // An empty table gives an empty list rather than null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no classes: the only converter this class uses is created by its own field
     * initializer, so nothing needs to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
