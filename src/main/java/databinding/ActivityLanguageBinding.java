/*
 * Gives typed access to the views of the activity_language layout: a root LinearLayout holding a
 * close image, a RecyclerView of languages and a continue text. The inflate method builds the
 * tree, looks up each child by id, and hands the views to the private constructor, which stores
 * them in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.prayertimes.R;

/**
 * View binding for layout activity_language, written as the binding generator would write it.
 */
public final class ActivityLanguageBinding {
    /**
     * Returned by getRoot and passed to setContentView.
     */
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final RecyclerView languageRecycler;
    public final TextView continueButton;

    private ActivityLanguageBinding(LinearLayout rootView, ImageView closeButton,
                                    RecyclerView languageRecycler, TextView continueButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.languageRecycler = languageRecycler;
        this.continueButton = continueButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_language, null, false);
        // Inflating with no parent means the root's layout_ attributes create no LayoutParams
        // here. A missing id leaves its field null, and a view of another class throws
        // ClassCastException at the cast.
        return new ActivityLanguageBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.closeButton),
                (RecyclerView) root.findViewById(R.id.languageRecycler),
                (TextView) root.findViewById(R.id.continueButton));
    }
}
