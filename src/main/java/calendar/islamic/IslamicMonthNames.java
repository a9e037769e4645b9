package calendar.islamic;

import java.util.Locale;

/**
 * Hijri month names, index 0 Muharram. The names are given in English transliteration for every
 * locale.
 */
public class IslamicMonthNames {

    private static final String[] SHORT_NAMES = {
            "Muh.", "Saf.", "Rab. I", "Rab. II", "Jum. I", "Jum. II",
            "Raj.", "Sha.", "Ram.", "Shaw.", "Dhul-Q.", "Dhul-H."};
    private static final String[] LONG_NAMES = {
            "Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani", "Jumada al-Awwal", "Jumada al-Thani",
            "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qi'dah", "Dhu al-Hijjah"};

    public IslamicMonthNames(Locale locale) {
    }

    /** Short names. */
    public String[] getFirstNames() {
        // Returns a copy, so a caller's change never reaches the shared table.
        return SHORT_NAMES.clone();
    }

    /** Long names. */
    public String[] getSecondNames() {
        // Also a copy, for the same reason.
        return LONG_NAMES.clone();
    }
}
