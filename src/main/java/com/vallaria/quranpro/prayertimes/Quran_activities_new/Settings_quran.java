/*
 * Lets the user pick the Quran reader's font, page-preset and overlay colors and shows the result
 * on a sample page image. onCreate styles the window, then bindViews opens the "QuranPak"
 * preferences and finds every view. setupColorPickers then loads the saved choices, wires the
 * radio group and the three color rows, and draws the first preview. bindViews must run first
 * because setupColorPickers uses every field it sets. Each color dialog writes an int color and
 * its name to preferences, commits, and calls updatePreview, which reads the values back from
 * preferences rather than from the views.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vallaria.quranpro.prayertimes.R;

public class Settings_quran extends AppCompatActivity {
    /**
     * Opened in bindViews; both the pickers and updatePreview read colors from here, so the
     * preview always reflects what has been committed.
     */
    SharedPreferences prefs;
    /**
     * One editor from bindViews is reused by all three dialogs; each pick puts two keys and
     * commits them together.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Chooses what updatePreview draws: R.id.fontcolor tints the page image, and R.id.pagecolor
     * shows the overlay over a white page.
     */
    RadioGroup colorGroup;
    RadioButton pageRadio;
    RadioButton fontRadio;

    /**
     * Overlay layer that is visible only in page mode, where its background is the overlay color.
     */
    View previewView;
    ImageView previewImage;

    View fontColorSwatch;
    TextView fontColorName;
    View pageColorSwatch;
    TextView pageColorName;
    View overlayColorSwatch;
    TextView overlayColorName;

    /**
     * Tapping one of these rows opens the matching color dialog.
     */
    LinearLayout fontColorRow;
    LinearLayout pageColorRow;
    LinearLayout overlayColorRow;

    // Preset font/page colors offered in the color dialogs.
    final int fontColors[] =
            {
                    Color.TRANSPARENT,
                    Color.BLACK,
                    Color.BLUE,
                    Color.CYAN,
                    Color.GRAY,
                    Color.LTGRAY,
                    Color.DKGRAY,
                    Color.GREEN,
                    Color.MAGENTA,
                    Color.RED,
                    Color.WHITE,
                    Color.YELLOW,
                    0xFFFEC67A,
            };

    // The same presets with a half-transparent alpha, used as page overlays.
    final int overlayColors[] =
            {
                    Color.TRANSPARENT,
                    0x88000000,
                    0x880000FF,
                    0x8800FFFF,
                    0x88888888,
                    0x88CCCCCC,
                    0x88444444,
                    0x8800FF00,
                    0x88FF00FF,
                    0x88FF0000,
                    0x88FFFFFF,
                    0x88FFFF00,
                    0x88FEC67A,
            };

    /**
     * Dialog labels matched by index to fontColors and overlayColors, because the dialog position
     * picks the name and the color together; all three arrays must keep the same order and length
     * (13). Position 0, "Select...", saves Color.TRANSPARENT.
     */
    final String[] colorNames =
            {"Select...", "BLACK", "BLUE", "CYAN", "GRAY", "LTGRAY", "DKGRAY", "GREEN", "MAGENTA", "RED", "WHITE", "YELLOW", "SUNNY"};

    /**
     * Loads the saved values into the swatches and name labels, then sets the listeners; it must
     * run after bindViews.
     */
    void setupColorPickers() {
        // Defaults here use index 7 (GREEN) for font, 4 (GRAY) for page and 12 (SUNNY) for
        // overlay, as updatePreview and the reader do for the same keys.
        fontColorName.setText(prefs.getString("fontcolorname", colorNames[7]));
        fontColorSwatch.setBackgroundColor(prefs.getInt("fontcolor", fontColors[7]));
        pageColorName.setText(prefs.getString("pagepresetcolorname", colorNames[4]));
        pageColorSwatch.setBackgroundColor(prefs.getInt("pagepresetcolor", fontColors[4]));
        overlayColorName.setText(prefs.getString("overlaycolorname", colorNames[12]));
        overlayColorSwatch.setBackgroundColor(prefs.getInt("overlaycolor", overlayColors[12]));

        // If the group already counts this button as checked, no change event fires, so the
        // preview is drawn once the listener below is set.
        fontRadio.setChecked(true);

        // Each later switch between the two radios redraws the preview in the other mode.
        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updatePreview();
            }
        });
        updatePreview();

        fontColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Settings_quran.this);

                builder.setTitle("Select font color:");

                // which is the tapped position, e.g. 9 gives "RED" and Color.RED.
                builder.setItems(colorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fontColorName.setText(colorNames[which]);
                        fontColorSwatch.setBackgroundColor(fontColors[which]);
                        prefsEditor.putInt("fontcolor", fontColors[which]);
                        prefsEditor.putString("fontcolorname", colorNames[which]);
                        // commit writes synchronously, so the updatePreview call right after it
                        // reads the new color from prefs; without committing, the preview would
                        // still show the old value.
                        prefsEditor.commit();
                        updatePreview();
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        });

        pageColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Settings_quran.this);

                builder.setTitle("Select page preset color:");

                builder.setItems(colorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pageColorName.setText(colorNames[which]);
                        // The page preset uses the opaque fontColors palette, not the overlay one.
                        pageColorSwatch.setBackgroundColor(fontColors[which]);
                        prefsEditor.putInt("pagepresetcolor", fontColors[which]);
                        prefsEditor.putString("pagepresetcolorname", colorNames[which]);
                        prefsEditor.commit();
                        updatePreview();
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        });

        overlayColorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Settings_quran.this);

                builder.setTitle("Select page overlay color:");

                builder.setItems(colorNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        overlayColorName.setText(colorNames[which]);
                        // Overlay picks store the 0x88-alpha variant at the same position, e.g.
                        // RED becomes 0x88FF0000.
                        overlayColorSwatch.setBackgroundColor(overlayColors[which]);
                        prefsEditor.putInt("overlaycolor", overlayColors[which]);
                        prefsEditor.putString("overlaycolorname", colorNames[which]);
                        prefsEditor.commit();
                        updatePreview();
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        });
    }

    /**
     * Redraws the sample page from saved preferences according to the checked radio; with neither
     * radio checked it changes nothing.
     */
    void updatePreview() {
        switch (colorGroup.getCheckedRadioButtonId()) {
            case R.id.pagecolor:
                previewView.setVisibility(View.VISIBLE);
                // Clears any tint left from font mode, so the white page shows the overlay color
                // alone.
                previewImage.setColorFilter(null);
                previewImage.setBackgroundColor(Color.WHITE);
                // Falls back to SUNNY, as setupColorPickers does for this key.
                previewView.setBackgroundColor(prefs.getInt("overlaycolor", overlayColors[12]));
                break;
            case R.id.fontcolor:
                previewView.setVisibility(View.GONE);
                // SRC_ATOP recolors only the image's non-transparent pixels, so the text takes the
                // font color while transparent areas show the page-preset background set next.
                previewImage.setColorFilter(prefs.getInt("fontcolor", fontColors[7]), PorterDuff.Mode.SRC_ATOP);
                previewImage.setBackgroundColor(prefs.getInt("pagepresetcolor", fontColors[4]));
                break;
            default:
                break;
        }
    }

    void bindViews() {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("QuranPak", 0);
        prefsEditor = prefs.edit();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        colorGroup = (RadioGroup) findViewById(R.id.colorgroup);
        pageRadio = (RadioButton) findViewById(R.id.pagecolor);
        fontRadio = (RadioButton) findViewById(R.id.fontcolor);
        fontColorRow = (LinearLayout) findViewById(R.id.fontcolorrow);
        pageColorRow = (LinearLayout) findViewById(R.id.pagecolorrow);
        overlayColorRow = (LinearLayout) findViewById(R.id.overlaycolorrow);
        previewView = findViewById(R.id.pageLayout);
        previewImage = (ImageView) findViewById(R.id.pageImage);

        fontColorSwatch = findViewById(R.id.fontcolorswatch);
        fontColorName = (TextView) findViewById(R.id.fontcoloropt);

        pageColorSwatch = findViewById(R.id.pagecolorswatch);
        pageColorName = (TextView) findViewById(R.id.pagecoloropt);

        overlayColorSwatch = findViewById(R.id.overlaycolorswatch);
        overlayColorName = (TextView) findViewById(R.id.overlaycoloropt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        // On API 26+ the navigation bar gets the app's nav color with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nav));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // Ensure edge-to-edge compliant padding for Android 15+ (API 35)
        if (Build.VERSION.SDK_INT >= 35) {
            // Pads the decor view by the system bar insets and consumes them, so child views do
            // not apply them a second time.
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    ViewCompat.setPaddingRelative(v, bars.left, bars.top, bars.right, bars.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }
        // Views and preferences must be bound before setupColorPickers reads them.
        bindViews();
        setupColorPickers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow behaves like the back button.
            onBackPressed();
        }

        return false;
    }

}
