/*
 * Shows the current month's calendar above a list of saved birthday entries kept in
 * StudentDatabase. Adding an entry takes two steps: showAddDialog stores a name in pendingName,
 * then showDatePicker asks for a date and inserts the name with a details text built from
 * Gregorian and Hijri formatted dates plus a day-month-year string. Tapping an entry deletes it by
 * name. After each insert or delete, reloadBirthdays rebuilds the list from the database and
 * installs a new adapter. onCreate applies the saved language, wires the buttons, loads the list,
 * reads the day-offset preference into the static dayOffset and shows the calendar fragment.
 */
package com.vallaria.quranpro.prayertimes.HijriCalender;

import app.student.DaysDialog;
import app.student.PrefsHelper;
import app.student.StudentDatabase;
import app.student.StudentRecord;

import calendar.CalendarFragment;
import calendar.DateFormatter;
import birthday.BirthdayAdapter;
import birthday.BirthdayClickListener;

import navigation.NavigationCallback;

import com.vallaria.quranpro.R;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements BirthdayClickListener, NavigationCallback {

    ImageView headerImage;
    RecyclerView recyclerView;
    StudentDatabase dbHelper;
    ImageView addButton, settingsButton,closeButton;
    BirthdayAdapter adapter;
    /**
     * Static, so it holds the last value read from the "days" preference in onCreate; it starts at
     * 0 and is set to -2, -1, 0, 1 or 2.
     */
    public static int dayOffset;
    public ArrayList<StudentRecord> birthdays;

    /**
     * Set by the name dialog's OK button and read later in the date callback, so the name must be
     * entered before the picker opens.
     */
    String pendingName;
    /**
     * These seed the picker with today's date; onDateSet's parameters of the same names shadow
     * them.
     */
    int year;
    int month;
    int day;
    String pendingDate = "";

    static void promptForDate(MainActivity mainActivity) {
        mainActivity.showDatePicker();
    }

    private void showDatePicker() {

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new DatePickerDialog and show it
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Calendar months are zero-based, so month index 2 is written as 3 in the stored
                // string.
                pendingDate = day + "-" + (month + 1) + "-" + year;
                Calendar calendar = Calendar.getInstance();
                // set(year, month, day) changes only the date fields; the time of day stays the
                // current one.
                calendar.set(year, month, day);
                String finalDate = DateFormatter.format(calendar, 0) + " " + DateFormatter.formatHijri(calendar, 0);
                // The stored details text is a space and newline, the formatted dates, then
                // another space and newline and the day-month-year string. The list is reloaded
                // only when the insert reports success.
                if (dbHelper.insertStudent(pendingName.toString(), " \n " + finalDate + " \n " + pendingDate)) {
                    reloadBirthdays();
                    Toast.makeText(MainActivity.this, "Birthday added successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MainActivity.this, "Birthday not added successfully", Toast.LENGTH_LONG).show();
                }
            }
        }, year, month, day).show();
    }



    @Override
    public void onBirthdayClick(View view, StudentRecord record, int position) {
        // Deletion is keyed on the name alone. The stored picture for that name is removed only
        // when at least one row was deleted.
        if(dbHelper.deleteStudent(record.getName()) >0) {
            reloadBirthdays();
            Toast.makeText(getApplicationContext(), "Birthday removed successfully", Toast.LENGTH_LONG).show();
            dbHelper.deletePicture(record.getName());

        } else {
            Toast.makeText(getApplicationContext(), "Birthday not removed successfully", Toast.LENGTH_LONG).show();
        }

    }

    public void showBirthdays(ArrayList<StudentRecord> birthdays) {
        // Old row views are cleared before a fresh adapter is attached, so no stale rows from the
        // previous list remain.
        recyclerView.removeAllViewsInLayout();

        adapter = new BirthdayAdapter(this, birthdays);
        // Each new adapter must get this listener, otherwise taps on rows would stop deleting
        // entries.
        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void showAddDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title));
        final EditText input = new EditText(MainActivity.this);
        input.setMaxLines(50);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The same dimension is used on both sides, so the input field is centred within the
        // dialog.
        lp.leftMargin = (int) getResources().getDimension(R.dimen._20sdp);
        lp.rightMargin = (int) getResources().getDimension(R.dimen._20sdp);
        input.setLayoutParams(lp);
        builder.setView(input);
        // Set up the buttons
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The saved name always begins with a space, and an empty input still goes on to
                // the date picker.
                pendingName = " " + input.getText().toString();
                promptForDate(MainActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    public String reloadBirthdays() {
        birthdays = new ArrayList<>();
        Cursor cursor = dbHelper.getAllStudents();
        // An empty table hides the list. showBirthdays still runs with the empty list.
        if (cursor.getCount() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        StringBuffer buffer = new StringBuffer();
        while (cursor.moveToNext()) {
            StudentRecord record = new StudentRecord();
            // Column 0 is taken as the name and column 1 as the details text.
            record.setName(cursor.getString(0));
            record.setDetails(cursor.getString(1));
            birthdays.add(record);


            buffer.append("Name :" + cursor.getString(0) + "\n");
            buffer.append("Details :" + cursor.getString(1) + "\n");
        }
        cursor.close();
        showBirthdays(birthdays);

        // Returns a readable dump of every row; onCreate ignores this return value.
        return buffer.toString();
    }

    @Override
    public void showCalendar() {
        //Creating a fragment
        Fragment fragment = new CalendarFragment();
        //Bundle to pass values from one to other fragment
        Bundle bundle = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Adding 1 turns Calendar's zero-based month into 1 to 12 for the fragment.
        bundle.putInt("month", cal.get(Calendar.MONTH) + 1);
        bundle.putInt("year", cal.get(Calendar.YEAR));
        //Setting the bundle values to the fragment we are going to create
        fragment.setArguments(bundle);

        // Pops the framework manager's back stack at once, then replaces the calendar container
        // through the support manager.
        this.getFragmentManager().popBackStackImmediate();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Add the fragment to the activity
        fragmentTransaction.replace(R.id.calendarLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.bg_c));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // From API 35 the decor view is padded by the system-bar insets, and the insets are
        // consumed so child views do not apply them again.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, systemBars.left, systemBars.top,
                            systemBars.right, systemBars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }

        // Retrieve preference list key
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The language code defaults to "en" when no preference is stored.
        String defaultLang = sharedPref.getString("user_langu", "en");

        if (defaultLang != null) {
            Locale locale = new Locale(defaultLang);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            Log.d("myTag",Locale.getDefault().toString());
            // This runs before setContentView, so the layout and the strings it loads use the
            // chosen locale.
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_main);
        addButton = findViewById(R.id.addButton);
        headerImage = findViewById(R.id.headerImage);
        dbHelper = new StudentDatabase(this);
        recyclerView = findViewById(R.id.listView);
        settingsButton = findViewById(R.id.settings);
        closeButton=findViewById(R.id.close_button);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the value that onRequestPermissionsResult checks for.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }

        settingsButton.setOnClickListener(   new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DaysDialog dialog= new DaysDialog(MainActivity.this, MainActivity.this);
                dialog.show();
            }
        });
        closeButton.setOnClickListener(    new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager must be set before the first load, or the RecyclerView cannot lay out
        // its rows.
        reloadBirthdays();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });
        // PrefsHelper must be initialised before getPref is called.
        PrefsHelper.init(getApplicationContext());
        String dbDays = PrefsHelper.getPref("days", "");
        if (dbDays != "") {
            if (dbDays.equals("1")) {
                dayOffset = 1;
            } else if (dbDays.equals("2")) {
                dayOffset = 2;
            } else if (dbDays.equals("-11")) {
                dayOffset = -1;
            } else if (dbDays.equals("-22")) {
                dayOffset = -2;
            } else if (dbDays.equals("0")) {
                dayOffset = 0;
            }

        } else {
            dayOffset = 0;
        }

        //Creating a fragment
        Fragment fragment = new CalendarFragment();
        //Bundle to pass values from one to other fragment
        Bundle bundle = new Bundle();
        Calendar cal = Calendar.getInstance();
        bundle.putInt("month", cal.get(Calendar.MONTH) + 1);
        bundle.putInt("year", cal.get(Calendar.YEAR));
        //Setting the bundle values to the fragment we are going to create
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Add the fragment to the activity
        fragmentTransaction.replace(R.id.calendarLayout, fragment);
        fragmentTransaction.commit();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                if (grantResults[0] == 0) {
                } else {
                }
            }
        }
    }

}
