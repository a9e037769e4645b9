/*
 * RecyclerView adapter that shows numbered rows built from the static string arrays in DuaData,
 * which must be loaded before the list is shown. Each row inflates dua_layout and binds a title, a
 * subtitle and a 1-based number. Clicks are reported, with the adapter position, to an optional
 * listener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import listeners.OnItemClickListener;

import androidx.recyclerview.widget.RecyclerView;
import com.vallaria.quranpro.R;

public class DuaAdapter extends RecyclerView.Adapter<DuaAdapter.ItemViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener listener;
    /**
     * Also read by ItemViewHolder for the font asset lookup.
     */
    Context context;

    @Override
    public int getItemCount() {
        // The row count is the length of the shortest of the five arrays, so any position bound
        // here is valid in each array; for example 10 titles and 8 phones give 8 rows.
        return Math.min(
                DuaData.titles.length,
                Math.min(
                        DuaData.subtitles.length,
                        Math.min(
                                DuaData.addresses.length,
                                Math.min(
                                        DuaData.emails.length,
                                        DuaData.phones.length
                                )
                        )
                )
        );
    }

    public DuaAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DuaAdapter.ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(DuaAdapter.ItemViewHolder holder, int position) {
        // Rows beyond the titles or subtitles arrays log an error, and their views keep whatever
        // text a recycled holder had before.
        if (position < DuaData.titles.length && position < DuaData.subtitles.length) {
            holder.titleView.setText(DuaData.titles[position]);
            holder.subtitleView.setText(DuaData.subtitles[position]);
        } else {
            Log.e("DuaRecyclerViewAdapter", "Position out of bounds: " + position);
        }
        // These three views are always null, because the holder never looks them up, so these
        // branches are skipped.
        if (holder.thirdView != null && position < DuaData.addresses.length) {
            holder.thirdView.setText(DuaData.addresses[position]);
        }

        if (holder.fourthView != null && position < DuaData.emails.length) {
            holder.fourthView.setText(DuaData.emails[position]);
        }

        if (holder.fifthView != null && position < DuaData.phones.length) {
            holder.fifthView.setText(DuaData.phones[position]);
        }

        // Position 0 shows "1.".
        holder.numberView.setText(new StringBuilder(String.valueOf(position + 1)).append(".").toString());
    }

    @Override
    public DuaAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.dua_layout, parent, false);
        return new ItemViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView subtitleView;
        TextView thirdView;

        TextView fourthView;

        TextView fifthView;

        TextView numberView;
        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            Typeface titlefont = Typeface.createFromAsset(context.getAssets(),"fonts/Calibri.ttf");

            subtitleView = itemView.findViewById(R.id.subtitle);
            // thirdView, fourthView and fifthView are not looked up and stay null
            numberView = itemView.findViewById(R.id.number);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position may be NO_POSITION (-1) during layout changes; it is passed to the
                // listener as is.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
