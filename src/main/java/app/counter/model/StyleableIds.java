/*
 * Holds fixed int tables as public static final fields, with no methods and no state beyond these
 * constants. Each table is strictly ascending and has no repeated entry. Every entry starts with
 * 0x0101 or 0x7f02, and the 0x0101 entries always come first. Several values recur across tables,
 * and gridAttrIds and strokeIds hold the same six values in the same order.
 */
package app.counter.model;

/**
 * Final, so it cannot be subclassed, and it has only the implicit public constructor; callers
 * reach every field statically.
 */
final public class StyleableIds {
    /**
     * The final modifier fixes only the reference, and the array's entries stay writable through
     * this shared field. This table holds 29 entries.
     */
    public static final int[] iconResIds = {
        0x7f020031, 0x7f020032,
        0x7f020033, 0x7f02005c,
        0x7f02005d, 0x7f02005e,
        0x7f02005f, 0x7f020060,
        0x7f020061, 0x7f020064,
        0x7f02006a, 0x7f02006b,
        0x7f020076, 0x7f020086,
        0x7f020087, 0x7f020088,
        0x7f020089, 0x7f02008b,
        0x7f020090, 0x7f020093,
        0x7f0200b2, 0x7f0200be,
        0x7f0200c9, 0x7f0200cd,
        0x7f0200ce, 0x7f0200ec,
        0x7f0200ef, 0x7f02010a,
        0x7f020113
    };

    /**
     * A single-entry table; the same value also opens titleAttrIds and dimIds.
     */
    public static final int[] enabledAttrIds = {
        0x010100b3
    };

    public static final int[] checkedAttrIds = {
        0x0101013f
    };

    /**
     * Has length zero, so a loop over it runs no times and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrIds = {

    };

    /**
     * Six entries; all but 0x7f02004c also appear in iconResIds.
     */
    public static final int[] tabIconIds = {
        0x7f020031, 0x7f020032,
        0x7f02004c, 0x7f020086,
        0x7f0200ef, 0x7f020113
    };

    public static final int[] dividerIds = {
        0x7f020077, 0x7f020091
    };

    public static final int[] listItemIds = {
        0x010100f2, 0x7f020043,
        0x7f020044, 0x7f0200a6,
        0x7f0200a7, 0x7f0200bb,
        0x7f0200e1, 0x7f0200e2
    };

    /**
     * Its six values match strokeIds entry for entry, so indexing either table gives the same
     * value, e.g. index 4 is 0x0101030c in both.
     */
    public static final int[] gridAttrIds = {
        0x0101011c, 0x01010194,
        0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };

    /**
     * 0x01010199 recurs as the first entry of colorAttrIds and the only entry of indexIds.
     */
    public static final int[] paddingAttrIds = {
        0x010100d0, 0x01010199
    };

    public static final int[] colorAttrIds = {
        0x01010199, 0x01010449,
        0x0101044a, 0x0101044b
    };

    public static final int[] shadowAttrIds = {
        0x01010119, 0x7f0200e7,
        0x7f020108, 0x7f020109
    };

    public static final int[] textAppearanceIds = {
        0x01010142, 0x7f020105,
        0x7f020106, 0x7f020107
    };

    public static final int[] marginAttrIds = {
        0x01010034, 0x0101016d,
        0x0101016e, 0x0101016f,
        0x01010170, 0x01010392,
        0x01010393
    };

    /**
     * Eleven entries; 0x01010034 is shared with marginAttrIds, and 0x7f02007a and 0x7f0200f5 also
     * close rowIds.
     */
    public static final int[] backgroundIds = {
        0x01010034, 0x7f02002c,
        0x7f02002d, 0x7f02002e,
        0x7f02002f, 0x7f020030,
        0x7f020078, 0x7f02007a,
        0x7f020095, 0x7f0200a0,
        0x7f0200f5
    };

