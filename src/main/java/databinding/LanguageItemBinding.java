/*
 * Gives typed access to one row of the language_item layout: a flag image, a name text and a
 * selection image inside a LinearLayout. A list adapter calls inflate once per row, and the
 * returned object keeps the row's views so they are not looked up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallaria.quranpro.prayertimes.R;

/**
 * View binding for layout language_item, written as the binding generator would write it.
 */
public final class LanguageItemBinding {
    private final LinearLayout rootView;
    public final ImageView flagImage;
    public final TextView nameText;
    public final ImageView selectedImage;

    private LanguageItemBinding(LinearLayout rootView, ImageView flagImage, TextView nameText,
                                ImageView selectedImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.selectedImage = selectedImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets layout params that suit
        // the parent without being added yet.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            // Adds the row only on request; a null parent with attachToParent set to true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return new LanguageItemBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.flagImage),
                (TextView) root.findViewById(R.id.nameText),
                (ImageView) root.findViewById(R.id.selectedImage));
    }
}
