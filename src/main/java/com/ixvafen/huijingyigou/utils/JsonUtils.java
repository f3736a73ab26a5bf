/*
 * Serializes any object to a JSON string with a fresh Gson.
 */
package com.ixvafen.huijingyigou.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static String serialize(Object o) {
        return new Gson().toJson(o);
    }
}
