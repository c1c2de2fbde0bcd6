/*
 * Stores one user's profile in the MyDetailsResponse table and an edit timestamp in
 * MyDetailsLastEdited, on top of a Room database. Each public write runs one statement through
 * performBlocking as a read-write transaction. It hands the connection to a private helper, which
 * either uses one of the three prebuilt adapters or prepares, binds, steps and closes its own SQL.
 * Reads run read-only without a transaction and map at most one row back into a new entity,
 * turning 0/1 integers into booleans and SQL NULL into Kotlin null. getLiveMyDetails instead
 * registers its query with the invalidation tracker, so the query runs again when
 * MyDetailsResponse changes.
 */
package com.rensabex.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsResponse
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class MyDetailsDao_Impl(
  __db: RoomDatabase,
) : MyDetailsDao {
  /**
   * Database that every statement runs against; performBlocking uses it for all reads and writes,
   * and getLiveMyDetails uses its invalidationTracker.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertMyDetails call; writes all fourteen
   * MyDetailsResponse columns in one statement.
   */
  private val __insertAdapterOfMyDetailsResponse:
      EntityInsertAdapter<MyDetailsResponse>

  /**
   * Built once in init; writes both MyDetailsLastEdited columns with the same replace-on-conflict
   * rule as the profile insert.
   */
  private val __insertAdapterOfMyDetailsLastEdited:
      EntityInsertAdapter<MyDetailsLastEdited>

  /**
   * Removes a MyDetailsResponse row matched only by id, so the other fields of the passed entity
   * play no part in which row goes.
   */
  private val __deleteAdapterOfMyDetailsResponse:
      EntityDeleteOrUpdateAdapter<MyDetailsResponse>

  /**
   * The three adapter fields and __db are declared without initialisers, so this block must assign
   * each of them exactly once before any DAO method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMyDetailsResponse = object :
        EntityInsertAdapter<MyDetailsResponse>() {
      // OR REPLACE means a new row that clashes on a unique key replaces the old row instead of
      // failing. The column order here fixes the bind indices below: id is 1, firstName 2, and so
      // on up to isDeleted at 14. Adding a column means changing the list, the placeholders and
      // the binds together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyDetailsResponse` (`id`,`firstName`,`employeenumber`,`knownAs`,`surname`,`cellNumber`,`synced`,`syncedImage`,`email`,`birthday`,`trainingLevelId`,`totalPoints`,`imageUrl`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement,
          entity: MyDetailsResponse) {
        // id is a non-null Int, so it is always bound and never NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpFirstName: String? = entity.firstName
        // Each nullable text field follows this pattern: a Kotlin null becomes SQL NULL, and
        // otherwise the string is bound as text.
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpEmployeenumber: String? = entity.employeenumber
        if (_tmpEmployeenumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmployeenumber)
        }
        val _tmpKnownAs: String? = entity.knownAs
        if (_tmpKnownAs == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpKnownAs)
        }
        val _tmpSurname: String? = entity.surname
        if (_tmpSurname == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSurname)
        }
        val _tmpCellNumber: String? = entity.cellNumber
        if (_tmpCellNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCellNumber)
        }
        // synced is a nullable Boolean mapped to three states: true binds 1, false binds 0 and
        // null binds NULL. queryMyDetails reads NULL back as null, so the unknown state survives a
        // save and load.
        val _tmp: Int? = entity.synced?.let{
            it -> if(it) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        // syncedImage is non-nullable, so the column always gets 0 or 1.
        val _tmp_1: Int = if (entity.syncedImage) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpEmail)
        }
        val _tmpBirthday: String? = entity.birthday
        if (_tmpBirthday == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpBirthday)
        }
        // Nullable integers are widened to Long for binding. Reading them back narrows them with
        // toInt.
        val _tmpTrainingLevelId: Int? = entity.trainingLevelId
        if (_tmpTrainingLevelId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpTrainingLevelId.toLong())
        }
        val _tmpTotalPoints: Int? = entity.totalPoints
        if (_tmpTotalPoints == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTotalPoints.toLong())
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpImageUrl)
        }
        // isDeleted is non-nullable, so it always gets 0 or 1; queryIsDeleted and setDeleted read
        // and write this same column.
        val _tmp_2: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfMyDetailsLastEdited = object :
        EntityInsertAdapter<MyDetailsLastEdited>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MyDetailsLastEdited` (`id`,`lastEditDate`) VALUES (?,?)"

      public override fun bind(statement: SQLiteStatement,
          entity: MyDetailsLastEdited) {
        // Binds id to slot 1 and lastEditDate to slot 2, the order of the column list above; a
        // null date is stored as NULL.
        statement.bindLong(1, entity.id.toLong())
        val _tmpLastEditDate: String? = entity.lastEditDate
        if (_tmpLastEditDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLastEditDate)
        }
      }
    }
    this.__deleteAdapterOfMyDetailsResponse = object :
        EntityDeleteOrUpdateAdapter<MyDetailsResponse>() {
      // Only the id placeholder is bound. If no row has that id, nothing is removed and no error
      // follows.
      public override fun createQuery(): String =
          "DELETE FROM `MyDetailsResponse` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement,
          entity: MyDetailsResponse) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override fun insertMyDetails(myDetailsResponses: MyDetailsResponse): Unit {
    // The arguments false and true ask for a writable connection and a transaction. The call
    // blocks the calling thread until the insert finishes.
    performBlocking(__db, false, true) { _connection ->
      insertMyDetailsStatement(_connection, myDetailsResponses)
    }
  }

  public override fun insertLastEditedDate(myDetailsLastEdited: MyDetailsLastEdited): Unit {
    performBlocking(__db, false, true) { _connection ->
      insertLastEditedDateStatement(_connection, myDetailsLastEdited)
    }
  }

  public override fun delete(myDetailsResponse: MyDetailsResponse): Unit {
    performBlocking(__db, false, true) { _connection ->
      deleteStatement(_connection, myDetailsResponse)
    }
  }

  /**
   * Empties MyDetailsResponse by deleting every row; the table itself remains.
   */
  public override fun dropMyDetails(): Unit {
    performBlocking(__db, false, true) { _connection ->
      dropMyDetailsStatement(_connection)
    }
  }

  public override fun dropMyDetailsLastEdited(): Unit {
    performBlocking(__db, false, true) { _connection ->
      dropMyDetailsLastEditedStatement(_connection)
    }
  }

  /**
   * Changes the image URL and image-sync flag of the single row whose id matches; other rows are
   * untouched.
   */
  public override fun setUserImage(
    imageUrl: String?,
    synced: Boolean,
    id: Int,
  ): Unit {
    performBlocking(__db, false, true) { _connection ->
      setUserImageStatement(imageUrl, synced, id, _connection)
    }
  }

  /**
   * Unlike setUserImage, this has no id filter, so the flag is set on every profile row.
   */
  public override fun setUserImageSync(synced: Boolean): Unit {
    performBlocking(__db, false, true) { _connection ->
      setUserImageSyncStatement(synced, _connection)
    }
  }

  /**
   * Marks or unmarks the row with the given id, using the same 0/1 encoding as the insert.
   */
  public override fun setDeleted(deleted: Boolean, id: Int): Unit {
    performBlocking(__db, false, true) { _connection ->
      setDeletedStatement(deleted, id, _connection)
    }
  }

  /**
   * Returns null when MyDetailsResponse has no rows.
   */
  public override fun getMyDetails(): MyDetailsResponse? = _privateGetMyDetails()

  public override fun getMyDetailsLastEdited(): MyDetailsLastEdited? = _privateGetMyDetailsLastEdited()

  public override fun getLiveMyDetails(): LiveData<MyDetailsResponse?> = _privateGetLiveMyDetails()

  public override fun getNumberOfRows(): Int = _privateGetNumberOfRows()

  public override fun isDeleted(): Boolean = _privateIsDeleted()

  private fun _privateGetMyDetails(): MyDetailsResponse? {
    // The arguments true and false ask for a read-only connection without a transaction.
    return performBlocking(__db, true, false) {
        _connection: SQLiteConnection ->
      queryMyDetails(_connection)
    }
  }

  private fun _privateGetMyDetailsLastEdited(): MyDetailsLastEdited? {
    return performBlocking(__db, true, false) {
        _connection: SQLiteConnection ->
      queryMyDetailsLastEdited(_connection)
    }
  }

  private fun _privateGetLiveMyDetails(): LiveData<MyDetailsResponse?> {
    // Only this table is watched, so changes to MyDetailsLastEdited never cause the LiveData to
    // emit again.
    val _tables: Array<String> = arrayOf("MyDetailsResponse")
    // The tracker runs queryLiveMyDetails again whenever a listed table is reported as changed,
    // and pushes the new result, or null for an empty table, to observers. The false argument
    // means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(_tables, false) {
        _connection: SQLiteConnection ->
      queryLiveMyDetails(_connection)
    }
  }

  private fun _privateGetNumberOfRows(): Int {
    return performBlocking(__db, true, false) {
        _connection: SQLiteConnection ->
      queryNumberOfRows(_connection)
    }
  }

  private fun _privateIsDeleted(): Boolean {
    return performBlocking(__db, true, false) {
        _connection: SQLiteConnection ->
      queryIsDeleted(_connection)
    }
  }

  private fun insertMyDetailsStatement(
    _connection: SQLiteConnection,
    myDetailsResponses: MyDetailsResponse,
  ): Unit {
    // The adapter prepares its INSERT OR REPLACE, binds the entity and steps it on the connection
    // performBlocking supplied.
    __insertAdapterOfMyDetailsResponse.insert(_connection, myDetailsResponses)
    return Unit
  }

  private fun insertLastEditedDateStatement(
    _connection: SQLiteConnection,
    myDetailsLastEdited: MyDetailsLastEdited,
  ): Unit {
    // Same flow as the profile insert, using the MyDetailsLastEdited adapter.
    __insertAdapterOfMyDetailsLastEdited.insert(_connection, myDetailsLastEdited)
    return Unit
  }

  private fun deleteStatement(
    _connection: SQLiteConnection,
    myDetailsResponse: MyDetailsResponse,
  ): Unit {
    // handle runs the DELETE for this entity's id. The count of affected rows is not passed back
    // to callers of delete.
    __deleteAdapterOfMyDetailsResponse.handle(_connection, myDetailsResponse)
    return Unit
  }

  public companion object {
    /**
     * The list is empty because every field maps straight to a text or integer column, so no type
     * converter is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun dropMyDetailsStatement(_connection: SQLiteConnection): Unit {
      // A DELETE with no WHERE clause removes every row in one step.
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM MyDetailsResponse")
      try {
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when step throws, for example on
        // a locked database.
        _stmt.close()
      }
      return Unit
    }

    private fun dropMyDetailsLastEditedStatement(_connection: SQLiteConnection): Unit {
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM MyDetailsLastEdited")
      try {
        // Same shape as dropMyDetailsStatement, for the edit-date table.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      return Unit
    }

    private fun setUserImageStatement(
      imageUrl: String?,
      synced: Boolean,
      id: Int,
      _connection: SQLiteConnection,
    ): Unit {
      // SQLite matches column names without regard to case, so ImageUrl and SyncedImage here refer
      // to the imageUrl and syncedImage columns written by the insert. For example,
      // setUserImage(null, false, 5) sets imageUrl to NULL and syncedImage to 0 on row 5 only.
      val _sql: String = "UPDATE MyDetailsResponse SET ImageUrl = ?, SyncedImage = ? WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // _argIndex names the placeholder being bound and moves 1, 2, 3 in the order the question
      // marks appear in _sql.
      var _argIndex: Int = 1
      try {
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, imageUrl)
        }
        _argIndex = 2
        val _tmp: Int = if (synced) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
      return Unit
    }

    private fun setUserImageSyncStatement(synced: Boolean, _connection: SQLiteConnection):
        Unit {
      // With no WHERE clause this updates every row. On an empty table it changes nothing and does
      // not fail.
      val _sql: String = "UPDATE MyDetailsResponse SET SyncedImage = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        val _tmp: Int = if (synced) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
      return Unit
    }

    private fun setDeletedStatement(
      deleted: Boolean,
      id: Int,
      _connection: SQLiteConnection,
    ): Unit {
      // Slot 1 takes the 0/1 flag and slot 2 the id. A true deleted with id 7 binds 1 and 7.
      val _sql: String = "UPDATE MyDetailsResponse SET isDeleted = ? WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        val _tmp: Int = if (deleted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
      return Unit
    }

    private fun queryMyDetails(_connection: SQLiteConnection): MyDetailsResponse? {
      // LIMIT 1 without ORDER BY returns a single row. If the table holds several rows, the query
      // does not say which one that is.
      val _sql: String = "SELECT * FROM MyDetailsResponse LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name before stepping, so a renamed or missing column
        // throws here even when the table is empty.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfEmployeenumber: Int = getColumnIndexOrThrow(_stmt, "employeenumber")
        val _columnIndexOfKnownAs: Int = getColumnIndexOrThrow(_stmt, "knownAs")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfCellNumber: Int = getColumnIndexOrThrow(_stmt, "cellNumber")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfSyncedImage: Int = getColumnIndexOrThrow(_stmt, "syncedImage")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfTrainingLevelId: Int = getColumnIndexOrThrow(_stmt, "trainingLevelId")
        val _columnIndexOfTotalPoints: Int = getColumnIndexOrThrow(_stmt, "totalPoints")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _result: MyDetailsResponse?
        if (_stmt.step()) {
          // The entity is created with the no-argument constructor and filled through its mutable
          // properties, one column at a time.
          _result = MyDetailsResponse()
          val _tmpId: Int
          // The stored value is read as a Long and narrowed with toInt, which keeps only the low
          // 32 bits of any value outside the Int range.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result.id = _tmpId
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          _result.firstName = _tmpFirstName
          val _tmpEmployeenumber: String?
          if (_stmt.isNull(_columnIndexOfEmployeenumber)) {
            _tmpEmployeenumber = null
          } else {
            _tmpEmployeenumber = _stmt.getText(_columnIndexOfEmployeenumber)
          }
          _result.employeenumber = _tmpEmployeenumber
          val _tmpKnownAs: String?
          if (_stmt.isNull(_columnIndexOfKnownAs)) {
            _tmpKnownAs = null
          } else {
            _tmpKnownAs = _stmt.getText(_columnIndexOfKnownAs)
          }
          _result.knownAs = _tmpKnownAs
          val _tmpSurname: String?
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          }
          _result.surname = _tmpSurname
          val _tmpCellNumber: String?
          if (_stmt.isNull(_columnIndexOfCellNumber)) {
            _tmpCellNumber = null
          } else {
            _tmpCellNumber = _stmt.getText(_columnIndexOfCellNumber)
          }
          _result.cellNumber = _tmpCellNumber
          // synced stays nullable. NULL gives null, 0 gives false and any other number, such as 2,
          // gives true.
          val _tmpSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSynced)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          }
          _tmpSynced = _tmp?.let {
            it != 0
          }
          _result.synced = _tmpSynced
          val _tmpSyncedImage: Boolean
          val _tmp_1: Int
          // syncedImage is read with no isNull check, matching the insert, which always writes 0
          // or 1 to it.
          _tmp_1 = _stmt.getLong(_columnIndexOfSyncedImage).toInt()
          _tmpSyncedImage = _tmp_1 != 0
          _result.syncedImage = _tmpSyncedImage
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          _result.email = _tmpEmail
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          _result.birthday = _tmpBirthday
          val _tmpTrainingLevelId: Int?
          if (_stmt.isNull(_columnIndexOfTrainingLevelId)) {
            _tmpTrainingLevelId = null
          } else {
            _tmpTrainingLevelId = _stmt.getLong(_columnIndexOfTrainingLevelId).toInt()
          }
          _result.trainingLevelId = _tmpTrainingLevelId
          val _tmpTotalPoints: Int?
          if (_stmt.isNull(_columnIndexOfTotalPoints)) {
            _tmpTotalPoints = null
          } else {
            _tmpTotalPoints = _stmt.getLong(_columnIndexOfTotalPoints).toInt()
          }
          _result.totalPoints = _tmpTotalPoints
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _result.imageUrl = _tmpImageUrl
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          // Nonzero means deleted, the same test queryIsDeleted applies to the same column.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          _result.isDeleted = _tmpIsDeleted
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * The row mapping matches queryMyDetails. This copy is the one the LiveData from
     * _privateGetLiveMyDetails runs each time MyDetailsResponse changes.
     */
    private fun queryLiveMyDetails(_connection: SQLiteConnection): MyDetailsResponse? {
      val _sql: String = "SELECT * FROM MyDetailsResponse LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfEmployeenumber: Int = getColumnIndexOrThrow(_stmt, "employeenumber")
        val _columnIndexOfKnownAs: Int = getColumnIndexOrThrow(_stmt, "knownAs")
        val _columnIndexOfSurname: Int = getColumnIndexOrThrow(_stmt, "surname")
        val _columnIndexOfCellNumber: Int = getColumnIndexOrThrow(_stmt, "cellNumber")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _columnIndexOfSyncedImage: Int = getColumnIndexOrThrow(_stmt, "syncedImage")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfTrainingLevelId: Int = getColumnIndexOrThrow(_stmt, "trainingLevelId")
        val _columnIndexOfTotalPoints: Int = getColumnIndexOrThrow(_stmt, "totalPoints")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _result: MyDetailsResponse?
        if (_stmt.step()) {
          _result = MyDetailsResponse()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result.id = _tmpId
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          _result.firstName = _tmpFirstName
          val _tmpEmployeenumber: String?
          if (_stmt.isNull(_columnIndexOfEmployeenumber)) {
            _tmpEmployeenumber = null
          } else {
            _tmpEmployeenumber = _stmt.getText(_columnIndexOfEmployeenumber)
          }
          _result.employeenumber = _tmpEmployeenumber
          val _tmpKnownAs: String?
          if (_stmt.isNull(_columnIndexOfKnownAs)) {
            _tmpKnownAs = null
          } else {
            _tmpKnownAs = _stmt.getText(_columnIndexOfKnownAs)
          }
          _result.knownAs = _tmpKnownAs
          val _tmpSurname: String?
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname)
          }
          _result.surname = _tmpSurname
          val _tmpCellNumber: String?
          if (_stmt.isNull(_columnIndexOfCellNumber)) {
            _tmpCellNumber = null
          } else {
            _tmpCellNumber = _stmt.getText(_columnIndexOfCellNumber)
          }
          _result.cellNumber = _tmpCellNumber
          val _tmpSynced: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSynced)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
          }
          _tmpSynced = _tmp?.let {
            it != 0
          }
          _result.synced = _tmpSynced
          val _tmpSyncedImage: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfSyncedImage).toInt()
          _tmpSyncedImage = _tmp_1 != 0
          _result.syncedImage = _tmpSyncedImage
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          _result.email = _tmpEmail
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          _result.birthday = _tmpBirthday
          val _tmpTrainingLevelId: Int?
          if (_stmt.isNull(_columnIndexOfTrainingLevelId)) {
            _tmpTrainingLevelId = null
          } else {
            _tmpTrainingLevelId = _stmt.getLong(_columnIndexOfTrainingLevelId).toInt()
          }
          _result.trainingLevelId = _tmpTrainingLevelId
          val _tmpTotalPoints: Int?
          if (_stmt.isNull(_columnIndexOfTotalPoints)) {
            _tmpTotalPoints = null
          } else {
            _tmpTotalPoints = _stmt.getLong(_columnIndexOfTotalPoints).toInt()
          }
          _result.totalPoints = _tmpTotalPoints
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _result.imageUrl = _tmpImageUrl
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          _result.isDeleted = _tmpIsDeleted
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryMyDetailsLastEdited(_connection: SQLiteConnection): MyDetailsLastEdited? {
      // Returns the edit-date row if one exists, with the same LIMIT 1 caveat about which row is
      // returned. An empty table gives null.
      val _sql: String = "SELECT * FROM MyDetailsLastEdited LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastEditDate: Int = getColumnIndexOrThrow(_stmt, "lastEditDate")
        val _result: MyDetailsLastEdited?
        if (_stmt.step()) {
          _result = MyDetailsLastEdited()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result.id = _tmpId
          val _tmpLastEditDate: String?
          if (_stmt.isNull(_columnIndexOfLastEditDate)) {
            _tmpLastEditDate = null
          } else {
            _tmpLastEditDate = _stmt.getText(_columnIndexOfLastEditDate)
          }
          _result.lastEditDate = _tmpLastEditDate
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryNumberOfRows(_connection: SQLiteConnection): Int {
      // COUNT of a column counts only non-null values. A table with two rows, one of which has a
      // NULL lastEditDate, yields 1, not 2.
      val _sql: String = "SELECT COUNT(lastEditDate) FROM MyDetailsLastEdited"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // An aggregate without GROUP BY produces one row even on an empty table, giving 0. The
        // else branch returns 0 if no row comes back.
        if (_stmt.step()) {
          val _tmp: Int
          // Index 0 is the only result column, the count.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun queryIsDeleted(_connection: SQLiteConnection): Boolean {
      // Reads just the flag of the first row returned. An empty table gives false, so "no profile"
      // and "profile not deleted" look the same to callers.
      val _sql: String = "SELECT isDeleted FROM MyDetailsResponse LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Any nonzero value counts as deleted, matching the 1 that setDeleted writes for true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
