/*
 * Shows six entries, first as a list and then one at a time in a detail view. The detail view
 * holds title, translation, transliteration and meaning text taken from the KalmaTexts arrays at
 * currentIndex. Tapping a list item sets currentIndex and opens the detail view. Previous and next
 * step through indexes 0 to 5 with wrap-around, and play plays the raw audio for the same index.
 * Back and the menu button pause playback and return from the detail view to the list, or close
 * the activity when the list is already showing. The saved language is applied to the resources
 * before the layout is set.
 */
package com.vallaria.quranpro.prayertimes.sixkalimah;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Locale;

import app.ads.AdManager;
import com.google.android.gms.ads.AdView;
import com.vallaria.quranpro.R;
import kalma.KalmaTexts;

public class KalmaActivity_main extends AppCompatActivity {

    /**
     * The previous, next and play buttons are shown only with the detail view; back and the menu
     * button hide them again.
     */
    ImageView menuButton,playButton,nextButton,previousButton;
    TextView titleText,translationText,meaningText,transliterationText,firstKalmaButton,secondKalmaButton,thirdKalmaButton,fourthKalmaButton,fifthKalmaButton,sixthKalmaButton;
    LinearLayout detailLayout;
    LinearLayout contentLayout;
    ScrollView scrollView;
    LinearLayout listLayout;
    /**
     * Index of the shown entry, which the handlers keep in 0..5. It selects both the KalmaTexts
     * entries and the audio file.
     */
    int currentIndex;
    /**
     * Starts as a bare MediaPlayer with no data source. Each press of play while paused replaces
     * it with a new one from MediaPlayer.create.
     */
    MediaPlayer mediaPlayer;
    AdView adHelper;

    @Override
    public void onBackPressed() {
        // Playback is paused, not stopped, and isPaused is set so that the next press of play
        // releases this player and starts the entry again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
            playButton.setImageResource(R.drawable.ic_play_thin1);
        }
        // A visible list means there is no detail view to leave, so back closes the activity.
        // Otherwise the detail view and its three buttons are hidden and the list is shown.
        if (listLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            // Context.getColor(int) exists only from API 23, so on older devices the background is
            // left as it is.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 26, the navigation bar takes the page's background colour and the light-bar
        // flag gives it dark icons. setSystemUiVisibility replaces any other system UI flags with
        // this single one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_background_prayertimes));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

           }
        // On API 35 and up, the decor view is padded by the system bars' insets so the content
        // sits between them. Returning CONSUMED keeps the child views from applying the same
        // insets a second time.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, bars.left, bars.top, bars.right, bars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }

