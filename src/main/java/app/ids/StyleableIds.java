/*
 * Int constants in two groups: five index values and seven public int arrays of ids. The index
 * constants overlap, since indexZero and indexAltZero are both 0 and indexOne and indexAltOne are
 * both 1. The arrays differ in length (five, seven, ten, three, two, twelve and two), so an index
 * that is valid in one can be out of range in another. colorAttrs and paddingAttrs share their
 * first id.
 */
package app.ids;

public abstract class StyleableIds {
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexAltZero = 0;
    public static final int indexAltOne = 1;

    public static final int[] colorAttrs = {
            16843173,
            16843551,
            16844359,
            2130968623,
            2130969156
    };

    public static final int[] layoutAttrs = {
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061
    };

    public static final int[] sizeAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969053,
            2130969062,
            2130969063,
            2130969064,
            2130969741
    };

    public static final int[] borderAttrs = {
            16842755,
            16842960,
            16842961
    };

    /**
     * Holds the same ids as borderAttrs minus its middle entry. The last id therefore sits at
     * index 1 here but at index 2 in borderAttrs.
     */
    public static final int[] borderAttrsShort = {
            16842755,
            16842961
    };

    public static final int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] paddingAttrs = {
            16843173,
            16844052
    };
}
