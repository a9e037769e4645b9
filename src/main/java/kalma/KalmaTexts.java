/*
 * Stores six Kalmas as four static string arrays of six entries each: a title, an Arabic wording,
 * a Latin-letter reading and an English meaning. One index therefore selects all four texts of a
 * single Kalma, so index 2 gives the Tamjeed title, its Arabic, its reading and its meaning. The
 * class is abstract and has no instance members, so callers read the arrays directly. Adding,
 * removing or reordering a Kalma means editing all four arrays at the same position, or the rows
 * fall out of step.
 */
package kalma;

/**
 * The six Kalmas in order. Entry i of each array belongs to the same Kalma; translations hold the
 * Arabic text.
 */
public abstract class KalmaTexts {

    /**
     * The titles give each Kalma's ordinal, its name and an English gloss in brackets. Index 0 is
     * the first Kalma, so a screen that numbers from 1 must add one.
     */
    public static String[] titles = {
            "First Kalma Tayyab (Purity)",
            "Second Kalma Shahadat (Testimony)",
            "Third Kalma Tamjeed (Glorification)",
            "Fourth Kalma Tauheed (Oneness)",
            "Fifth Kalma Astaghfar (Seeking Forgiveness)",
            "Sixth Kalma Radd-e-Kufr (Rejecting Disbelief)"
    };

    /**
     * Fully vowelled Arabic literals outside ASCII. They survive compilation only if javac reads
     * the source in the encoding the file was saved in, usually UTF-8. Otherwise they compile
     * without error but display garbled.
     */
    public static String[] translations = {
            "لَا إِلَٰهَ إِلَّا ٱللَّٰهُ مُحَمَّدٌ رَسُولُ ٱللَّٰهِ",
            "أَشْهَدُ أَنْ لَا إِلَٰهَ إِلَّا ٱللَّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُولُهُ",
            "سُبْحَانَ ٱللَّٰهِ وَٱلْحَمْدُ لِلَّٰهِ وَلَا إِلَٰهَ إِلَّا ٱللَّٰهُ وَٱللَّٰهُ أَكْبَرُ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِٱللَّٰهِ ٱلْعَلِيِّ ٱلْعَظِيمِ",
            "لَا إِلَٰهَ إِلَّا ٱللَّٰهُ وَحْدَهُ لَا شَرِيكَ لَهُ لَهُ ٱلْمُلْكُ وَلَهُ ٱلْحَمْدُ يُحْيِي وَيُمِيتُ وَهُوَ حَيٌّ لَا يَمُوتُ أَبَدًا أَبَدًا ذُو ٱلْجَلَالِ وَٱلْإِكْرَامِ بِيَدِهِ ٱلْخَيْرُ وَهُوَ عَلَىٰ كُلِّ شَيْءٍ قَدِيرٌ",
            "أَسْتَغْفِرُ ٱللَّٰهَ رَبِّي مِنْ كُلِّ ذَنْبٍ أَذْنَبْتُهُ عَمَدًا أَوْ خَطَأً سِرًّا أَوْ عَلَانِيَةً وَأَتُوبُ إِلَيْهِ مِنَ ٱلذَّنْبِ ٱلَّذِي أَعْلَمُ وَمِنَ ٱلذَّنْبِ ٱلَّذِي لَا أَعْلَمُ إِنَّكَ أَنْتَ عَلَّامُ ٱلْغُيُوبِ وَسَتَّارُ ٱلْعُيُوبِ وَغَفَّارُ ٱلذُّنُوبِ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِٱللَّٰهِ ٱلْعَلِيِّ ٱلْعَظِيمِ",
            "ٱللَّٰهُمَّ إِنِّي أَعُوذُ بِكَ مِنْ أَنْ أُشْرِكَ بِكَ شَيْئًا وَأَنَا أَعْلَمُ بِهِ وَأَسْتَغْفِرُكَ لِمَا لَا أَعْلَمُ بِهِ تُبْتُ عَنْهُ وَتَبَرَّأْتُ مِنَ ٱلْكُفْرِ وَٱلشِّرْكِ وَٱلْكِذْبِ وَٱلْغِيبَةِ وَٱلْبِدْعَةِ وَٱلنَّمِيمَةِ وَٱلْفَوَاحِشِ وَٱلْبُهْتَانِ وَٱلْمَعَاصِي كُلِّهَا وَأَسْلَمْتُ وَأَقُولُ لَا إِلَٰهَ إِلَّا ٱللَّٰهُ مُحَمَّدٌ رَسُولُ ٱللَّٰهِ"
    };

