package listeners;

import android.view.View;

/**
 * Reports a tap on a list row: the row's view and its position in the list.
 */
public interface OnItemClickListener {
    /**
     * Called once per tap with the tapped row's view and its list position.
     */
    void onItemClick(View view, int position);
}
