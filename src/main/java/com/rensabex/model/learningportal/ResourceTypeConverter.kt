/*
 * Room type converter that stores a list of AddResourcesClassIdResponse as one JSON text column
 * and reads it back, using Gson with the same list TypeToken in both directions.
 */
package com.rensabex.model.learningportal

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse

class ResourceTypeConverter {

    /**
     * Writes the list to JSON using the list TypeToken.
     */
    @TypeConverter
    fun fromStringList(integerList: List<AddResourcesClassIdResponse>): String? {
        val gson = Gson()
        return gson.toJson(
            integerList,
            object : TypeToken<List<AddResourcesClassIdResponse>?>() {}.type
        )
    }

    @TypeConverter
    fun toListString(integerList: String?): List<AddResourcesClassIdResponse>? {
        // A null column becomes a null list instead of being passed to Gson.
        if (integerList == null) return null
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so items come back as AddResourcesClassIdResponse and not as maps.
        return gson.fromJson(
            integerList,
            object : TypeToken<List<AddResourcesClassIdResponse>?>() {}.type
        )
    }

}
