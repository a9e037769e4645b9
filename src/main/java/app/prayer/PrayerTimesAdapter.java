/*
 * Builds the prayer-time list: each row shows a name, a time and an alarm icon. onCreateViewHolder
 * inflates prayer_row, and onBindViewHolder hands the row to bindView. bindView fills the text,
 * reads the prayer's flag from the shared Prefs store and, using the row position as the index,
 * schedules or cancels that alarm through Prayertime_newactivity. It then attaches a pulse
 * animation and a tap toggle to the icon. Prefs keys are prayer names, so rows with the same name
 * share one stored entry.
 */
package app.prayer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import com.vallaria.quranpro.R;
import com.vallaria.quranpro.prayertimes.Activities_main.Prayertime_newactivity;

import java.util.ArrayList;

public class PrayerTimesAdapter extends RecyclerView.Adapter{

    /**
     * Raw list; bindView casts each element to PrayerTime, so any other element type fails with
     * ClassCastException when its row binds.
     */
    ArrayList items;
    private LayoutInflater inflater;
    Context context;
    boolean animate = true;
    private OnItemClickListener listener;

    public PrayerTimesAdapter(Context context, ArrayList items){
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing
        // NullPointerException.
        this.items = items == null ? new ArrayList() : items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot, not the prayer: the third row always has id 2, whatever item sits
        // there.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

                // The cast holds because onCreateViewHolder only ever creates PrayerViewHolder.
                bindView((PrayerViewHolder) holder, position);

    }

   // ic_notification_on marks an active alarm, ic_notification_off an inactive one.
   public void bindView(final PrayerViewHolder holder, final int position){
        // Prefs must be initialised before any read below, or every Prefs call throws
        // IllegalStateException; init only sets it on the first call.
        Prefs.init(context);
       final PrayerTime prayerTime= (PrayerTime) items.get(position);
       holder.timeView.setText(prayerTime.getTime());
       holder.nameView.setText(prayerTime.getName());
       String state = Prefs.getString(prayerTime.getName(), null);
       // Names are compared ignoring case. A name that matches none of the six branches gets no
       // alarm call and no icon change, so its icon keeps the layout default or the image left by
       // an earlier bind of a recycled view.
       if(prayerTime.getName().equalsIgnoreCase("fajr")){
           // The bind path reads the upper-cased name with a "True"/"False" string. The click
           // handler keys the plain name with the prayer time, and the schedule or cancel it
           // calls writes this upper-cased flag, which the next bind sees.
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               // Every bind that finds the flag true schedules again, so scrolling a row back into
               // view repeats the schedule call for that position.
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
                Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }
       }else if(prayerTime.getName().equalsIgnoreCase("Sunrise")){
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
               Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }
       }else if(prayerTime.getName().equalsIgnoreCase("Dhuhr")){
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
               Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }


       }else if(prayerTime.getName().equalsIgnoreCase("Asr")){
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
               Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }
       }else if(prayerTime.getName().equalsIgnoreCase("Maghrib")){
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
               Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }
       }else if(prayerTime.getName().equalsIgnoreCase("Isha")){
           if(Prefs.getString(prayerTime.getName().toUpperCase().trim(), "False").equalsIgnoreCase("True")){
               Prayertime_newactivity.scheduleAlarmByIndex(position,context);
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
           }else {
               holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               //cancellAlarmManager
               Prayertime_newactivity.cancelAlarmByIndex(position,context);
           }
       }

       ((Activity)context).runOnUiThread(new Runnable() {
           @Override
           public void run() {
               Animation animation = AnimationUtils.loadAnimation(context,R.anim.pulse);

               // 500 ms overrides whatever duration the pulse resource declares.
               animation.setDuration(500);
               holder.alarmIcon.setAnimation(animation);
           }
       });

       holder.alarmIcon.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The toggle reads the plain-name key, whose value is the time stored at the last
               // tap. Example: stored "05:12" with row time "05:12" turns the alarm off. If the
               // time has moved to "05:14", the check fails and the tap turns the alarm on,
               // storing the new time.
               String getVal=Prefs.getString(prayerTime.getName(), null);
               if(getVal !=null && getVal.contains(prayerTime.getTime())) {
                   // Only the plain-name key is removed here. The upper-cased flag read during
                   // bind is not touched on this line.
                   Prefs.removeString(prayerTime.getName());
                   //set off icon aleram
                   Prayertime_newactivity.cancelAlarmByIndex(position,context);
                   holder.alarmIcon.setImageResource(R.drawable.ic_notification_off);
               }else{

                   // This overwrites any earlier stored time for the same name.
                   Prefs.putString(prayerTime.getName(), prayerTime.getTime());
                   Prayertime_newactivity.scheduleAlarmByIndex(position,context);
                   holder.alarmIcon.setImageResource(R.drawable.ic_notification_on);
               }

           }
       });
    }

    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.prayer_row, parent, false);
        PrayerViewHolder pvh = new PrayerViewHolder(view);
        return pvh;
    }


    /**
     * Caches the three row views so bind does not repeat findViewById. onClick passes the tapped
     * view and adapter position to the listener only when one is set.
     */
    public class PrayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView, timeView;
        ImageView alarmIcon;

        PrayerViewHolder(View itemView) {
            super(itemView);
            timeView =itemView.findViewById(R.id.time);
            alarmIcon = itemView.findViewById(R.id.alarm);
            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void onClick(View view) {
            if(PrayerTimesAdapter.this.getListener() != null){
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or laid out; it is passed on unchanged.
                PrayerTimesAdapter.this.getListener().onItemClick(view, getAdapterPosition());
            }
        }
    }


    private OnItemClickListener getListener() {
        return this.listener;
    }
}
