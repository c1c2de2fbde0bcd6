/*
 * Room table holding a last-edit date string per id; the caller sets the id because autoGenerate
 * is false.
 */
package com.rensabex.model.mydetails;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class MyDetailsLastEdited {

    @PrimaryKey(autoGenerate = false)
    private int id;
    /**
     * Plain text; no date format is enforced.
     */
    private String lastEditDate;

    public final int getId() {
        return this.id;
    }

    public final String getLastEditDate() {
        return this.lastEditDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastEditDate(String lastEditDate) {
        this.lastEditDate = lastEditDate;
    }
}
