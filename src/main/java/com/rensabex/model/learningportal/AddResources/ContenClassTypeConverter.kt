/*
 * Stores a Content as a single JSON text column through Gson and parses it back when Room loads
 * the row.
 */
package com.rensabex.model.learningportal.AddResources

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContenClassTypeConverter {
    @TypeConverter
    fun fromStringList(integerList: Content): String {
        val gson = Gson()
        val type = object : TypeToken<Content>() {

        }.type
        return gson.toJson(integerList, type)
    }

    @TypeConverter
    fun toParentIdsNode(json: String?): Content? {
        if (json == null) {
            return null
        } else {
            val gson = Gson()
            val type = object : TypeToken<Content>() {

            }.type
            return gson.fromJson<Content>(json, type)
        }
    }
}
