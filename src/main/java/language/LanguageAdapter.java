/*
 * RecyclerView adapter that shows one row per language, with its flag and name, and marks the row
 * whose code matches the "user_langu" default preference ("en" if unset). onCreateViewHolder
 * stores the default SharedPreferences in a field, and both onBindViewHolder and the click handler
 * read that field, so rows can only be bound after a holder has been created; RecyclerView always
 * creates one first. Tapping an unselected row clears every item's flag, selects the tapped one,
 * redraws the list and saves its code.
 */
package language;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallaria.quranpro.R;

import databinding.LanguageItemBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    /**
     * Assigned only in onCreateViewHolder; a read before that throws
     * UninitializedPropertyAccessException through Intrinsics.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Held by reference, and each item's selected flag is changed in place by this adapter.
     */
    private ArrayList<LanguageItem> languageList;

    public LanguageAdapter(ArrayList<LanguageItem> languageList) {
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        this.languageList = languageList;
    }

    private static final void onLanguageSelected(final LanguageItem language, final LanguageAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(language, "$language");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A tap on the row already selected does nothing: no redraw and no preference write.
        if (!language.isSelected()) {
            // Clearing every flag first keeps at most one item selected.
            Iterator<LanguageItem> it = adapter.languageList.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
            language.setSelected(true);
            // The rebind happens on a later layout pass, after this method has returned; apply
            // updates the in-memory preferences at once, so onBindViewHolder already sees the new
            // code.
            adapter.notifyDataSetChanged();
            SharedPreferences sharedPreferences = adapter.sharedPreferences;
            if (sharedPreferences == null) {
                // This call throws, so the null assignment after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                sharedPreferences = null;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("user_langu", language.getLanguageCode());
            edit.apply();
        }
    }

    @Override
    public int getItemCount() {
        return this.languageList.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder languageViewHolder, int position) {
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        final LanguageItem languageItem = this.languageList.get(position);
        Intrinsics.checkNotNullExpressionValue(languageItem, "get(...)");
        languageViewHolder.getBinding().flagImage.setImageResource(languageItem.getId());
        languageViewHolder.getBinding().nameText.setText(languageItem.getName());
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences = null;
        }
        // Selection comes from the preference, not from the item's own flag, so a fresh install
        // highlights the row whose code is "en", if there is one.
        String string = sharedPreferences.getString("user_langu", "en");
        if (languageItem.getLanguageCode().equals(string)) {
            // The item flag is rewritten here so the click handler's isSelected check matches what
            // is drawn.
            languageItem.setSelected(true);
            languageViewHolder.getBinding().selectedImage.setImageResource(R.drawable.ic_language_select_right);
            languageViewHolder.itemView.setBackgroundResource(R.drawable.bg_language_selected);
        } else {
            languageItem.setSelected(false);
            // Resource id 0 clears the tick image, which a recycled view may still show from
            // another row.
            languageViewHolder.getBinding().selectedImage.setImageResource(0);
            languageViewHolder.itemView.setBackgroundResource(R.drawable.bg_language_unselected);
        }
        // The listener is set again on every bind so a recycled view captures its current item,
        // not the one it showed before.
        languageViewHolder.itemView.setOnClickListener(view -> onLanguageSelected(languageItem, this, view));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Fetched each time a holder is created; every call returns the same default preferences.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.sharedPreferences = defaultSharedPreferences;
        LanguageItemBinding binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LanguageViewHolder(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach flagImage, nameText and selectedImage.
     */
    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private LanguageItemBinding binding;

        public LanguageViewHolder(LanguageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final LanguageItemBinding getBinding() {
            return this.binding;
        }
    }
}
