/*
 * Mutable language entry holding a flag drawable id, display name, language code and selected
 * flag; only the flag can change after construction.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {

    /**
     * Passed to setImageResource by the adapter, so it must be a drawable resource id.
     */
    private int id;
    private String name;
    /**
     * The adapter overwrites this on every bind from the saved preference, so the constructor
     * value only holds until the first bind.
     */
    private boolean selected;
    private String  languageCode;
    public LanguageItem(int id,String name,boolean selected,String languageCode) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.languageCode=languageCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }



    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
