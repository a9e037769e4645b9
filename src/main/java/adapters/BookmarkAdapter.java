package adapters;

import android.content.Context;

import java.util.ArrayList;

import listeners.OnItemClickListener;

/**
 * Lists the bookmarks, entries "label|page", in the same rows as the surahs.
 */
public class BookmarkAdapter extends SurahAdapter {

    public BookmarkAdapter(Context context, ArrayList<String> entries, OnItemClickListener listener) {
        // The list is copied into a new array here, so later changes to it do not reach the rows.
        super(context, entries.toArray(new String[0]), listener);
    }
}
