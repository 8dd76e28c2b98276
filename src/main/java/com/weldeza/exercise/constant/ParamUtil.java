/*
 * Serializes a parameter map with one static Gson instance reused across calls; a null map yields
 * the text null.
 */
package com.weldeza.exercise.constant;

import com.google.gson.Gson;

import java.util.Map;

/**
 * @desc: 请求参数转成 JSON 文本，再交给 RUtil 加密
 */
public class ParamUtil {

    private static final Gson GSON = new Gson();

    /**
     * Raw Map, so Map<String, Object>, Map<String, String> and untyped maps are all accepted.
     */
    public static String getParam(Map map) {
        return GSON.toJson(map);
    }
}
