/*
 * Stores and reads typed values in one private SharedPreferences file. put picks the editor method
 * by the value's runtime type and writes any other object as Java-serialized bytes in Base64. get
 * chooses the getter by the default value's type, and the one-argument get decodes serialized
 * objects back. Writes use apply, so they are visible to reads at once and written to disk later.
 */
package com.prinenor.commonlibrary.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//偏好设置: SharedPreferences之上按值的类型存取; 列表等可序列化对象以Base64字符串保存
public class PrefsUtils {
    private final SharedPreferences mPrefs;

    public PrefsUtils(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    //String/Integer/Long/Boolean/Float按原类型存, null即删除, 其他对象须可序列化
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        // Null removes the key, so a later get returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other value is cast to Serializable, so a non-serializable object throws
            // ClassCastException, while a list such as ArrayList passes.
            editor.putString(key, serialize((Serializable) value));
        }
        editor.apply();
    }

    //按默认值的类型读取
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object value;
        // The default's type decides the getter. A String or null default reads a string, and
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        if (defValue instanceof Integer) {
            value = mPrefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            value = mPrefs.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            value = mPrefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = mPrefs.getFloat(key, (Float) defValue);
        } else {
            value = mPrefs.getString(key, (String) defValue);
        }
        // Unchecked cast: T must match the default's type.
        return (T) value;
    }

    //读取put存入的可序列化对象, 没有时为null
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        String value = mPrefs.getString(key, null);
        // The stored string must come from put's serialization; any other text fails in
        // deserialize.
        return value == null ? null : (T) deserialize(value);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void clear() {
        mPrefs.edit().clear().apply();
    }

    private static String serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + value.getClass().getName(), e);
        }
        // NO_WRAP keeps the Base64 on one line, and deserialize decodes with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object deserialize(String value) {
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Corrupt data, or a class that can't be found, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException("cannot read stored object", e);
        }
    }
}
