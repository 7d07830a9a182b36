/*
 * Converts between an ArrayList of strings and its JSON array text with Gson, in both directions.
 */
package com.renvodex.te2.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StringConverter {

    public static ArrayList<String> fromString(String value) {
        // Null input gives an empty list rather than null.
        if (value == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the ArrayList<String> generic type, so Gson
        // builds a list of strings.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayListToString(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