    /**
     * The largest table, with 121 entries; 0x010100ae also opens orientationIds and 0x7f020088 is
     * in iconResIds too.
     */
    public static final int[] themeAttrIds = {
        0x01010057, 0x010100ae,
        0x7f020000, 0x7f020001,
        0x7f020002, 0x7f020003,
        0x7f020004, 0x7f020005,
        0x7f020006, 0x7f020007,
        0x7f020008, 0x7f020009,
        0x7f02000a, 0x7f02000b,
        0x7f02000c, 0x7f02000e,
        0x7f02000f, 0x7f020010,
        0x7f020011, 0x7f020012,
        0x7f020013, 0x7f020014,
        0x7f020015, 0x7f020016,
        0x7f020017, 0x7f020018,
        0x7f020019, 0x7f02001a,
        0x7f02001b, 0x7f02001c,
        0x7f02001d, 0x7f02001e,
        0x7f020021, 0x7f020022,
        0x7f020023, 0x7f020024,
        0x7f020025, 0x7f02002b,
        0x7f020037, 0x7f02003d,
        0x7f02003e, 0x7f02003f,
        0x7f020040, 0x7f020041,
        0x7f020045, 0x7f020046,
        0x7f020049, 0x7f02004a,
        0x7f020050, 0x7f020051,
        0x7f020052, 0x7f020053,
        0x7f020054, 0x7f020055,
        0x7f020056, 0x7f020057,
        0x7f020058, 0x7f020059,
        0x7f020062, 0x7f020067,
        0x7f020068, 0x7f020069,
        0x7f02006c, 0x7f02006e,
        0x7f020071, 0x7f020072,
        0x7f020073, 0x7f020074,
        0x7f020075, 0x7f020088,
        0x7f02008f, 0x7f0200a4,
        0x7f0200a5, 0x7f0200a8,
        0x7f0200a9, 0x7f0200aa,
        0x7f0200ab, 0x7f0200ac,
        0x7f0200ad, 0x7f0200ae,
        0x7f0200c5, 0x7f0200c6,
        0x7f0200c7, 0x7f0200c8,
        0x7f0200ca, 0x7f0200d1,
        0x7f0200d2, 0x7f0200d3,
        0x7f0200d4, 0x7f0200d9,
        0x7f0200da, 0x7f0200db,
        0x7f0200dc, 0x7f0200e4,
        0x7f0200e5, 0x7f0200f3,
        0x7f0200f6, 0x7f0200f7,
        0x7f0200f8, 0x7f0200f9,
        0x7f0200fa, 0x7f0200fb,
        0x7f0200fc, 0x7f0200fd,
        0x7f0200fe, 0x7f0200ff,
        0x7f020114, 0x7f020115,
        0x7f020116, 0x7f020117,
        0x7f02011d, 0x7f02011f,
        0x7f020120, 0x7f020121,
        0x7f020122, 0x7f020123,
        0x7f020124, 0x7f020125,
        0x7f020126, 0x7f020127,
        0x7f020128
    };

    public static final int[] widthAttrIds = {
        0x7f020026
    };

    /**
     * Three entries; its first value, 0x010101a5, also begins scrollIds.
     */
    public static final int[] seekBarIds = {
        0x010101a5, 0x0101031f,
        0x7f020027
    };

    public static final int[] progressIds = {
        0x01010107, 0x7f020047,
        0x7f020048
    };

    public static final int[] iconSizeIds = {
        0x7f020094, 0x7f0200e9
    };

    public static final int[] titleAttrIds = {
        0x010100b3, 0x7f020097,
        0x7f020098, 0x7f020099,
        0x7f02009a, 0x7f02009b,
        0x7f02009c
    };

    public static final int[] spinnerIds = {
        0x7f020029, 0x7f02002a,
        0x7f020036, 0x7f02004f,
        0x7f02006f, 0x7f020084,
        0x7f0200e3, 0x7f020101
    };

    /**
     * The six values are consecutive, running from 0x7f02007b to 0x7f020080 with no gaps.
     */
    public static final int[] switchIds = {
        0x7f02007b, 0x7f02007c,
        0x7f02007d, 0x7f02007e,
        0x7f02007f, 0x7f020080
    };

    public static final int[] toolbarIds = {
        0x01010532, 0x01010533,
        0x0101053f, 0x0101056f,
        0x01010570, 0x7f020079,
        0x7f020081, 0x7f020082,
        0x7f020083, 0x7f02011c
    };

    public static final int[] fontIds = {
        0x0101019d, 0x0101019e,
        0x010101a1, 0x010101a2,
        0x010101a3, 0x010101a4,
        0x01010201, 0x0101020b,
        0x01010510, 0x01010511,
        0x01010512, 0x01010513
    };

    public static final int[] scrollIds = {
        0x010101a5, 0x01010514
    };

    /**
     * Nine entries; the first five run consecutively from 0x7f020038 to 0x7f02003c.
     */
    public static final int[] navIds = {
        0x7f020038, 0x7f020039,
        0x7f02003a, 0x7f02003b,
        0x7f02003c, 0x7f02008a,
        0x7f02009d, 0x7f02009e,
        0x7f02009f
    };

    /**
     * 0x010100af also starts cornerIds, and 0x7f02006b is also in iconResIds.
     */
    public static final int[] accentIds = {
        0x010100af, 0x010100c4,
        0x01010126, 0x01010127,
        0x01010128, 0x7f02006b,
        0x7f02006d, 0x7f0200b5,
        0x7f0200df
    };

    public static final int[] dimIds = {
        0x010100b3, 0x010100f4,
        0x010100f5, 0x01010181
    };

    public static final int[] elevationIds = {
        0x010102ac, 0x010102ad
    };

    public static final int[] gravityIds = {
        0x0101000e, 0x010100d0,
        0x01010194, 0x010101de,
        0x010101df, 0x010101e0
    };

