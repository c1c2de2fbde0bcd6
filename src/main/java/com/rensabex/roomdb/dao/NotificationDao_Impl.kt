/*
 * Stores and reads rows of the SQLite table Notifications through a Room database, converting
 * between table rows and Notifications objects. Writes (insert, flag update, delete all) and the
 * one-shot reads go through performBlocking, so they run on the calling thread and return only
 * when done; the writes run inside a transaction. The LiveData reads are built with the
 * invalidation tracker's createLiveData on the Notifications table, so their query runs when the
 * LiveData computes and runs again after that table changes. Each statement prepared here binds
 * its parameters by 1-based position, is stepped, and is closed in a finally block. Booleans are
 * stored as the integers 1 and 0.
 */
package com.rensabex.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.home.Notifications
import kotlin.reflect.KClass

@Suppress("ktlint")
class NotificationDao_Impl(private val db: RoomDatabase) : NotificationDao {
    /**
     * Holds one adapter that is reused for every insert. Its SQL uses INSERT OR REPLACE, so a new
     * row that clashes with an existing row on a unique or primary key constraint deletes and
     * replaces that row instead of failing.
     */
    private val insertAdapterOfNotifications: EntityInsertAdapter<Notifications> = object : EntityInsertAdapter<Notifications>() {
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `Notifications` (`id`,`message`,`type`,`requestType`,`imageURL`,`displayOrder`,`isDismiss`) VALUES (?,?,?,?,?,?,?)"

        // Binds each entity property to the placeholder at the same position as its column in the
        // column list (id=1 … isDismiss=7). Nullable properties bind SQL NULL when unset, so the
        // row stores NULL rather than a default value.
        public override fun bind(statement: SQLiteStatement, entity: Notifications) {
            if (entity.id == null) {
                statement.bindNull(1)
            } else {
                // The non-null assertion is needed because a null check on a mutable property does
                // not smart-cast it, even though the branch only runs when id was just seen to be
                // non-null.
                statement.bindLong(1, entity.id!!.toLong())
            }
            if (entity.message == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.message!!)
            }
            if (entity.type == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.type!!)
            }
            if (entity.requestType == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.requestType!!)
            }
            if (entity.imageURL == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.imageURL!!)
            }
            if (entity.displayOrder == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, entity.displayOrder!!.toLong())
            }
            // isDismiss is a non-nullable Boolean stored as an integer: true binds 1 and false
            // binds 0. Every reader below turns it back with != 0.
            val _tmp: Int = if (entity.isDismiss) 1 else 0
            statement.bindLong(7, _tmp.toLong())
        }
    }

    /**
     * Inserts or replaces a single row. The write runs in a transaction on the calling thread,
     * which waits until the row is written; the adapter prepares and runs the statement on the
     * connection passed in.
     */
    override fun insertNotification(notification: Notifications) {
        performBlocking(
            db = db,
            isReadOnly = false,
            inTransaction = true,
            block = { connection: SQLiteConnection ->
                insertAdapterOfNotifications.insert(connection, notification)
                return@performBlocking Unit
            },
        )
    }

    /**
     * Sets the dismiss flag on the row whose id matches. If no row has that id, the UPDATE changes
     * nothing and no error is raised, so callers cannot tell from this call whether a row was
     * found.
     */
    override fun setDismiss(
        dismiss: Boolean,
        id: Int,
    ) {
        val sql: String = "UPDATE Notifications SET isDismiss = ? WHERE id = ?"
        performBlocking(
            db = db,
            isReadOnly = false,
            inTransaction = true,
            block = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    // The indexes follow the order of the ? placeholders in the SQL: 1 is the new
                    // isDismiss value and 2 is the id. For example, setDismiss(true, 7) binds 1
                    // then 7.
                    var _argIndex: Int = 1
                    val _tmp: Int = if (dismiss) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id.toLong())
                    // A single step runs the UPDATE. Its return value is ignored because an UPDATE
                    // yields no result rows.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close()
                }
                return@performBlocking Unit
            },
        )
    }

    /**
     * Returns a paged LiveData of non-dismissed or dismissed rows of three types, ordered by
     * displayOrder. The query does not run during this call. It runs in the compute function when
     * the LiveData computes, and runs again after the Notifications table is invalidated.
     */
    override fun getLiveNotifications(
        dismiss: Boolean,
        limit: Int,
        offset: Int,
    ): LiveData<List<Notifications>> {
        // Only the types 'WorkAnniversary', 'Birthday' and 'Leave' pass, compared exactly and
        // case-sensitively. SQLite sorts NULL displayOrder values first in this ascending order.
        // LIMIT and OFFSET page through the ordered rows: limit 20 with offset 40 yields rows 41
        // to 60, and SQLite treats a negative LIMIT as no limit.
        val sql: String = "\n" +
            "        SELECT * FROM Notifications \n" +
            "        WHERE isDismiss = ? \n" +
            "          AND (type = 'WorkAnniversary' OR type = 'Birthday' OR type = 'Leave')\n" +
            "        ORDER BY displayOrder \n" +
            "        LIMIT ? OFFSET ?\n" +
            "        "
        // Watching only the Notifications table means writes from the methods in this class are
        // what trigger a recompute.
        return db.invalidationTracker.createLiveData(
            tableNames = arrayOf<String>("Notifications"),
            inTransaction = false,
            computeFunction = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    // The three parameters are bound in placeholder order: isDismiss as 1 or 0,
                    // then limit, then offset.
                    var _argIndex: Int = 1
                    val _tmp: Int = if (dismiss) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, limit.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, offset.toLong())
                    // Column positions are looked up by name once, before the row loop. SELECT *
                    // means the positions follow the table's column order, and a missing column
                    // makes this throw before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfRequestType: Int = getColumnIndexOrThrow(_stmt, "requestType")
                    val _columnIndexOfImageURL: Int = getColumnIndexOrThrow(_stmt, "imageURL")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfIsDismiss: Int = getColumnIndexOrThrow(_stmt, "isDismiss")
                    val _result: MutableList<Notifications> = mutableListOf<Notifications>()
                    // step returns true for each result row and false when the rows run out, so no
                    // matching rows give an empty list rather than null.
                    while (_stmt.step()) {
                        val _item: Notifications
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            // Long.toInt keeps only the low 32 bits, so an id stored outside the
                            // Int range comes back changed.
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        // The object is built with its no-argument constructor and then filled
                        // field by field, so each property must stay a settable var.
                        _item = Notifications()
                        _item.id = _tmpId
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _item.message = null
                        } else {
                            _item.message = _stmt.getText(_columnIndexOfMessage)
                        }
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _item.type = null
                        } else {
                            _item.type = _stmt.getText(_columnIndexOfType)
                        }
                        if (_stmt.isNull(_columnIndexOfRequestType)) {
                            _item.requestType = null
                        } else {
                            _item.requestType = _stmt.getText(_columnIndexOfRequestType)
                        }
                        if (_stmt.isNull(_columnIndexOfImageURL)) {
                            _item.imageURL = null
                        } else {
                            _item.imageURL = _stmt.getText(_columnIndexOfImageURL)
                        }
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _item.displayOrder = null
                        } else {
                            _item.displayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpIsDismiss: Int
                        // isDismiss is read without a NULL check. Any nonzero stored value becomes
                        // true and 0 becomes false.
                        _tmpIsDismiss = _stmt.getLong(_columnIndexOfIsDismiss).toInt()
                        _item.isDismiss = _tmpIsDismiss != 0
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches observers.
                    return@createLiveData _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Counts rows whose id equals the argument and returns the count right away on the calling
     * thread. COUNT(id) skips NULL ids and, as an aggregate without GROUP BY, always produces
     * exactly one row.
     */
    override fun getNumberOfNotification(id: Int): Int {
        val sql: String = "SELECT COUNT(id) FROM Notifications WHERE id = ?"
        return performBlocking(
            db = db,
            isReadOnly = true,
            inTransaction = false,
            block = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _result: Int
                    // Because the aggregate always returns a row, the else branch only guards
                    // against stepping that yields nothing, which gives 0.
                    if (_stmt.step()) {
                        val _tmp: Int
                        // Index 0 is the only result column, the COUNT value.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns LiveData of rows with the given dismiss flag whose type is exactly 'Request'. With
     * no ORDER BY, SQLite returns the rows in no guaranteed order, so observers should not rely on
     * it.
     */
    override fun getLiveLeaveNotifications(dismiss: Boolean): LiveData<List<Notifications>> {
        val sql: String = "SELECT * FROM Notifications WHERE isDismiss = ? AND type = 'Request'"
        return db.invalidationTracker.createLiveData(
            tableNames = arrayOf<String>("Notifications"),
            inTransaction = false,
            computeFunction = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (dismiss) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    // Maps each row to a Notifications object the same way as the paged query:
                    // nullable columns stay null, and isDismiss becomes true for any nonzero
                    // value.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfRequestType: Int = getColumnIndexOrThrow(_stmt, "requestType")
                    val _columnIndexOfImageURL: Int = getColumnIndexOrThrow(_stmt, "imageURL")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfIsDismiss: Int = getColumnIndexOrThrow(_stmt, "isDismiss")
                    val _result: MutableList<Notifications> = mutableListOf<Notifications>()
                    while (_stmt.step()) {
                        val _item: Notifications
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        _item = Notifications()
                        _item.id = _tmpId
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _item.message = null
                        } else {
                            _item.message = _stmt.getText(_columnIndexOfMessage)
                        }
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _item.type = null
                        } else {
                            _item.type = _stmt.getText(_columnIndexOfType)
                        }
                        if (_stmt.isNull(_columnIndexOfRequestType)) {
                            _item.requestType = null
                        } else {
                            _item.requestType = _stmt.getText(_columnIndexOfRequestType)
                        }
                        if (_stmt.isNull(_columnIndexOfImageURL)) {
                            _item.imageURL = null
                        } else {
                            _item.imageURL = _stmt.getText(_columnIndexOfImageURL)
                        }
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _item.displayOrder = null
                        } else {
                            _item.displayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpIsDismiss: Int
                        _tmpIsDismiss = _stmt.getLong(_columnIndexOfIsDismiss).toInt()
                        _item.isDismiss = _tmpIsDismiss != 0
                        _result.add(_item)
                    }
                    // An empty result gives an empty list. The statement is closed in finally
                    // after the return value is computed.
                    return@createLiveData _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Deletes every row but keeps the table. Any active LiveData from this class is then
     * recomputed and emits an empty list.
     */
    override fun dropNotifications() {
        val sql: String = "DELETE FROM Notifications"
        performBlocking(
            db = db,
            isReadOnly = false,
            inTransaction = true,
            block = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    // One step runs the DELETE. Nothing is read back, so the number of deleted
                    // rows is not available here.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return@performBlocking Unit
            },
        )
    }

    /**
     * Returns the dismiss flag for one id. If no row has that id, the result is false, the same as
     * a row whose flag is 0. If several rows share the id, only the first returned row is read.
     */
    override fun getDismiss(id: Int): Boolean {
        val sql: String = "SELECT isDismiss FROM Notifications WHERE id = ?"
        return performBlocking(
            db = db,
            isReadOnly = true,
            inTransaction = false,
            block = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _result: Boolean
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        // Any nonzero stored value counts as dismissed. For example, 1 gives true
                        // and 0 gives false.
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Returns LiveData of all rows with the given dismiss flag, of any type and in no guaranteed
     * order. Unlike getLiveNotifications, it does no paging and no type filtering.
     */
    override fun getLiveAllNotifications(dismiss: Boolean): LiveData<List<Notifications>> {
        val sql: String = "SELECT * FROM Notifications WHERE isDismiss = ?"
        return db.invalidationTracker.createLiveData(
            tableNames = arrayOf<String>("Notifications"),
            inTransaction = false,
            computeFunction = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    // Only one placeholder is present, the dismiss flag, bound as 1 or 0.
                    var _argIndex: Int = 1
                    val _tmp: Int = if (dismiss) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfRequestType: Int = getColumnIndexOrThrow(_stmt, "requestType")
                    val _columnIndexOfImageURL: Int = getColumnIndexOrThrow(_stmt, "imageURL")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfIsDismiss: Int = getColumnIndexOrThrow(_stmt, "isDismiss")
                    val _result: MutableList<Notifications> = mutableListOf<Notifications>()
                    while (_stmt.step()) {
                        val _item: Notifications
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        _item = Notifications()
                        _item.id = _tmpId
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _item.message = null
                        } else {
                            _item.message = _stmt.getText(_columnIndexOfMessage)
                        }
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _item.type = null
                        } else {
                            _item.type = _stmt.getText(_columnIndexOfType)
                        }
                        if (_stmt.isNull(_columnIndexOfRequestType)) {
                            _item.requestType = null
                        } else {
                            _item.requestType = _stmt.getText(_columnIndexOfRequestType)
                        }
                        if (_stmt.isNull(_columnIndexOfImageURL)) {
                            _item.imageURL = null
                        } else {
                            _item.imageURL = _stmt.getText(_columnIndexOfImageURL)
                        }
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _item.displayOrder = null
                        } else {
                            _item.displayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpIsDismiss: Int
                        _tmpIsDismiss = _stmt.getLong(_columnIndexOfIsDismiss).toInt()
                        _item.isDismiss = _tmpIsDismiss != 0
                        _result.add(_item)
                    }
                    return@createLiveData _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Runs the same query as getLiveAllNotifications but once, blocking the calling thread, and
     * returns a snapshot list. Later changes to the table do not reach that list.
     */
    override fun AllNotifications(dismiss: Boolean): List<Notifications> {
        val sql: String = "SELECT * FROM Notifications WHERE isDismiss = ?"
        return performBlocking(
            db = db,
            isReadOnly = true,
            inTransaction = false,
            block = { connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    val _tmp: Int = if (dismiss) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfRequestType: Int = getColumnIndexOrThrow(_stmt, "requestType")
                    val _columnIndexOfImageURL: Int = getColumnIndexOrThrow(_stmt, "imageURL")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                    val _columnIndexOfIsDismiss: Int = getColumnIndexOrThrow(_stmt, "isDismiss")
                    val _result: MutableList<Notifications> = mutableListOf<Notifications>()
                    // Each result row becomes a new Notifications object appended in the order
                    // SQLite returns the rows. No matches give an empty list.
                    while (_stmt.step()) {
                        val _item: Notifications
                        val _tmpId: Int?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        }
                        _item = Notifications()
                        _item.id = _tmpId
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _item.message = null
                        } else {
                            _item.message = _stmt.getText(_columnIndexOfMessage)
                        }
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _item.type = null
                        } else {
                            _item.type = _stmt.getText(_columnIndexOfType)
                        }
                        if (_stmt.isNull(_columnIndexOfRequestType)) {
                            _item.requestType = null
                        } else {
                            _item.requestType = _stmt.getText(_columnIndexOfRequestType)
                        }
                        if (_stmt.isNull(_columnIndexOfImageURL)) {
                            _item.imageURL = null
                        } else {
                            _item.imageURL = _stmt.getText(_columnIndexOfImageURL)
                        }
                        if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
                            _item.displayOrder = null
                        } else {
                            _item.displayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpIsDismiss: Int
                        _tmpIsDismiss = _stmt.getLong(_columnIndexOfIsDismiss).toInt()
                        _item.isDismiss = _tmpIsDismiss != 0
                        _result.add(_item)
                    }
                    return@performBlocking _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Lists the type converters this class relies on. The list is empty because every column maps
     * directly to an integer, text or boolean-as-integer value.
     */
    companion object {
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
