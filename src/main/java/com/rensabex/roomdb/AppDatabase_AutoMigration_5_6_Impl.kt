package com.rensabex.roomdb

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * The declared automatic step from schema 5 to 6. The version 5 schema file it was generated from
 * is not in the tree, so the step runs no statements of its own; Room then validates every table
 * against the version 6 shape (onValidateSchema), so a file that needed more fails to open rather
 * than being used with a wrong shape.
 */
internal class AppDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
  /**
   * Room stores version 6 once this step runs, so the step runs once per database file.
   */
  public override fun migrate(connection: SQLiteConnection) {
  }
}
