/*
 * Adapts a list of PrayerInfo rows to a RecyclerView, one row per day of the calendar built by
 * RamzanCalender_Activity. Each row inflates afsana_list_view, and bindDay copies the four
 * PrayerInfo strings into its four text views. The adapter keeps a reference to the caller's list
 * itself, so later additions to it appear after a notify call.
 */
package com.vallaria.quranpro.prayertimes.RamzanCalender;

import app.prayer.PrayerInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

import java.util.ArrayList;

import listeners.OnItemClickListener;

public class CalendarAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must be PrayerInfo; any other element makes bindDay throw
     * ClassCastException.
     */
    ArrayList dayList;
    private LayoutInflater inflater;
    /**
     * Row clicks reach this listener only when it is non-null.
     */
    private OnItemClickListener clickListener;

    CalendarAdapter(Context context, ArrayList data){

        this.inflater = LayoutInflater.from(context);
        this.dayList = data;

    }

    @Override
    public CalendarAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = inflater.inflate(R.layout.afsana_list_view,parent,false);
        DayViewHolder holder = new DayViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only DayViewHolder instances.
        DayViewHolder myHolder = (DayViewHolder) holder;
        bindDay(myHolder, position);

    }

    public void bindDay(DayViewHolder holder, int position)
    {
        holder.dayView.setText(((PrayerInfo) dayList.get(position)).getLabel());
        holder.sehriView.setText(((PrayerInfo) dayList.get(position)).getKey());
        holder.iftarView.setText(((PrayerInfo) dayList.get(position)).getValue());
        holder.dateView.setText(((PrayerInfo) dayList.get(position)).getDetail());
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView dayView,sehriView,iftarView,dateView;

        DayViewHolder(View view){
            super(view);

            sehriView = (TextView) view.findViewById(R.id.srh_medial);
            dayView   = (TextView) view.findViewById(R.id.title);
            iftarView = (TextView) view.findViewById(R.id.iftarTime);
            dateView = (TextView) view.findViewById(R.id.date);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter's data
            // is being updated.
            if (clickListener != null) clickListener.onItemClick(v, getAdapterPosition());

        }

    }

}
