/*
 * Binds a list of StudentRecord birthdays to RecyclerView rows and forwards each tap, with the
 * tapped record and position, to an optional BirthdayClickListener. The list is kept by reference,
 * so the caller's changes show once the adapter is notified. Each tap reads the listener field at
 * that moment, so it can be set or replaced at any time.
 */
package birthday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.R;

import java.util.ArrayList;

import app.student.StudentRecord;

/**
 * One row per saved birthday: the name and its details (the dates).
 */
public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.BirthdayHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<StudentRecord> records;
    /**
     * Null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private BirthdayClickListener clickListener;

    public BirthdayAdapter(Context context, ArrayList<StudentRecord> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    public void setOnItemClickListener(BirthdayClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public BirthdayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BirthdayHolder(inflater.inflate(R.layout.birthday_row, parent, false));
    }

    @Override
    public void onBindViewHolder(BirthdayHolder holder, int position) {
        StudentRecord record = records.get(position);
        holder.nameView.setText(record.getName());
        holder.detailsView.setText(record.getDetails());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class BirthdayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView nameView;
        final TextView detailsView;

        BirthdayHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.birthday_name);
            detailsView = view.findViewById(R.id.birthday_details);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // RecyclerView.NO_POSITION (-1) means the row is being removed or rebound; skipping it
            // keeps records.get from being called with -1.
            int position = getAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onBirthdayClick(v, records.get(position), position);
            }
        }
    }
}
