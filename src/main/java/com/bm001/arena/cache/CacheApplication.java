package com.bm001.arena.cache;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.bm001.arena.android.config.BasisConfigConstant;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One facade over the app caches: SP (SharedPreferences), FastKV (a second SharedPreferences
 * file), the DB cache (SQLite, one JSON text per key) and the in-memory session cache.
 */
public class CacheApplication {

    private static final CacheApplication sInstance = new CacheApplication();

    private static final String FAST_KV_FILE_NAME = "fast_kv";
    private static final String DB_NAME = "arena_cache.db";
    private static final String TABLE = "db_cache";
    private static final String COLUMN_KEY = "cache_key";
    private static final String COLUMN_VALUE = "cache_value";

    private volatile SharedPreferences mSp;
    private volatile SharedPreferences mFastKV;
    private volatile SQLiteOpenHelper mDbHelper;
    private final Map<String, Object> mMemoryCache = new ConcurrentHashMap<>();

    public enum CacheType {
        MEMORY
    }

    public enum CacheMode {
        ADD,
        READ,
        DELETE
    }

    private CacheApplication() {
    }

    public static CacheApplication getInstance() {
        return sInstance;
    }

    public synchronized void init(Application app) {
        mSp = app.getSharedPreferences(BasisConfigConstant.SPKey.FILE_NAME, Context.MODE_PRIVATE);
        mFastKV = app.getSharedPreferences(FAST_KV_FILE_NAME, Context.MODE_PRIVATE);
        mDbHelper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, " + COLUMN_VALUE + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Reads a value; clazz may be a primitive token (boolean.class, int.class, ...) and the value
     * comes back boxed. The default when the key is missing.
     */
    public <T> T readSpCache(String key, Class<T> clazz, T defaultValue) {
        return read(mSp, key, clazz, defaultValue);
    }

    /**
     * Writes a value; with commit the write reaches the disk before returning. A null value
     * removes the key.
     */
    public <T> void refreshSpCache(String key, Class<T> clazz, T value, boolean commit) {
        write(mSp, key, value, commit);
    }

    public void deleteSpCache(String key, boolean commit) {
        write(mSp, key, null, commit);
    }

    public <T> T readFastKVCache(String key, Class<T> clazz, T defaultValue) {
        return read(mFastKV, key, clazz, defaultValue);
    }

    public <T> void refreshFastKVCache(String key, Class<T> clazz, T value) {
        write(mFastKV, key, value, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(SharedPreferences sp, String key, Class<T> clazz, T defaultValue) {
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value;
        if (clazz == boolean.class || clazz == Boolean.class) {
            value = sp.getBoolean(key, false);
        } else if (clazz == int.class || clazz == Integer.class) {
            value = sp.getInt(key, 0);
        } else if (clazz == long.class || clazz == Long.class) {
            value = sp.getLong(key, 0L);
        } else if (clazz == float.class || clazz == Float.class) {
            value = sp.getFloat(key, 0f);
        } else {
            value = sp.getString(key, null);
        }
        return (T) value;
    }

    private static void write(SharedPreferences sp, String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The list stored under key, or null when nothing is stored.
     */
    public <T> List<T> loadDBCache(String key, Class<T> clazz) {
        String text = queryDB(key);
        return text == null ? null : JSON.parseArray(text, clazz);
    }

    /**
     * The single value stored under key, or null. With String.class the stored JSON text itself.
     */
    @SuppressWarnings("unchecked")
    public <T> T loadSingleDBCache(String key, Class<T> clazz) {
        String text = queryDB(key);
        if (text == null || clazz == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, clazz);
    }

    public void refreshDBCache(String key, List<?> list) {
        ContentValues values = new ContentValues(2);
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, JSON.toJSONString(list));
        mDbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDBCache(String key) {
        mDbHelper.getWritableDatabase().delete(TABLE, COLUMN_KEY + " = ?", new String[]{key});
    }

    public void removewDBCache(String key) {
        deleteDBCache(key);
    }

    private String queryDB(String key) {
        try (Cursor cursor = mDbHelper.getReadableDatabase().query(TABLE, new String[]{COLUMN_VALUE},
                COLUMN_KEY + " = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The in-memory cache, values kept per group and key: ADD stores value[0] and returns the
     * previous value, READ returns the value (null when missing), DELETE removes it and returns it.
     */
    public Object cache(CacheType type, CacheMode mode, Object extra, Class<?> clazz, String group, String key, Object... value) {
        String cacheKey = group + "/" + key;
        switch (mode) {
            case ADD:
                return mMemoryCache.put(cacheKey, value[0]);
            case DELETE:
                return mMemoryCache.remove(cacheKey);
            default:
                return mMemoryCache.get(cacheKey);
        }
    }
}
