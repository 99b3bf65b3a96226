/*
 * Stand-in for the Firebase Realtime Database (see FirebaseDatabase): a node of the JSON export
 * file. Only the members this app calls.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    /** A JSONObject, a JSONArray (exported list), a String, Number or Boolean, or null. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A leaf is cast to the type. A node becomes a new instance whose fields, public or not, are
     * set from the children of the same names; children without a field are left out.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject || value instanceof JSONArray)) {
            return valueType.cast(value);
        }
        try {
            T instance = valueType.getDeclaredConstructor().newInstance();
            for (DataSnapshot child : getChildren()) {
                Field field;
                try {
                    field = valueType.getDeclaredField(child.key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                field.set(instance, child.value);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + valueType.getName(), e);
        }
    }

    /**
     * The children in the database's key order: integer keys first, by value, then the others.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            ((JSONObject) value).keys().forEachRemaining(keys::add);
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        keys.sort(Comparator.comparingLong(DataSnapshot::index).thenComparing(Comparator.naturalOrder()));
        List<DataSnapshot> children = new ArrayList<>();
        for (String childKey : keys) {
            Object child = child(value, childKey);
            if (child != null) {
                children.add(new DataSnapshot(childKey, child));
            }
        }
        return children;
    }

    static Object child(Object node, String key) {
        Object child = null;
        if (node instanceof JSONObject) {
            child = ((JSONObject) node).opt(key);
        } else if (node instanceof JSONArray && index(key) < Long.MAX_VALUE) {
            child = ((JSONArray) node).opt((int) index(key));
        }
        return child == JSONObject.NULL ? null : child;
    }

    private static long index(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
