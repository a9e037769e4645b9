/*
 * Tests the six kalimah screen, which has a list and a detail view of one kalma whose texts come
 * from the parallel arrays in KalmaTexts. Choosing a list entry opens that index; next and
 * previous step through the six with wrap-around, and back returns first to the list and then
 * finishes the activity. The play button plays the open kalma's raw sound through
 * activity.mediaPlayer and swaps between play and pause icons. Stepping to another kalma stops the
 * sound.
 */
package com.vallaria.quranpro.prayertimes.sixkalimah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallaria.quranpro.R;

import kalma.KalmaTexts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KalmaScreenTest {

    /**
     * Rebuilt before every test, after the media info provider is set.
     */
    private KalmaActivity_main activity;

    @Before
    public void setUp() {
        // The host knows no placeholder sound: each one plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(KalmaActivity_main.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * All four text views must show the same index of the parallel arrays.
     */
    private void assertShows(int index) {
        assertEquals(KalmaTexts.titles[index], text(R.id.textViewTitle));
        assertEquals(KalmaTexts.translations[index], text(R.id.textViewTranslation));
        assertEquals(KalmaTexts.transliterations[index], text(R.id.textViewTransliteration));
        assertEquals(KalmaTexts.meanings[index], text(R.id.textViewMeaning));
    }

    /**
     * Returns the drawable resource the play button's image came from, which tells the play icon
     * from the pause icon.
     */
    private int icon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.navigateButtonRightPlay)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void opensAKalmaStepsThroughThemAndGoesBackToTheList() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutList).getVisibility());
        assertEquals(6, KalmaTexts.titles.length);
        // The translation field holds the Arabic text of the kalma.
        assertTrue(KalmaTexts.translations[0].startsWith("لَا إِلَٰهَ"));

        // The third list entry opens index 2.
        activity.findViewById(R.id.txtThirdKalmas).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutList).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topDetailLayout).getVisibility());
        assertShows(2);

        View next = activity.findViewById(R.id.navigateButtonRight);
        View previous = activity.findViewById(R.id.navigateButtonLeft);
        next.performClick();
        assertShows(3);
        next.performClick();
        next.performClick();
        assertShows(5);
        next.performClick(); // wraps from the sixth to the first
        assertShows(0);
        previous.performClick(); // and back from the first to the sixth
        assertShows(5);

        // The first back press closes the detail view and hides the navigation; the second
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutList).getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsAndPausesTheOpenKalmaAndStopsWhenStepping() {
        activity.findViewById(R.id.txtSixthKalmas).performClick();
        View play = activity.findViewById(R.id.navigateButtonRightPlay);

        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.raw.six, shadowOf(activity.mediaPlayer).getSourceResId());
        assertEquals(R.drawable.ic_pause_thin, icon());

        play.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_thin1, icon());

        // A third tap plays again through a new MediaPlayer object.
        MediaPlayer first = activity.mediaPlayer;
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // the player it replaces is released
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Stepping wraps from the sixth kalma to the first, stops the sound and restores the play
        // icon.
        activity.findViewById(R.id.navigateButtonRight).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_thin1, icon());

        play.performClick(); // now the first kalma's sound
        assertEquals(R.raw.one, shadowOf(activity.mediaPlayer).getSourceResId());
    }
}
