/*
 * Lets Room store a RatingCounts object as one JSON text column and rebuild it on read, passing
 * null straight through.
 */
package com.rensabex.model.rating;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class RatingCountConverter {


    @TypeConverter
    public final String fromStringList(final RatingCounts optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // The type token names a plain class, so it gives the same result as passing
            // RatingCounts.class, and it is built anew on every call.
            Type type = new TypeToken<RatingCounts>() {
            }.getType();
            String json = gson.toJson(optionValues, type);
            return json;
        }

    }

    @TypeConverter
    public final RatingCounts toListString(final String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<RatingCounts>() {
            }.getType();
            // Text that is not valid JSON makes Gson throw instead of returning null.
            RatingCounts productCategoriesList = gson.fromJson(optionValuesString, type);
            return productCategoriesList;
        }
    }
}
