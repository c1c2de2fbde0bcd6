/*
 * Assignee record that Gson fills from PascalCase JSON keys and that Room also stores as a table.
 */
package com.rensabex.model.Tasks.Response

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity
data class AssignToResponse(
    @SerializedName("FirstName")
    var firstName: String = "",

    @SerializedName("EmployeeNumber")
    var employeeNumber: String = "",

    @SerializedName("KnownAs")
    var knownAs: String = "",

    @SerializedName("ImageUrl")
    var imageUrl: String = "",

    @SerializedName("Id")
    @PrimaryKey(autoGenerate = true)
    var id: Int? = 0,

    @SerializedName("Surname")
    var surname: String = ""
)
