/*
 * Implements MediaTaskDao against a RoomDatabase through prepared SQL statements. The constructor
 * builds an insertion adapter and a shared delete statement once. Each DAO method then asserts it
 * is not inside a suspending transaction, opens a transaction, runs its statement, marks success
 * and ends the transaction, so an exception rolls the change back.
 */
package com.rensabex.roomdb.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensabex.model.Tasks.Response.AllMediaResponse_;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaTaskDao_Impl implements MediaTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllMediaResponse_> __insertionAdapterOfAllMediaResponse_;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMediaResponse_;

  public MediaTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllMediaResponse_ = new EntityInsertionAdapter<AllMediaResponse_>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that the database assigns a new key: id 0
        // adds a new row, while an existing id such as 7 replaces row 7.
        return "INSERT OR REPLACE INTO `AllMediaResponse_` (`id`,`url`,`fileName`,`isVoice`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllMediaResponse_ value) {
        stmt.bindLong(1, value.getId());
        // A null string binds as SQL NULL instead of throwing.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0.
        _tmp = value.isVoice() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAllMediaResponse_ = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM AllMediaResponse_";
        return _query;
      }
    };
  }

  @Override
  public void insertallmediaDao(AllMediaResponse_ allMediaResponse_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllMediaResponse_.insert(allMediaResponse_);
      // Without this call, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllMediaResponse_() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one shared compiled statement, and release in the finally block
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMediaResponse_.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMediaResponse_.release(_stmt);
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
