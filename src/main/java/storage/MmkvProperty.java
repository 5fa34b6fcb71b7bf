/*
 * Property delegate that keeps one value in MMKV under the property's name. The Class passed in
 * picks the typed getter and setter: Boolean and Integer get their own, and every other type is
 * read and written as a String. Reads return defaultValue when the key is missing.
 */
package storage;

import com.tencent.mmkv.MMKV;

import kotlin.reflect.KProperty;

/**
 * One value in the key-value store, kept under the name of the property it is read through.
 */
public final class MmkvProperty<T> {
    private final MMKV mmkv;
    private final Class<T> type;
    private final T defaultValue;

    public MmkvProperty(MMKV mmkv, Class<T> type, T defaultValue) {
        this.mmkv = mmkv;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        String key = property.getName();
        if (type == Boolean.class) {
            // Unboxing a null default throws NullPointerException for Boolean and Integer
            // properties.
            return type.cast(mmkv.getBoolean(key, (Boolean) defaultValue));
        }
        if (type == Integer.class) {
            return type.cast(mmkv.getInt(key, (Integer) defaultValue));
        }
        return type.cast(mmkv.getString(key, (String) defaultValue));
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        String key = property.getName();
        if (type == Boolean.class) {
            mmkv.putBoolean(key, (Boolean) value);
        } else if (type == Integer.class) {
            mmkv.putInt(key, (Integer) value);
        } else {
            // Any type other than Boolean, Integer or String reaches this cast and throws
            // ClassCastException.
            mmkv.putString(key, (String) value);
        }
    }
}
