/*
 * Gson leaves out map entries whose value is null, so an absent value is missing from the payload
 * rather than sent as null.
 */
package com.ixvafen.huijingyigou.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Turns request parameters into the payload of the form field "data".
 */
public class JiamiUtil {

    /**
     * The parameters as a plain JSON object, e.g. {"memberId":"7","page":1}.
     */
    public static String jiami(Map<String, Object> params) {
        return new Gson().toJson(params);
    }
}
