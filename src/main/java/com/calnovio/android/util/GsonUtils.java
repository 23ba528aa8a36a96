/*
 * Thin wrappers over Gson that build a fresh Gson on every call, so no instance is shared between
 * calls. Parsing maps a JSON string to one object or, element by element, to a list; writing
 * serializes an object or a list with null fields written out as null instead of being dropped.
 */
package com.calnovio.android.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析/生成 工具类
 */
public class GsonUtils {

    /**
     * 把一个json字符串解析成对象
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonData, type);
    }

    /**
     * 把一个json数组字符串解析成 List，元素逐个按 type 解析
     */
    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> type) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // A malformed string throws JsonSyntaxException, and a top level that is not an array
        // throws IllegalStateException.
        JsonArray array = new JsonParser().parse(jsonData).getAsJsonArray();
        for (JsonElement element : array) {
            // Parsing each element with the concrete Class avoids generic erasure, which would
            // otherwise turn object elements into maps.
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    /**
     * 对象转json，null 字段也输出
     */
    public static String toJsonWithSerializeNulls(Object object) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(object);
    }

    /**
     * List 转json数组，null 字段也输出
     */
    public static <T> String toJsonArrayWithSerializeNulls(List<T> list) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(list);
    }
}
