/*
 * Room converter pair that stores a Badges object as a JSON text column and parses it back,
 * building a fresh Gson on each call. Null passes through as null in both directions, so an absent
 * value round-trips unchanged.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class BadgesTypeConverter {
    @TypeConverter
    public String fromStringList(Badges string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            // For a non-generic class like Badges, this TypeToken's type is the same as
            // Badges.class.
            Type type = new TypeToken<Badges>() {
            }.getType();
            String json = gson.toJson(string, type);
            return json;
        }
    }

    @TypeConverter
    public Badges toListString(String string) {
        if (string == null) {
            return (null);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<Badges>() {
            }.getType();
            // Malformed JSON makes fromJson throw JsonSyntaxException, which propagates to the
            // Room read.
            Badges badges = gson.fromJson(string, type);
            return badges;
        }
    }
}