    /**
     * The Latin-letter reading follows the Arabic one entry for one entry. Its apostrophes are
     * part of the text, so they need no escaping inside a double-quoted Java literal.
     */
    public static String[] transliterations = {
            "La ilaha illallahu Muhammadur Rasulullah",
            "Ash-hadu an la ilaha illallahu wahdahu la sharika lahu, wa ash-hadu anna Muhammadan 'abduhu wa rasuluh",
            "Subhanallahi walhamdu lillahi wa la ilaha illallahu wallahu akbar, wa la hawla wa la quwwata illa billahil 'aliyyil 'azim",
            "La ilaha illallahu wahdahu la sharika lahu, lahul mulku wa lahul hamdu, yuhyi wa yumitu, wa huwa hayyun la yamutu abadan abada, dhul jalali wal ikram, biyadihil khayr, wa huwa 'ala kulli shay'in qadir",
            "Astaghfirullaha rabbi min kulli dhambin adhnabtuhu 'amadan aw khata'an sirran aw 'alaniyatan wa atubu ilayhi minadh-dhambil ladhi a'lamu wa minadh-dhambil ladhi la a'lamu, innaka anta 'allamul ghuyubi wa sattarul 'uyubi wa ghaffarudh-dhunubi, wa la hawla wa la quwwata illa billahil 'aliyyil 'azim",
            "Allahumma inni a'udhu bika min an ushrika bika shay'an wa ana a'lamu bihi, wa astaghfiruka lima la a'lamu bihi, tubtu 'anhu wa tabarra'tu minal kufri wash-shirki wal kidhbi wal ghibati wal bid'ati wan-namimati wal fawahishi wal buhtani wal ma'asi kulliha, wa aslamtu wa aqulu la ilaha illallahu Muhammadur Rasulullah"
    };

    /**
     * Plain English sentences, one for each Kalma in the same order. They are much longer than the
     * titles, and the fifth is the longest, so the views that show them have to wrap.
     */
    public static String[] meanings = {
            "There is no god but Allah, Muhammad is the Messenger of Allah.",
            "I bear witness that there is no god but Allah, He is One and has no partner, and I bear witness that Muhammad is His servant and His Messenger.",
            "Glory be to Allah, all praise is for Allah, there is no god but Allah, and Allah is the Greatest. There is no might nor power except with Allah, the Most High, the Most Great.",
            "There is no god but Allah, He is One and has no partner. His is the kingdom and His is the praise. He gives life and causes death, and He is Ever-Living and will never die, ever. Possessor of majesty and honour, in His hand is all good, and He has power over all things.",
            "I seek forgiveness from Allah, my Lord, for every sin I committed knowingly or unknowingly, secretly or openly, and I turn to Him from the sin that I know and from the sin that I do not know. Surely You are the Knower of the hidden, the Concealer of faults and the Forgiver of sins. There is no might nor power except with Allah, the Most High, the Most Great.",
            "O Allah, I seek refuge in You from associating anything with You knowingly, and I seek Your forgiveness for what I do not know. I repent of it and I free myself from disbelief, polytheism, lying, backbiting, innovation, tale-bearing, indecency, slander and all sins. I submit, and I declare: there is no god but Allah, Muhammad is the Messenger of Allah."
    };
}
