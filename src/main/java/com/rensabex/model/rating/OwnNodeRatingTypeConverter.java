/*
 * Converts a single OwnNodeRating to JSON text for a Room column and back, using a fresh Gson
 * instance on each call. A null object gives a null column, and a null column gives a null object.
 */
package com.rensabex.model.rating;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class OwnNodeRatingTypeConverter {

    @TypeConverter
    public final String fromStringList(final OwnNodeRating optionValues) {
        if (optionValues == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<OwnNodeRating>() {
            }.getType();
            String json = gson.toJson(optionValues, type);
            return json;
        }

    }

    @TypeConverter
    public final OwnNodeRating toListString(final String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // Gson honours the @SerializedName keys here as well, so the stored text uses the same
            // capitalised names as the server JSON, for example {"Comment":"Good","Rating":"4"}.
            Type type = new TypeToken<OwnNodeRating>() {
            }.getType();
            OwnNodeRating productCategoriesList = gson.fromJson(optionValuesString, type);
            return productCategoriesList;
        }
    }
}
