package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

import listeners.OnItemClickListener;

/**
 * Lists the paarahs, entries "name|startPage".
 * One row per entry, showing the name part before "|"; a tap on a row is
 * reported to the listener with the row's position.
 */
public class ParaharAdapter extends RecyclerView.Adapter<ParaharAdapter.ViewHolder> {
    private final Context context;
    private final String[] entries;
    private final OnItemClickListener listener;

    public ParaharAdapter(Context context, String[] entries, OnItemClickListener listener) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.quran_list_row, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(entries[position].split("[|]")[0]);
    }

    @Override
    public int getItemCount() {
        return entries.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.quran_row_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
