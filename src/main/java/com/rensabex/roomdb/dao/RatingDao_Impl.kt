/*
 * Saves and loads Rating rows in SQLite through Room, each call running on a connection borrowed
 * by performBlocking. Inserts pass through one adapter built in init, which binds six columns in
 * the order of its INSERT text. It writes nodeId, totalRatings and overallRating directly and
 * turns the own rating, the list of all ratings and the rating counts into text with the three
 * converter fields. getRating runs the reverse path: it reads each column as nullable text and
 * hands the three serialized ones back to the same converters.
 */
package com.rensabex.roomdb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.rensabex.model.rating.AllNodeRating
import com.rensabex.model.rating.AllNodeRatingTypeConverter
import com.rensabex.model.rating.OwnNodeRating
import com.rensabex.model.rating.OwnNodeRatingTypeConverter
import com.rensabex.model.rating.Rating
import com.rensabex.model.rating.RatingCountConverter
import com.rensabex.model.rating.RatingCounts
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RatingDao_Impl(
  __db: RoomDatabase,
) : RatingDao {
  /**
   * Connection source for both operations; it is assigned from the constructor argument in init.
   */
  private val __db: RoomDatabase

  private val __ownNodeRatingTypeConverter: OwnNodeRatingTypeConverter = OwnNodeRatingTypeConverter()

  private val __allNodeRatingTypeConverter: AllNodeRatingTypeConverter = AllNodeRatingTypeConverter()

  private val __ratingCountConverter: RatingCountConverter = RatingCountConverter()

  /**
   * Built once in init and reused by insertRating; its bind has to follow the column order in
   * createQuery.
   */
  private val __insertAdapterOfRating: EntityInsertAdapter<Rating>

  init {
    this.__db = __db
    this.__insertAdapterOfRating = object : EntityInsertAdapter<Rating>() {
      // With INSERT OR REPLACE, a row that clashes on a unique key is replaced by the new one
      // rather than making the insert fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Rating` (`nodeId`,`totalRatings`,`overallRating`,`ownNodeRating`,`allNodeRatings`,`ratingCounts`) VALUES (?,?,?,?,?,?)"

      // Positions are 1-based: nodeId 1, totalRatings 2, overallRating 3, ownNodeRating 4,
      // allNodeRatings 5, ratingCounts 6. A null field or a null converter result is bound as SQL
      // NULL.
      protected override fun bind(statement: SQLiteStatement, entity: Rating) {
        val _tmpNodeId: Int? = entity.nodeId
        if (_tmpNodeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpNodeId.toLong())
        }
        // totalRatings and overallRating are held as String? on the entity and are bound as text
        // with no conversion.
        val _tmpTotalRatings: String? = entity.totalRatings
        if (_tmpTotalRatings == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTotalRatings)
        }
        val _tmpOverallRating: String? = entity.overallRating
        if (_tmpOverallRating == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpOverallRating)
        }
        val _tmp: OwnNodeRating? = entity.ownNodeRating
        val _tmp_1: String? = __ownNodeRatingTypeConverter.fromStringList(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        // The list field is itself nullable and is passed to the converter as it is; whatever text
        // comes back, or NULL, goes into column 5.
        val _tmp_2: List<AllNodeRating>? = entity.allNodeRatings
        val _tmp_3: String? = __allNodeRatingTypeConverter.fromStringList(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmp_4: RatingCounts? = entity.ratingCounts
        val _tmp_5: String? = __ratingCountConverter.fromStringList(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_5)
        }
      }
    }
  }

  public override fun insertRating(rating: Rating) {
    // Runs as a write inside a transaction; the adapter prepares, binds and steps the INSERT on
    // the borrowed connection.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRating.insert(_connection, rating)
    }
  }

  /**
   * The ratingId argument is matched against the nodeId column. The method returns the first
   * matching row, or null when there is none.
   */
  public override fun getRating(ratingId: Int): Rating? {
    val _sql: String = "SELECT * FROM Rating WHERE nodeId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, ratingId.toLong())
        // Positions are resolved by name before stepping, and a missing column throws rather than
        // being skipped.
        val _columnIndexOfNodeId: Int = getColumnIndexOrThrow(_stmt, "nodeId")
        val _columnIndexOfTotalRatings: Int = getColumnIndexOrThrow(_stmt, "totalRatings")
        val _columnIndexOfOverallRating: Int = getColumnIndexOrThrow(_stmt, "overallRating")
        val _columnIndexOfOwnNodeRating: Int = getColumnIndexOrThrow(_stmt, "ownNodeRating")
        val _columnIndexOfAllNodeRatings: Int = getColumnIndexOrThrow(_stmt, "allNodeRatings")
        val _columnIndexOfRatingCounts: Int = getColumnIndexOrThrow(_stmt, "ratingCounts")
        val _result: Rating?
        if (_stmt.step()) {
          _result = Rating()
          if (_stmt.isNull(_columnIndexOfNodeId)) {
            _result.nodeId = null
          } else {
            // The Long read from SQLite is narrowed with toInt, so a stored value above
            // Int.MAX_VALUE would wrap to a negative number.
            _result.nodeId = _stmt.getLong(_columnIndexOfNodeId).toInt()
          }
          if (_stmt.isNull(_columnIndexOfTotalRatings)) {
            _result.totalRatings = null
          } else {
            _result.totalRatings = _stmt.getText(_columnIndexOfTotalRatings)
          }
          if (_stmt.isNull(_columnIndexOfOverallRating)) {
            _result.overallRating = null
          } else {
            _result.overallRating = _stmt.getText(_columnIndexOfOverallRating)
          }
          // The three converter columns are read as nullable text first, and each converter
          // decides what a NULL column turns into.
          val _tmpOwnNodeRating: String?
          if (_stmt.isNull(_columnIndexOfOwnNodeRating)) {
            _tmpOwnNodeRating = null
          } else {
            _tmpOwnNodeRating = _stmt.getText(_columnIndexOfOwnNodeRating)
          }
          _result.ownNodeRating = __ownNodeRatingTypeConverter.toListString(_tmpOwnNodeRating)
          val _tmpAllNodeRatings: String?
          if (_stmt.isNull(_columnIndexOfAllNodeRatings)) {
            _tmpAllNodeRatings = null
          } else {
            _tmpAllNodeRatings = _stmt.getText(_columnIndexOfAllNodeRatings)
          }
          _result.allNodeRatings = __allNodeRatingTypeConverter.toListString(_tmpAllNodeRatings)
          val _tmpRatingCounts: String?
          if (_stmt.isNull(_columnIndexOfRatingCounts)) {
            _tmpRatingCounts = null
          } else {
            _tmpRatingCounts = _stmt.getText(_columnIndexOfRatingCounts)
          }
          _result.ratingCounts = __ratingCountConverter.toListString(_tmpRatingCounts)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the statement even when binding, column lookup or reading
        // throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the three converters are built in this class's own fields rather than
     * supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
