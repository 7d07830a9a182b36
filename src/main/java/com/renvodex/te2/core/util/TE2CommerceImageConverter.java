package com.renvodex.te2.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvodex.te2.core.tickets.entity.Te2CommerceImages;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Keeps a ticket's product images in one text column, as JSON, like {@link StringConverter} does for strings.
 */
public class TE2CommerceImageConverter {

    public static ArrayList<Te2CommerceImages> fromObject(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<Te2CommerceImages>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    public static String fromArrayListToObject(ArrayList<Te2CommerceImages> list) {
        return new Gson().toJson(list);
    }
}
