/*
 * Keeps three parallel static tables for a list of names: for any index i from 0 to 98, names[i],
 * meanings[i] and icons[i] make up one row. The class is abstract and has only static members, so
 * it is read directly and never instantiated. Names and meanings are fixed literals, while the
 * icon table is filled once, when the class is first loaded.
 */
package data;

import com.vallaria.quranpro.prayertimes.R;

/**
 * The 99 names, their meanings and their icons, read by AllahNamesAdapter at the same index.
 */
public abstract class AllahNamesData {

    /**
     * Ninety-nine transliterated names, from Ar-Rahman at index 0 to As-Sabur at index 98. Each
     * literal is one entry even when it contains spaces, such as Dhul-Jalali wal-Ikram at index
     * 84, so the count is the array length and not the number of words.
     */
    public static String[] names = {
            "Ar-Rahman", "Ar-Raheem", "Al-Malik", "Al-Quddus", "As-Salam", "Al-Mu'min",
            "Al-Muhaymin", "Al-Aziz", "Al-Jabbar", "Al-Mutakabbir", "Al-Khaliq", "Al-Bari",
            "Al-Musawwir", "Al-Ghaffar", "Al-Qahhar", "Al-Wahhab", "Ar-Razzaq", "Al-Fattah",
            "Al-Alim", "Al-Qabid", "Al-Basit", "Al-Khafid", "Ar-Rafi", "Al-Mu'izz", "Al-Mudhill",
            "As-Sami", "Al-Basir", "Al-Hakam", "Al-Adl", "Al-Latif", "Al-Khabir", "Al-Halim",
            "Al-Azim", "Al-Ghafur", "Ash-Shakur", "Al-Aliyy", "Al-Kabir", "Al-Hafiz", "Al-Muqit",
            "Al-Hasib", "Al-Jalil", "Al-Karim", "Ar-Raqib", "Al-Mujib", "Al-Wasi", "Al-Hakim",
            "Al-Wadud", "Al-Majid", "Al-Ba'ith", "Ash-Shahid", "Al-Haqq", "Al-Wakil", "Al-Qawiyy",
            "Al-Matin", "Al-Waliyy", "Al-Hamid", "Al-Muhsi", "Al-Mubdi", "Al-Mu'id", "Al-Muhyi",
            "Al-Mumit", "Al-Hayy", "Al-Qayyum", "Al-Wajid", "Al-Maajid", "Al-Wahid", "Al-Ahad",
            "As-Samad", "Al-Qadir", "Al-Muqtadir", "Al-Muqaddim", "Al-Mu'akhkhir", "Al-Awwal",
            "Al-Akhir", "Az-Zahir", "Al-Batin", "Al-Wali", "Al-Muta'ali", "Al-Barr", "At-Tawwab",
            "Al-Muntaqim", "Al-Afuww", "Ar-Ra'uf", "Malik-ul-Mulk", "Dhul-Jalali wal-Ikram",
            "Al-Muqsit", "Al-Jami", "Al-Ghaniyy", "Al-Mughni", "Al-Mani", "Ad-Darr", "An-Nafi",
            "An-Nur", "Al-Hadi", "Al-Badi", "Al-Baqi", "Al-Warith", "Ar-Rashid", "As-Sabur"
    };

    /**
     * Ninety-nine English meanings, matched to names by position; for example, meanings[3] is The
     * Most Holy for Al-Quddus. The entry at index 2, The King, The Sovereign, is a single string
     * with a comma inside it, so splitting or joining these texts on commas would misalign every
     * later row.
     */
    public static String[] meanings = {
            "The Most Gracious", "The Most Merciful", "The King, The Sovereign", "The Most Holy",
            "The Source of Peace", "The Giver of Security", "The Guardian", "The Almighty",
            "The Compeller", "The Supreme in Greatness", "The Creator", "The Maker",
            "The Fashioner", "The Ever-Forgiving", "The Subduer", "The Bestower", "The Provider",
            "The Opener", "The All-Knowing", "The Withholder", "The Extender", "The Abaser",
            "The Exalter", "The Giver of Honour", "The Giver of Dishonour", "The All-Hearing",
            "The All-Seeing", "The Judge", "The Just", "The Subtle One", "The All-Aware",
            "The Forbearing", "The Magnificent", "The All-Forgiving", "The Appreciative",
            "The Most High", "The Most Great", "The Preserver", "The Sustainer", "The Reckoner",
            "The Majestic", "The Most Generous", "The Watchful", "The Responsive",
            "The All-Encompassing", "The All-Wise", "The Most Loving", "The Most Glorious",
            "The Resurrector", "The Witness", "The Truth", "The Trustee", "The All-Strong",
            "The Firm", "The Protecting Friend", "The Praiseworthy", "The Accounter",
            "The Originator", "The Restorer", "The Giver of Life", "The Bringer of Death",
            "The Ever-Living", "The Self-Subsisting", "The Finder", "The Noble", "The One",
            "The Unique", "The Eternal Refuge", "The All-Able", "The All-Powerful", "The Expediter",
            "The Delayer", "The First", "The Last", "The Manifest", "The Hidden", "The Governor",
            "The Most Exalted", "The Source of Goodness", "The Acceptor of Repentance",
            "The Avenger", "The Pardoner", "The Most Kind", "The Owner of All Sovereignty",
            "The Lord of Majesty and Generosity", "The Equitable", "The Gatherer",
            "The Self-Sufficient", "The Enricher", "The Preventer", "The Distresser",
            "The Benefactor", "The Light", "The Guide", "The Incomparable Originator",
            "The Everlasting", "The Inheritor", "The Guide to the Right Path", "The Most Patient"
    };

    /** Every name shows the same placeholder icon. */
    public static int[] icons = new int[99];

    static {
        // Runs once, at class initialisation, before any reader can see the array. It writes the
        // same drawable id into each of the 99 slots, so icons[0] and icons[98] are equal. Without
        // it, every slot would stay 0, which Android never uses as a valid resource id.
        java.util.Arrays.fill(icons, R.drawable.allah_name_icon);
    }
}
