package adapters;

import android.content.Context;

import listeners.OnItemClickListener;

/**
 * Lists the paarahs, entries "name|startPage", in the same rows as the surahs.
 */
public class ParaharAdapter extends SurahAdapter {

    /**
     * Rows show only the name before "|"; the start page is not shown.
     */
    public ParaharAdapter(Context context, String[] entries, OnItemClickListener listener) {
        super(context, entries, listener);
    }
}
