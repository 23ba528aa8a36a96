/*
 * Keeps lists as JSON text in a SharedPreferences file chosen by name, one list per key. Reads
 * parse the stored string with Gson. setDataList and delete read the current list, change it and
 * write the whole list back under the same key. All writes go through the one editor made in the
 * constructor and are committed with apply.
 */
package com.solririx.common.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    public ListDataSave(Context paramContext, String paramString) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = paramContext.getSharedPreferences(paramString, 0);
        this.editor = this.preferences.edit();
    }

    public <T> List<T> getDataList(String paramString) {
        List<T> localList = new ArrayList<T>();

        // A key that was never written gives null here, so the caller gets an empty list rather
        // than an error.
        String json = this.preferences.getString(paramString, null);

        if (json == null) {
            return localList;
        } else {

            // T is erased at runtime, so Gson sees only a list of unknown elements; strings stored
            // by setDataList come back as strings.
            Type type = new TypeToken<List<T>>() {
            }.getType();
            localList = new Gson().fromJson(json, type);
            return localList;
        }
    }

    /**
     * Puts the value at the head of the stored list, dropping any earlier copy of it.
     */
    public <T> void setDataList(String tag, String value) {
        if (null == value || value.length() <= 0) {
            return;
        }
        List datalist = getDataList(tag);
        List newlist = new ArrayList();
        newlist.add(value);
        // Example: stored [b, a, c] and value a give [a, b, c]. Equal entries are skipped, so the
        // value appears only once.
        for (int i = 0; i < datalist.size(); i++) {
            if (!(datalist.get(i).equals(value))) {
                newlist.add(datalist.get(i));
            }
        }
        Gson gson = new Gson();
        String strJson = gson.toJson(newlist);
        editor.putString(tag, strJson);
        editor.apply();
    }

    public void delete(String paramString, int index) {
        String json = this.preferences.getString(paramString, null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List list = gson.fromJson(json, type);
            // index must lie within the stored list, or remove throws IndexOutOfBoundsException
            // and nothing is written.
            list.remove(index);
            String strJson = gson.toJson(list);
            editor.putString(paramString, strJson);
            editor.apply();
        }
    }
}
