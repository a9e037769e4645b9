/*
 * Lets the user pick an app language from a list of eight entries, each with a flag image, a
 * display name, a boolean set to false and a locale code, shown through LanguageAdapter in a
 * RecyclerView. The screen first localises itself from the saved "user_langu" code. Continue opens
 * Introduction_newactivity and closes this screen, the close button only closes it, and back
 * starts MainActivity_newactivity.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivityLanguageBinding;

import language.LanguageAdapter;
import language.LanguageItem;

import com.vallaria.quranpro.prayertimes.R;

import java.util.ArrayList;
import java.util.Locale;

public final class SelectLanguageActivity extends AppCompatActivity {
    private ActivityLanguageBinding binding;
    private LanguageAdapter adapter;
    private ArrayList languageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 35, where apps are drawn edge to edge, the decor view is padded by the system
        // bar insets through applyInsets.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (view, insets) -> applyInsets(view, insets));
        }

        // Get language from shared pref
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved code, "en" if none is stored, is applied before the binding is inflated, so
        // this screen's own strings appear in the saved language.
        String str_id = sp.getString("user_langu", "en");
        if (str_id != null) {
            Locale locale2 = new Locale(str_id);
            Locale.setDefault(locale2);
            Configuration config2 = new Configuration();
            config2.locale = locale2;
            Log.d("myTag", locale2.toString());
            getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
        }
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener((view) -> closeActivity(SelectLanguageActivity.this, view));
        // Entries are added in this order, and the last argument of each item is its locale code.
        languageList = new ArrayList();
        languageList.add(new LanguageItem(R.drawable.italy, "Italian", false, "it"));
        languageList.add(new LanguageItem(R.drawable.indones, "Indonesia", false, "in"));
        languageList.add(new LanguageItem(R.drawable.lan_show_ar, "Arabic", false, "ar"));
        languageList.add(new LanguageItem(R.drawable.spain, "Spanish", false, "es"));
        languageList.add(new LanguageItem(R.drawable.us_language, "English", false, "en"));
        languageList.add(new LanguageItem(R.drawable.francs, "France", false, "fr"));
        languageList.add(new LanguageItem(R.drawable.pakistan, "Urdu", false, "ur"));
        languageList.add(new LanguageItem(R.drawable.turkey, "Turkish", false, "tr"));
        adapter = new LanguageAdapter(languageList);
        binding.languageRecycler.setLayoutManager(new LinearLayoutManager(SelectLanguageActivity.this));
        binding.languageRecycler.setAdapter(adapter);
        binding.continueButton.setOnClickListener((view) -> openIntroduction(SelectLanguageActivity.this, view));
    }

    @Override
    public void onBackPressed() {
        // Starts the main screen without calling finish or super, so this activity stays in the
        // back stack below it.
        Intent intent = new Intent(this,MainActivity_newactivity.class);
        startActivity(intent);
    }

    /**
     * The view argument is not read; the method only closes the given activity.
     */
    private static final void closeActivity(SelectLanguageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Opens the introduction screen and finishes this one, so going back from the introduction
     * does not return here.
     */
    private static final void openIntroduction(SelectLanguageActivity activity, View view) {
        activity.startActivity(new Intent(activity, Introduction_newactivity.class));
        activity.finish();
    }

    /**
     * Pads the view by the system bar insets and returns CONSUMED so child views do not receive
     * them again.
     */
    private static final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewCompat.setPaddingRelative(view, systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
