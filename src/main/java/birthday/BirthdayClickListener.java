package birthday;

import android.view.View;

import app.student.StudentRecord;

/**
 * Reports a tap on a birthday row: the row's view, its record and its position.
 */
public interface BirthdayClickListener {
    /**
     * BirthdayAdapter never passes NO_POSITION here.
     */
    void onBirthdayClick(View view, StudentRecord record, int position);
}
