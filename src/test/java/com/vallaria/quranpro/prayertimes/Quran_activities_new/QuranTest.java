/*
 * Exercises the Quran screens under Robolectric: the home screen, the surah and paarah lists,
 * bookmarks, the GoToQuran reader and its colour settings. Pages travel as the zero-based int
 * extra "ShowPageNo", so page 10 is sent as 9, while the reader shows one-based "Page n / 727".
 * The reader and settings share the "QuranPak" SharedPreferences, which holds the last viewed
 * page, bookmarks keyed "bookmark" plus the page number, and the colours; tests read that file
 * directly to check what each screen stored. Activities a screen asks to start are not launched
 * but taken from the shadow's queue through next().
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.vallaria.quranpro.prayertimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    /**
     * Opens the same preferences file the screens write, so assertions see exactly the values they
     * stored.
     */
    private static SharedPreferences quranPak() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("QuranPak", Context.MODE_PRIVATE);
    }

    /**
     * Runs the full setup lifecycle and idles the main looper, so work posted during setup is done
     * before views are read.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Opens the reader at a zero-based page index.
     */
    private static GoToQuran reader(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoToQuran.class);
        return start(GoToQuran.class, intent.putExtra("ShowPageNo", index));
    }

    /**
     * Takes the next intent the activity asked to start, or null when there is none; each call
     * consumes one intent, so a check has to follow the click that produced it.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static void assertOpensPage(int index, Intent intent) {
        assertOpens(GoToQuran.class, intent);
        assertEquals(index, intent.getIntExtra("ShowPageNo", -1));
    }

    /** Lays the list out and taps the row at the position. */
    private static void tapRow(RecyclerView list, int position) {
        // Scrolls first so that the row at the position is among those bound by the fixed 480 by
        // 800 layout that follows.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static AlertDialog goToPage(MainActivity_quran_newclass home, String page) {
        // Types the text into the dialog's input and presses the positive button; the dialog is
        // returned so that its button label can be checked.
        home.findViewById(R.id.go_to_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.go_to_input)).getEditText().setText(page);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void homeOpensTheListsBookmarksAndGoToPage() {
        MainActivity_quran_newclass home = start(MainActivity_quran_newclass.class, null);

        home.findViewById(R.id.surah_btn).performClick();
        assertOpens(Surah.class, next(home));
        home.findViewById(R.id.paarah_btn).performClick();
        assertOpens(Paarah.class, next(home));
        home.findViewById(R.id.bookmark_btn).performClick();
        assertOpens(Bookmarks.class, next(home));

        AlertDialog dialog = goToPage(home, "10");
        assertEquals("Go", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Typing 10 opens index 9, and the last page 727 opens index 726.
        assertOpensPage(9, next(home));
        goToPage(home, "727");
        assertOpensPage(726, next(home));
    }

    @Test
    public void goToPageOutside1To727SaysInvalid() {
        MainActivity_quran_newclass home = start(MainActivity_quran_newclass.class, null);
        // Every case must be refused with a toast and start nothing: 0 and 728 lie outside 1 to
        // 727, "" and "12a" are not numbers, and 99999999999 exceeds the int range.
        for (String page : new String[] {"0", "728", "", "12a", "99999999999"}) {
            // The toast record is cleared so that the latest toast comes from this case alone.
            ShadowToast.reset();
            goToPage(home, page);
            assertEquals("Invalid page number.", ShadowToast.getTextOfLatestToast());
            assertEquals(null, next(home));
        }
    }

    @Test
    public void surahAndPaarahRowsOpenTheReaderAtTheirStartPage() {
        // Row positions are zero-based and each row opens its one-based start page minus one.
        Surah surah = start(Surah.class, null);
        RecyclerView surahs = (RecyclerView) surah.findViewById(R.id.my_recycler_view);
        tapRow(surahs, 1);
        assertOpensPage(1, next(surah)); // "Al-Baqarah|2"
        tapRow(surahs, 2);
        int aalEImran = next(surah).getIntExtra("ShowPageNo", -1);
        tapRow(surahs, 66);
        int alMulk = next(surah).getIntExtra("ShowPageNo", -1);

        Paarah paarah = start(Paarah.class, null);
        String entry = paarah.getResources().getStringArray(R.array.paarah_list)[2];
        RecyclerView list = (RecyclerView) paarah.findViewById(2131296658);
        tapRow(list, 2);
        // Paarah entries hold a name and a one-based page separated by "|"; an entry ending "|42"
        // would open index 41 and show its name part in the row.
        assertOpensPage(Integer.parseInt(entry.split("[|]")[1]) - 1, next(paarah));
        assertEquals(entry.split("[|]")[0],
                ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.quran_row_name)).getText());

        // The two lists share one page numbering: a surah starts inside its paarah's pages.
        tapRow(list, 3);
        int paarah4 = next(paarah).getIntExtra("ShowPageNo", -1);
        // The third surah's start index must fall inside the third paarah, from that paarah's
        // start up to, but not including, the fourth paarah's start.
        assertTrue(aalEImran >= Integer.parseInt(entry.split("[|]")[1]) - 1 && aalEImran < paarah4);
        // Row 28 is the 29th paarah; it must open the same index as surah row 66.
        tapRow(list, 28);
        assertOpensPage(alMulk, next(paarah)); // Al-Mulk opens paarah 29
    }

    @Test
    public void readerTurnsPagesAndHomeReopensTheLastViewed() {
        // Index 9 shows as page 10; two steps forward and one back leave page 11, whose index 10
        // is stored under "lastviewed".
        GoToQuran reader = reader(9);
        TextView number = (TextView) reader.findViewById(R.id.page_number);
        assertEquals("Page 10 / 727", number.getText().toString());

        reader.findViewById(R.id.next_page_btn).performClick();
        reader.findViewById(R.id.next_page_btn).performClick();
        reader.findViewById(R.id.prev_page_btn).performClick();
        assertEquals("Page 11 / 727", number.getText().toString());
        assertEquals(10, quranPak().getInt("lastviewed", -1));

        // A fresh home screen reads "lastviewed" and reopens that index.
        MainActivity_quran_newclass home = start(MainActivity_quran_newclass.class, null);
        home.findViewById(R.id.last_viewed_btn).performClick();
        assertOpensPage(10, next(home));
    }

    @Test
    public void readerStopsAtTheFirstAndLastPage() {
        // Stepping back from the first page and forward from the last leave the page unchanged,
        // and the last page still records index 726.
        GoToQuran first = reader(0);
        first.findViewById(R.id.prev_page_btn).performClick();
        assertEquals("Page 1 / 727", ((TextView) first.findViewById(R.id.page_number)).getText().toString());

        GoToQuran last = reader(726);
        last.findViewById(R.id.next_page_btn).performClick();
        assertEquals("Page 727 / 727", ((TextView) last.findViewById(R.id.page_number)).getText().toString());
        assertEquals(726, quranPak().getInt("lastviewed", -1));
    }

    @Test
    public void bookmarkedPageIsListedInBookmarksAndOpensFromThere() {
        // Paused AsyncTasks now run their work at once on the calling thread, so such work started
        // during a screen's setup finishes before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bookmarks empty = start(Bookmarks.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.card_list_empty_view).getVisibility());

        GoToQuran reader = reader(41);
        // Bookmarking index 41 stores the key "bookmark42" with "Page 42|42", the row label and
        // the one-based page.
        reader.findViewById(R.id.bookmark_page_btn).performClick();
        assertEquals("Page 42|42", quranPak().getString("bookmark42", null));

        Bookmarks bookmarks = start(Bookmarks.class, null);
        RecyclerView list = (RecyclerView) bookmarks.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, bookmarks.findViewById(R.id.card_list_empty_view).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // The bookmark row shows the label part and opens index 41, one less than the stored page.
        tapRow(list, 0);
        assertEquals("Page 42",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quran_row_name)).getText());
        assertOpensPage(41, next(bookmarks));

        // A second press on the same reader's button removes the key again.
        reader.findViewById(R.id.bookmark_page_btn).performClick();
        assertFalse(quranPak().contains("bookmark42"));
    }

    /**
     * The reader colours the page by a SRC_ATOP filter on page_image; after checking the mode,
     * this returns the filter's colour.
     */
    private static int tint(GoToQuran reader) {
        PorterDuffColorFilter filter = (PorterDuffColorFilter) ((ImageView) reader.findViewById(R.id.page_image)).getColorFilter();
        assertEquals(PorterDuff.Mode.SRC_ATOP, filter.getMode());
        return filter.getColor();
    }

    /**
     * Expects a ColorDrawable background; any other drawable ends the test with a
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void readerStartsWithTheColoursSettingsShows() {
        // The settings swatches show the stored colours, so matching them against the reader
        // checks that both screens start from the same values.
        GoToQuran reader = reader(0);
        Settings_quran settings = start(Settings_quran.class, null);
        assertEquals(background(settings.findViewById(R.id.fontcolorswatch)), tint(reader));
        assertEquals(background(settings.findViewById(R.id.pagecolorswatch)),
                background(reader.findViewById(R.id.page_image)));
        assertEquals(background(settings.findViewById(R.id.overlaycolorswatch)),
                background(reader.findViewById(R.id.page_overlay)));
    }

    @Test
    public void colourSettingsAreStoredAndShowOnTheReadersPage() {
        Intent page5 = new Intent(RuntimeEnvironment.getApplication(), GoToQuran.class).putExtra("ShowPageNo", 4);
        // The controller is kept so that the reader can be paused while settings are open and
        // resumed afterwards.
        ActivityController<GoToQuran> controller = Robolectric.buildActivity(GoToQuran.class, page5).setup();
        GoToQuran reader = controller.get();
        reader.findViewById(R.id.page_settings_btn).performClick();
        Intent intent = next(reader);
        assertOpens(Settings_quran.class, intent);

        controller.pause();
        Settings_quran settings = start(Settings_quran.class, intent);
        // Each colour row opens a list dialog; clicking position 9 of the font list and 10 of the
        // page list picks the colours named in the trailing comments.
        settings.findViewById(R.id.fontcolorrow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 9, 9); // RED
        settings.findViewById(R.id.pagecolorrow).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 10, 10); // WHITE
        // The choice is stored at once as the colour int, and the row shows the colour's name.
        assertEquals(Color.RED, quranPak().getInt("fontcolor", 0));
        assertEquals("RED", ((TextView) settings.findViewById(R.id.fontcoloropt)).getText().toString());

        // Resuming the reader must apply the newly stored colours.
        controller.resume();
        assertEquals(Color.RED, tint(reader));
        assertEquals(Color.WHITE, background(reader.findViewById(R.id.page_image)));
    }
}
