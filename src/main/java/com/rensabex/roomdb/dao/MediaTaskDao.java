/*
 * Declares two Room operations on the AllMediaResponse_ table: a replace-insert of one media
 * record and a delete of every row.
 */
package com.rensabex.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rensabex.model.Tasks.Response.AllMediaResponse_;

@Dao
public interface MediaTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void  insertallmediaDao(AllMediaResponse_ allMediaResponse_);

    @Query("Delete FROM AllMediaResponse_")
    void deleteAllMediaResponse_();
}
