/*
 * Static wrapper around one app-private SharedPreferences file named after the package, storing
 * string values. init must run before getPref or putPref, since both read the shared field it
 * fills.
 */
package app.student;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsHelper
{
    private static SharedPreferences prefs;

    public static void init(Context context)
    {
        if (prefs == null)
        {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static String getPref(String key, String defValue)
    {
        return prefs.getString(key, defValue);
    }

    public static void putPref(String key, String value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }
}
