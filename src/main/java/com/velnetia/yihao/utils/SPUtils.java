/*
 * Keeps one wrapper per preferences name, so repeated getInstance calls for the same name share
 * one SharedPreferences object.
 */
package com.velnetia.yihao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file per name, opened with the context given to Utils.init.
 */
public class SPUtils {

    /**
     * Guarded by getInstance's class lock; each name is opened once and kept for the life of the
     * process.
     */
    private static final Map<String, SPUtils> SP_MAP = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils spUtils = SP_MAP.get(name);
        if (spUtils == null) {
            spUtils = new SPUtils(name);
            SP_MAP.put(name, spUtils);
        }
        return spUtils;
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once, so getString sees the new value right away,
        // while the disk write happens in the background.
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
