package com.dorvolor.rider.net;

import com.google.gson.Gson;

/**
 * One shared Gson for request bodies.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
