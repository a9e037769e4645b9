/*
 * Lists the surahs from the surahlist string array in a RecyclerView and, when one is tapped,
 * opens GoToQuran at that surah's start page. onCreate styles the window and builds the list with
 * a SurahAdapter. The adapter's click callback parses the tapped entry and passes its page number
 * to openSurahPage, which converts it to the zero-based index GoToQuran is given.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

import adapters.SurahAdapter;
import listeners.OnItemClickListener;

public class Surah extends AppCompatActivity {
    RecyclerView recyclerView;
    SurahAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Raw entries from R.array.surahlist; the adapter shows them and the click handler parses them
     * again by position, so both work from the same array.
     */
    String[] surahEntries;

    // Opens GoToQuran at the page where the selected surah starts.
    public void openSurahPage(int pageNumber) {
        // Page 1 becomes index 0, so a surah starting on page 50 opens index 49.
        Intent intent = new Intent(this, GoToQuran.class);

        // The extra is a zero-based page index.
        intent.putExtra("ShowPageNo", pageNumber - 1);

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surah);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nav));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // On API 35+ the decor view is padded by the system bar insets, which are then consumed so
        // children do not apply them again.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, bars.left, bars.top, bars.right, bars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        surahEntries = getResources().getStringArray(R.array.surahlist);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // LayoutManager controls the positioning of items
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Lets the RecyclerView skip re-measuring itself when item content changes.
        recyclerView.setHasFixedSize(true);

        // Each entry holds fields separated by '|'; the second one is the start page.
        adapter = new SurahAdapter(this, surahEntries, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String li = surahEntries[position];
                // The regex character class matches a literal '|', while a bare "|" would be an
                // empty alternation that splits between every character. For an entry such as
                // "name|50", parts[1] is "50". An entry without a second field throws
                // ArrayIndexOutOfBoundsException, and a non-numeric one throws
                // NumberFormatException.
                String parts[] = li.split("[|]");
                openSurahPage(Integer.parseInt(parts[1]));
            }
        });

        // Horizontal line separating entries
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and returns to the previous screen.
            onBackPressed();
        }

        return false;
    }
}
