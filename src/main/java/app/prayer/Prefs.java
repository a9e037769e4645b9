/*
 * Static front over one SharedPreferences file named after the app package and opened in private
 * mode. init must run before any other call; until then every accessor throws
 * IllegalStateException. Writes use apply, so a value is readable at once while the disk write
 * happens in the background.
 */
package app.prayer;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Prefs {

 private static SharedPreferences prefs;


    public  static void removeString(String key) {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences is not initialized. Call init(context) first.");
        }
        // Removing a key that is not present leaves the file unchanged.
        prefs.edit().remove(key).apply();
    }
   public static void init(Context context) {
        if (prefs == null) {
            // Only the first call opens the file; later calls with any context do nothing. The
            // file name comes from getPackageName, so every caller in the app shares the same
            // store.
            prefs = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String defaultValue) {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences is not initialized. Call init(context) first.");
        }
        return prefs.getString(key, defaultValue);
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences is not initialized. Call init(context) first.");
        }
        return prefs.getBoolean(key, defaultValue);
    }
    public static void putBoolean(String key, boolean value) {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences is not initialized. Call init(context) first.");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        if (prefs == null) {
            throw new IllegalStateException("SharedPreferences is not initialized. Call init(context) first.");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
