/*
 * Builds the settings list: titles and row count come from
 * SettingActivity_newactivity.settingItems, and each row gets a fixed icon chosen by its position.
 * A tap on a row goes to the listener set through setListener, together with that row's adapter
 * position. No item data is stored here; every bind reads the shared static array directly.
 */
package app.prayer;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import com.vallaria.quranpro.R;
import com.vallaria.quranpro.prayertimes.Activities_main.SettingActivity_newactivity;

public class SettingsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private Context context;

    public SettingsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // The count is read on every call, so a change to settingItems' length changes the list. A
        // null array throws NullPointerException here.
        return SettingActivity_newactivity.settingItems.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        bindView((SettingsViewHolder) holder, position);

    }

    public void bindView(final SettingsViewHolder holder, final int position) {

        // Titles and icons are both indexed by position, so inserting a title into settingItems
        // shifts it against the fixed icon order.
        holder.titleView.setText(SettingActivity_newactivity.settingItems[position]);
        // Positions 0 to 8 each map to one drawable; for example, position 4 gets
        // setting_translate. Position 9 or higher gets no icon call and keeps the layout default
        // or a recycled row's icon.
        if(position==0) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.asr_school));
        }else if(position==1) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.time_calculation));
        }else if(position==2) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.high_latitude));
        }else if(position==3) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.time_format));
        }else if(position==4) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.setting_translate));
        }else if(position==5) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.setting_rate));
        }else if(position==6) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.setting_web));
        }else if(position==7) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.setting_document));
        }else if(position==8) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_location));
        }

    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.setting_row, parent, false);
        SettingsViewHolder svh = new SettingsViewHolder(view);
        return svh;
    }

    /**
     * Call this before taps matter; while the listener is null, row taps are ignored.
     */
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    private OnItemClickListener getListener() {
        return this.listener;
    }

    public class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        ImageView iconView;


        SettingsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.settingTitle);
            iconView = itemView.findViewById(R.id.settingIcon);
            // The whole row, not just the icon or title, receives the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(SettingsAdapter.this.getListener() != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during removal or a
                // pending layout; the listener gets it as is.
                SettingsAdapter.this.getListener().onItemClick(view, getAdapterPosition());
            }
        }
    }
}
