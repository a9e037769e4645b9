package curl;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One page drawn by CurlRenderer: its bitmap as a textured rectangle in the page rect. The rect
 * is the renderer's own page rect (CurlRenderer.getPageRect), so it follows surface size and
 * margin changes. Texture work happens in draw, on the GL thread.
 */
public class CurlPage {
	private final RectF mRect;
	private Bitmap mBitmap;
	/**
	 * This starts true so the first draw uploads the bitmap.
	 */
	private boolean mBitmapChanged = true;
	private int[] mTextureIds;
	private final FloatBuffer mVertices;
	private final FloatBuffer mTexCoords;

	public CurlPage(Bitmap bitmap, RectF rect) {
		mBitmap = bitmap;
		mRect = rect;
		// 4 corners × 2 floats × 4 bytes = 32. GL pointers need direct, native-order buffers.
		mVertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mTexCoords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Bitmap row 0 is texture row 0, so the top corners take t = 0.
		mTexCoords.put(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 }).position(0);
	}

	/** Shows another bitmap; it is uploaded on the next draw. */
	public synchronized void setBitmap(Bitmap bitmap) {
		// Called from the UI thread while draw runs on the GL thread; synchronized keeps the
		// bitmap and the flag consistent.
		mBitmap = bitmap;
		mBitmapChanged = true;
	}

	/** Forgets the texture after the GL context was (re)created; the next draw makes a new one. */
	public synchronized void resetTexture() {
		mTextureIds = null;
		mBitmapChanged = true;
	}

	/**
	 * The smallest power of two not below size: 600 gives 1024, 1024 stays 1024, and 0 gives 1.
	 */
	private static int powerOfTwo(int size) {
		int pot = 1;
		while (pot < size) {
			pot <<= 1;
		}
		return pot;
	}

	public synchronized void draw(GL10 gl) {
		// Nothing is drawn until there is a bitmap and the rect has an area.
		if (mBitmap == null || mRect.width() == 0 || mRect.height() == 0) {
			return;
		}
		// The texture id lives until resetTexture, because a new GL context drops all old
		// textures.
		if (mTextureIds == null) {
			mTextureIds = new int[1];
			gl.glGenTextures(1, mTextureIds, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureIds[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		}
		// Bound on every draw, since other drawing may bind another texture between frames.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureIds[0]);
		if (mBitmapChanged) {
			// GL ES 1.0 wants power-of-two textures, so the bitmap is scaled up to one.
			Bitmap texture = Bitmap.createScaledBitmap(mBitmap,
					powerOfTwo(mBitmap.getWidth()), powerOfTwo(mBitmap.getHeight()), true);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, texture, 0);
			// createScaledBitmap may return the source itself when the size already fits. Only a
			// copy is recycled, because mBitmap is needed again for re-upload after resetTexture.
			if (texture != mBitmap) {
				texture.recycle();
			}
			mBitmapChanged = false;
		}

		// Triangle strip: top-left, bottom-left, top-right, bottom-right.
		mVertices.put(new float[] { mRect.left, mRect.top, mRect.left, mRect.bottom,
				mRect.right, mRect.top, mRect.right, mRect.bottom }).position(0);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// Bitmaps are premultiplied.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Opaque white, so the default GL_MODULATE leaves the texels unchanged.
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Client states and caps are switched back off so the renderer's other drawing is
		// unaffected.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}
}
