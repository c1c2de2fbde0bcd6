/*
 * Room DAO for the MyDetailsResponse table, which every read treats as holding a single record
 * through LIMIT 1, and for its MyDetailsLastEdited companion table. It inserts, reads, flags and
 * clears these rows, and offers a LiveData variant for observers.
 */
package com.rensabex.roomdb.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.rensabex.model.mydetails.MyDetailsLastEdited;
import com.rensabex.model.mydetails.MyDetailsResponse;

@Dao
public interface MyDetailsDao {

    @Insert(onConflict = REPLACE)
    void insertMyDetails(MyDetailsResponse myDetailsResponse);

    /**
     * COUNT on a column skips rows where lastEditDate is NULL, so the result is the number of rows
     * that have a date, and 0 when the table is empty.
     */
    @Query("SELECT COUNT(lastEditDate) FROM MyDetailsLastEdited")
    int getNumberOfRows();

    @Insert(onConflict = REPLACE)
    void insertLastEditedDate(MyDetailsLastEdited myDetailsLastEdited);

    /**
     * LIMIT 1 with no ORDER BY returns an unspecified row if several exist, and null when the
     * table is empty.
     */
    @Query("SELECT * FROM MyDetailsResponse LIMIT 1")
    MyDetailsResponse getMyDetails();

    /**
     * Sets the image URL and its sync flag together in one statement. Nothing changes if no row
     * has that id.
     */
    @Query("UPDATE MyDetailsResponse SET ImageUrl = :ImageUrl, SyncedImage = :SyncedImage WHERE id = :id")
    void setUserImage(String ImageUrl, boolean SyncedImage, int id);

    @Query("UPDATE MyDetailsResponse SET isDeleted = :isDeleted WHERE id = :id")
    void setDeleted(boolean isDeleted, int id);

    @Query("SELECT isDeleted FROM MyDetailsResponse LIMIT 1")
    boolean isDeleted();

    @Delete
    void delete(MyDetailsResponse myDetailsResponse);

    @Query("DELETE FROM MyDetailsResponse")
    void dropMyDetails();

    @Query("DELETE FROM MyDetailsLastEdited")
    void dropMyDetailsLastEdited();

    @Query("SELECT * FROM MyDetailsLastEdited LIMIT 1")
    MyDetailsLastEdited getMyDetailsLastEdited();

    /**
     * Has no WHERE clause, so it sets SyncedImage on every row at once.
     */
    @Query("UPDATE MyDetailsResponse SET SyncedImage = :Synced")
    void setUserImageSync(boolean Synced);

    /**
     * Room's LiveData runs this query again and emits a new value after writes to
     * MyDetailsResponse.
     */
    @Query("SELECT * FROM MyDetailsResponse LIMIT 1")
    LiveData<MyDetailsResponse> getLiveMyDetails();
}
