package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallaria.quranpro.prayertimes.CurlView_quran_n.CurlRenderer;
import com.vallaria.quranpro.prayertimes.R;

import curl.CurlPage;

/**
 * The page reader. Opened with the int extra "ShowPageNo", a 0-based page index. The page is
 * drawn by CurlRenderer in a GLSurfaceView; the same page also shows in plain views until the GL
 * surface is ready, with its number beside it.
 */
public class GoToQuran extends AppCompatActivity implements CurlRenderer.RenderListener {

    // The go-to dialog's bound: pages 1..727, indexes 0..726.
    static final int PAGE_COUNT = 727;

    // The defaults Settings_quran shows: GREEN font, GRAY page, SUNNY overlay.
    static final int DEFAULT_FONT_COLOR = Color.GREEN;
    static final int DEFAULT_PAGE_COLOR = Color.GRAY;
    static final int DEFAULT_OVERLAY_COLOR = 0x88FEC67A;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    GLSurfaceView curlView;
    CurlRenderer renderer;
    CurlPage curlPage;

    View pagePlain;
    ImageView pageImage;
    View pageOverlay;
    TextView pageNumber;
    Button bookmarkButton;

    Bitmap placeholder;
    int pageIndex;

    /**
     * Bookmark keys use the 1-based page number, so index 4 is stored under "bookmark5".
     */
    String bookmarkKey() {
        return "bookmark" + (pageIndex + 1);
    }

    /** Shows the page at a 0-based index and stores it as "lastviewed"; other indexes are ignored. */
    void showPage(int index) {
        // Prev on the first page asks for -1 and next on the last asks for 727. Both are dropped
        // here, so the buttons stop at the ends.
        if (index < 0 || index >= PAGE_COUNT) {
            return;
        }
        pageIndex = index;
        // commit writes synchronously on the UI thread, once for every page shown.
        editor.putInt("lastviewed", pageIndex);
        editor.commit();

        pageNumber.setText("Page " + (pageIndex + 1) + " / " + PAGE_COUNT);
        // The label follows the stored bookmark, which is why toggleBookmark calls showPage again
        // after changing it.
        bookmarkButton.setText(prefs.contains(bookmarkKey()) ? "Remove bookmark" : "Bookmark");

        // The defaults apply only while a key has never been stored.
        int fontColor = prefs.getInt("fontcolor", DEFAULT_FONT_COLOR);
        int pageColor = prefs.getInt("pagepresetcolor", DEFAULT_PAGE_COLOR);
        int overlayColor = prefs.getInt("overlaycolor", DEFAULT_OVERLAY_COLOR);

        // SRC_ATOP colours only the image's opaque pixels, so the text takes the font colour and
        // the transparent parts show the page colour behind.
        pageImage.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
        pageImage.setBackgroundColor(pageColor);
        pageOverlay.setBackgroundColor(overlayColor);

        // The GL page gets the same composition as the plain views, so the switch between them
        // does not change the look.
        Bitmap page = pageBitmap(fontColor, pageColor, overlayColor);
        // The renderer holds a single CurlPage. The first call creates and adds it, and later
        // calls only swap its bitmap.
        if (curlPage == null) {
            curlPage = new CurlPage(page, renderer.getPageRect(1));
            renderer.addPage(curlPage);
        } else {
            curlPage.setBitmap(page);
        }
        // The render mode is WHEN_DIRTY, so without this request the GL view keeps the old page.
        curlView.requestRender();
    }

    /** The page image as the plain views show it: page colour, tinted image, overlay on top. */
    Bitmap pageBitmap(int fontColor, int pageColor, int overlayColor) {
        // A new bitmap is made on every call, always the placeholder's size.
        Bitmap page = Bitmap.createBitmap(placeholder.getWidth(), placeholder.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        // The order matters: page colour first, then the tinted image, then the overlay over
        // everything. An overlay alpha below 0xFF, like the default's 0x88, lets the page show
        // through.
        canvas.drawColor(pageColor);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP));
        // A null source rect means the whole placeholder, stretched over the full target.
        canvas.drawBitmap(placeholder, null, new Rect(0, 0, page.getWidth(), page.getHeight()), paint);
        canvas.drawColor(overlayColor);
        return page;
    }

    /** Adds a "label|page" bookmark (1-based page) for the shown page, or removes it. */
    void toggleBookmark() {
        if (prefs.contains(bookmarkKey())) {
            editor.remove(bookmarkKey());
        } else {
            // Stored value, e.g. for index 4: "Page 5|5".
            editor.putString(bookmarkKey(), "Page " + (pageIndex + 1) + "|" + (pageIndex + 1));
        }
        editor.commit();
        // Redraws the page so the button label matches the new bookmark state.
        showPage(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_quran);

        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("QuranPak", 0);
        editor = prefs.edit();
        // This must be decoded before the first showPage, which reads its size; onResume always
        // follows onCreate.
        placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.quran_page_placeholder);

        curlView = (GLSurfaceView) findViewById(R.id.curl_view);
        pagePlain = findViewById(R.id.page_plain);
        pageImage = (ImageView) findViewById(R.id.page_image);
        pageOverlay = findViewById(R.id.page_overlay);
        pageNumber = (TextView) findViewById(R.id.page_number);
        bookmarkButton = (Button) findViewById(R.id.bookmark_page_btn);

        renderer = new CurlRenderer(this);
        renderer.setMode(1);
        // setRenderer must come before setRenderMode, which GLSurfaceView only accepts once a
        // renderer is set.
        curlView.setRenderer(renderer);
        curlView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        findViewById(R.id.prev_page_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(pageIndex - 1);
            }
        });
        findViewById(R.id.next_page_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(pageIndex + 1);
            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBookmark();
            }
        });
        findViewById(R.id.page_settings_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoToQuran.this, Settings_quran.class));
            }
        });

        // A missing extra means index 0, the first page. The page is shown in onResume, not here.
        pageIndex = getIntent().getIntExtra("ShowPageNo", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView must be told of the activity's resume and pause to start and stop its GL
        // thread.
        curlView.onResume();
        // Shown again on every resume, so colours chosen in Settings_quran apply on return.
        showPage(pageIndex);
    }

    @Override
    protected void onPause() {
        // The GL view pauses before the activity does, the reverse of the resume order.
        curlView.onPause();
        super.onPause();
    }

    @Override
    public void onSurfaceReady() {
        // A new GL context: the page texture is made again, and the GL page takes over from
        // the plain one.
        if (curlPage != null) {
            curlPage.resetTexture();
        }
        // This callback is not on the UI thread, so the view change is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the layout unchanged under the GL view.
                pagePlain.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onFrameDrawn() {
        // Frames are drawn on demand (requestRender), so there is nothing to schedule.
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The page bitmap is stretched over the page rect, so a new size needs no new bitmap.
    }
}
