// Stand-in for the framework's Preferences: typed values kept in Storage under the key "CN1Preferences".
package com.codename1.k;

import java.util.Hashtable;

public class w {
    private static final String KEY = "CN1Preferences";

    @SuppressWarnings("unchecked")
    private static Hashtable<String, Object> load() {
        Object o = x.a().f(KEY);
        return o instanceof Hashtable ? (Hashtable<String, Object>) o : new Hashtable<>();
    }

    private static synchronized void put(String key, Object value) {
        Hashtable<String, Object> p = load();
        p.put(key, value);
        x.a().a(KEY, p);
    }

    public static boolean b(String key, boolean def) {
        Object v = load().get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public static String b(String key, String def) {
        Object v = load().get(key);
        return v instanceof String ? (String) v : def;
    }

    public static int b(String key, int def) {
        Object v = load().get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public static void a(String key, boolean v) {
        put(key, v);
    }

    public static void a(String key, String v) {
        put(key, v);
    }

    public static void a(String key, int v) {
        put(key, v);
    }

    public static synchronized void a(String key) {
        Hashtable<String, Object> p = load();
        p.remove(key);
        x.a().a(KEY, p);
    }
}
