/*
 * Draws a list of curlable pages with OpenGL ES 1.x through the GLSurfaceView renderer callbacks,
 * in an orthographic space whose vertical range is 1 to -1 and whose horizontal range is plus or
 * minus the aspect ratio. onSurfaceChanged sets those bounds. updatePageRects then splits the
 * bounds into left and right page rectangles from the margins and mode, and reports the page size
 * in pixels to the listener. onDrawFrame applies any pending background colour and draws the pages
 * in list order. The setters and the resize and draw callbacks are synchronized, so state changed
 * on the UI thread is seen consistently on the GL thread.
 */
package com.vallaria.quranpro.prayertimes.CurlView_quran_n;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import curl.CurlPage;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CurlRenderer implements GLSurfaceView.Renderer 
{
	/**
	 * Margins are fractions of the page-bounds width and height, not pixels.
	 */
	private RectF mMargins = new RectF();
	private Vector mPages;
	private int mViewportWidth, mViewportHeight;
	private RectF mPageBounds;
	private int mBackgroundColor;
	private boolean mClearBackground = false;
	// 1 = single page, 2 = two pages side by side
	private int mMode = 1;
	private RectF mPageRectLeft;
	private RectF mPageRectRight;
	private RenderListener mListener;
	
	public interface RenderListener {
		public void onSurfaceReady();
		public void onFrameDrawn();
		public void onSizeChanged(int width, int height);
	}

	public CurlRenderer(RenderListener listener) {
		mPageBounds = new RectF();
		mListener = listener;
		mPages = new Vector();
		mPageRectLeft = new RectF();
		mPageRectRight = new RectF();
	}

	private void updatePageRects() {
		// Bounds stay zero until the first onSurfaceChanged, so margins or mode set earlier take
		// effect only when the surface is sized.
		if (mPageBounds.width() == 0 || mPageBounds.height() == 0) {
			return;
		}

		if (mMode == 1) {
			mPageRectLeft.set(mPageBounds);
			mPageRectLeft.left += (mPageBounds.width() * mMargins.left);
			mPageRectLeft.right -= (mPageBounds.width() * mMargins.right);
			mPageRectLeft.top += (mPageBounds.height() * mMargins.top);
			mPageRectLeft.bottom -= (mPageBounds.height() * mMargins.bottom);

			// In single-page mode the right rect is the same size, shifted one page width to the
			// right. With bounds -0.5..0.5 and no margins, left is -0.5..0.5 and right is
			// 0.5..1.5, off screen.
			mPageRectRight.set(mPageRectLeft);
			mPageRectRight.offset(mPageRectLeft.width(), 0);

			// Page size in pixels
			mListener.onSizeChanged(
					(int)(mPageRectLeft.width() * mViewportWidth / mPageBounds.width()),
					(int)(mPageRectLeft.height() * mViewportHeight / mPageBounds.height()));
		} else if (mMode == 2) {
			mPageRectRight.set(mPageBounds);
			mPageRectRight.left += (mPageBounds.width() * mMargins.left);
			mPageRectRight.right -= (mPageBounds.width() * mMargins.right);
			mPageRectRight.top += (mPageBounds.height() * mMargins.top);
			mPageRectRight.bottom -= (mPageBounds.height() * mMargins.bottom);

			// In two-page mode the inset area is halved at its midpoint. Bounds -1.5..1.5 give
			// left -1.5..0 and right 0..1.5.
			mPageRectLeft.set(mPageRectRight);
			mPageRectLeft.right = (mPageRectLeft.right + mPageRectLeft.left) / 2;
			mPageRectRight.left = mPageRectLeft.right;
			
			// Page size in pixels
			mListener.onSizeChanged(
					(int)(mPageRectRight.width() * mViewportWidth / mPageBounds.width()),
					(int)(mPageRectRight.height() * mViewportHeight / mPageBounds.height()));
		}
	}

	public synchronized void addPage(CurlPage page) {
		// Removing first keeps each page at most once and moves a re-added page to the end, so it
		// is drawn last, on top.
		removePage(page);
		mPages.add(page);
	}

	// 1 = left page, 2 = right page
	public RectF getPageRect(int page) {
		// Returns the live field itself, so callers see later changes from updatePageRects. Any
		// other value gives null.
		if (page == 1) {
			return mPageRectLeft;
		} else if (page == 2) {
			return mPageRectRight;
		} else {
			return null;
		}
	}

	public synchronized void removePage(CurlPage page) {
		// Vector.remove drops only the first match, so it loops until none remain.
		while (mPages.remove(page)) {
		};
	}

	public synchronized void setBackgroundColor(int color) {
		mBackgroundColor = color;
		// The colour is only stored here; the GL clear colour is set in the next onDrawFrame on
		// the GL thread.
		mClearBackground = true;
	}

	public synchronized void setMargins(float left, float top, float right, float bottom) {
		mMargins.left = left;
		mMargins.top = top;
		mMargins.right = right;
		mMargins.bottom = bottom;
		updatePageRects();
	}

	public synchronized void setMode(int mode) {
		// Values other than 1 or 2 are ignored and leave the layout unchanged.
		if (mode != 1 && mode != 2) {
			return;
		}
		mMode = mode;
		updatePageRects();
	}

	public void mapToPage(PointF p) {
		// First, un-project from view coordinates to page view coordinates
		p.x = mPageBounds.left + (mPageBounds.width() * p.x) / mViewportWidth;
		// height() is negative because top 1 is above bottom -1, so this is 1 -
		// 2*y/viewportHeight. In a 1000-pixel-high view, y 250 maps to 0.5.
		p.y = mPageBounds.top - (-mPageBounds.height() * p.y) / mViewportHeight;
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
        mListener.onFrameDrawn();

		if (mClearBackground) {
			float r, g, b, a;
			int intColor = mBackgroundColor;
			r = (float)Color.red(intColor) / 255;
			g = (float)Color.green(intColor) / 255;
			b = (float)Color.blue(intColor) / 255;
			a = (float)Color.alpha(intColor) / 255;
			gl.glClearColor(r, g, b, a);
			mClearBackground = false;
		}

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glLoadIdentity();
        
        // Depth testing is off, so later pages in the list overdraw earlier ones.
        for (int i = 0; i < mPages.size(); i++) {
        	((CurlPage)mPages.get(i)).draw(gl);
		}
	}

	@Override
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		mViewportWidth = width;
		mViewportHeight = height;

		// A 720x1280 surface gives ratio 0.5625, so x spans -0.5625..0.5625 while y always spans
		// 1..-1.
		float ratio = (float) width / height;
		mPageBounds.top = 1;
		mPageBounds.bottom = -1;
		mPageBounds.left = -ratio;
		mPageBounds.right = ratio;
		
		updatePageRects();

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The projection matches mPageBounds exactly, so page rects and mapToPage results are in
		// the same units that pages are drawn in.
		GLU.gluOrtho2D(gl, mPageBounds.left, mPageBounds.right, mPageBounds.bottom, mPageBounds.top);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		// A new surface starts black; the next frame applies the chosen colour again.
		mClearBackground = true;
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_LINE_SMOOTH);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_CULL_FACE);
        mListener.onSurfaceReady();
	}
	
}
