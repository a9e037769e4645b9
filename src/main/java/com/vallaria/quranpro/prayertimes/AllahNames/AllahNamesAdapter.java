/*
 * Feeds a RecyclerView with a fixed list of 99 names, each shown with its meaning, icon and
 * position number. Each row's text and icon come from the parallel arrays in AllahNamesData at the
 * row's position. Row taps go to one optional listener, which is set after the adapter is
 * constructed.
 */
package com.vallaria.quranpro.prayertimes.AllahNames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.OnItemClickListener;

import data.AllahNamesData;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

/**
 * Each row reads index 0 to 98 of AllahNamesData.names, meanings and icons, so each array needs at
 * least 99 entries.
 */
public class AllahNamesAdapter extends RecyclerView.Adapter<AllahNamesAdapter.NameViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return 99;
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        // Binding is delegated to bindItem, which is public and can also be called directly.
        bindItem(holder, position);
    }

    public class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText, meaningText, numberText;
        ImageView iconView;

        NameViewHolder(View nameView) {
            super(nameView);

            meaningText = (TextView) nameView.findViewById(R.id.name_meaning);
            iconView = (ImageView) nameView.findViewById(R.id.name_icon);
            nameText = (TextView) nameView.findViewById(R.id.name);
            numberText = (TextView) nameView.findViewById(R.id.num);

            nameView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at tap time, so the listener gets the row's current adapter
                // position, which can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void bindItem(NameViewHolder h, int i) {
        h.nameText.setText(AllahNamesData.names[i]);

        h.meaningText.setText(AllahNamesData.meanings[i]);
        h.iconView.setImageResource(AllahNamesData.icons[i]);
        // The display number is one-based: position 0 shows "1." and position 98 shows "99.".
        h.numberText.setText((i + 1) + ".");
    }


    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated with parent but not attached, so RecyclerView can add it itself
        // while the parent's layout params still apply.
        View v = inflater.inflate(R.layout.allah_item, parent, false);
        return new NameViewHolder(v);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    AllahNamesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }


}
