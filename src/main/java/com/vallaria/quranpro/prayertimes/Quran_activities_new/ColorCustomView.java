/*
 * A RelativeLayout whose children are drawn first and then covered by a cached mask bitmap. The
 * mask is white outside a transparent rounded rectangle, so the content shows only inside the
 * rounded shape. draw builds the mask again only when the canvas size changes. Each rebuild first
 * sets the corner radius to half the canvas width, then calls createRoundedMask, which reads that
 * radius.
 */
package com.vallaria.quranpro.prayertimes.Quran_activities_new;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ColorCustomView extends RelativeLayout {
    private Paint paint;
    private float radius;
    private Bitmap mask;

    /**
     * Fills the bitmap white, then draws the rounded rectangle in CLEAR mode, which makes the
     * pixels inside it fully transparent.
     */
    private Bitmap createRoundedMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);

        // Draw white background
        canvas.drawRect(0, 0, width, height, maskPaint);

        // Draw rounded rectangle (transparent)
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, maskPaint);

        return mask;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Clears the skip-draw flag a ViewGroup sets by default, so the framework calls the
        // overridden draw instead of going straight to dispatchDraw.
        setWillNotDraw(false);
    }

    public ColorCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The mask is built for the canvas size and reused until that size changes.
        if (mask == null || mask.getWidth() != canvas.getWidth() || mask.getHeight() != canvas.getHeight()) {
            // Integer division happens before the float conversion. A width of 201 gives radius
            // 100, and a 200×200 canvas gets a circular hole.
            radius = canvas.getWidth() / 2;
            mask = createRoundedMask(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(mask, 0, 0, paint);
    }
}
