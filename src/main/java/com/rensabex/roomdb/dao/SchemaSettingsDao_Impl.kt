/*
 * Keeps two name-to-value tables, SchemaSettings and SettingModel, each with its own INSERT OR
 * REPLACE adapter built in init. Each list is written in one write transaction, and a row whose
 * key clashes with a stored one replaces it. getSchemaSettings and getSettings look up a single
 * value by name. The two list queries share readSchemaSettings to turn SchemaSettings rows into
 * objects, and deleteSettings clears only the SchemaSettings table.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.model.schemaSettings.SettingModel
import kotlin.reflect.KClass

/**
 * Room DAO for the SchemaSettings and SettingModel tables, both keyed by name. Every method runs
 * blocking on the calling thread.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SchemaSettingsDao_Impl(
  __db: RoomDatabase,
) : SchemaSettingsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSchemaSettings: EntityInsertAdapter<SchemaSettings>

  private val __insertAdapterOfSettingModel: EntityInsertAdapter<SettingModel>

  init {
    this.__db = __db
    this.__insertAdapterOfSchemaSettings = object : EntityInsertAdapter<SchemaSettings>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SchemaSettings` (`name`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SchemaSettings) {
        // name is bound without a null check because the entity's name is not nullable, unlike
        // value.
        statement.bindText(1, entity.name)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpValue)
        }
      }
    }
    this.__insertAdapterOfSettingModel = object : EntityInsertAdapter<SettingModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SettingModel` (`name`,`value`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SettingModel) {
        statement.bindText(1, entity.name)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpValue)
        }
      }
    }
  }

  public override fun insertSchemaSettings(schemaSettings: List<SchemaSettings>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSchemaSettings.insert(_connection, schemaSettings)
    }
  }

  public override fun getSchemaSettings(name: String): String? {
    // Only the value column is selected, so it is read at index 0 below.
    val _sql: String = "SELECT value FROM SchemaSettings WHERE name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _result: String?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getText(0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSchemaSettingTrainingRequirement(): List<SchemaSettings> {
    // LIKE matches every name that starts with this prefix, with % standing for any tail. Inside
    // the prefix, each _ also matches any single character, since _ is a LIKE wildcard too.
    // SQLite's LIKE ignores ASCII case by default.
    val _sql: String = "SELECT * FROM SchemaSettings WHERE name LIKE 'LMS_TrainingRequirement_StatusDescription_%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSchemaSettings(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSchemaSetting(): List<SchemaSettings> {
    val _sql: String = "SELECT * FROM SchemaSettings"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readSchemaSettings(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same write path as insertSchemaSettings, but writes into the SettingModel table,
   * which getSettings reads back.
   */
  public override fun insertSettings(settingModels: List<SettingModel>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSettingModel.insert(_connection, settingModels)
    }
  }

  public override fun getSettings(name: String): String? {
    val _sql: String = "SELECT value FROM SettingModel WHERE name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _result: String?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getText(0)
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
   * Only SchemaSettings rows are deleted; the SettingModel table keeps its rows.
   */
  public override fun deleteSettings() {
    val _sql: String = "DELETE FROM SchemaSettings"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps every row of a SELECT * on SchemaSettings, reading columns by name. The caller owns the
   * statement and closes it, and an empty result gives an empty list. name is read without a null
   * check, matching its non-null field.
   */
  private fun readSchemaSettings(_stmt: SQLiteStatement): List<SchemaSettings> {
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
    val _result: MutableList<SchemaSettings> = mutableListOf()
    while (_stmt.step()) {
      val _item: SchemaSettings = SchemaSettings()
      _item.name = _stmt.getText(_columnIndexOfName)
      if (_stmt.isNull(_columnIndexOfValue)) {
        _item.value = null
      } else {
        _item.value = _stmt.getText(_columnIndexOfValue)
      }
      _result.add(_item)
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
