/*
 * The Quran home menu: each button opens another screen. onCreate styles the window and applies
 * the saved language locale. It then inflates the layout and runs initViews before setupListeners,
 * since the listeners attach to the buttons that initViews binds, and finally loads a banner ad.
 * Page opens go through openPage, which passes ShowPageNo to GoToQuran unchanged. Callers
 * therefore supply the value themselves: the go-to dialog subtracts one from the typed page, while
 * openLastViewed passes its stored value as it is.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.vallaria.quranpro.prayertimes.R;

import java.util.Locale;

import app.ads.AdManager;
import com.google.android.gms.ads.AdView;

public class MainActivity_quran_newclass extends AppCompatActivity
{

    Button lastViewedButton, paraharButton, surahButton, gotoButton, bookmarksButton;
    ImageView closeButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    AlertDialog dialog;
    AdView adHelper ;

    boolean firstOpen = true;
    String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    String marketUrl = "market://details?id=";
    String section = "";
    
    private final Boolean defaultFlag = false;

    /**
     * A missing "lastviewed" entry yields 2, and any value outside 2..556 is reset to 2. For
     * example, stored 600 opens 2, while stored 100 opens 100 without the minus one that the
     * dialog applies.
     */
    void openLastViewed() {
        int pageNo = prefs.getInt("lastviewed", 2);
        pageNo = (pageNo >= 2 && pageNo <= 556) ? pageNo : 2;
        openPage(pageNo);
    }

    void openParaharList() {
        Intent intent = new Intent(MainActivity_quran_newclass.this, Paarah.class);
        startActivity(intent);
    }

    void openSurahList() {
        Intent intent = new Intent(MainActivity_quran_newclass.this, Surah.class);
        startActivity(intent);
    }

    public void openPage(int pageNo) {

        this.firstOpen = false;

        Intent intent = new Intent(getBaseContext(), GoToQuran.class);
        intent.putExtra("ShowPageNo", pageNo);
        startActivity(intent);

    }

    void openBookmarks() {
        Intent intent = new Intent(MainActivity_quran_newclass.this, Bookmarks.class);
        startActivity(intent);
    }

    /**
     * Requires initViews to have run first, because every button field is dereferenced here.
     */
    public void setupListeners() {

        this.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainActivity_quran_newclass.this.finish();

            }
        });

        this.lastViewedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openLastViewed();
            }
        });

        this.paraharButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                section = "Paarah";
                openParaharList();
            }
        });

        this.surahButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openSurahList();
            }
        });

        this.gotoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showGoToPageDialog();

            }
        });

        this.bookmarksButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openBookmarks();
            }
        });
    }




    /**
     * The positive button validates the text typed into the page field and opens that page. On
     * invalid input it shows a toast and returns, and the dialog then closes without opening
     * anything.
     */
    void showGoToPageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity_quran_newclass.this);

        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.go_to_page_dialog, null, false);

        final TextInputLayout pageInput = (TextInputLayout) rootView.findViewById(R.id.go_to_input);

        builder
                .setTitle("Go to page :")
                .setPositiveButton("Go", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getCurrentFocus();
                        // Hides the soft keyboard tied to the input's window before leaving the
                        // dialog.
                        InputMethodManager imm = (InputMethodManager) getSystemService(MainActivity_quran_newclass.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(pageInput.getWindowToken(), 0); //hide keyboard
                        String inputPageNo = pageInput.getEditText().getText().toString();
                        // The dialog accepts 1..727, a wider range than the 2..556 kept for the
                        // last viewed page; anything but one to nine digits is refused before
                        // parseInt sees it.
                        if (!inputPageNo.matches("\\d{1,9}") || (Integer.parseInt(inputPageNo) < 1 || Integer.parseInt(inputPageNo) > 727)) {
                            Toast.makeText(MainActivity_quran_newclass.this, "Invalid page number.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The typed number is shifted to the value GoToQuran takes: entering 1
                        // sends 0, and entering 727 sends 726.
                        openPage(Integer.parseInt(inputPageNo) - 1);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses the dialog field, which is assigned from builder.create before the
                        // dialog is ever shown.
                        MainActivity_quran_newclass.this.dialog.dismiss();
                    }
                });

        dialog = builder.create();
        // The custom view is set on the created dialog rather than on the builder.
        dialog.setView(rootView);


        // AlertDialog creates its buttons only when shown, so their text colour is set from the
        // show listener, where getButton returns them.
        dialog .setOnShowListener(new DialogInterface.OnShowListener() {
            
            @Override
            public void onShow(DialogInterface arg0) 
            {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.quran_dialog_button));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.quran_dialog_button));
            }
        });
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // The animation style goes into the window's attributes before show, so it applies to the
        // dialog's entry and exit.
        wmlp.windowAnimations = R.style.DialogAnimation;

        dialog.show();
    }


    public void initViews() {
        this.closeButton = (ImageView) findViewById(R.id.back_to_prayer_activity_btn);
        this.lastViewedButton = (Button) findViewById(R.id.last_viewed_btn);
        this.paraharButton = (Button) findViewById(R.id.paarah_btn);
        this.surahButton = (Button) findViewById(R.id.surah_btn);
        this.gotoButton = (Button) findViewById(R.id.go_to_btn);
        this.bookmarksButton = (Button) findViewById(R.id.bookmark_btn);

        // This is the same private "QuranPak" file that Bookmarks reads, and the source of
        // "lastviewed".
        this.prefs = getSharedPreferences("QuranPak", 0);
        this.editor = this.prefs.edit();
    }


    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, without the default handling.
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.head));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }

        // This local reads the default preferences file, a different file from the "QuranPak"
        // field. "user_langu" falls back to "en".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String language = prefs.getString("user_langu", "en");
        if (language != null) {
            Locale locale = new Locale(language);
            // Sets the JVM default locale and updates the base context's resources before
            // setContentView, so strings inflated below use the chosen language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            Log.d("myTag", locale.toString());
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.quranapp_activity);
        initViews();
        setupListeners();

        // The banner goes into the bottom_ad container; the returned AdView is kept in adHelper.
        adHelper = AdManager.loadBannerAd(this, (LinearLayout) findViewById(R.id.bottom_ad));
    }


}
