/*
 * Tests the settings list: the dialog class each of the first four rows opens and how each closes,
 * the rows that start the language and location screens, the 12-hour choice reaching the
 * prayer-times list, the stored or default choice each dialog shows, and the language screen
 * storing and applying a locale. It reuses homeLoaded and frames() from PrayerTimesScreenTest.
 * setUp pauses the Choreographer, so each step runs only when frames() moves the looper. tearDown
 * restores the JVM default locale that the language test changes.
 */
package com.vallaria.quranpro.prayertimes.Activities_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.prayer.AboutAppDialog;
import app.dialog.prayer.LanguageDialog;
import app.dialog.prayer.RateAppDialog;
import app.dialog.prayer.ShareAppDialog;
import app.prayer.Prefs;

import com.vallaria.quranpro.prayertimes.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The settings list, its four dialogs, and the language screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingsScreenTest {

    /**
     * This is read when JUnit creates the instance, which it does for each test, so it is the
     * locale in force before that test.
     */
    private final Locale savedLocale = Locale.getDefault();

    @Before
    public void setUp() {
        // Frames wait for frames(), as on the prayer-times screen.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
    }

    private static SettingActivity_newactivity startSettings() {
        SettingActivity_newactivity activity = Robolectric.buildActivity(SettingActivity_newactivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        return activity;
    }

    /**
     * Scrolls before clicking because a row that is not on screen has no view holder. The second
     * frames() lets the click's dialog or activity start go through before the test checks it.
     */
    private static void tapRow(SettingActivity_newactivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        PrayerTimesScreenTest.frames();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        PrayerTimesScreenTest.frames();
    }

    @Test
    public void rowsOpenTheirDialogsTheLanguageScreenAndTheLocationScreen() throws Exception {
        PrayerTimesScreenTest.homeLoaded();
        SettingActivity_newactivity activity = startSettings();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Nine rows; positions 0 to 4 and 8 are exercised below.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Asr Calculation", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.settingTitle)).getText().toString());

        Class<?>[] dialogs = {RateAppDialog.class, LanguageDialog.class, ShareAppDialog.class, AboutAppDialog.class};
        // Row i must show a dialog of exactly the class at dialogs[i], since getClass is compared
        // and not instanceof, and its btn_ok must dismiss it.
        for (int i = 0; i < 4; i++) {
            tapRow(activity, i);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertEquals(dialogs[i], shown.getClass());
            assertTrue(shown.isShowing());
            shown.findViewById(R.id.btn_ok).performClick();
            assertFalse(shown.isShowing());
        }
        // Rows 4 and 8 start activities instead of showing dialogs.
        tapRow(activity, 4);
        assertEquals(SelectLanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapRow(activity, 8);
        assertEquals(Location.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twelveHourChoiceIsStoredAndThePrayerScreenFollowsIt() throws Exception {
        PrayerTimesScreenTest.homeLoaded();
        SettingActivity_newactivity activity = startSettings();
        // Row 3 holds the 12/24-hour choice; with nothing stored, 24 hours is checked.
        tapRow(activity, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio24)).isChecked());
        // A click on the 12-hour radio stores "Time12" under Dialog_ampm and closes the dialog
        // with no OK button.
        dialog.findViewById(R.id.radio12).performClick();
        assertEquals("Time12", Prefs.getString("Dialog_ampm", ""));
        assertFalse(dialog.isShowing());

        // A prayer screen built afterwards reads the stored choice, so each row reads like "05:12
        // PM".
        Prayertime_newactivity times = Robolectric.buildActivity(Prayertime_newactivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        RecyclerView list = times.findViewById(2131296656);
        for (int i = 0; i < 6; i++) {
            assertTrue(PrayerTimesScreenTest.rowText(list, i, R.id.time).matches("\\d\\d:\\d\\d [AP]M"));
        }
    }

    @Test
    public void dialogsShowTheStoredChoiceOrTheirDefault() throws Exception {
        PrayerTimesScreenTest.homeLoaded();
        // A stored "Karachi" under prayer_time must show as the checked radio in row 1's dialog.
        Prefs.putString("prayer_time", "Karachi");
        SettingActivity_newactivity activity = startSettings();
        tapRow(activity, 1);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioKarachi)).isChecked());
        // Rows 0 and 2 have nothing stored, so their default radios are checked. Clicking
        // radioNight then stores "MidNight" under "Dialog__Hight_lat".
        tapRow(activity, 0);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioSchool2)).isChecked());
        tapRow(activity, 2);
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioBased)).isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.radioNight).performClick();
        assertEquals("MidNight", Prefs.getString("Dialog__Hight_lat", ""));
    }

    @Test
    public void languageChosenIsStoredAndApplied() {
        // This screen is started without homeLoaded.
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        PrayerTimesScreenTest.frames();
        RecyclerView list = activity.findViewById(R.id.languageRecycler);
        // Eight languages are listed; the choice goes to the default SharedPreferences under
        // user_langu, not to Prefs.
        assertEquals(8, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(6).itemView.performClick(); // Urdu
        assertEquals("ur", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("user_langu", null));

        // Continue leads to Introduction_newactivity.
        activity.findViewById(R.id.continueButton).performClick();
        assertEquals(Introduction_newactivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A settings screen started afterwards reads "ur" and applies it to its resources and to
        // Locale.getDefault().
        SettingActivity_newactivity settings = startSettings();
        assertEquals("ur", settings.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ur", Locale.getDefault().getLanguage());
    }
}
