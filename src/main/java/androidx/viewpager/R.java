package androidx.viewpager;

public final class R {
    public static final class attr {}

    public static final class color {}

    public static final class dimen {}

    public static final class drawable {}

    public static final class id {}

    public static final class integer {}

    public static final class layout {}

    public static final class string {}

    public static final class style {}

    public static final class styleable {
        public static final int[] attrs0 = {  // contains 5 ids
                16843173,
                16843551,
                16844359,
                2130968622,
                2130969338
        };

        public static final int[] attrs1 = {  // contains 7 ids
                2130969207,
                2130969208,
                2130969209,
                2130969210,
                2130969211,
                2130969212,
                2130969213
        };

        public static final int[] attrs2 = {  // contains 10 ids
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969204,
                2130969214,
                2130969215,
                2130969216,
                2130970055
        };

        public static final int[] attrs3 = {  // contains 12 ids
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

        public static final int[] attrs4 = {  // contains 2 ids
                16843173,
                16844052
        };
    }
}