        // The language code saved under "user_langu" defaults to "en" when nothing is stored.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String myLanguage =  sharedPref.getString("user_langu","en");
        if (myLanguage != null) {
            Locale locale = new Locale(myLanguage);
            // The default locale and the base context's resources are both changed here, before
            // setContentView, so the layout inflated below and its string lookups use this
            // language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            String str = locale.toString();
            Log.d("myTag", str);
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
        setContentView(R.layout.activity_kalmah);

        playButton= findViewById(R.id.navigateButtonRightPlay);
        nextButton= findViewById(R.id.navigateButtonRight);
        previousButton= findViewById(R.id.navigateButtonLeft);
        detailLayout = findViewById(R.id.topDetailLayout);
        mediaPlayer = new MediaPlayer();
        adHelper =  AdManager.loadBannerAd(this, (LinearLayout) findViewById(R.id.bannerContainer));
        titleText = findViewById(R.id.textViewTitle);
        translationText = findViewById(R.id.textViewTranslation);
        meaningText = findViewById(R.id.textViewMeaning);
        transliterationText = findViewById(R.id.textViewTransliteration);
        contentLayout = findViewById(R.id.topLayoutBackground);
        scrollView = findViewById(R.id.scrollView);
        firstKalmaButton = findViewById(R.id.txtFirstKalmas);
        secondKalmaButton = findViewById(R.id.txtSecondKalmas);
        thirdKalmaButton = findViewById(R.id.txtThirdKalmas);
        fourthKalmaButton = findViewById(R.id.txtForthKalmas);
        fifthKalmaButton = findViewById(R.id.txtFifthKalmas);
        sixthKalmaButton = findViewById(R.id.txtSixthKalmas);
        // Only the translation text gets this font; the other texts keep the layout's typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/bevietnampro_regular.ttf");
        translationText.setTypeface(typeface);

        listLayout = findViewById(R.id.layoutList);
        Typeface.createFromAsset(getAssets(), "fonts/e1.ttf");

        // Playback is paused first so the old entry's audio does not go on under the new text. The
        // next play then starts the new entry's audio from the beginning.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_play_thin1);
                    mediaPlayer.pause();
                    isPaused = true;
                }
                // Wraps from the last entry to the first: at index 5, next goes to 0. The limit 5
                // matches the six audio files the play button chooses from.
                if (currentIndex < 5) {
                    currentIndex++;
                    titleText.setText(KalmaTexts.titles[currentIndex]);
                    translationText.setText(KalmaTexts.translations[currentIndex]);
                    transliterationText.setText(KalmaTexts.transliterations[currentIndex]);
                    meaningText.setText(KalmaTexts.meanings[currentIndex]);
                } else {
                    currentIndex = 0;
                    titleText.setText(KalmaTexts.titles[currentIndex]);
                    translationText.setText(KalmaTexts.translations[currentIndex]);
                    transliterationText.setText(KalmaTexts.transliterations[currentIndex]);
                    meaningText.setText(KalmaTexts.meanings[currentIndex]);
                }
            }
        });

        // Mirror of next: at index 0, previous goes to 5.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_play_thin1);
                    mediaPlayer.pause();
                    isPaused = true;
                }
                if (currentIndex > 0) {
                    currentIndex--;
                    titleText.setText(KalmaTexts.titles[currentIndex]);

                    translationText.setText(KalmaTexts.translations[currentIndex]);
                    transliterationText.setText(KalmaTexts.transliterations[currentIndex]);
                    meaningText.setText(KalmaTexts.meanings[currentIndex]);
                } else {
                    currentIndex = 5;
                    titleText.setText(KalmaTexts.titles[5]);

                    translationText.setText(KalmaTexts.translations[currentIndex]);
                    transliterationText.setText(KalmaTexts.transliterations[currentIndex]);
                    meaningText.setText(KalmaTexts.meanings[currentIndex]);
                }
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press of play while paused creates a new MediaPlayer for the current entry,
                // so playback restarts from the beginning. The earlier player is released first.
                if (isPaused) {
                    isPaused = false;
                    // Releasing before replacing frees the old player, including the bare one made
                    // in onCreate, before create builds a new one for currentIndex.
                    mediaPlayer.release();
                    playButton.setImageResource(R.drawable.ic_pause_thin);
                    // Initialize audio based on current step
                    if (currentIndex==0) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.one);
                    else if (currentIndex==1) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.two);
                    else if (currentIndex==2) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.three);
                    else if (currentIndex==3) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.four);
                    else if (currentIndex==4) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.five);
                    else if (currentIndex==5) mediaPlayer = MediaPlayer.create(
                            getApplicationContext(), R.raw.six);
                    else return;

                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // be called straight away.
                    mediaPlayer.start();
                } else {
                    // isPaused becomes true even when the player had already stopped, so the next
                    // press restarts the entry from the beginning instead of resuming.
                    playButton.setImageResource(R.drawable.ic_play_thin1);
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    isPaused = true;
                }
            }
        });

        // Like back, the menu button hides the previous and next buttons when it returns to the
        // list.
        menuButton = findViewById(R.id.menuButton);
        // Unlike back, the menu button leaves the scroll view's background colour as it is.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    isPaused = true;
                    playButton.setImageResource(R.drawable.ic_play_thin1);
                }
                if (listLayout.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    previousButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens the detail view at index 0: the list is hidden, the detail view and its three
        // buttons are shown, and the four texts are filled from the first entry.
        firstKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 0;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[0]);
                translationText.setText(KalmaTexts.translations[0]);
                transliterationText.setText(KalmaTexts.transliterations[0]);
                meaningText.setText(KalmaTexts.meanings[0]);
            }
        });

        // Same steps as the first item, with index 1.
        secondKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 1;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[1]);
                translationText.setText(KalmaTexts.translations[1]);
                transliterationText.setText(KalmaTexts.transliterations[1]);
                meaningText.setText(KalmaTexts.meanings[1]);
            }
        });

        // Same steps with index 2; next and previous step on from here.
        thirdKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 2;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[2]);
                translationText.setText(KalmaTexts.translations[2]);
                transliterationText.setText(KalmaTexts.transliterations[2]);
                meaningText.setText(KalmaTexts.meanings[2]);
            }
        });

        // Same steps with index 3; the four texts are set from that entry's arrays.
        fourthKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 3;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[3]);
                translationText.setText(KalmaTexts.translations[3]);
                transliterationText.setText(KalmaTexts.transliterations[3]);
                meaningText.setText(KalmaTexts.meanings[3]);
            }
        });

        // Index 4, one before the end; next from here shows index 5.
        fifthKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 4;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[4]);
                translationText.setText(KalmaTexts.translations[4]);
                transliterationText.setText(KalmaTexts.transliterations[4]);
                meaningText.setText(KalmaTexts.meanings[4]);
            }
        });

        // Index 5, the last entry; next from here wraps to 0.
        sixthKalmaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                currentIndex = 5;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scrollView.setBackgroundColor(getColor(R.color.newimgbackground));
                }
                titleText.setText(KalmaTexts.titles[5]);
                translationText.setText(KalmaTexts.translations[5]);
                transliterationText.setText(KalmaTexts.transliterations[5]);
                meaningText.setText(KalmaTexts.meanings[5]);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the player of the last entry played.
        mediaPlayer.release();
        // The player is released before the activity is torn down, so its audio resources are not
        // held after the screen is gone.
        super.onDestroy();
    }

    /**
     * Starts true because no audio is playing yet, so the first press of play takes the branch
     * that creates a player. Every pause sets it to true, and it becomes false only when play
     * creates and starts a new player.
     */
    boolean isPaused = true;
}
