package com.vallaria.quranpro.prayertimes.Activities_main;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text one character per delay; MainActivity_newactivity cycles its
 * messages through it.
 */
public class TypeWriter_newactivity extends TextView {

    private CharSequence mText = "";
    private int mIndex;
    private long mDelay = 150;
    /**
     * Bound to the looper of the thread that creates the view.
     */
    private final Handler mHandler = new Handler();

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // mIndex runs from 0 to the length, so "abc" shows "", "a", "ab", then "abc": n+1
            // steps for n characters.
            setText(mText.subSequence(0, mIndex++));
            // Stops once the whole text is shown.
            if (mIndex <= mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public TypeWriter_newactivity(Context context) {
        super(context);
    }

    public TypeWriter_newactivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts typing the text from its first character, dropping any text still being typed.
     */
    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Removing the pending step first keeps two typing loops from running at once.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        // Takes effect from the next character.
        mDelay = millis;
    }
}
