/*
 * Four compile-time int constants that Java copies into each class reading them, so changing one
 * requires recompiling those classes.
 */
package app.res2;

/**
 * Style resource ids.
 */
public abstract class ThemeIds {
    public static final int themeA = 2131951620;
    public static final int themeB = 2131952112;
    public static final int themeC = 2131952124;
    public static final int themeD = 2131952125;
}