    /**
     * 23 entries: thirteen with the 0x0101 prefix come first, then ten with 0x7f02.
     */
    public static final int[] layoutIds = {
        0x01010002, 0x0101000e,
        0x010100d0, 0x01010106,
        0x01010194, 0x010101de,
        0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3,
        0x010101e4, 0x010101e5,
        0x0101026f, 0x7f02000d,
        0x7f02001f, 0x7f020020,
        0x7f020028, 0x7f02005b,
        0x7f02008c, 0x7f02008d,
        0x7f0200bf, 0x7f0200de,
        0x7f020118
    };

    public static final int[] orientationIds = {
        0x010100ae, 0x0101012c,
        0x0101012d, 0x0101012e,
        0x0101012f, 0x01010130,
        0x01010131, 0x7f0200cb,
        0x7f0200ea
    };

    public static final int[] textIds = {
        0x01010176, 0x010102c9,
        0x7f0200c0
    };

    public static final int[] hintIds = {
        0x7f0200e8
    };

    public static final int[] listPreferredIds = {
        0x7f0200c1, 0x7f0200c4
    };

    public static final int[] pressedIds = {
        0x7f0200af, 0x7f0200b0,
        0x7f0200b1, 0x7f0200dd
    };

    public static final int[] menuIds = {
        0x7f020065, 0x7f0200a1,
        0x7f0200a2, 0x7f0200a3,
        0x7f0200b6, 0x7f0200b7,
        0x7f0200b8, 0x7f0200b9,
        0x7f0200ba, 0x7f0200d5,
        0x7f0200d6
    };

    /**
     * Seventeen entries, four with the 0x0101 prefix and thirteen after; 0x010100da is also in
     * insetIds.
     */
    public static final int[] maxIds = {
        0x010100da, 0x0101011f,
        0x01010220, 0x01010264,
        0x7f02004b, 0x7f02005a,
        0x7f020066, 0x7f020085,
        0x7f02008e, 0x7f020096,
        0x7f0200cf, 0x7f0200d0,
        0x7f0200d7, 0x7f0200d8,
        0x7f0200eb, 0x7f0200f0,
        0x7f02011e
    };

    /**
     * 0x01010176 also appears in textIds, and 0x7f0200c9 is in both iconResIds and cornerIds.
     */
    public static final int[] sizeIds = {
        0x010100b2, 0x01010176,
        0x0101017b, 0x01010262,
        0x7f0200c9
    };

    public static final int[] strokeIds = {
        0x0101011c, 0x01010194,
        0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };

    public static final int[] indexIds = {
        0x01010199
    };

    /**
     * Fourteen entries; its third value, 0x01010142, also opens textAppearanceIds.
     */
    public static final int[] selectorIds = {
        0x01010124, 0x01010125,
        0x01010142, 0x7f0200e0,
        0x7f0200e6, 0x7f0200f1,
        0x7f0200f2, 0x7f0200f4,
        0x7f020102, 0x7f020103,
        0x7f020104, 0x7f020119,
        0x7f02011a, 0x7f02011b
    };

    /**
     * Thirteen entries; the last two are the same two values found in backgroundIds.
     */
    public static final int[] rowIds = {
        0x01010095, 0x01010096,
        0x01010097, 0x01010098,
        0x0101009a, 0x0101009b,
        0x01010161, 0x01010162,
        0x01010163, 0x01010164,
        0x010103ac, 0x7f02007a,
        0x7f0200f5
    };

    /**
     * 29 entries, ten of which are also in iconResIds: 0x7f02005c through 0x7f020061, 0x7f0200b2,
     * 0x7f0200c9, 0x7f0200ec and 0x7f02010a.
     */
    public static final int[] cornerIds = {
        0x010100af, 0x01010140,
        0x7f020042, 0x7f02004d,
        0x7f02004e, 0x7f02005c,
        0x7f02005d, 0x7f02005e,
        0x7f02005f, 0x7f020060,
        0x7f020061, 0x7f0200b2,
        0x7f0200b3, 0x7f0200b4,
        0x7f0200bc, 0x7f0200bd,
        0x7f0200c9, 0x7f0200ec,
        0x7f0200ed, 0x7f0200ee,
        0x7f02010a, 0x7f02010b,
        0x7f02010c, 0x7f02010d,
        0x7f02010e, 0x7f02010f,
        0x7f020110, 0x7f020111,
        0x7f020112
    };

    /**
     * Starts with 0x01010000, the smallest value in any table here.
     */
    public static final int[] insetIds = {
        0x01010000, 0x010100da,
        0x7f0200c2, 0x7f0200c3,
        0x7f020100
    };

    public static final int[] tintIds = {
        0x010100d4, 0x7f020034,
        0x7f020035
    };

    public static final int[] viewStubIds = {
        0x010100d0, 0x010100f2,
        0x010100f3
    };

    /**
     * The last table; its one entry, 0x7f0200cc, appears in no other table.
     */
    public static final int[] extraAttrIds = {
        0x7f0200cc
    };
}
