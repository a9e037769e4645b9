/*
 * Static holder for five parallel string arrays read from app resources; loadResources must run
 * before DuaAdapter counts or binds rows, since the fields start null.
 */
package app.ui.list;

import android.content.Context;
import com.vallaria.quranpro.R;

public abstract class DuaData {
    public static String[] titles;
    public static String[] subtitles;
    public static String[] addresses;

    public static String[] emails;
    public static String[] phones;

    /**
     * Each call replaces all five arrays with those from the current resources.
     */
    public static void loadResources(Context context) {
        titles = context.getResources().getStringArray(R.array.dua_titles);
        subtitles = context.getResources().getStringArray(R.array.dua_subtitles);
        addresses = context.getResources().getStringArray(R.array.addresses);
        emails = context.getResources().getStringArray(R.array.emails);
        phones = context.getResources().getStringArray(R.array.phoneNumbers);
    }
}
